/*
 * Drives a music widget that mirrors another app's media session through
 * CommNotificationListenerService. buildRemoteViews reads the style settings and checks
 * notification-listener permission, then shows the controller's title, album art and play state.
 * It caches the title and art in prefs and a cache file so they can be shown when no metadata is
 * available. onReceive maps taps to sendMediaCommand codes 0, 1 and 2, or to opening the player
 * app. registerWidget and unregisterWidget add and remove this widget's package name in the
 * service's static widgetPackages collection.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;

import unnamed.AlphaPrefs;
import unnamed.AppLog;
import unnamed.BaseWidget;
import unnamed.BitmapUtils;
import unnamed.ColorPrefs;
import unnamed.ColorUtils;
import unnamed.CornerTransform;
import unnamed.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.GravityPrefs;
import unnamed.LyricsPrefs;
import unnamed.MusicPrefs;
import unnamed.MusicStyle5Layout;
import unnamed.MusicStyle5Renderer;
import unnamed.NotificationPermissionActivity;
import unnamed.Palette;
import unnamed.PermissionUtils;
import unnamed.RemoteViewsBuilder;
import unnamed.ShowAppIconConfig;
import unnamed.StyleConfig;
import unnamed.StyleLayoutParams;
import unnamed.TextRef;
import unnamed.ThemeColors;
import unnamed.ThemeDefaults;
import unnamed.WidgetData;
import unnamed.WidgetMeta;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetRenderer;

@WidgetMeta(
        searchId = 1128,
        previewWidth = 2,
        previewHeight = 1,
        widgetId = 128,
        widgetName = "音乐小部件#5",
        widgetDescription = "",
        needWidth = 2, needHeight = 2)
@WidgetRenderer(MusicStyle5Renderer.class)
public class MusicStyle5Widget extends BaseWidget {

    public MusicStyle5Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onReceive(Context context, Intent intent, int viewId) {
        // The current package may be empty; every branch below checks it, directly or through
        // sendMediaCommand.
        String appPackage = MusicPrefs.getCurrentPackage(prefs, getWidgetData());
        if (viewId == R.id.play_btn) {
            sendMediaCommand(context, appPackage, 1);
        } else if (viewId == R.id.parent_layout) {
            // A tap on the whole widget first asks for listener permission. Once permission is
            // granted, it opens the player, and does nothing if no package is known.
            if (!PermissionUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.start(this, context, NotificationPermissionActivity.class, null);
            } else if (!TextUtils.isEmpty(appPackage)) {
                DisplayUtils.openApp(context, appPackage);
            }
        } else if (viewId == R.id.prev_btn) {
            sendMediaCommand(context, appPackage, 0);
        } else if (viewId == R.id.next_btn) {
            sendMediaCommand(context, appPackage, 2);
        }
    }

    /**
     * 发送媒体按键：0 上一首，1 播放/暂停，2 下一首
     */
    public final void sendMediaCommand(Context context, String appPackage, int action) {
        // Order of checks: permission, then a non-empty package, then a live controller. If there
        // is no controller for the package, the player app is opened instead of sending a key.
        // Action values other than 0, 1 and 2 match no case and do nothing.
        if (!PermissionUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
            SDKFunctionActivity.start(this, context, NotificationPermissionActivity.class, null);
        } else if (TextUtils.isEmpty(appPackage)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
        } else {
            MediaController mediaController = CommNotificationListenerService.getMediaController(appPackage);
            if (mediaController != null) {
                switch (action) {
                    case 0:
                        AppLog.log("sendMediaButtonKey " + ("KEYCODE_MEDIA_PREVIOUS"));
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                        break;
                    case 1:
                        AppLog.log("sendMediaButtonKey " + ("KEYCODE_MEDIA_PLAY_PAUSE"));
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                        break;
                    case 2:
                        AppLog.log("sendMediaButtonKey " + ("KEYCODE_MEDIA_NEXT"));
                        CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT);
                        break;

                }
            } else {
                DisplayUtils.openApp(context, appPackage);
            }
        }
    }

    @Override
    public void registerWidget(WidgetData widgetData) {
        // Adding packageName lets the listener service know this widget wants media updates.
        CommNotificationListenerService.widgetPackages.add(packageName);
    }

    @Override
    public void unregisterWidget() {
        super.unregisterWidget();
        // Removal runs after the base class's own unregistering.
        CommNotificationListenerService.widgetPackages.remove(packageName);
    }

    @Override
    public View buildPreview(WidgetParams params) {
        // The preview is a single static image and does not read any settings.
        ImageView iv = new ImageView(params.context);
        iv.setImageResource(R.drawable.appwidget_music_style_5_preview);
        return iv;
    }

    @Override
    public WidgetRemoteViews buildRemoteViews(WidgetParams params) {
        WidgetData widgetData = params.data;
        String settingPackage = MusicPrefs.getSettingPackage(widgetData);
        String currentPackage = MusicPrefs.getCurrentPackage(prefs, widgetData);
        int bgColor = ColorPrefs.getPrimaryColor(widgetData, ThemeDefaults.bgColor());
        String colorType = ThemeDefaults.KEY_STYLE;
        int alpha = AlphaPrefs.getAlpha(widgetData, 255);
        int bgColorType = StyleConfig.get(widgetData, ThemeDefaults.DEFAULT_STYLE);
        int fontColor = ThemeColors.resolveColor(widgetData, ThemeDefaults.defaultTextColor());

        // The control color caps the font color's alpha at 0x99 and keeps its RGB. For example,
        // 0xFF202020 becomes 0x99202020, while 0x80FFFFFF is already below the cap and stays
        // unchanged.
        int controlColor = Color.alpha(fontColor) > 0x99 ? fontColor & 0xFFFFFF | 0x99000000 : fontColor;

        boolean showAppIcon = ShowAppIconConfig.get(widgetData, true);
        int gravity = GravityPrefs.getGravity(params.data, Gravity.CENTER);
        // isGradual comes from the LyricsPrefs show-lyrics setting and is false by default.
        boolean isGradual = LyricsPrefs.getShowLyrics(widgetData, false);

        StyleLayoutParams styleLayoutParams = new StyleLayoutParams(this);
        TextRef musicNameTv = styleLayoutParams.holder.titleText;
        RemoteViewsBuilder parent = new RemoteViewsBuilder(this, R.layout.appwidget_music_style_5);
        MusicStyle5Layout layout = new MusicStyle5Layout(parent);

        // The root is emptied before the style layout is added, so any earlier children are
        // removed.
        layout.root.inflate();
        layout.root.remoteViews.addView(layout.root.viewId, styleLayoutParams);
        layout.artHolder.setGravity(gravity);
        layout.background.setImageResource(DrawableUtils.getBackgroundRes(bgColorType));

        // These defaults, the not-running title and the play icon, remain visible whenever the
        // block below exits early.
        musicNameTv.setText(context.getString(R.string.music_app_not_run));
        musicNameTv.setTextColor(fontColor);

        layout.playButton.setImageResource(R.drawable.vector_play_btn);
        layout.playButton.setColorFilter(controlColor);
        layout.prevButton.setColorFilter(controlColor);
        layout.nextButton.setColorFilter(controlColor);

        boolean found = false;
        // The do/while(false) lets each break jump straight to the default-art fallback. found
        // becomes true only after real art has been applied.
        do {
            if (!PermissionUtils.isNotificationListenerEnabled(this.context, CommNotificationListenerService.class)) {
                musicNameTv.setText(context.getString(R.string.not_music_permissions));
                break;
            }
            // If no package is configured but a controller is returned, that controller's package
            // is saved as cur_music_pkg. It also becomes the current package for the app icon and
            // the click handling below.
            MediaController mediaController = CommNotificationListenerService.getMediaController(settingPackage);
            if (TextUtils.isEmpty(settingPackage) && mediaController != null) {
                prefs.put("cur_music_pkg", mediaController.getPackageName());
                currentPackage = mediaController.getPackageName();
            }
            File cacheFile = getCacheFile();
            MediaMetadata mediaMetadata = mediaController == null ? null : mediaController.getMetadata();
            PlaybackState playbackState = mediaController == null ? null : mediaController.getPlaybackState();

            Bitmap artBitmap = null;
            // With no controller or no metadata, the last saved title is shown. The art is read
            // back from the cache file using that title.
            if (mediaController == null || mediaMetadata == null) {
                String savedTitle = prefs.getString("current_music_title", context.getString(R.string.music_app_not_run));
                musicNameTv.setText(savedTitle);
                artBitmap = UsageStatsUtils.loadCachedBitmap(cacheFile, savedTitle);
            } else {
                // A missing or empty title is shown as "--" and is also saved that way.
                String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                if (TextUtils.isEmpty(title)) title = "--";
                String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                /*
                 * 保存音乐播放的名字
                 */
                prefs.put("current_music_title", title);
                prefs.put("current_music_artist", artist);
                musicNameTv.setText(title);
                // Art is taken from the first non-null of ART, ALBUM_ART and DISPLAY_ICON. If all
                // are null, the current package's notification large icon is used. Any art found
                // is cached under the title for use when metadata is later absent.
                artBitmap = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                if (artBitmap == null)
                    artBitmap = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                if (artBitmap == null)
                    artBitmap = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                //如果还是空的话 从 Notification 中去拿图标
                CommNotificationListenerService.NotificationInfo notificationInfo = CommNotificationListenerService.notificationInfos.get(currentPackage);
                if (artBitmap == null && notificationInfo != null) artBitmap = notificationInfo.largeIcon;
                if (artBitmap != null) {
                    UsageStatsUtils.saveCachedBitmap(cacheFile, title, artBitmap);
                }
            }
            // The pause icon appears only in STATE_PLAYING; any other state, or no state at all,
            // keeps the play icon.
            if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                layout.playButton.setImageResource(R.drawable.vector_pause_btn);
            } else {
                layout.playButton.setImageResource(R.drawable.vector_play_btn);
            }
            // With no art, the loop exits and found stays false, so the default album image is
            // drawn below.
            if (artBitmap == null)
                break;
            applyAlbumArt(artBitmap, params, layout);
            found = true;
        } while (false);
        if (!found) {
            applyAlbumArt(null, params, layout);
        }

        // The real app icon is drawn untinted. Any failure to resolve it, such as an unknown
        // package, falls back to a music-note icon tinted with the control color.
        if (showAppIcon) {
            layout.appIcon.setVisibility(View.VISIBLE);
            try {
                PackageManager packageManager = context.getPackageManager();
                Drawable drawable = packageManager.getApplicationIcon(currentPackage);
                Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
                layout.appIcon.setBitmap(bitmap);
                layout.appIcon.setTint(Color.TRANSPARENT);
                layout.appIcon.setAlpha(0xFF);
            } catch (Exception ignored) {
                layout.appIcon.setImageResource(R.drawable.ic_baseline_music_note_24);
                layout.appIcon.setColorFilter(controlColor);
            }
        } else {
            layout.appIcon.setVisibility(View.GONE);
        }

        // This runs after applyAlbumArt, so when the setting is on it overrides any palette
        // colors. The background becomes bgColor blended with the configured alpha, and the text
        // and buttons get the settings colors.
        if (isGradual) {
            layout.background.setColorFilter(ColorUtils.blend(bgColor, alpha));
            layout.remoteViews.setTextColor(R.id.marquee_tv, fontColor);
            layout.nextButton.setColorFilter(controlColor);
            layout.playButton.setColorFilter(controlColor);
            layout.prevButton.setColorFilter(controlColor);
        }

        // Inside a collection, all four views receive fill-in click intents. Otherwise the art
        // area opens the launch intent only when no player package is known; when one is known,
        // its tap is routed back as a click like the buttons.
        if (isInCollection()) {
            layout.artHolder.remoteViews.setClickIntent(layout.artHolder.viewId, new Intent());
            layout.playButton.remoteViews.setClickIntent(layout.playButton.viewId, new Intent());
            layout.prevButton.remoteViews.setClickIntent(layout.prevButton.viewId, new Intent());
            layout.nextButton.remoteViews.setClickIntent(layout.nextButton.viewId, new Intent());
        } else {
            if (TextUtils.isEmpty(currentPackage)) {
                layout.artHolder.setPendingIntent(getLaunchIntent());
            } else {
                layout.artHolder.remoteViews.setClickIntent(layout.artHolder.viewId, new Intent());
            }
            layout.playButton.remoteViews.setClickIntent(layout.playButton.viewId, new Intent());
            layout.prevButton.remoteViews.setClickIntent(layout.prevButton.viewId, new Intent());
            layout.nextButton.remoteViews.setClickIntent(layout.nextButton.viewId, new Intent());
        }
        return layout.remoteViews;
    }

    public final void applyAlbumArt(Bitmap bitmap, WidgetParams params, MusicStyle5Layout layout) {
        int colorType = StyleConfig.get(params.data, ThemeDefaults.DEFAULT_STYLE);
        // A null bitmap loads the bundled album icon instead. It is sized to
        // block_bg_height_medium and its corner radius is the style value times 3 dp, so style 2
        // gives 6 dp. Only the image changes here, and the colors are left as they are.
        if (bitmap == null) {
            try {
                bitmap = Glide.with(params.context)
                        .asBitmap()
                        .load(R.drawable.appwidget_music_square_ic_album)
                        .override(params.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium))
                        .transform(new CornerTransform(DisplayUtils.dpToPx(params.context, colorType * 3)))
                        .submit()
                        .get();
                layout.albumArt.setBitmap(bitmap);
            } catch (Exception e) {
                // On failure the error is only printed and the album view keeps whatever it showed
                // before.
                e.printStackTrace();
            }
        } else {
            int bgColor = params.bgColor;
            int fontColor = params.textColor;
            int controlColor = Color.alpha(fontColor) > 0x99 ? fontColor & 0xFFFFFF | 0x99000000 : fontColor;
            boolean autoColor = params.autoColor;
            // Colors are derived from the art only when params.autoColor is false; otherwise the
            // params colors are used. Swatches are tried in order: vibrant, dark vibrant, light
            // vibrant, muted, dark muted, then the first swatch of any kind.
            if (!autoColor) {
                Palette artPalette = new Palette.Builder(bitmap).generate();
                Palette.Swatch swatch = artPalette.getVibrantSwatch();
                if (swatch == null) swatch = artPalette.getDarkVibrantSwatch();
                if (swatch == null) swatch = artPalette.getLightVibrantSwatch();
                if (swatch == null) swatch = artPalette.getMutedSwatch();
                if (swatch == null) swatch = artPalette.getDarkMutedSwatch();
                if (swatch == null && artPalette.getSwatches().size() > 0)
                    swatch = artPalette.getSwatches().get(0);
                // -1 is opaque white, so if the image yields no swatch, the background, font and
                // buttons all become white.
                int bgColorTmp = -1;
                int fontColorTmp = -1;
                int controlColorTmp = -1;
                if (swatch != null) {
                    // The swatch RGB is forced fully opaque for the background.
                    bgColorTmp = swatch.rgb | 0xFF000000;
                    swatch.ensureTextColors();
                    int swatchTitleColor = swatch.titleTextColor;
                    // A pure white swatch title color leaves the font color at -1.
                    if (Color.red(swatchTitleColor) == 0xFF && Color.green(swatchTitleColor) == 0xFF && Color.blue(swatchTitleColor) == 0xFF) {
                    } else {
                        // Because of the white check above, a white title of any alpha ends up as
                        // opaque -1.
                        fontColorTmp = swatchTitleColor;
                    }
                    swatch.ensureTextColors();
                    // The buttons use the swatch's body text color.
                    controlColorTmp = swatch.bodyTextColor;
                }
                bgColor = bgColorTmp;
                fontColor = fontColorTmp;
                controlColor = controlColorTmp;
            }

            try {
                // The art is reloaded through Glide to get the same size and rounded corners as
                // the default icon.
                bitmap = Glide.with(params.context)
                        .asBitmap()
                        .load(bitmap)
                        .override(params.context.getResources().getDimensionPixelSize(R.dimen.block_bg_height_medium))
                        .transform(new CornerTransform(DisplayUtils.dpToPx(params.context, colorType * 3)))
                        .submit()
                        .get();
                layout.albumArt.setBitmap(bitmap);
            } catch (Exception e) {
                // If this reload fails, the album image is not updated, but the colors below are
                // still applied.
                e.printStackTrace();
            }
            // The derived or params colors are applied last. buildRemoteViews may later override
            // them when isGradual is on.
            layout.background.setColorFilter(bgColor);
            layout.remoteViews.setTextColor(R.id.marquee_tv, fontColor);
            layout.nextButton.setColorFilter(controlColor);
            layout.playButton.setColorFilter(controlColor);
            layout.prevButton.setColorFilter(controlColor);
        }
    }
}
