/*
 * Wraps the gif preview layout, whose root ImageView is the only view it binds.
 */
package com.jalnezo.widget.gif.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** View binding for appwidget_gif_preview (root ImageView). */
public final class AppwidgetGifPreviewBinding implements ViewBinding {

    private final ImageView rootView;

    private AppwidgetGifPreviewBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static AppwidgetGifPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the view is not attached and the root's layout_ attributes
        // have no parent to resolve against.
        return bind(inflater.inflate(R.layout.appwidget_gif_preview, null, false));
    }

    public static AppwidgetGifPreviewBinding bind(View rootView) {
        // Throws ClassCastException if the given view is not an ImageView.
        return new AppwidgetGifPreviewBinding((ImageView) rootView);
    }
}
