/*
 * Renders a fixed 2x2 music widget that shows the current track title, play state and a notched
 * album cover, and turns taps into media key presses. createRemoteViews chains layout elements
 * through ElementHelper and a shared id map, then applies the user's options. It then overwrites
 * them with data from the MediaController the notification listener service returns for the
 * configured or detected player package. Album art is blurred and tinted into the background and
 * sampled for text colours. The last title and its cover are kept in widgetStore and a cache file
 * so they still show once the session ends. onClick routes taps by view id to permission pages,
 * app launch or controlPlayback, and onAttached/onDetached keep this package in the listener
 * service's shared collection.
 */
package com.jalnezo.widget.music;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.media.MediaMetadata;
import android.media.ThumbnailUtils;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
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

import unnamed.AppLog;
import unnamed.BackgroundRemoteViews;
import unnamed.BaseAppWidget;
import unnamed.BitmapConverter;
import unnamed.BlurTransform;
import unnamed.ColorPalette;
import unnamed.DisplayUtils;
import unnamed.ElementHelper;
import unnamed.GravityOption;
import unnamed.GreyUtils;
import unnamed.GroupElement;
import unnamed.ImageElement;
import unnamed.LayoutElement;
import unnamed.LayoutRemoteViews;
import unnamed.MusicPkgOption;
import unnamed.MusicWidgetDesign;
import unnamed.NextButtonOption;
import unnamed.NotificationPermissionPage;
import unnamed.RadiusOption;
import unnamed.ResourceLoader;
import unnamed.RoundedCornerTransform;
import unnamed.SquareOption;
import unnamed.StyleDefaults;
import unnamed.TextColorOption;
import unnamed.TextElement;
import unnamed.TransparentOption;
import unnamed.ViewElement;
import unnamed.WidgetCornerTransform;
import unnamed.WidgetData;
import unnamed.WidgetDesign;
import unnamed.WidgetMeta;
import unnamed.WidgetParams;
import unnamed.WidgetRemoteViews;

@WidgetMeta(widgetId = 77
        , canHorResize = false
        , canVerResize = false
        , needWidth = 2
        , needHeight = 2
        , previewWidth = 2
        , previewHeight = 2
        , searchId = 1077
        , widgetName = "音乐小部件#2"
        , widgetDescription = "")
@WidgetDesign(MusicWidgetDesign.class)
public class SquareMusicWidget extends BaseAppWidget {
    public SquareMusicWidget(Context packageContext, int appWidgetId) {
        super(packageContext, appWidgetId);
    }

    /**
     * Dispatches a tap by the clicked view id; musicPkg is resolved once from widgetStore and the
     * widget's config, and may be empty, which each branch handles on its own.
     */
    @Override
    public void onClick(Context context, Intent intent, int clickedId) {
        WidgetData widgetData = getWidgetData();
        String musicPkg = MusicPkgOption.getCurrentPkg(widgetStore, widgetData);

        String designMusic = context.getString(R.string.design_music);

        // A background tap only does something when the listener is off: it opens the design page
        // named by design_music; with the permission granted the tap falls through and is ignored
        // here.
        if(clickedId == R.id.parent_layout){
            //父级布局区域

            if( !ServiceUtilsHolder.isEnabled(appContext) ){
                //未开启通知权限
                openDesignPage(context, designMusic);
                return;
            }

        }else if(clickedId == R.id.album){
            //专辑封面图片
            if( !ServiceUtilsHolder.isEnabled(appContext) ){
                //未开启通知权限
                SDKFunctionActivity.launch(this,
                        context, NotificationPermissionPage.class, null);
                return;
            }

            // No known player yet, so there is no app to bring forward.
            if(TextUtils.isEmpty(musicPkg)){
                return;
            }

            DisplayUtils.launchApp(context, musicPkg);

        }else if(clickedId == R.id.play_btn){
            //播放按钮
            controlPlayback(context, musicPkg,
                    1);


        }else if(clickedId == R.id.next_btn || clickedId == R.id.next_wrap){
            //下一首按钮
            controlPlayback(context, musicPkg,
                    2);

        }
    }

    /**
     * 控制音乐软件
     *
     * @param control   0：上一首，1：切换暂停，2：下一首
     */
    public final void controlPlayback(Context context, String musicPkg,
                                 int control){
        // Playback control needs the listener, so without it the permission page is shown as a
        // dialog rather than as the full page the album tap launches.
        if( !ServiceUtilsHolder.isEnabled(appContext) ){
            //未开启通知权限
            DialogActivity.show(context,
                    NotificationPermissionPage.class);
            return;
        }

        // An empty package means no player is configured or remembered; the user gets a toast and
        // nothing is sent.
        if(TextUtils.isEmpty(musicPkg)){
            ToastUtils.show(R.string.cur_no_has_playing_app);
            return;
        }

        // A null controller for the package leads to the else branch, which launches the player
        // app instead of sending a key.
        MediaController controller = CommNotificationListenerService.getMediaController(musicPkg);
        if (controller != null) {
            // Any control value other than 0, 1 or 2 falls through the switch and does nothing.
            switch (control){
                case 0:
                    AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_PREVIOUS");

                    CommNotificationListenerService.sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;

                case 1:
                    AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_PLAY_PAUSE");

                    CommNotificationListenerService.sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;

                case 2:
                    AppLog.log("sendMediaButtonKey KEYCODE_MEDIA_NEXT");
                    CommNotificationListenerService.sendMediaKey(controller, KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
            }
        }else{
            DisplayUtils.launchApp(context, musicPkg);
        }
    }

    @Override
    public void onAttached(WidgetData widgetData) {
        // Adds this widget's package to the listener service's shared widgetPackages collection;
        // onDetached removes it again, so the two calls bracket the widget's time on the home
        // screen.
        CommNotificationListenerService.widgetPackages.add(packageName);
    }

    @Override
    public void onDetached() {
        super.onDetached();

        CommNotificationListenerService.widgetPackages.remove(packageName);
    }

    @Override
    public View createPreview(WidgetParams widgetParams) {
        // The preview is a static image picked by night mode, not a rendered copy of the live
        // widget.
        ImageView iv = new ImageView(widgetParams.context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(widgetParams.nightMode ? R.drawable.appwidget_music_square_img_preview_night:
                R.drawable.appwidget_music_square_img_preview);
        return iv;
    }

    /**
     * Builds the widget in one pass: create the element chain, apply defaults from options,
     * overwrite them with live session data when the listener is enabled, choose the cover image,
     * and finally wire click intents. Later steps rely on the defaults set earlier, e.g. the title
     * starts as the not-running text and is replaced only when a title is found.
     */
    @Override
    public WidgetRemoteViews createRemoteViews(WidgetParams widgetParams) {
        WidgetData widgetData = widgetParams.data;

        BackgroundRemoteViews bgRemoteView = null;
        {
            // The background layer is a separate RemoteViews inserted into bg_layout further down;
            // its style is applied now so the album-art branch can later replace its colour, alpha
            // and bitmap.
            bgRemoteView = new BackgroundRemoteViews(this, widgetParams, true, true);
            bgRemoteView.bgView.applyStyle(widgetParams, true, 1f, 0);
        }

        LayoutRemoteViews remoteViews = new LayoutRemoteViews(this, R.layout.appwidget_music_square);
        // ElementHelper calls receive the previous element and its id plus this map, chaining the
        // elements in creation order, so reordering the blocks below changes what each helper is
        // handed.
        HashMap remoteViewMaps = new HashMap<>();

        //父级布局区域
        LayoutElement parentRemoteView = null;
        ImageElement squareBgRemoteView = null;
        ViewElement bgLayoutRemoteView = null;
        {
            parentRemoteView = new LayoutElement(remoteViews, R.id.parent_layout);
            squareBgRemoteView = ElementHelper.putLayoutNewImage(R.id.parent_layout,
                    remoteViewMaps,
                    parentRemoteView,
                    remoteViews,
                    R.id.square_bg);

            bgLayoutRemoteView =
                    ElementHelper.putImageNewView(R.id.square_bg,
                    remoteViewMaps, squareBgRemoteView, remoteViews, R.id.bg_layout);
            remoteViewMaps.put(R.id.bg_layout, bgLayoutRemoteView);
        }

        //设备状态,暂停获取播放中
        TextElement tipsRemoteView = null;
        {
            tipsRemoteView = new TextElement(remoteViews, R.id.tips);
            remoteViewMaps.put(R.id.tips, tipsRemoteView);
        }

        //下一首按钮
        ViewElement nextWrapRemoteView = null;
        ViewElement nextShapeRemoteView = null;
        TextElement nextTextRemoteView = null;
        ImageElement nextIconRemoteView = null;
        {
            nextWrapRemoteView = new GroupElement(remoteViews, R.id.next_wrap);
            remoteViewMaps.put(R.id.next_wrap, nextWrapRemoteView);

            nextShapeRemoteView = new GroupElement(remoteViews, R.id.next_shape);
            remoteViewMaps.put(R.id.next_shape, nextShapeRemoteView);

            nextTextRemoteView = new TextElement(remoteViews, R.id.next_text);
            nextIconRemoteView = ElementHelper.putTextNewImage(R.id.next_text, remoteViewMaps, nextTextRemoteView,
                    remoteViews, R.id.next_icon);

        }

        //标题
        TextElement titleRemoteView = null;
        {
            // The title is chained from the next icon rather than from a layout parent, so it must
            // be built after the next-button block.
            titleRemoteView = ElementHelper.putImageNewText(R.id.next_icon,
                    remoteViewMaps, nextIconRemoteView,
                    remoteViews, R.id.title);
        }

        //专辑封面
        ImageElement albumCoverRemoteView = null;
        {
            // square and square_album only carry the chain from the title to the album view; this
            // method never gives them content.
            ImageElement square = ElementHelper.putTextNewImage(R.id.title,
                    remoteViewMaps, titleRemoteView, remoteViews, R.id.square);
            ImageElement square_album = ElementHelper.putImageNewImage(R.id.square,
                    remoteViewMaps, square, remoteViews, R.id.square_album);
            albumCoverRemoteView = ElementHelper.putImageNewImage(R.id.square_album,
                    remoteViewMaps, square_album, remoteViews, R.id.album);
        }


        //播放/暂停
        ImageElement playRemoteView = null;
        {
            // The four align_* images likewise only link the album to the play button and get no
            // styling afterwards.
            ImageElement align_left = ElementHelper.putImageNewImage(R.id.album,
                    remoteViewMaps, albumCoverRemoteView, remoteViews, R.id.align_left);
            ImageElement align_top = ElementHelper.putImageNewImage(R.id.align_left,
                    remoteViewMaps, align_left, remoteViews, R.id.align_top);
            ImageElement align_right = ElementHelper.putImageNewImage(R.id.align_top,
                    remoteViewMaps, align_top, remoteViews, R.id.align_right);
            ImageElement align_bottom = ElementHelper.putImageNewImage(R.id.align_right,
                    remoteViewMaps, align_right, remoteViews, R.id.align_bottom);
            playRemoteView = ElementHelper.putImageNewImage(R.id.align_bottom,
                    remoteViewMaps, align_bottom, remoteViews, R.id.play_btn);
            remoteViewMaps.put(R.id.play_btn, playRemoteView);
        }


        // Night mode swaps in dark variants of both icons; play is shown by default and pause only
        // when the session reports playing.
        boolean night = widgetParams.nightMode;
        int playIconId = night ? R.drawable.appwidget_music_square_ic_play_dark_24: R.drawable.appwidget_music_square_ic_play_24;
        int pauseIconId = night ? R.drawable.appwidget_music_square_ic_pause_dark_24: R.drawable.appwidget_music_square_ic_pause_24;

        boolean showSquare = SquareOption.isSquare(widgetData, true);
        // configMusicPkg is the user's chosen player and may be empty; curMusicPkg also reads
        // widgetStore and is updated below when an unconfigured widget finds a controller.
        String configMusicPkg = MusicPkgOption.getConfigPkg(widgetData);
        String curMusicPkg = MusicPkgOption.getCurrentPkg(widgetStore, widgetData);
        int color = TextColorOption.getColor(widgetData, StyleDefaults.defaultTextColor());
        int subColor = color;
        // Secondary text gets a translucent variant when the main colour is more than 60% opaque:
        // an alpha above 153 is replaced by 0x99 (153) with RGB kept, e.g. 0xFF202020 becomes
        // 0x99202020, while fainter colours are used unchanged.
        if(Color.alpha(color) > 255 * 0.6f){
            subColor = 0x99000000 | (color & 0xFFFFFF);
        }
        int radiusDp = RadiusOption.getRadius(widgetData, StyleDefaults.defaultRadius);
        boolean showNext = NextButtonOption.isShowNext(widgetData, true);
        boolean transparent = TransparentOption.isTransparent(widgetData, false);

        // bg_layout's existing children are removed so the background RemoteViews built above is
        // its only child.
        bgLayoutRemoteView.removeAllViews();
        bgLayoutRemoteView.remoteViews.addView(bgLayoutRemoteView.viewId, bgRemoteView);

        //设置小部件内容的对齐方式
        parentRemoteView.setGravity(GravityOption.getGravity(widgetData,
                Gravity.TOP | Gravity.LEFT));

        //是否显示方形背景
        squareBgRemoteView.setVisibility(showSquare ? View.VISIBLE : View.GONE);

        //提示内容
        tipsRemoteView.setText(appContext.getString(R.string.paused));
        // Tip and title start as paused and not-running in the option colours; the listener branch
        // below overwrites them when it has session data.
        tipsRemoteView.setTextColor(subColor);

        //标题
        titleRemoteView.setText(appContext.getString(R.string.music_app_not_run));
        titleRemoteView.setTextColor(color);

        //播放/暂停
        playRemoteView.setImageResource(playIconId);

        //下一首
        if(showNext){
            nextWrapRemoteView.setVisibility(View.VISIBLE);
            // The selector background is set only when the button shows; when hidden the whole
            // wrapper is gone, so its children need no styling.
            nextShapeRemoteView.setBackgroundResource(R.drawable.appwidget_music_square_selector_next_bg);
            nextTextRemoteView.setTextColor(subColor);
            nextIconRemoteView.setColorFilter(subColor);

        }else{
            nextWrapRemoteView.setVisibility(View.GONE);
        }


        // Stays false unless a live or cached cover is found; the bundled icon is used otherwise.
        boolean existsAlbumCover = false; //是否存在专辑封面
        // Without listener access the title explains the missing permission, and no session, cache
        // or colour work happens.
        if( !ServiceUtilsHolder.isEnabled(appContext) ){
            //未开启通知权限
            titleRemoteView.setText(appContext.getString(R.string.not_music_permissions));

        }else{
            //获取正在播放的歌曲专辑图片信息


            File file = getCacheFile();
            // With an empty configured package the lookup can still yield a controller; its
            // package is then stored as cur_music_pkg so later clicks and renders target the
            // player found here.
            MediaController controller = CommNotificationListenerService.getMediaController(configMusicPkg);
            if(TextUtils.isEmpty(configMusicPkg) && controller != null){
                widgetStore.put("cur_music_pkg", controller.getPackageName());
                curMusicPkg = controller.getPackageName();
            }

            // Both stay null when there is no controller, which sends the code to the cached-title
            // path and the paused state.
            MediaMetadata metadata = controller == null ? null :controller.getMetadata();
            PlaybackState playbackState = controller == null ? null :controller.getPlaybackState();


            Bitmap albumArt;
            if(controller != null && metadata != null){

                String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE) + " - " + metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                // The title is saved so the else branch can show it, and use it as the key for the
                // cached cover, once no metadata is available.
                widgetStore.put("current_music_title", title);

                titleRemoteView.setText(title);
                albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
                if(albumArt == null){
                    albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                }
                if(albumArt == null){
                    albumArt = metadata.getBitmap(MediaMetadata.METADATA_KEY_DISPLAY_ICON);
                }
                CommNotificationListenerService.NotificationInfo notificationInfo = CommNotificationListenerService.notificationInfos.get(curMusicPkg);
                if(albumArt == null && notificationInfo != null){
                    albumArt = notificationInfo.largeIcon;
                }

                if(albumArt != null){
                    // Found art is cached under the title so a later render without a session can
                    // reuse it.
                    UsageStatsUtils.saveBitmap(file, title, albumArt);
                }

            }else{
                // Falls back to the last stored title, or the not-running text if none; if
                // readBitmap returns null the default icon is used below.
                String title = widgetStore.getString("current_music_title", appContext.getString(R.string.music_app_not_run));
                titleRemoteView.setText(title);
                //没有正在播放的音乐, 获取之前播放的专辑图片
                albumArt = UsageStatsUtils.readBitmap(file, title);
            }


            // Only STATE_PLAYING counts as playing; any other state, or a missing one, shows
            // paused with the play icon.
            if(playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING){
                tipsRemoteView.setText(appContext.getString(R.string.playing));

                playRemoteView.setImageResource(pauseIconId);

            }else{

                tipsRemoteView.setText(appContext.getString(R.string.paused));
            }


            if(albumArt != null){
                //专辑封面

                existsAlbumCover = true;

                // This blurred copy feeds the grey and palette steps below. If the load fails the
                // art itself is used.
                Bitmap blurredArt = null;
                try {
                    // get() blocks the calling thread until Glide delivers the result; all four
                    // Glide loads in this class use this blocking pattern.
                    blurredArt = Glide.with(appContext).asBitmap()
                            .load(albumArt)
                            .transform(new BlurTransform(100))
                            .submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                    blurredArt = albumArt;
                }

                // The cover view gets the original art shaped by makeCircular, while blurredArt
                // only feeds the background and the colours.
                albumCoverRemoteView.setImageBitmap(makeCircular(albumArt));

                // Background tinting and palette colours apply only in day mode with an opaque
                // widget; at night or when transparent, the option colours set earlier stay.
                if(!night && !transparent){
                    // The grey derived from the blurred art becomes the canvas fill drawn beneath
                    // it.
                    int grey = RaccoonComm.getGrey(blurredArt);
                    grey = GreyUtils.toBackgroundColor(grey);

                    Point appSize  = widgetParams.size;
                    int width = appSize.x;
                    int height = appSize.y;
                    // In square mode the background fits the square card, e.g. a 300 x 220 px
                    // widget yields a 220 x 220 background.
                    if(showSquare){
                        //方形模式下取较小的边
                        int m = Math.min(width, height);
                        width = m;
                        height = m;
                    }

                    int radius = DisplayUtils.dp2px(appContext, radiusDp);
                    // On API level S and later the system widget corner radius is used instead of
                    // the radius option.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                        radius = (int) appContext.getResources().getDimension(android.R.dimen.system_app_widget_background_radius);
                    }

                    Paint paint = new Paint();
                    // The blurred art is drawn at 60% alpha (153) over the grey fill, so the grey
                    // shows through and tones the image down.
                    paint.setAlpha( (int) (0.6f * 255));
                    paint.setAntiAlias(true);
                    paint.setDither(true);


                    // The composite keeps the blurred art's own size; it is scaled to the widget
                    // size only in the Glide step below.
                    Bitmap background = Bitmap.createBitmap(
                            blurredArt.getWidth(),
                            blurredArt.getHeight(),
                            Bitmap.Config.ARGB_8888
                    );

                    Canvas canvas = new Canvas(background);
                    canvas.drawColor(grey);
                    Matrix matrix = new Matrix();
                    canvas.drawBitmap(blurredArt, matrix, paint);

                    // Centre-crops to width x height and rounds the corners; on failure the
                    // unscaled, square-cornered composite is used as is.
                    try {
                        background = Glide.with(appContext).asBitmap()
                                .load(background)
                                .override(width,height)
                                .transforms(new CenterCrop(), new WidgetCornerTransform(radius))
                                .submit().get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }

                    //设置背景图片
                    bgRemoteView.bgView.setBgColor(0);
                    bgRemoteView.bgView.setBgAlpha(255);
                    bgRemoteView.bgView.setBgBitmap(background);

                    // Used for all text when the palette yields no swatch.
                    int argb = Color.WHITE;

                    //从处理后的封面图片提取颜色
                    ColorPalette.PaletteBuilder paletteBuilder = new ColorPalette.PaletteBuilder(blurredArt);
                    //只取图片上半部分的颜色
                    paletteBuilder.setRegion(0, 0, blurredArt.getWidth(), blurredArt.getHeight() / 2);
                    //开始解析颜色集合
                    ColorPalette palette = paletteBuilder.generate();
                    // Swatch preference is dark vibrant, vibrant, dark muted, muted, light
                    // vibrant, then the first swatch in the palette's list; light muted is never
                    // requested by name.
                    ColorPalette.ColorSwatch swatch = palette.getDarkVibrantSwatch();
                    if(swatch == null){
                        swatch = palette.getVibrantSwatch();
                    }
                    if(swatch == null){
                        swatch = palette.getDarkMutedSwatch();
                    }
                    if(swatch == null){
                        swatch = palette.getMutedSwatch();
                    }
                    if(swatch == null){
                        swatch = palette.getLightVibrantSwatch();
                    }

                    if(swatch == null){
                        if(palette.getSwatches().size() > 0){
                            swatch = palette.getSwatches().get(0);
                        }
                    }

                    if(swatch != null){
                        // ensureTextColors is called before the text colours are read; the title
                        // takes titleTextColor, while tip and next button take bodyTextColor.
                        swatch.ensureTextColors();
                        int rgb = swatch.titleTextColor;
                        int re = Color.red(rgb);
                        int gr = Color.green(rgb);
                        int bl = Color.blue(rgb);
                        if (re == 255 && gr == 255 && bl == 255) {
                            rgb = argb;
                        }

                        argb = rgb;

                        swatch.ensureTextColors();
                        int textColor = swatch.bodyTextColor;

                        tipsRemoteView.setTextColor(textColor);
                        titleRemoteView.setTextColor(argb);
                        if(showNext) {
                            nextTextRemoteView.setTextColor(textColor);
                            nextIconRemoteView.setColorFilter(textColor);
                        }
                    }else{
                        tipsRemoteView.setTextColor(argb);
                        titleRemoteView.setTextColor(argb);
                        nextTextRemoteView.setTextColor(argb);
                        nextIconRemoteView.setColorFilter(argb);
                    }
                }
            }
        }


        // Reached when permission is off, no art was found, or the cache held none; the bundled
        // album icon gets the same makeCircular shaping.
        if( !existsAlbumCover ){
            //从资源中获取图标
            Bitmap iconBitmap = BitmapConverter.toBitmap(
                    ResourceLoader.getDrawable(appContext, R.drawable.appwidget_music_square_ic_album)
            );

            //设置默认专辑封面
            albumCoverRemoteView.setImageBitmap(makeCircular(iconBitmap));
        }




        // Inside a collection each putClickExtra call takes the intent returned by the previous
        // one, and the final intent becomes next_wrap's fill-in intent.
        if(isInCollection()){
            Intent parentIntent = new Intent();
            parentIntent = ElementHelper.putClickExtra(parentRemoteView.remoteViews, parentRemoteView.viewId, parentIntent);

            parentIntent = ElementHelper.putClickExtra(albumCoverRemoteView.remoteViews, albumCoverRemoteView.viewId, parentIntent);

            parentIntent = ElementHelper.putClickExtra(playRemoteView.remoteViews, playRemoteView.viewId, parentIntent);

            nextWrapRemoteView.remoteViews.setClickFillInIntent(nextWrapRemoteView.viewId, parentIntent);


        }else{
            boolean enable = ServiceUtilsHolder.isEnabled(appContext);


            // Outside a collection the parent always uses the widget's own click PendingIntent;
            // the other three targets depend on permission and on whether a player package is
            // known.
            parentRemoteView.setClickPendingIntent(getClickPendingIntent());
            if( !enable ){
                // Without permission, album, play and next open the permission page directly
                // instead of going through onClick.
                albumCoverRemoteView.setClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, NotificationPermissionPage.class));
                playRemoteView.setClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, NotificationPermissionPage.class));
                nextWrapRemoteView.setClickPendingIntent(SDKFunctionActivity.getPendingIntent(this, NotificationPermissionPage.class));

            }else{
                // With no known player, taps go to onClick, which then handles the empty package:
                // album returns early, play and next show a toast.
                if(TextUtils.isEmpty(curMusicPkg)){
                    albumCoverRemoteView.setClickPendingIntent(getClickPendingIntent());
                    playRemoteView.setClickPendingIntent(getClickPendingIntent());
                    nextWrapRemoteView.setClickPendingIntent(getClickPendingIntent());

                }else{
                    // With a known player the album and play extras are chained into one intent
                    // set on next_wrap; the parent is left out because it already has its
                    // PendingIntent.
                    Intent parentIntent = new Intent();
                    parentIntent = ElementHelper.putClickExtra(albumCoverRemoteView.remoteViews, albumCoverRemoteView.viewId, parentIntent);

                    parentIntent = ElementHelper.putClickExtra(playRemoteView.remoteViews, playRemoteView.viewId, parentIntent);

                    nextWrapRemoteView.remoteViews.setClickFillInIntent(nextWrapRemoteView.viewId, parentIntent);
                }

            }
        }


        return remoteViews;
    }

    /**
     * Shapes an image into a square of side min(width, height, 80dp), cuts a round notch at the
     * right edge and rounds the corners by side/8; e.g. 300 x 200 art where 80dp is 240px gives a
     * 200px square, a 60px hole centred at (200, 126) and 25px corners.
     */
    public final Bitmap makeCircular(Bitmap albumArt){
        Bitmap circleBitmap = null;
        int min = Math.min(albumArt.getWidth(), albumArt.getHeight());
        // Capping the side at 80dp bounds the bitmap size whatever the source resolution.
        min = Math.min(min, DisplayUtils.dp2px(appContext, 80));

        if(albumArt.getWidth() != albumArt.getHeight()){
            //裁剪为正方形

            try {
                circleBitmap = Glide.with(appContext).asBitmap()
                        .load(albumArt)
                        .override(min)
                        .transform(new CenterCrop())
                        .submit().get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // The same crop without the loader, copied so the canvas below can draw on it.
                circleBitmap = ThumbnailUtils.extractThumbnail(albumArt, min, min).copy(Bitmap.Config.ARGB_8888, true);
            }

        }else{
            //直接缩放
            circleBitmap
                    = Bitmap.createBitmap(
                    min, min,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(circleBitmap);
            Matrix matrix = new Matrix();
            // Square art is scaled uniformly by min/width into a fresh bitmap, e.g. 500px art with
            // min 240 scales by 0.48.
            float scale = min * 1f / albumArt.getWidth();
            matrix.preScale(scale, scale);
            canvas.drawBitmap(albumArt, matrix, new Paint());
        }

        //设置圆形挖空效果
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        float holeRadius = min * 0.3f;
        float holeX = min;
        float holeY = min * 0.63f;

        // SRC_OUT clears destination pixels wherever the circle is drawn, so the circle's area
        // becomes transparent.
        Xfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        paint.setXfermode(mode);
        Canvas canvas = new Canvas(circleBitmap);
        // Centred on the right edge, only half of the circle falls inside the bitmap, so the cut
        // is a half-disc notch centred at 63% of the height.
        canvas.drawCircle(holeX, holeY, holeRadius, paint);


        // Rounds the corners with radius side/8; if Glide fails, the notched but square-cornered
        // bitmap is returned.
        try {
            circleBitmap = Glide.with(appContext).asBitmap()
                    .load(circleBitmap)
                    .transform(new RoundedCornerTransform(min /8))
                    .submit().get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }

        return circleBitmap;
    }


}
