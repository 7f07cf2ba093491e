package com.jalnezo.comm.widget.sdk.dialogactivity;

import android.content.Context;

import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/** Hosts a page like {@link SDKFunctionActivity}, as a dialog (its manifest theme). */
public class DialogActivity extends SDKFunctionActivity {

    public static void start(Context context, Class<?> page) {
        // Carries only the page's class name; the page gets no widget id or key.
        context.startActivity(newIntent(context, DialogActivity.class, page));
    }

    public static void show(Context context, Class<?> page) {
        start(context, page);
    }
}
