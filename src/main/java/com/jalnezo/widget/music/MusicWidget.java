/*
 * Builds a home-screen music widget that shows the playing track's title, album art and source-app
 * icon, and sends previous, play/pause and next keys to the playing app. buildRemoteViews reads
 * the widget's settings and the media session found through CommNotificationListenerService, and
 * caches the last title in prefs and album bitmaps in a cache directory so later builds still show
 * something. onReceive maps a tapped view id to launching the app, opening the
 * notification-permission screen, or calling sendMediaKey. registerWidget and unregisterWidget add
 * and remove this widget's packageName in the service's shared widgetPackages collection.
 * buildPreview renders the same view chain with fixed sample content.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.service.CommNotificationListenerService;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.dialogactivity.DialogActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import unnamed.TextColorConfig;
import unnamed.BackgroundViews;
import unnamed.NotificationPermissionFunction;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.WidgetItemInfo;
import unnamed.DrawableUtils;
import unnamed.WidgetRemoteViews;
import unnamed.MusicDesign;
import unnamed.NotificationAccessUtils;
import unnamed.ShowSquareConfig;
import unnamed.MarginConfig;
import unnamed.ImageHelper;
import unnamed.WidgetConfig;
import unnamed.FrameLayoutHelper;
import unnamed.ShowAlbumConfig;
import unnamed.AppLog;
import unnamed.WidgetMeta;
import unnamed.ColorAlphaUtils;
import unnamed.ViewChain;
import unnamed.DisplayUtils;
import unnamed.ParentLayoutHelper;
import unnamed.MusicPackageConfig;
import unnamed.StyleConfig;
import unnamed.ShowAppIconConfig;
import unnamed.TextHelper;
import unnamed.LayoutHelper;
import unnamed.WidgetDesign;
import unnamed.AlphaConfig;

@WidgetMeta(
        widgetId = 42,
        widgetName = "音乐小部件#3",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        needWidth = 2,
        needHeight = 2,
        searchId = 1042
)

@WidgetDesign(MusicDesign.class)
public class MusicWidget extends BaseWidget {

    public MusicWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }


    /**
     * Handles a tap on one of the widget's views, identified by viewId. Only the first matching
     * branch runs; an id that matches none of them does nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent, int viewId) {
        WidgetConfig widgetConfig = getConfig();
        // The package comes from prefs together with the config, so it can be a package saved by
        // an earlier buildRemoteViews pass rather than only one chosen in settings.
        String pkgname = MusicPackageConfig.getMusicPackage(prefs, widgetConfig);
        String musicTab = context.getString(R.string.design_music);
        // Without notification access, a tap on the whole widget opens the design screen on the
        // music tab. With access, this branch ends and nothing else happens, because the other
        // branches are else-if alternatives.
        if (viewId == R.id.parent_layout) {
            if (!NotificationAccessUtils.isEnabled(this.context, CommNotificationListenerService.class)) {
                openPermissionSettings(context, musicTab);
                return;
            }
        } else if (viewId == R.id.art_img || viewId == R.id.app_icon_and_title_layout) {
            // Taps on the album art or the icon-and-title area ask for notification access first.
            // Once access is granted, they open the music app, and they never send a media key.
            if (!NotificationAccessUtils.isEnabled(this.context, CommNotificationListenerService.class)) {
                SDKFunctionActivity.start(this, context, NotificationPermissionFunction.class, null);
                return;
            }
            // An empty or null package means no player is known yet, so the tap is ignored.
            if (!TextUtils.isEmpty(pkgname)) {
                DisplayUtils.launchApp(context, pkgname);
            }
            return;
        } else if (viewId == R.id.pre_btn) {
            // The control codes 0, 1 and 2 stand for previous, play/pause and next. They must
            // match the switch in sendMediaKey.
            sendMediaKey(context, pkgname, 0);
        } else if (viewId == R.id.play_btn) {
            sendMediaKey(context, pkgname, 1);
        } else if (viewId == R.id.next_btn) {
            sendMediaKey(context, pkgname, 2);
        }
    }

    @Override
    public void registerWidget(WidgetConfig widgetConfig) {
        // The package is added to a static collection that the listener service reads. It stays
        // there until unregisterWidget removes it.
        CommNotificationListenerService.widgetPackages.add(packageName);
    }

    @Override
    public void unregisterWidget() {
        // The superclass cleanup runs before this widget's package leaves the shared collection.
        super.unregisterWidget();
        CommNotificationListenerService.widgetPackages.remove(packageName);

    }

    /**
     * Renders a sample widget for the picker. The content is fixed: a sample title, the play icon,
     * the generic note icon and a bundled album image, all fully opaque. The only settings it
     * reads are the square background and the margin.
     */
    @Override
    public View buildPreview(WidgetItemInfo widgeItemInfo) {
        final WidgetConfig widgetConfig = widgeItemInfo.config;
        StyleConfig.get(widgeItemInfo.config, 0);
        /********************************************小部件读写配置信息*****************************************************/
        /********************************************小部件读写配置信息*****************************************************/
        /********************************************小部件读写配置信息*****************************************************/
        boolean needShowSquare = ShowSquareConfig.get(widgetConfig, false);
        // When no margin is configured, 1 is passed to setMargin, which is the same default that
        // buildRemoteViews uses.
        int needMargin = MarginConfig.get(widgeItemInfo.config, 1);

        /*********************************************组装小部件*******************************************************/
        BackgroundViews rect = new BackgroundViews(this, widgeItemInfo, false, true);
        // The background style is applied with the item's settings before the rect is added to
        // bg_layout further down.
        rect.style.apply(widgeItemInfo);

        /*********************************************组装小部件*******************************************************/
        int layoutId = R.layout.appwidget_music_default_preview;

        // The preview uses its own layout id instead of getLayoutId(). Its view ids still have to
        // match the ones chained below.
        WidgetRemoteViews remoteView = new WidgetRemoteViews(MusicWidget.this, layoutId);
        HashMap<Integer, Object> params = new HashMap<>();

        ParentLayoutHelper parent_layout_utils = new ParentLayoutHelper(remoteView, R.id.parent_layout);
        {
            // Each ViewChain call receives the previous view's helper, the shared params map, the
            // same remoteView and the id of the next view. The nesting runs parent, square,
            // background, art, icon-and-title area, icon, title, then previous, play and next, and
            // buildRemoteViews repeats this order.
            ImageHelper square = ViewChain.chainParentToImage(R.id.parent_layout, params, parent_layout_utils, remoteView, R.id.square);
            {
                LayoutHelper bg_layout = ViewChain.chainImageToLayout(R.id.square, params, square, remoteView, R.id.bg_layout);
                {
                    // bg_layout and next_btn are put into params here, next to the entries that
                    // the chain calls are given.
                    params.put(R.id.bg_layout, bg_layout);
                    // 音乐
                    ImageHelper art_img_utils = new ImageHelper(remoteView, R.id.art_img);
                    {
                        FrameLayoutHelper app_icon_and_title_layout = ViewChain.chainImageToFrame(R.id.art_img, params, art_img_utils, remoteView, R.id.app_icon_and_title_layout);
                        {
                            ImageHelper app_icon_img = ViewChain.chainFrameToImage(R.id.app_icon_and_title_layout, params, app_icon_and_title_layout, remoteView, R.id.app_icon_img);
                            {
                                TextHelper title_tv = ViewChain.chainImageToText(R.id.app_icon_img, params, app_icon_img, remoteView, R.id.music_title_tv);
                                {
                                    ImageHelper pre_btn = ViewChain.chainTextToImage(R.id.music_title_tv, params, title_tv, remoteView, R.id.pre_btn);
                                    {
                                        ImageHelper play_btn = ViewChain.chainImageToImage(R.id.pre_btn, params, pre_btn, remoteView, R.id.play_btn);
                                        {
                                            ImageHelper next_btn = ViewChain.chainImageToImage(R.id.play_btn, params, play_btn, remoteView, R.id.next_btn);
                                            params.put(R.id.next_btn, next_btn);
                                            {
                                                /*********************************************背景处理***********************************************/
                                                bg_layout.clearViews();
                                                // The container is cleared first and then given this
                                                // build's rect, so the clear must come before
                                                // addView.
                                                bg_layout.views.addView(bg_layout.viewId, rect);
                                                parent_layout_utils.setMargin(needMargin);
                                                square.setVisibility(needShowSquare ? View.VISIBLE : View.GONE);

                                                // The preview tints with the item's default
                                                // textColor and ignores any configured text color or
                                                // alpha.
                                                int widgetTextColor = widgeItemInfo.textColor;
                                                //标题
                                                title_tv.views.setTextViewText(title_tv.viewId, "雨一直下 - 张宇");
                                                title_tv.setTextColor(widgetTextColor);

                                                pre_btn.setTint(widgetTextColor);
                                                pre_btn.setImageAlpha(255);

                                                play_btn.setTint(widgetTextColor);
                                                play_btn.setImageAlpha(255);
                                                play_btn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);

                                                next_btn.setTint(widgetTextColor);
                                                next_btn.setImageAlpha(255);

                                                //应用图标
                                                app_icon_img.setImageResource(R.drawable.ic_baseline_music_note_24);
                                                app_icon_img.setTint(widgetTextColor);
                                                app_icon_img.setImageAlpha(255);
                                                try {
                                                    // submit().get() blocks the calling thread until
                                                    // Glide has decoded the image, center-cropped to 250
                                                    // by 250.
                                                    Bitmap bt = Glide.with(context)
                                                            .asBitmap()
                                                            .load(R.drawable.appwidget_music_square_img_previvew_album)
                                                            .centerCrop()
                                                            .override(250, 250)
                                                            .submit().get();
                                                    art_img_utils.setImageBitmap(bt);
                                                } catch (ExecutionException | InterruptedException e) {
                                                    e.printStackTrace();
                                                    // If loading fails or is interrupted, a static album
                                                    // drawable takes the place of the sample bitmap.
                                                    art_img_utils.setImageResource(R.drawable.appwidget_music_album);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Inflates the configured remote views into a real View, with no parent, for display in
        // the picker.
        return remoteView.apply(widgeItemInfo.context, null);
    }

    /**
     * Builds the live widget in four steps: read settings, lay out the chain of views, fill in the
     * media state if notification access is granted, then wire the taps. The returned views are
     * not applied to a parent here.
     */
    @Override
    public BaseRemoteViews buildRemoteViews(WidgetItemInfo widgeItemInfo) {
        final WidgetConfig widgetConfig = widgeItemInfo.config;
        final int defaultTextColor = widgeItemInfo.textColor;

        /********************************************小部件读写配置信息*****************************************************/
        int textBackgroundAlpha = AlphaConfig.get(widgetConfig, 255);
        int widgetTextColor = TextColorConfig.get(widgetConfig, defaultTextColor);
        // currentPkg is only the package set in the config. pkgname may also come from prefs,
        // which is why an empty currentPkg can still go with a usable pkgname.
        String currentPkg = MusicPackageConfig.getConfiguredPackage(widgetConfig);
        String pkgname = MusicPackageConfig.getMusicPackage(prefs, widgetConfig);
        boolean showSquareAlbum = ShowAlbumConfig.get(widgetConfig, true);
        boolean needShowAppIcon = ShowAppIconConfig.get(widgetConfig, true);
        // This square-background flag defaults to false, so the square stays hidden until it is
        // enabled.
        boolean isShowBg = ShowSquareConfig.get(widgetConfig, false);
        int needMargin = MarginConfig.get(widgeItemInfo.config, 1);
        /********************************************小部件读写配置信息*****************************************************/

        /*********************************************组装小部件*******************************************************/
        BackgroundViews rect = new BackgroundViews(this, widgeItemInfo, false, true);
        rect.style.apply(widgeItemInfo);

        /*********************************************组装小部件*******************************************************/
        WidgetRemoteViews remoteView = new WidgetRemoteViews(MusicWidget.this, getLayoutId());
        HashMap<Integer, Object> params = new HashMap<>();
        ParentLayoutHelper parent_layout_utils = new ParentLayoutHelper(remoteView, R.id.parent_layout);
        {
            ImageHelper square = ViewChain.chainParentToImage(R.id.parent_layout, params, parent_layout_utils, remoteView, R.id.square);
            {
                LayoutHelper bg_layout = ViewChain.chainImageToLayout(R.id.square, params, square, remoteView, R.id.bg_layout);
                {
                    params.put(R.id.bg_layout, bg_layout);
                    // 音乐
                    ImageHelper art_img_utils = new ImageHelper(remoteView, R.id.art_img);
                    {
                        FrameLayoutHelper app_icon_and_title_layout = ViewChain.chainImageToFrame(R.id.art_img, params, art_img_utils, remoteView, R.id.app_icon_and_title_layout);
                        {
                            ImageHelper app_icon_img = ViewChain.chainFrameToImage(R.id.app_icon_and_title_layout, params, app_icon_and_title_layout, remoteView, R.id.app_icon_img);
                            {
                                TextHelper title_tv = ViewChain.chainImageToText(R.id.app_icon_img, params, app_icon_img, remoteView, R.id.music_title_tv);
                                {
                                    ImageHelper pre_btn = ViewChain.chainTextToImage(R.id.music_title_tv, params, title_tv, remoteView, R.id.pre_btn);
                                    {
                                        ImageHelper play_btn = ViewChain.chainImageToImage(R.id.pre_btn, params, pre_btn, remoteView, R.id.play_btn);
                                        {
                                            ImageHelper next_btn = ViewChain.chainImageToImage(R.id.play_btn, params, play_btn, remoteView, R.id.next_btn);
                                            params.put(R.id.next_btn, next_btn);
                                            {
                                                /*********************************************背景处理***********************************************/
                                                bg_layout.clearViews();
                                                bg_layout.views.addView(bg_layout.viewId, rect);
                                                parent_layout_utils.setMargin(needMargin);
                                                square.setVisibility(isShowBg ? View.VISIBLE : View.GONE);
                                                //显示专辑视图
                                                art_img_utils.setVisibility(showSquareAlbum ? View.VISIBLE : View.GONE);
                                                title_tv.setTextColor(ColorAlphaUtils.withAlpha(widgetTextColor, textBackgroundAlpha));
                                                // This placeholder title stays only if neither the
                                                // permission branch nor the media branch below
                                                // replaces it.
                                                title_tv.setText(context.getString(R.string.music_app_not_run));

                                                pre_btn.setTint(widgetTextColor);
                                                pre_btn.setImageAlpha(textBackgroundAlpha);

                                                play_btn.setTint(widgetTextColor);
                                                play_btn.setImageAlpha(textBackgroundAlpha);
                                                play_btn.setImageResource(R.drawable.appwidget_music_ic_round_play_circle_filled_24);

                                                next_btn.setTint(widgetTextColor);
                                                next_btn.setImageAlpha(textBackgroundAlpha);

                                                //应用图标
                                                app_icon_img.setImageResource(R.drawable.ic_baseline_music_note_24);
                                                app_icon_img.setTint(widgetTextColor);
                                                app_icon_img.setImageAlpha(textBackgroundAlpha);
                                                app_icon_img.setVisibility(needShowAppIcon ? View.VISIBLE : View.GONE);
                                                //判定是否有通知权限没有设置不能直接配置小部件
                                                if (!NotificationAccessUtils.isEnabled(this.context, CommNotificationListenerService.class)) {
                                                    title_tv.setText(context.getString(R.string.not_music_permissions));
                                                } else {
                                                    //图标小部件
                                                    if (needShowAppIcon) {
                                                        try {
                                                            // PackageManager throws NameNotFoundException for a
                                                            // package that is not installed. The catch then
                                                            // restores the generic note icon, and so it does for
                                                            // an empty pkgname.
                                                            Drawable songDrawable = context.getPackageManager().getApplicationIcon(pkgname);
                                                            Bitmap bitmap = DrawableUtils.toBitmap(songDrawable);
                                                            app_icon_img.setImageBitmap(bitmap);
                                                            // The transparent tint and full alpha replace the
                                                            // text-color tint and the configured alpha set
                                                            // above, but only for a real app icon.
                                                            app_icon_img.setTint(Color.TRANSPARENT);
                                                            app_icon_img.setImageAlpha(255);
                                                        } catch (Exception e) {
                                                            app_icon_img.setImageResource(R.drawable.ic_baseline_music_note_24);
                                                        }
                                                    }
                                                    final File dir = getCacheFile();
                                                    // The controller is looked up by the configured
                                                    // package. The code also allows a controller to come
                                                    // back when currentPkg is empty, and handles that
                                                    // case just below.
                                                    MediaController mediaController = CommNotificationListenerService.getMediaController(currentPkg);
                                                    // With no configured package, the active
                                                    // controller's package is saved as cur_music_pkg and
                                                    // used as pkgname for the rest of this pass. The app
                                                    // icon above was already loaded with the earlier
                                                    // pkgname.
                                                    if (TextUtils.isEmpty(currentPkg) && mediaController != null) {
                                                        prefs.put("cur_music_pkg", mediaController.getPackageName());
                                                        pkgname = mediaController.getPackageName();
                                                    }
                                                    MediaMetadata mediaMetadata = mediaController == null ? null : mediaController.getMetadata();
                                                    PlaybackState playbackState = mediaController == null ? null : mediaController.getPlaybackState();

                                                    // With no session or no metadata, the last saved
                                                    // title is shown. Its cached bitmap is looked up by
                                                    // that same title, and the bundled album drawable is
                                                    // used if the cache has none.
                                                    if (mediaController == null || mediaMetadata == null) {
                                                        String title = prefs.getString("current_music_title", context.getString(R.string.music_app_not_run));
                                                        title_tv.setText(title);
                                                        Bitmap bitmap = UsageStatsUtils.readBitmap(dir, title);
                                                        if (bitmap != null) {
                                                            art_img_utils.views.setImageViewBitmap(art_img_utils.viewId, bitmap);
                                                        } else art_img_utils.setImageResource(R.drawable.appwidget_music_album);
                                                    } else {
                                                        String singer = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                                                        String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                                                        // Java string concatenation writes the word null for
                                                        // a missing artist or title. For example, a title of
                                                        // Song with no artist gives Song - null.
                                                        String songText = title + " - " + singer;

                                                        // Saving the text here makes it available to the
                                                        // fallback path above on later builds. The title is
                                                        // then read back from prefs.
                                                        prefs.put("current_music_title", songText);
                                                        title_tv.setText(prefs.getString("current_music_title", context.getString(R.string.music_app_not_run)));
                                                        // Art is looked up in this order: ART, then
                                                        // ALBUM_ART, then DISPLAY_ICON. The first bitmap
                                                        // that is not null wins.
                                                        Bitmap currentAlbumBT = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                                                        if (currentAlbumBT == null)
                                                            currentAlbumBT = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                                                        if (currentAlbumBT == null)
                                                            currentAlbumBT = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                                                        {
                                                            // As a last source, the large icon from the
                                                            // package's most recent notification is used, looked
                                                            // up by pkgname, which may be the controller's
                                                            // package adopted above.
                                                            CommNotificationListenerService.NotificationInfo appInfo = CommNotificationListenerService.notificationInfos.get(pkgname);
                                                            //为空 从通知栏中获取一次
                                                            if (currentAlbumBT == null && appInfo != null) {
                                                                currentAlbumBT = appInfo.largeIcon;
                                                            }
                                                        }
                                                        if (currentAlbumBT != null) {
                                                            try {
                                                                // Glide center-crops the bitmap synchronously. If it
                                                                // fails, currentAlbumBT keeps the uncropped bitmap
                                                                // because it is only reassigned on success.
                                                                Bitmap bt = Glide.with(context)
                                                                        .asBitmap()
                                                                        .load(currentAlbumBT)
                                                                        .centerCrop()
                                                                        .submit().get();
                                                                currentAlbumBT = bt;
                                                            } catch (ExecutionException | InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                            if (currentAlbumBT != null) {
                                                                // The bitmap is cached under songText, the same
                                                                // string saved as current_music_title, so the
                                                                // fallback path's lookup by title finds it later. If
                                                                // no art was found, art_img gets no image on this
                                                                // pass.
                                                                UsageStatsUtils.saveBitmap(dir, songText, currentAlbumBT);
                                                                art_img_utils.views.setImageViewBitmap(art_img_utils.viewId, currentAlbumBT);
                                                            }
                                                        }
                                                    }
                                                    // Only STATE_PLAYING shows the pause icon. Paused,
                                                    // buffering or any other state keeps the play icon
                                                    // set earlier.
                                                    if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                                                        play_btn.setImageResource(R.drawable.appwidget_music_ic_round_pause_circle_filled_24);
                                                    }
                                                }

                                                // Taps are wired in one of three modes. Inside a
                                                // collection, all six views get chained fill-in
                                                // intents. With access and a known package, the
                                                // parent launches through getLaunchIntent and the
                                                // other five use fill-in intents. Otherwise every
                                                // view opens the music design tab.
                                                if (isInCollection()) {
                                                    Intent parentIntent = new Intent();
                                                    // Each chainFillInIntent call receives the intent
                                                    // returned by the previous one, and the last intent
                                                    // is bound to next_btn.
                                                    Intent artIntent = ViewChain.chainFillInIntent(parent_layout_utils.views, parent_layout_utils.viewId, parentIntent);
                                                    Intent titleIntent = ViewChain.chainFillInIntent(art_img_utils.views, art_img_utils.viewId, artIntent);
                                                    Intent preIntent = ViewChain.chainFillInIntent(app_icon_and_title_layout.views, app_icon_and_title_layout.viewId, titleIntent);
                                                    Intent playIntent = ViewChain.chainFillInIntent(pre_btn.views, pre_btn.viewId, preIntent);
                                                    Intent nextIntent = ViewChain.chainFillInIntent(play_btn.views, play_btn.viewId, playIntent);
                                                    next_btn.views.bindFillInIntent(next_btn.viewId, nextIntent);
                                                } else if (NotificationAccessUtils.isEnabled(this.context, CommNotificationListenerService.class) && !TextUtils.isEmpty(pkgname)) {
                                                    // Here the whole widget gets a launch intent, while
                                                    // the art, icon-and-title area and the three buttons
                                                    // still go through the fill-in chain to onReceive.
                                                    parent_layout_utils.setClickPendingIntent(getLaunchIntent());
                                                    Intent artIntent = new Intent();
                                                    Intent titleIntent = ViewChain.chainFillInIntent(art_img_utils.views, art_img_utils.viewId, artIntent);
                                                    Intent preIntent = ViewChain.chainFillInIntent(app_icon_and_title_layout.views, app_icon_and_title_layout.viewId, titleIntent);
                                                    Intent playIntent = ViewChain.chainFillInIntent(pre_btn.views, pre_btn.viewId, preIntent);
                                                    Intent nextIntent = ViewChain.chainFillInIntent(play_btn.views, play_btn.viewId, playIntent);
                                                    next_btn.views.bindFillInIntent(next_btn.viewId, nextIntent);
                                                } else {
                                                    // Without access or without a package, every
                                                    // tappable view opens the music design tab, so the
                                                    // player controls do nothing until setup is
                                                    // finished.
                                                    final String musicTab = this.context.getString(R.string.design_music);
                                                    parent_layout_utils.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                    art_img_utils.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                    app_icon_and_title_layout.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                    pre_btn.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                    play_btn.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                    next_btn.setClickPendingIntent(getDesignPendingIntent(musicTab));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return remoteView;
    }

    /**
     * Sends one media key to the package's session. The checks run in this order: notification
     * access, then a package being present, then a controller existing. If no controller exists,
     * the app is launched instead of sending a key.
     */
    public final void sendMediaKey(Context context, String pkgname, int control) {
        if (!NotificationAccessUtils.isEnabled(this.context, CommNotificationListenerService.class)) {
            DialogActivity.start(context, NotificationPermissionFunction.class);
            return;
        }
        // With no package the user gets a toast saying nothing is playing, and no key is sent.
        if (TextUtils.isEmpty(pkgname)) {
            ToastUtils.show(R.string.cur_no_has_playing_app);
            return;
        }
        MediaController mediaController = CommNotificationListenerService.getMediaController(pkgname);
        if (mediaController != null) {
            // Codes 0, 1 and 2 map to previous, play/pause and next. Any other value logs nothing
            // and sends nothing.
            switch (control) {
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
            // If the app has no active session, launching it gives it a chance to create one for
            // later taps.
            DisplayUtils.launchApp(context, pkgname);
        }
    }

    /**
     * Layout used by buildRemoteViews. It must contain every view id used in the chain there.
     */
    public int getLayoutId() {
        return R.layout.appwidget_music_default;
    }
}
