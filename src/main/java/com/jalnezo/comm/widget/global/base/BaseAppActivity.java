package com.jalnezo.comm.widget.global.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities.
 */
public class BaseAppActivity extends AppCompatActivity {
}
