/*
 * Holds the views of the 2x1 music preview layout: the root, four image views and two text views.
 * All are found once at construction and exposed as final fields.
 */
package com.jalnezo.widget.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/** Binds the views of appwidget_music_xiaomi_2x1_preview. */
public final class AppwidgetMusicXiaomi2x1PreviewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView musicBgImg, albumBg, album, nextBtn;
    @NonNull
    public final TextView title, tips;

    private AppwidgetMusicXiaomi2x1PreviewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each findViewById searches the whole tree under rootView.
        musicBgImg = rootView.findViewById(R.id.music_bg_img);
        albumBg = rootView.findViewById(R.id.album_bg);
        album = rootView.findViewById(R.id.album);
        nextBtn = rootView.findViewById(R.id.next_btn);
        title = rootView.findViewById(R.id.title);
        tips = rootView.findViewById(R.id.tips);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppwidgetMusicXiaomi2x1PreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root comes back detached and its
        // layout_ attributes are not applied; the caller decides where the view goes.
        return new AppwidgetMusicXiaomi2x1PreviewBinding(
                inflater.inflate(R.layout.appwidget_music_xiaomi_2x1_preview, null, false));
    }
}
