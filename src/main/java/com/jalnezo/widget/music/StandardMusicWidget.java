/*
 * Builds a 4x2 music widget that shows the active media session's title, artist, cover and play
 * state, and turns taps into media keys or app launches. createView reads the config options and
 * chains view nodes over one remote layout. It fills them with defaults, then overwrites them from
 * a MediaController obtained through the notification listener service, or from the last title,
 * artist and cover saved in prefs and the cache file. In day mode with blur enabled, a blurred,
 * tinted copy of the cover becomes the background and palette colors restyle the text and buttons.
 * onWidgetClick and sendMediaKey both resolve the music package from prefs and config, and all
 * paths first check notification access.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.AppIconOption;
import unnamed.AppLog;
import unnamed.BackgroundCornerTransformation;
import unnamed.BackgroundLayer;
import unnamed.BaseWidget;
import unnamed.BlurOption;
import unnamed.ColorOption;
import unnamed.CornerOption;
import unnamed.CoverBlurTransformation;
import unnamed.CoverCornerTransformation;
import unnamed.CoverPalette;
import unnamed.DisplayUtils;
import unnamed.DrawableUtils;
import unnamed.FrameOption;
import unnamed.ImageNode;
import unnamed.LayoutNode;
import unnamed.MaskColorUtils;
import unnamed.MusicPackageOption;
import unnamed.NodeBinder;
import unnamed.NotificationAccessPage;
import unnamed.PermissionUtils;
import unnamed.StandardMusicDesign;
import unnamed.StyleOption;
import unnamed.TextNode;
import unnamed.ViewNode;
import unnamed.WidgetConfig;
import unnamed.WidgetDefaults;
import unnamed.WidgetDesign;
import unnamed.WidgetMeta;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;
import unnamed.WidgetViews;

@WidgetMeta(
        widgetId = 78,
        searchId = 1078,
        widgetName = "音乐小部件#1",
        widgetDescription = "",
        needWidth = 4, previewWidth = 4,
        needHeight = 2, previewHeight = 2
)
@WidgetDesign(StandardMusicDesign.class)
public class StandardMusicWidget extends BaseWidget {

    public StandardMusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    @Override
    public void onWidgetClick(Context context, Intent intent, int viewId) {
        WidgetConfig config = getConfig();
        String musicPackage = MusicPackageOption.getMusicPackage(prefs, config);
        if (viewId == R.id.parent_click) {
            boolean accessGranted = PermissionUtils.isNotificationAccessGranted(mContext, CommNotificationListenerService.class);
            if (!accessGranted) {
                SDKFunctionActivity.launchPage(this, context, NotificationAccessPage.class, null);
            }
        } else if (viewId == R.id.album) {
            boolean accessGranted = PermissionUtils.isNotificationAccessGranted(mContext, CommNotificationListenerService.class);
            if (!accessGranted) {
                SDKFunctionActivity.launchPage(this, context, NotificationAccessPage.class, null);
            } else {
                if (!TextUtils.isEmpty(musicPackage)) {
                    DisplayUtils.launchApp(context, musicPackage);
                }
            }
        } else if (viewId == R.id.prev_btn) {
            sendMediaKey(context, musicPackage, 0);
        } else if (viewId == R.id.play_btn) {
            sendMediaKey(context, musicPackage, 1);
        } else if (viewId == R.id.next_btn) {
            sendMediaKey(context, musicPackage, 2);
        }
    }

    @Override
    public void register(WidgetConfig config) {
        // The config argument is not used; this widget's packageName is added to a static
        // collection on the listener service, so it is shared by every widget instance, and
        // unregister removes it again.
        CommNotificationListenerService.widgetPackages.add(packageName);
    }

    @Override
    public void unregister() {
        super.unregister();
        CommNotificationListenerService.widgetPackages.remove(packageName);
    }

    @Override
    public View createPreview(WidgetParams args) {
        // The preview is a fixed drawable, picked by night mode and center-cropped, with no live
        // media data.
        ImageView imageView = new ImageView(args.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(args.nightMode ? R.drawable.appwidget_music_standard_img_preview_night : R.drawable.appwidget_music_standard_img_preview);
        return imageView;
    }

    @Override
    public WidgetViews createView(WidgetParams args) {
        WidgetConfig config = args.config;
        // Despite its name, this theme color is the foreground: it colors the song text, the app
        // icon background and the three button backgrounds.
        int bgColor = ColorOption.getThemeColor(config, WidgetDefaults.defaultTextColor());
        // 半透明版本的主题色，用于次要文字
        int dimColor = bgColor;
        // 255 * 0.6 is 153, so only colors more opaque than that are dimmed: the alpha byte is
        // replaced by 0x99 (153) and the RGB is kept, so 0xFF336699 becomes 0x99336699. Colors
        // already at alpha 153 or below are used unchanged as the dim color.
        if (Color.alpha(bgColor) > 255 * 0.6) {
            dimColor = 0x99000000 | (0x00FFFFFF & bgColor);
        }
        String launchPackage = config.get("launch_app_package_name", String.class, null);
        String musicPackage = MusicPackageOption.getMusicPackage(prefs, config);

        boolean appIconVisibility = AppIconOption.isAppIconEnabled(config, true);
        int style = StyleOption.getStyle(config, WidgetDefaults.DEFAULT_STYLE);
        boolean frameVisible = FrameOption.isFrameVisible(config, true);
        boolean skipBlur = BlurOption.isSkipBlur(config, false);
        // 17/8 is 2.125. It is the aspect ratio given to the background image and, when the frame
        // is shown, the ratio the blurred background is fitted to further down.
        float ratio = 17 / 8f;
        BackgroundLayer backgroundLayer = new BackgroundLayer(this, args, true, true);
        backgroundLayer.imageView.setupImage(args, true, ratio, 0);

        // 组建和编排本小部件的视图
        WidgetRemoteViews parentView = new WidgetRemoteViews(this, R.layout.appwidget_music_standard);
        // Each bind call takes the previous node, its id and this shared map, and returns the node
        // for the next id. The shape and next-button nodes are also put into the map directly.
        HashMap lazyViewMap = new HashMap<>();
        LayoutNode bgLayout = new LayoutNode(parentView, R.id.parent_layout);
        ImageNode frameView = NodeBinder.bindFrame(R.id.parent_layout, lazyViewMap, bgLayout, parentView, R.id.shape);
        ViewNode shapeView = NodeBinder.bindShape(R.id.shape, lazyViewMap, frameView, parentView, R.id.bg_layout);
        lazyViewMap.put(R.id.bg_layout, shapeView);
        LayoutNode parentClick = new LayoutNode(parentView, R.id.parent_click);
        ImageNode album = NodeBinder.bindFrame(R.id.parent_click, lazyViewMap, parentClick, parentView, R.id.album);
        ImageNode appIcon = NodeBinder.bindImage(R.id.album, lazyViewMap, album, parentView, R.id.app_icon_img);
        TextNode tipsTv = NodeBinder.bindTip(R.id.app_icon_img, lazyViewMap, appIcon, parentView, R.id.tips);
        TextNode songTv = NodeBinder.bindText(R.id.tips, lazyViewMap, tipsTv, parentView, R.id.song_name);
        TextNode artistTv = NodeBinder.bindText(R.id.song_name, lazyViewMap, songTv, parentView, R.id.artist);
        ImageNode prevButton = NodeBinder.bindButton(R.id.artist, lazyViewMap, artistTv, parentView, R.id.prev_btn);
        ImageNode playButton = NodeBinder.bindImage(R.id.prev_btn, lazyViewMap, prevButton, parentView, R.id.play_btn);
        ImageNode nextButton = NodeBinder.bindImage(R.id.play_btn, lazyViewMap, playButton, parentView, R.id.next_btn);
        lazyViewMap.put(R.id.next_btn, nextButton);
        // 控制小部件的Drawable
        shapeView.prepare();
        shapeView.remoteViews.addView(shapeView.viewId, backgroundLayer);
        frameView.setVisibility(frameVisible ? View.VISIBLE : View.GONE);
        bgLayout.setRadius(CornerOption.dpToPx(config, 51));
        appIcon.setBackgroundColor(bgColor);
        // The icon bitmap is cleared first, so if loading the icon below fails, no stale bitmap
        // remains.
        appIcon.setImageBitmap(null);
        // 设置播放按钮
        playButton.setImageResource(R.drawable.appwidget_music_standard_ic_play);
        playButton.setBackgroundColor(bgColor);
        prevButton.setBackgroundColor(bgColor);
        nextButton.setBackgroundColor(bgColor);
        tipsTv.setText(mContext.getString(R.string.paused));
        tipsTv.setTextColor(dimColor);
        songTv.setText(mContext.getString(R.string.music_app_not_run));
        songTv.setTextColor(bgColor);
        artistTv.remoteViews.setTextViewText(artistTv.viewId, "");
        artistTv.setTextColor(dimColor);
        if (appIconVisibility) {
            try {
                // If the package cannot be resolved, getApplicationIcon throws. The empty catch
                // then leaves the icon with a null bitmap and skips the visibility, scale and
                // alpha settings.
                PackageManager pm = mContext.getPackageManager();
                Drawable appIconDrawable = pm.getApplicationIcon(musicPackage);
                appIcon.setVisibility(View.VISIBLE);
                appIcon.setScaleMode(0);
                appIcon.setAlpha(255);
                appIcon.setImageBitmap(DrawableUtils.toBitmap(appIconDrawable));
            } catch (Exception e) {
            }
        } else {
            appIcon.setVisibility(View.GONE);
        }
        // 音乐播放逻辑。如果当前没有播放音乐，就展示上一次的播放
        boolean accessGranted = PermissionUtils.isNotificationAccessGranted(mContext, CommNotificationListenerService.class);
        // Without notification access, only the song text changes. Tips, artist and buttons keep
        // the defaults set above, and no cover or background is drawn.
        if (!accessGranted) {
            // 没有权限
            songTv.setText(mContext.getString(R.string.not_music_permissions));
        } else {
            File musicCacheFile = getCacheFile();
            // 检测正在播放的软件
            MediaController mediaController = CommNotificationListenerService.getMediaController(launchPackage);
            if (TextUtils.isEmpty(launchPackage)) {
                if (mediaController != null) {
                    prefs.put("cur_music_pkg", mediaController.getPackageName());
                    musicPackage = mediaController.getPackageName();
                }
            }
            MediaMetadata mediaMetadata = mediaController == null ? null : mediaController.getMetadata();
            PlaybackState playbackState = mediaController == null ? null : mediaController.getPlaybackState();
            Bitmap largeIcon;
            // A live session needs both a controller and metadata. An empty title becomes "--",
            // while the artist is stored and shown even if null. Title and artist are saved to
            // prefs, so a later render without a session can show them again.
            if (mediaController != null && mediaMetadata != null) {
                String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                if (TextUtils.isEmpty(title))
                    title = "--";
                String artist = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                prefs.put("current_music_title", title);
                prefs.put("current_music_artist", artist);
                songTv.setText(title);
                artistTv.setText(artist);
                // The cover is taken in fallback order: art, then album art, then display icon,
                // then the large icon of the package's last recorded notification. Any cover found
                // is cached under the title, which the else branch uses as the lookup key.
                largeIcon = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                if (largeIcon == null)
                    largeIcon = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                if (largeIcon == null)
                    largeIcon = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                CommNotificationListenerService.NotificationInfo notificationInfo = CommNotificationListenerService.notificationInfos.get(musicPackage);
                if (largeIcon == null && notificationInfo != null)
                    largeIcon = notificationInfo.largeIcon;
                if (largeIcon != null) {
                    UsageStatsUtils.saveCover(musicCacheFile, title, largeIcon);
                }
            } else {
                // With no session, the last saved title is shown, or the "not running" text if
                // none was saved. That title is the key for reloading the cached cover, so the
                // cover matches the text.
                String currentTitle = prefs.getString("current_music_title", mContext.getString(R.string.music_app_not_run));
                songTv.setText(currentTitle);
                String artist = prefs.getString("current_music_artist", "");
                artistTv.setText(artist);
                // 从缓存中读取封面信息
                largeIcon = UsageStatsUtils.loadCover(musicCacheFile, currentTitle);
            }
            // Only STATE_PLAYING shows "playing" and the pause icon. Any other state, or a null
            // state, shows "paused" and keeps the play icon set earlier.
            if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                tipsTv.setText(mContext.getString(R.string.playing));
                playButton.setImageResource(R.drawable.appwidget_music_standard_ic_pause);
            } else {
                tipsTv.setText(mContext.getString(R.string.paused));
            }
            // 设置封面
            if (largeIcon != null) {
                Bitmap cover;
                try {
                    // The cover is cropped square to its shorter side, with a corner radius of one
                    // sixteenth of that side. For example, a 600x400 bitmap gives size 400 and
                    // radius 25. submit().get() blocks until Glide finishes, and on failure the
                    // raw cover is shown instead.
                    int size = Math.min(largeIcon.getWidth(), largeIcon.getHeight());
                    cover = Glide.with(mContext)
                            .asBitmap().load(largeIcon)
                            .override(size).transform(new CenterCrop(), new CoverCornerTransformation(size / 16)).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    cover = largeIcon;
                }
                album.setImageBitmap(cover);
                // In night mode, or when blur is skipped, only the album image is set. The
                // background layer and the theme-based text and button colors stay as they were.
                if (!args.nightMode && !skipBlur) {
                    // 使用模糊效果
                    Bitmap coverSource = null;
                    try {
                        // The blur uses the original cover, not the rounded album bitmap. If Glide
                        // fails, the unblurred cover is used instead, so coverSource is never null
                        // past this point.
                        coverSource = Glide.with(mContext).asBitmap().load(largeIcon)
                                .transform(new CoverBlurTransformation(100))
                                .submit().get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                        // If blurring fails, the cover is used unblurred.
                        coverSource = largeIcon;
                    }

                    // The native grey value of the blurred cover is turned into the mask color
                    // drawn under it.
                    int grey = RaccoonComm.getGrey(coverSource);
                    int maskColor = MaskColorUtils.toArgb(grey);
                    // 执行图片的模糊处理
                    Point bestSize = args.size;
                    // A negative ratio marks the hidden-frame case, in which the widget size is
                    // copied unchanged. Otherwise the size shrinks to fit 2.125:1. For example,
                    // 800x500 (ratio 1.6) becomes 800x376, and 1000x400 (ratio 2.5) becomes
                    // 850x400. Casting to int truncates the result.
                    float frameRatio = frameVisible ? ratio : -1f;
                    if (frameRatio < 0) {
                        bestSize = new Point(bestSize.x, bestSize.y);
                    } else if (bestSize.x * 1f / bestSize.y < frameRatio) {
                        // X 坐标太短，就以 X 坐标为准
                        bestSize = new Point(bestSize.x, (int) (bestSize.x / frameRatio));
                    } else {
                        // Y 坐标太短，就以 y 坐标为准
                        bestSize = new Point((int) (bestSize.y * frameRatio), bestSize.y);
                    }
                    // 确定边角半径
                    int backgroundRadius = DisplayUtils.getCornerRadius(mContext, style);
                    // On Android 12 and later, the system widget background radius replaces the
                    // style-based radius.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        backgroundRadius = (int) mContext.getResources().getDimension(android.R.dimen.system_app_widget_background_radius);
                    }
                    int outWidth = bestSize.x;
                    int outHeight = bestSize.y;
                    final Paint paint = new Paint();
                    // Alpha 153 draws the blurred cover at 60% opacity, so the grey mask color
                    // shows through it.
                    paint.setAlpha((int) (255 * 0.6));
                    paint.setAntiAlias(true);
                    paint.setDither(true);
                    // The composite matches the blurred cover's own size, and the identity matrix
                    // draws it at the origin without scaling. Glide then scales and center-crops
                    // it to the fitted size with rounded corners. If that fails, the uncropped
                    // composite is used.
                    Bitmap composite = Bitmap.createBitmap(coverSource.getWidth(),
                            coverSource.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(composite);
                    // 绘制背景颜色
                    canvas.drawColor(maskColor);
                    // 绘制图片
                    canvas.drawBitmap(coverSource, new Matrix(), paint);
                    try {
                        composite = Glide.with(mContext).asBitmap().load(composite)
                                .override(outWidth, outHeight)
                                .transform(new CenterCrop(), new BackgroundCornerTransformation(backgroundRadius))
                                .submit().get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                    backgroundLayer.imageView.setScaleMode(0);
                    backgroundLayer.imageView.setAlpha(255);
                    backgroundLayer.imageView.setImageBitmap(composite);
                    // 调色盘，用于提取颜色对象
                    CoverPalette palette = new CoverPalette.Builder(coverSource).generate();
                    CoverPalette.ColorSwatch swatch = palette.getVibrantSwatch();
                    if (swatch == null) swatch = palette.getDarkVibrantSwatch();
                    if (swatch == null) swatch = palette.getLightVibrantSwatch();
                    if (swatch == null) swatch = palette.getMutedSwatch();
                    if (swatch == null) swatch = palette.getDarkMutedSwatch();
                    if (swatch == null && palette.getSwatches().size() > 0)
                        swatch = palette.getSwatches().get(0);
                    // 纯白色不作为强调色
                    int accentColor = Color.WHITE;
                    if (swatch != null) {
                        swatch.ensureColors();
                        int rgb = swatch.rgb;
                        if (Color.red(rgb) != 255 || Color.green(rgb) != 255 || Color.blue(rgb) != 255)
                            accentColor = rgb;

                        swatch.ensureColors();
                        int titleColor = swatch.titleTextColor;
                        tipsTv.setTextColor(titleColor);
                        artistTv.setTextColor(titleColor);

                        songTv.setTextColor(accentColor);
                        playButton.setBackgroundColor(accentColor);
                        prevButton.setBackgroundColor(accentColor);
                        nextButton.setBackgroundColor(accentColor);
                    } else {
                        // With no swatch at all, every text and button color is set to white.
                        tipsTv.setTextColor(Color.WHITE);
                        artistTv.setTextColor(Color.WHITE);
                        songTv.setTextColor(Color.WHITE);
                        playButton.setBackgroundColor(Color.WHITE);
                        prevButton.setBackgroundColor(Color.WHITE);
                        nextButton.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        }
        // In preview, all four control ids, including the parent click area, are chained through
        // buildIntent into one intent, which is then set on the next button.
        if (isPreview()) {
            Intent clickIntent = new Intent();
            clickIntent = NodeBinder.buildIntent(parentClick.remoteViews, parentClick.viewId, clickIntent);
            clickIntent = NodeBinder.buildIntent(album.remoteViews, album.viewId, clickIntent);
            clickIntent = NodeBinder.buildIntent(prevButton.remoteViews, prevButton.viewId, clickIntent);
            clickIntent = NodeBinder.buildIntent(playButton.remoteViews, playButton.viewId, clickIntent);
            nextButton.remoteViews.setOnClickIntent(nextButton.viewId, clickIntent);
        } else {
            boolean granted = PermissionUtils.isNotificationAccessGranted(mContext, CommNotificationListenerService.class);
            // A live widget always opens the launch intent from the background. Without access,
            // each control opens the notification access page.
            bgLayout.setClickIntent(getLaunchIntent());
            if (!granted) {
                album.setClickIntent(SDKFunctionActivity.buildIntent(this, NotificationAccessPage.class));
                playButton.setClickIntent(SDKFunctionActivity.buildIntent(this, NotificationAccessPage.class));
                prevButton.setClickIntent(SDKFunctionActivity.buildIntent(this, NotificationAccessPage.class));
                nextButton.setClickIntent(SDKFunctionActivity.buildIntent(this, NotificationAccessPage.class));
            } else {
                // With access but no known music package, every control opens the launch intent.
                // Otherwise album and buttons get one chained intent, and the parent click area is
                // not part of that chain.
                if (TextUtils.isEmpty(musicPackage)) {
                    album.setClickIntent(getLaunchIntent());
                    playButton.setClickIntent(getLaunchIntent());
                    prevButton.setClickIntent(getLaunchIntent());
                    nextButton.setClickIntent(getLaunchIntent());
                } else {
                    Intent clickIntent = new Intent();
                    clickIntent = NodeBinder.buildIntent(album.remoteViews, album.viewId, clickIntent);
                    clickIntent = NodeBinder.buildIntent(playButton.remoteViews, playButton.viewId, clickIntent);
                    clickIntent = NodeBinder.buildIntent(prevButton.remoteViews, prevButton.viewId, clickIntent);
                    nextButton.remoteViews.setOnClickIntent(nextButton.viewId, clickIntent);
                }
            }
        }
        return parentView;
    }

    /**
     * 发送媒体按键事件，模拟点击事件
     */
    public final void sendMediaKey(Context context, String musicPackage, int action) {
        // Access is checked again at tap time, since it may have been revoked since the last
        // render. Without it, a dialog shows the access page. With access but an empty package, a
        // toast is shown.
        boolean accessGranted = PermissionUtils.isNotificationAccessGranted(mContext, CommNotificationListenerService.class);
        if (!accessGranted) {
            DialogActivity.show(context, NotificationAccessPage.class);
        } else {
            if (TextUtils.isEmpty(musicPackage)) {
                ToastUtils.show(R.string.cur_no_has_playing_app);
            } else {
                // When the package has no controller, the app is launched instead of sending a
                // key. With a controller, an action outside 0 to 2 matches no case and does
                // nothing.
                MediaController mediaController = CommNotificationListenerService.getMediaController(musicPackage);
                if (mediaController != null) {
                    switch (action) {
                        case 0:
                            AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS");
                            CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            break;
                        case 1:
                            AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_PLAY_PAUSE");
                            CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                            break;
                        case 2:
                            AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_NEXT");
                            CommNotificationListenerService.sendMediaKey(mediaController, KeyEvent.KEYCODE_MEDIA_NEXT);
                            break;
                    }
                } else {
                    DisplayUtils.launchApp(context, musicPackage);
                }
            }
        }
    }
}
