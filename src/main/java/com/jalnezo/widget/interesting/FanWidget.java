/*
 * Renders a 2x2 fan widget whose blade animation layout follows a speed level cycled by taps. The
 * speed level is stored in prefs as "speed". createView picks a nested blade layout and switch
 * image for speeds 1 to 3, and a stopping or static layout for speed 0. It records in "switch_on"
 * whether the fan was running at that render. onViewClick advances the speed and calls refresh();
 * any other tap launches the configured "launch" target.
 */
package com.jalnezo.widget.interesting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;

import unnamed.BackgroundBuilder;
import unnamed.BaseWidget;
import unnamed.ConfigReader;
import unnamed.DisplayUtils;
import unnamed.FanSource;
import unnamed.GravityUtils;
import unnamed.RenderArgs;
import unnamed.WidgetConfig;
import unnamed.WidgetLayout;
import unnamed.WidgetMeta;
import unnamed.WidgetSource;
import unnamed.WidgetView;

@WidgetMeta(
        previewWidth = 2, previewHeight = 2,
        needWidth = 2, needHeight = 2,
        widgetId = 123, searchId = 1123,
        widgetName = "清凉风扇",
        widgetDescription = ""
)
@WidgetSource(FanSource.class)
public class FanWidget extends BaseWidget {

    public FanWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * The speed button advances the stored level 1→2→3→0→1. Setting 3 to -1 before adding one is
     * what wraps the level back to 0.
     */
    @Override
    public void onViewClick(Context context, Intent intent, int viewId) {
        if (viewId == R.id.speed_btn) {
            int speed = prefs.getInt("speed", 1);
            if(speed == 3){
                speed = -1;
            }
            prefs.putInt("speed",speed+1);
            refresh();
        } else {
            WidgetConfig config = getConfig();
            String launch = config.get("launch", String.class, null);
            if (!TextUtils.isEmpty(launch)) {
                DisplayUtils.launch(context, launch);
            }
        }
    }

    /**
     * The config switch (default true) controls background opacity and whether the dashed frame is
     * visible. It is separate from the "switch_on" pref, which only tracks fan running state.
     */
    @Override
    public WidgetView createView(RenderArgs args) {
        WidgetConfig config = args.config;
        boolean switchOn = ConfigReader.getBoolean(config, true);

        WidgetLayout layout = new WidgetLayout(this, R.layout.appwidget_constellation_fan);

        BackgroundBuilder background = new BackgroundBuilder(this, args, true, true);
        background.renderer.setBackgroundStyle(args, true, switchOn ? 1.0f : -1.0f,0);
        // RemoteViews.addView appends, so the container is emptied first to stop backgrounds from
        // stacking across renders.
        layout.removeAllViews(R.id.bg_layout);
        layout.addView(R.id.bg_layout, background);

        //透明区域外框虚线
        layout.setViewVisibility(R.id.square, switchOn ? View.VISIBLE : View.GONE);
        // 位置
        layout.setInt(R.id.parent_layout, "setGravity", GravityUtils.getGravity(config, 1));

        //风扇叶
        int speed = prefs.getInt("speed", 1);
        // A speed of 1, 2 or 3 sets "switch_on" to true. At speed 0, the first render after that
        // sees true, uses the _0 layout and resets the pref to false. Later renders at speed 0 use
        // the static layout. For example, tapping from 3 to 0 gives _0 once, then static.
        RemoteViews flabllum;
        if(speed == 1){
            flabllum = new WidgetLayout(this,R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_1);
            layout.setImageViewResource(R.id.switch_img,R.drawable.appwidget_constellation_img_fan_switch_on_1);
            //开关状态
            setSwitchOn(true);
        }else if(speed == 2){
            flabllum = new WidgetLayout(this,R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_2);
            layout.setImageViewResource(R.id.switch_img,R.drawable.appwidget_constellation_img_fan_switch_on_2);
            //开关状态
            setSwitchOn(true);
        }else if(speed == 3){
            flabllum = new WidgetLayout(this,R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_3);
            layout.setImageViewResource(R.id.switch_img,R.drawable.appwidget_constellation_img_fan_switch_on_3);
            //开关状态
            setSwitchOn(true);
        }else{
            boolean isOpen = prefs.getBoolean("switch_on", false);
            if(isOpen) {
                flabllum = new WidgetLayout(this, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_0);
                setSwitchOn(false);
            }else{
                flabllum = new WidgetLayout(this, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_static);
            }
            layout.setImageViewResource(R.id.switch_img,R.drawable.appwidget_constellation_img_fan_switch_off);
        }


        // The blade image is set on the nested layout before it is added, so the chosen variant
        // goes in with it.
        if (args.nightMode) {
            flabllum.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum_night);
            layout.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after_night);
            layout.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before_night);
        } else {
            flabllum.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum);
            layout.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after);
            layout.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before);
        }

        // Emptied before adding, like the background, so only the current blade layout remains.
        layout.removeAllViews(R.id.fan_flabllum_layout);
        layout.addView(R.id.fan_flabllum_layout,flabllum);


        // Empty intents are enough here, because onViewClick tells the two taps apart by viewId
        // alone.
        layout.setClickIntent(R.id.parent_layout, new Intent());
        layout.setClickIntent(R.id.speed_btn, new Intent());

        return layout;
    }

    /**
     * Persists whether the fan was running at the last render. Only the speed-0 branch of
     * createView reads it.
     */
    public final void setSwitchOn(boolean switchOn) {
        prefs.putBoolean("switch_on",switchOn);
    }

    @Override
    public void onConfigApplied(WidgetConfig config) {}

}
