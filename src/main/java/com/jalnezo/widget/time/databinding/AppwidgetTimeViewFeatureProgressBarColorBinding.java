/*
 * Binds the progress bar colour picker: a LinearLayout root holding a button wrapper and five
 * colour views, each found once by id.
 */
package com.jalnezo.widget.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding for appwidget_time_view_feature_progress_bar_color. */
public final class AppwidgetTimeViewFeatureProgressBarColorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout btnWrap;
    public final View teal, blue, red, white, grey;

    private AppwidgetTimeViewFeatureProgressBarColorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnWrap = rootView.findViewById(R.id.btn_wrap);
        teal = rootView.findViewById(R.id.teal);
        blue = rootView.findViewById(R.id.blue);
        red = rootView.findViewById(R.id.red);
        white = rootView.findViewById(R.id.white);
        grey = rootView.findViewById(R.id.grey);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetTimeViewFeatureProgressBarColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_time_view_feature_progress_bar_color, parent, attachToParent);
        // When attachToParent is true, inflate returns parent instead of the new layout, so the
        // layout just added is taken as parent's last child. For example, a parent with 2 earlier
        // children gets it at index 2, which is getChildCount() - 1. Otherwise the returned view
        // is the root. Either way it must be a LinearLayout or the cast throws.
        return new AppwidgetTimeViewFeatureProgressBarColorBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root));
    }
}
