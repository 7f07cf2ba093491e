/*
 * Builds the static preview for a card-style music widget whose live layout comes from
 * getLayoutId. buildPreview reads the show-square and margin settings and builds a background from
 * the widget parameters. It then inflates a preview layout and links its views one after another
 * through ViewChain, passing one id-keyed map along the whole chain. Finally it tints the title
 * and buttons with the text color, loads a sample album image through Glide, falling back to a
 * bundled drawable, and applies the result as a View.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.CardLayoutParams;
import unnamed.ContainerRef;
import unnamed.ImageRef;
import unnamed.IntPrefs;
import unnamed.MusicCardRenderer;
import unnamed.RemoteViewsBuilder;
import unnamed.ShowSquareConfig;
import unnamed.StyleConfig;
import unnamed.TextRef;
import unnamed.ViewChain;
import unnamed.ViewSize;
import unnamed.WidgetMeta;
import unnamed.WidgetParams;
import unnamed.WidgetRenderer;

/**
 * 音乐小部件样式4
 */
@WidgetMeta(
        searchId = 1060,
        previewWidth = 4,
        previewHeight = 2,
        widgetId = 60,
        widgetName = "音乐小部件#4",
        widgetDescription = "",
        needWidth = 2, needHeight = 2)
@WidgetRenderer(MusicCardRenderer.class)
public class CardMusicWidget extends MusicWidget {

    public CardMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appwidget_music_card;
    }

    @Override
    public View buildPreview(WidgetParams params) {
        StyleConfig.get(params.data, 0);
        boolean showSquare = ShowSquareConfig.get(params.data, false);
        int margin = IntPrefs.getValue(params.data, 1);

        CardLayoutParams background = new CardLayoutParams(this, params, false, true);
        background.options.bind(params);

        RemoteViewsBuilder remoteViews = new RemoteViewsBuilder(this, R.layout.appwidget_music_card_preview);


        // This map is passed to every ViewChain call below. Each call takes the previous view's id
        // and reference plus the next view's id, and returns a reference for that next view.
        HashMap parentMap = new HashMap<>();
        ViewSize parentLayout = new ViewSize(remoteViews, R.id.parent_layout);
        ImageRef square = ViewChain.chainParentLayout(R.id.parent_layout, parentMap, parentLayout, remoteViews, R.id.square);
        ContainerRef bgLayout = ViewChain.chainSquare(R.id.square, parentMap, square, remoteViews, R.id.bg_layout);
        // The background layout is put in the map by hand so that later lookups by id find it
        // too.
        parentMap.put(R.id.bg_layout, bgLayout);

        ImageRef artImg = new ImageRef(remoteViews, R.id.art_img);
        // The inner call chains the art image to the icon-and-title layout. Its result is then
        // chained to the app icon, so the order of the two calls matters.
        ImageRef appIconIv = ViewChain.chainAppIconAndTitle(R.id.app_icon_and_title_layout, parentMap,
                ViewChain.chainArtImg(R.id.art_img, parentMap, artImg, remoteViews, R.id.app_icon_and_title_layout),
                remoteViews, R.id.app_icon_img);
        TextRef titleTv = ViewChain.chainAppIconImg(R.id.app_icon_img, parentMap, appIconIv, remoteViews, R.id.music_title_tv);
        ImageRef preIv = ViewChain.chainMusicTitle(R.id.music_title_tv, parentMap, titleTv, remoteViews, R.id.pre_btn);
        ImageRef playIv = ViewChain.chainButton(R.id.pre_btn, parentMap, preIv, remoteViews, R.id.play_btn);
        ImageRef nextIv = ViewChain.chainButton(R.id.play_btn, parentMap, playIv, remoteViews, R.id.next_btn);
        // The next button ends the chain, so no later call returns it into the map, and it is
        // added by hand.
        parentMap.put(R.id.next_btn, nextIv);
        // The background layout is emptied before the background is added to it, once every
        // child is chained.
        bgLayout.inflate();
        bgLayout.remoteViews.addView(bgLayout.viewId, background);

        parentLayout.setMargin(margin);
        // square is the dashed square (R.id.square); it shows only when the show-square setting
        // is on, as on the widget itself.
        square.setVisibility(showSquare ? View.VISIBLE : View.GONE);

        int fontColor = params.textColor;
        titleTv.remoteViews.setTextViewText(titleTv.viewId, "雨一直下 - 张宇");
        titleTv.setTextColor(fontColor);
        preIv.setTint(fontColor);
        // 0xFF makes each tinted control fully opaque.
        preIv.setAlpha(0xFF);

        playIv.setTint(fontColor);
        playIv.setAlpha(0xFF);
        playIv.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);

        nextIv.setTint(fontColor);
        nextIv.setAlpha(0xFF);

        appIconIv.setImageResource(R.drawable.ic_baseline_music_note_24);
        appIconIv.setTint(fontColor);
        appIconIv.setAlpha(0xFF);

        try {
            // submit().get() blocks until Glide delivers a 250 by 250 center-cropped bitmap.
            Bitmap bitmap = Glide.with(context).asBitmap().load(R.drawable.appwidget_music_square_img_previvew_album)
                    .centerCrop()
                    .override(250, 250).submit().get();
            artImg.setBitmap(bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // If loading fails or the wait is interrupted, a static album drawable is shown
            // instead.
            artImg.setImageResource(R.drawable.appwidget_music_album);
        }
        // Applying with a null parent inflates the built RemoteViews into an ordinary View for the
        // preview.
        return remoteViews.apply(params.context, null);
    }
}
