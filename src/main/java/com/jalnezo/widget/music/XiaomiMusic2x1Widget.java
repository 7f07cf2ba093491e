/*
 * Renders a two-by-one music widget that shows the current track from a media session found
 * through the notification listener service, and turns taps into media keys. buildViews picks a
 * layout from the next-button and text-gravity settings and fills in default texts. It then reads
 * metadata and playback state from the service's controller, storing title, artist and cover in
 * prefs and a cover file so that later renders without a session still show the last track.
 * updateAlbumArt tints the views from the cover through extractPaletteColors, while createView
 * draws a static preview from a bundled image. onClick sends play and next taps to sendMediaKey,
 * and onAdded and onRemoved keep this widget's package registered in the service's shared
 * collection.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.music.databinding.AppwidgetMusicXiaomi2x1PreviewBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;

import unnamed.TextColorStyle;
import unnamed.NotificationPermissionFunction;
import unnamed.WidgetMeta;
import unnamed.WidgetRemoteViews;
import unnamed.BaseAppWidget;
import unnamed.WidgetRenderInfo;
import unnamed.StyleDefaults;
import unnamed.WidgetLayout;
import unnamed.PermissionUtils;
import unnamed.SimpleModeStyle;
import unnamed.GravityStyle;
import unnamed.MusicDesign;
import unnamed.BgAlphaStyle;
import unnamed.AppLog;
import unnamed.BgColorStyle;
import unnamed.NextBtnStyle;
import unnamed.WidgetConfig;
import unnamed.ColorUtil;
import unnamed.DisplayUtils;
import unnamed.ColorPalette;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import unnamed.MusicAppStyle;
import unnamed.WidgetDesign;
import unnamed.XiaomiMusic2x1Views;

@WidgetMeta(widgetId = 100, widgetName = "音乐小部件#3", widgetDescription = "", searchId = 1100, previewWidth = 2, previewHeight = 1, needWidth = 2, needHeight = 2)
@WidgetDesign(MusicDesign.class)
public class XiaomiMusic2x1Widget extends BaseAppWidget {


    public XiaomiMusic2x1Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onClick(Context context, Intent intent, int clickViewId) {
        // The music package is resolved again on every tap from prefs and config, so it follows
        // whatever the last render stored under cur_music_pkg.
        WidgetConfig info = getConfig();
        String musicPackageName = MusicAppStyle.getMusicPackageName(prefs,info);
        switch (clickViewId) {
            // Play maps to key type 1 (play/pause) and next to 2; type 0 (previous) is never sent
            // from here.
            case R.id.play_btn:
                sendMediaKey(context, musicPackageName, 1);
                break;
            case R.id.next_btn:
                sendMediaKey(context, musicPackageName, 2);
                break;
            case R.id.parent_layout:
                //打开配套播放器
                boolean enable = PermissionUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class);
                // Without listener access no controller can be reached, so the tap opens the
                // permission screen instead of the player. With access but no known package, the
                // tap does nothing.
                if (!enable) {
                    SDKFunctionActivity.start(this, context, NotificationPermissionFunction.class, null);
                } else {
                    if (!TextUtils.isEmpty(musicPackageName)) {
                        DisplayUtils.launchApp(context, musicPackageName);
                    }
                }
                break;
        }
    }



    @Override
    public void onAdded(WidgetConfig widgetInfo) {
        // Registers this widget's package with the listener service's static collection; onRemoved
        // undoes it after the base class cleanup.
        CommNotificationListenerService.widgetPackages.add(packageName);
    }


    @Override
    public void onRemoved() {
        super.onRemoved();
        CommNotificationListenerService.widgetPackages.remove(packageName);
    }

    @Override
    public View createView(WidgetRenderInfo info) {
        // Builds the picker preview, not the live widget, so no session or prefs are read and only
        // the bundled album image is used.
        AppwidgetMusicXiaomi2x1PreviewBinding previewBinding = AppwidgetMusicXiaomi2x1PreviewBinding.inflate(LayoutInflater.from(info.context));

        Bitmap bitmap = null;
        try {
            int  mediumHeight = info.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium);
            // submit().get() blocks the calling thread until Glide has decoded the image at
            // block_bg_height_medium pixels. Any failure is printed and leaves bitmap null.
            FutureTarget<Bitmap> future = Glide.with(info.context)
                    .asBitmap()
                    .load(R.drawable.appwidget_music_img_album)
                    .override(mediumHeight)
                    .submit();
            bitmap = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        previewBinding.album.setImageBitmap(UsageStatsUtils.toAlbumBitmap(bitmap));


        int albumBgColor = info.bgColor;
        int contentColor = info.textColor;

        int subColor = contentColor;
        // 0xff * 0.6 is 153, so only colors more opaque than 0x99 are dimmed. For example,
        // 0xFFFFFFFF becomes 0x99FFFFFF with the same RGB, and 0x80FFFFFF is left as it is. The &
        // binds tighter than |, so only the alpha byte is replaced.
        if (Color.alpha(subColor) > (0xff * 0.6f)) {
            subColor = 0x99000000 | contentColor & 0x00ffffff;
        }

        if (info.fixedColor) {
            previewBinding.albumBg.setImageBitmap(null);
        } else {
            // When colors are not fixed, text colors come from the palette, but the background
            // uses a fixed constant instead of the palette's first entry.
            int[] colorArray = extractPaletteColors(bitmap);
            albumBgColor = -16033138;
            contentColor = colorArray[1];
            subColor = colorArray[2];
        }

        // The tint carries the RGB, and setImageAlpha applies the color's own alpha byte, which a
        // color filter alone would not do.
        previewBinding.musicBgImg.setColorFilter(albumBgColor);
        previewBinding.musicBgImg.setImageAlpha(Color.alpha(albumBgColor));

        previewBinding.title.setTextColor(contentColor);

        previewBinding.tips.setTextColor(subColor);

        previewBinding.nextBtn.setColorFilter(subColor);
        previewBinding.nextBtn.setImageAlpha(Color.alpha(subColor));
        return previewBinding.getRoot();
    }

    @Override
    public WidgetRemoteViews buildViews(WidgetRenderInfo info) {
        WidgetConfig widgetInfo = info.config;
        String packageName = MusicAppStyle.getPackageName(widgetInfo);
        String musicPackageName = MusicAppStyle.getMusicPackageName(prefs, widgetInfo);
        //背景色
        int colorBg = BgColorStyle.get(widgetInfo , StyleDefaults.bgColor());

        //背景透明度
        String colorBgAlpha = StyleDefaults.KEY_BG_ALPHA;

        // Alpha falls back to 255, fully opaque; it is only applied in simple mode below.
        int colorBgAlphaInt = BgAlphaStyle.get(widgetInfo,255);

        int contentColor = TextColorStyle.get(widgetInfo , StyleDefaults.textColor());
        int subColor = contentColor;
        if (Color.alpha(subColor) > (0xff * 0.6f)) {
            subColor = 0x99000000 | contentColor & 0x00ffffff;
        }

        boolean isShowNextBtn = NextBtnStyle.get(widgetInfo, true);
        // Only exact Gravity.LEFT (3) or Gravity.RIGHT (5) select a side layout. START, END or any
        // other value falls through to the centered one, so for example a hidden next button with
        // RIGHT gives hide_next_right.
        int textGravity = widgetInfo.get("text_gravity",int.class, Gravity.CENTER).intValue();
        boolean isSimpleMode = SimpleModeStyle.get(widgetInfo,false);

        int layoutId = 0;
        if (isShowNextBtn) {
            if (textGravity == Gravity.LEFT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_left;
            } else if (textGravity == Gravity.RIGHT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_right;
            } else {
                layoutId = R.layout.appwidget_music_xiaomi_2x1;
            }
        } else {
            if (textGravity == Gravity.LEFT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next_left;
            } else if (textGravity == Gravity.RIGHT) {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next_right;
            } else {
                layoutId = R.layout.appwidget_music_xiaomi_2x1_hide_next;
            }
        }
        WidgetLayout layoutHelper = new WidgetLayout(this,layoutId);
        XiaomiMusic2x1Views views = new XiaomiMusic2x1Views(layoutHelper);

        views.parentLayout.setGravity(GravityStyle.get(info.config, Gravity.CENTER));

        views.musicBgImg.setColorFilter(info.bgColor);

        // These defaults are set before the session is read, so they remain whenever the loop
        // breaks early. For example, without permission the title shows the permission message and
        // tips still says paused.
        views.title.setText(context.getString(R.string.music_app_not_run));
        views.title.setTextColor(contentColor);

        views.tips.setText(context.getString(R.string.paused));
        views.tips.setTextColor(subColor);

        views.pauseMask.setBackgroundColor(info.bgColor);

        views.playBtn.setColorFilter(contentColor);
        views.playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play);

        views.nextBtn.setColorFilter(subColor);

        Bitmap cover = null;
        boolean hasSetCover = false;
        // The loop is only a way to leave early with break: once on missing permission, once when
        // no cover is found, and otherwise after the art is set.
        while (true){
            boolean enable = PermissionUtils.isNotificationListenerEnabled(context,CommNotificationListenerService.class);
             if (!enable) {
                 views.title.setText(context.getString(R.string.not_music_permissions));
                 break;
             } else {
                 File coverFile = getCoverFile();
                 MediaController mediaController = CommNotificationListenerService.getMediaController(packageName);
                 // Only when the config names no player is the session's own package adopted and
                 // stored, so later taps and notification lookups target it.
                 if (TextUtils.isEmpty(packageName) && mediaController != null) {
                     prefs.put("cur_music_pkg",mediaController.getPackageName());
                     musicPackageName = mediaController.getPackageName();
                 }

                 android.media.MediaMetadata metadata = mediaController == null ? null : mediaController.getMetadata();
                 PlaybackState state = mediaController == null ? null:mediaController.getPlaybackState();
                 //如果没有匹配
                 if (mediaController == null || metadata == null) {
                     String title = prefs.getString("current_music_title",context.getString(R.string.music_app_not_run));
                     views.title.setText(title);
                     //歌手
                     views.tips.setText(prefs.getString("current_music_artist",context.getString(R.string.music_app_not_run)));
                     cover = UsageStatsUtils.loadCover(coverFile,title);
                 } else {
                     Bitmap bitmap = null;
                     //音乐标题
                     String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                     // An empty or missing title is shown and stored as "--". The artist is stored
                     // as returned, possibly null.
                     if (TextUtils.isEmpty(title)) {
                         title = "--";
                     }
                     //歌手
                     String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);

                     prefs.put("current_music_title",title);
                     prefs.put("current_music_artist",artist);

                     views.title.setText(title);
                     views.tips.setText(artist);

                     // Cover sources are tried in order: art, album art, display icon, and finally
                     // the large icon of the player's posted notification, looked up by music
                     // package.
                     bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                     if (bitmap == null) {
                         bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                     }
                     if (bitmap == null) {
                         bitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                     }

                     CommNotificationListenerService.NotificationInfo notificationInfo = CommNotificationListenerService.notificationInfos.get(musicPackageName);
                     if (bitmap == null && notificationInfo != null) {
                         bitmap = notificationInfo.largeIcon;
                     }
                     if (bitmap != null) {
                         // Saving under the title lets the fallback branch above restore the same
                         // cover when the session is gone.
                         UsageStatsUtils.saveCover(coverFile, title, bitmap);
                     }
                     cover = bitmap;
                 }

                 if (state!= null) {
                     // Only STATE_PLAYING hides the pause mask and clears the play icon. Paused,
                     // buffering, stopped and a missing state all show the mask with the play
                     // icon.
                     if (state.getState() == PlaybackState.STATE_PLAYING) {
                         views.pauseMask.setVisibility(View.GONE);
                         views.playBtn.setImageResource(0);
                     } else {
                         views.pauseMask.setVisibility(View.VISIBLE);
                         views.playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play);
                     }
                 } else {
                     views.pauseMask.setVisibility(View.VISIBLE);
                     views.playBtn.setImageResource(R.drawable.appwidget_music_standard_ic_play);
                 }

                 // Leaving without a cover keeps hasSetCover false, so the default art is drawn
                 // after the loop.
                 if (cover == null) {
                     break;
                 }
                 updateAlbumArt(cover, info, views);
                 hasSetCover = true;
                 // elapsed time is never negative, so the loop runs once
                 if (SystemClock.elapsedRealtime() >= 0L) {
                     break;
                 }
             }
        }

        // Covers both permission failure and a missing cover, so the album view never keeps stale
        // art.
        if (!hasSetCover) {
            updateAlbumArt(null, info, views);
        }

        // Simple mode runs after the album tinting and overwrites it: the background uses the
        // configured color and alpha, album and mask images are cleared, and the play button takes
        // subColor instead of the 204-alpha primary.
        if (isSimpleMode) {
            views.musicBgImg.setColorFilter(ColorUtil.withAlpha(colorBg,colorBgAlphaInt));
            views.albumBg.setImageBitmap(null);
            views.pauseMask.setImageBitmap(null);
            views.title.setTextColor(contentColor);
            views.tips.setTextColor(subColor);

            views.nextBtn.setColorFilter(subColor);
            views.playBtn.setColorFilter(subColor);
        }

        // In a collection, all three views always get click intents, even when no music app
        // is known.
        if (isInCollection()) {
            views.parentLayout.layout.setClickIntent(views.parentLayout.viewId, new Intent());
            views.playBtn.layout.setClickIntent(views.playBtn.viewId, new Intent());
            views.nextBtn.layout.setClickIntent(views.nextBtn.viewId, new Intent());
        } else {
            // Outside a collection with no known player, the whole widget opens the app's own
            // launch intent instead of reaching onClick's launch path.
            if (TextUtils.isEmpty(musicPackageName)) {
                views.parentLayout.setClickAction(getLaunchIntent());
            } else {
                views.parentLayout.layout.setClickIntent(views.parentLayout.viewId, new Intent());
            }
            views.playBtn.layout.setClickIntent(views.playBtn.viewId, new Intent());
            views.nextBtn.layout.setClickIntent(views.nextBtn.viewId, new Intent());
        }

        return views.root;
    }


    /**
     * Permission is checked first, then the package. With no controller for the package the player
     * app is launched instead of sending a key, and a keyType other than 0, 1 or 2 sends nothing.
     */
    public final void sendMediaKey(Context context,String pkg,int keyType) {
        boolean enable = PermissionUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class);
        if (!enable) {
            SDKFunctionActivity.start(this,context,NotificationPermissionFunction.class,null);
            return;
        }
        if (TextUtils.isEmpty(pkg)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
            return;
        }
        MediaController mediaController = CommNotificationListenerService.getMediaController(pkg);
        if (mediaController != null) { //如果控制器不为空就发送点击事件
            switch (keyType) {
                case 0:
                    //上一首
                    AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS");
                    CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;
                case 1:
                    //暂停/播放
                    AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_PLAY_PAUSE");
                    CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;
                case 2:
                    //下一首
                    AppLog.d("sendMediaButtonKey KEYCODE_MEDIA_NEXT");
                    CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
            }
        } else {
            DisplayUtils.launchApp(context,pkg);
        }
    }

    public final void updateAlbumArt(Bitmap cover,WidgetRenderInfo info,XiaomiMusic2x1Views views) {
        // With no cover, the square placeholder is center-cropped to the medium block height and
        // the album background is cleared. Colors set earlier in buildViews are kept, and a load
        // failure leaves the album view as it was.
        if (cover == null) {
            try {
                int mediumHeight = info.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium);
                FutureTarget<Bitmap> future = Glide.with(info.context)
                        .asBitmap()
                        .load(R.drawable.appwidget_music_square_ic_album)
                        .centerCrop()
                        .override(mediumHeight)
                        .submit();
                Bitmap bitmap = future.get();
                views.albumBg.setImageBitmap(null);
                views.album.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            int albumBgColor = info.bgColor;
            int primaryColor = info.textColor;
            int subColor = primaryColor;
            if (Color.alpha(subColor) > (0xff * 0.6f)) {
                subColor = 0x99000000 | primaryColor & 0x00ffffff;
            }

            // Fixed colors keep the render info's background and text colors and only clear the
            // album background image. Otherwise all three colors come from the cover's palette.
            if (info.fixedColor) {
                views.albumBg.setImageBitmap(null);
            } else {
                int[] colorArray = extractPaletteColors(cover);
                albumBgColor = colorArray[0];
                primaryColor = colorArray[1];
                subColor = colorArray[2];
            }

            views.musicBgImg.setColorFilter(albumBgColor);

            views.album.setImageBitmap(UsageStatsUtils.toAlbumBitmap(cover));

            views.title.setTextColor(primaryColor);

            views.tips.setTextColor(subColor);

            views.nextBtn.setColorFilter(subColor);

            // The pause mask takes the same background color as the widget, so when paused it
            // blends with the album area.
            views.pauseMask.setBackgroundColor(albumBgColor);

            // 204 of 255 gives the play icon 80% opacity in the primary color.
            views.playBtn.setColorFilter(ColorUtil.withAlpha(primaryColor,204));
        }
    }

    /**
     * 从封面图提取 albumBgColor, primaryColor, subColor
     */
    public final int[] extractPaletteColors(Bitmap coverBitmap) {
        // -1 is opaque white, which is returned for all three entries when the palette yields no
        // swatch at all.
        int albumBgColor = -1;
        int primaryColor = -1;
        int subColor = -1;
        ColorPalette p = new ColorPalette.Builder(coverBitmap).generate();
        // Swatch fallback order is vibrant, muted, dark vibrant, dark muted, light vibrant, then
        // the first generated swatch; light muted is never tried.
        ColorPalette.Swatch swatch = p.getVibrantSwatch();
        if (swatch == null) {
            swatch = p.getMutedSwatch();
        }
        if (swatch == null) {
            swatch = p.getDarkVibrantSwatch();
        }
        if (swatch == null) {
            swatch = p.getDarkMutedSwatch();
        }
        if (swatch == null) {
            swatch = p.getLightVibrantSwatch();
        }
        if (swatch == null) {
            if (p.getSwatches().size() > 0) {
                swatch = p.getSwatches().get(0);
            }
        }
        if (swatch != null) {
            albumBgColor = swatch.rgb;
            // OR-ing in 0xff000000 forces the background opaque whatever alpha the swatch carries.
            albumBgColor = (albumBgColor | 0xff000000);
            swatch.ensureTextColors();
            primaryColor = swatch.titleTextColor;
            // A title color whose RGB is pure white is normalized to opaque white (-1), dropping
            // any alpha the palette gave it.
            if (Color.red(primaryColor) == 255 && Color.green(primaryColor) == 255 && Color.blue(primaryColor) == 255) {
                primaryColor = -1;
            }
            swatch.ensureTextColors();
            subColor = swatch.bodyTextColor;
        }
        // The order is fixed: background, primary text, secondary text. createView and
        // updateAlbumArt read the entries by these indexes.
        return new int[]{albumBgColor,primaryColor,subColor};
    }

}
