/*
 * Shows an animated GIF on a home-screen widget by redrawing a still frame on a timer. updateGif
 * opens a player for the configured file path, or for the bundled preview drawable when the path
 * is empty, missing or fails to open, and sets the redraw period from the player's timing.
 * refreshTask then calls refresh on that period. buildView copies the player's current frame,
 * crops and rounds it to the requested size with Glide, and sets it on the image view. The loop
 * stops while the service is paused, and screenListener restarts it when the user returns.
 */
package com.jalnezo.widget.gif;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidgetService;
import com.jalnezo.widget.gif.databinding.AppwidgetGifPreviewBinding;
import com.xxxlin.core.BaseApplication;

import java.io.File;
import java.util.HashMap;

import pl.droidsonroids.gif.GifInfoHandle;

import unnamed.AppLog;
import unnamed.BaseWidget;
import unnamed.ClickView;
import unnamed.ContainerView;
import unnamed.DisplayUtils;
import unnamed.GifPlayer;
import unnamed.GifProvider;
import unnamed.LayoutBuilder;
import unnamed.LinkHelper;
import unnamed.RadiusOption;
import unnamed.RequestOptions;
import unnamed.RoundedCorners;
import unnamed.StringUtils;
import unnamed.WidgetImage;
import unnamed.WidgetFactory;
import unnamed.WidgetConfig;
import unnamed.WidgetMeta;
import unnamed.WidgetRequest;
import unnamed.WidgetView;

@WidgetMeta(
        widgetId = 51,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        widgetName = "桌面动态图",
        searchId = 1051,
        widgetDescription = "",
        tags = {"gif", "动图", "动态", "图片"}
)
@WidgetFactory(GifProvider.class)
public class GifWidget extends BaseWidget {
    public GifWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    @Override
    public View createPreviewView(WidgetRequest request) {
        return AppwidgetGifPreviewBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    public void onPause() {

    }


    @Override
    public void onCreate(WidgetConfig params) {
        // Registered here and removed in onDestroy; without it the redraw loop would stay stopped
        // after a pause.
        SDKWidgetService.listeners.add(screenListener);
    }

    @Override
    public boolean onParamsChanged(WidgetConfig params) {
        updateGif(params);
        return false;
    }

    @Override
    public void onReload() {
        // Reloads from the current params; if they are unchanged, the running player and timer are
        // kept as they are.
        updateGif(getParams());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SDKWidgetService.listeners.remove(screenListener);
        // Cancelling the pending task stops the loop from redrawing after the player is released.
        BaseApplication.handler.removeCallbacks(refreshTask);
        if(gifDrawable!= null){
            gifDrawable.release();
            gifDrawable = null;
        }
    }

    @Override
    public void onClick(Context context, Intent intent, int actionViewId) {
        WidgetConfig params = getParams();
        // Only the click layout is handled. If the "launch" value is empty, as on a widget that
        // was never configured, the config screen opens instead.
        if (actionViewId == R.id.click_layout) {
            String action = params.get("launch", String.class, null);
            if (!TextUtils.isEmpty(action)) {
                DisplayUtils.launch(context, action);
            } else {
                openConfig(context, null);
            }
        }
    }

    @Override
    public void onResume() {

    }

    // Reposts itself after each refresh so redraws continue at refreshInterval. While the service
    // is paused it returns without reposting, which ends the loop until screenListener starts it
    // again.
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if(SDKWidgetService.paused)return;
            refresh();
            BaseApplication.postDelayed(refreshTask,refreshInterval);
        }
    };

    public final SDKWidgetService.ScreenListener screenListener = new SDKWidgetService.ScreenListener() {
        @Override
        public void onScreenChanged(boolean isUserPresent) {
            // Restarts the refresh loop when the user is back; the loop ended while paused.
            if(isUserPresent){
                refresh();
                BaseApplication.postDelayed(refreshTask,refreshInterval);
            }
        }
    };

    // The player whose current frame buildView draws; it is null before the first updateGif and
    // after onDestroy.
    public GifPlayer gifDrawable;
    // A clone of the params last loaded, compared by its toString form in updateGif.
    public WidgetConfig lastParams = null;
    // The delay between redraws, in the player's duration units, set in updateGif.
    public long refreshInterval;
    public final void updateGif(WidgetConfig params){
        // skip reloading while the parameters are unchanged
        if(lastParams!=null && lastParams.toString().equals(params.toString()))return;
        lastParams = params.clone();
        // The player of an earlier call is stopped and its frame freed before another takes its
        // place, so the fallback below runs whenever no usable file is given.
        if (gifDrawable != null) {
            gifDrawable.release();
            gifDrawable = null;
        }
        // The "gif" value is used as a file path and checked with File.exists before it is opened.
        String gif = params.get("gif", String.class, null);
        try {
            if (!TextUtils.isEmpty(gif) && (new File(gif)).exists()) {
                // A failure here, such as an unreadable file, is only logged and leaves
                // gifDrawable null, so the fallback below runs.
                gifDrawable = new GifPlayer(new GifInfoHandle(gif),null,null,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            if(gifDrawable == null){
                gifDrawable = new GifPlayer(context.getResources(),R.drawable.appwidget_gif_preview);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any pending redraw is cancelled before a new one is posted, so a reload does not leave
        // an old loop running beside the new one. If both players fail, nothing is posted.
        BaseApplication.handler.removeCallbacks(refreshTask);
        if(gifDrawable!=null){
            // redraw once per average frame duration
            refreshInterval = gifDrawable.getDuration() / gifDrawable.getFrameCount();
            BaseApplication.postDelayed(refreshTask,refreshInterval);
        }
    }

    @Override
    public WidgetView buildView(WidgetRequest request) {
        WidgetConfig params = request.params;
        LayoutBuilder layout = new LayoutBuilder(this, R.layout.appwidget_gif_image);
        HashMap<Integer, WidgetView> viewCache = new HashMap<>();
        ContainerView parent_layout = new ContainerView(layout, R.id.parent_layout);
        viewCache.put(R.id.parent_layout, parent_layout);
        WidgetImage img_view = new WidgetImage(layout, R.id.img_view);
        ClickView action_btn = StringUtils.addClickView(R.id.img_view, viewCache, img_view, layout, R.id.click_layout);
        viewCache.put(R.id.click_layout, action_btn);

        // With no player, the image view gets no content and only the click wiring below runs.
        if(gifDrawable!=null) {
            // The corner radius comes from params (default 8) and is converted from dp to pixels.
            // A radius of zero drops the rounding transform and leaves only the center crop.
            int radius = RadiusOption.getRadius(params, 8);
            radius = DisplayUtils.dp2px(context, radius);
            Point point = request.size;
            try{
                Transformation<Bitmap>[] transforms;
                if (radius > 0) {
                    transforms = new Transformation[]{new CenterCrop(), new RoundedCorners(radius)};
                } else {
                    transforms = new Transformation[]{new CenterCrop()};
                }
                Bitmap frame = gifDrawable.frame;
                // The frame is copied with the same config, mutability and alpha, so Glide
                // receives its own bitmap rather than the player's frame field.
                Bitmap frameCopy = frame.copy(frame.getConfig(), gifDrawable.frame.isMutable());
                frameCopy.setHasAlpha(gifDrawable.frame.hasAlpha());
                // submit().get() blocks until the bitmap, scaled to request.size, is ready. Any
                // failure is printed and the image keeps no content.
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .apply(RequestOptions.options)
                        .load(frameCopy)
                        .transform(transforms).override(point.x,point.y)
                        .submit().get();
                img_view.setContent(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            AppLog.debug("gifDrawable is null");
        }
        // In the preview, and when a link is set, the click target gets an empty intent; otherwise
        // the widget's own click action is attached.
        if(isPreview()){
            action_btn.target.setIntent(action_btn.id,new Intent());
        }else{
            if(!TextUtils.isEmpty(LinkHelper.getLink(params))) {
                action_btn.target.setIntent(action_btn.id,new Intent());
            } else {
                action_btn.setClickAction(getClickAction());
            }
        }
        return layout;
    }
}
