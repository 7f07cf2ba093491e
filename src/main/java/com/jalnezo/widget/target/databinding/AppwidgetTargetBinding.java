/*
 * Binds an already inflated appwidget_target layout and checks that its target_list grid is
 * present before it builds the binding.
 */
package com.jalnezo.widget.target.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** Binds the views of appwidget_target the preview uses. */
public final class AppwidgetTargetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final GridView targetList;

    private AppwidgetTargetBinding(@NonNull FrameLayout rootView, @NonNull GridView targetList) {
        this.rootView = rootView;
        this.targetList = targetList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetTargetBinding bind(@NonNull View rootView) {
        // target_list is the only view this binding requires; a layout without it fails here with
        // a NullPointerException that names the resource.
        GridView targetList = rootView.findViewById(R.id.target_list);
        if (targetList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.target_list));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new AppwidgetTargetBinding((FrameLayout) rootView, targetList);
    }
}
