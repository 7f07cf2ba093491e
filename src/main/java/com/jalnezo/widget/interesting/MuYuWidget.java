package com.jalnezo.widget.interesting;

import com.example.raccoon.dialogwidget.R;

/**
 * The wooden-fish widget's shared values (the widget itself is not part of the app's code here).
 */
public class MuYuWidget {
    /** Medals of the first three places of the ranking. */
    public static final int[] RANKING_ICONS = {R.drawable.ic_muyu_ranking_1, R.drawable.ic_muyu_ranking_2, R.drawable.ic_muyu_ranking_3};
}
