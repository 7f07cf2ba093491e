/*
 * Draws a mock air conditioner that the user switches on and off by tapping. buildView reads an
 * on/off flag from storage, which is on by default. When on, it shows the temperature from
 * TempHelper as digital-font bitmaps split into whole and fractional parts, plus heat or cool
 * images chosen by "ac_mode". When off, it shows the off unit image and an "OFF" text bitmap and
 * clears the other images. onClick flips the stored flag for any view except the parent layout and
 * refreshes, so the next buildView draws the other state. A click on the parent layout only
 * launches the configured action.
 */
package com.jalnezo.widget.interesting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;

import java.util.HashMap;

import unnamed.AirConditionProvider;
import unnamed.BaseWidget;
import unnamed.ClickLayout;
import unnamed.ClickView;
import unnamed.DisplayUtils;
import unnamed.LayoutBuilder;
import unnamed.LayoutView;
import unnamed.StringUtils;
import unnamed.TempHelper;
import unnamed.WidgetFactory;
import unnamed.WidgetImage;
import unnamed.WidgetConfig;
import unnamed.WidgetMeta;
import unnamed.WidgetRequest;
import unnamed.WidgetView;

@WidgetMeta(
        widgetId = 125,
        needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetName = "0元空调",
        searchId = 1125,
        widgetDescription = ""
)
@WidgetFactory(AirConditionProvider.class)
public class AirConditionWidget extends BaseWidget {

    public AirConditionWidget(Context context, int widgetId) {
        super(context, widgetId);
    }

    /**
     * The storage key of the on/off flag; buildView and onClick both treat a missing value as on.
     */
    private static final String STATUS = "status";

    @Override
    public void onCreate(WidgetConfig params) {

    }

    @Override
    public WidgetView buildView(WidgetRequest request) {
        WidgetConfig params = request.params;
        // Any mode other than "warm", including the default "wind", draws the snowflake and the
        // plain wind image.
        String acMode = params.get("ac_mode", String.class, "wind");
        boolean isWarm =acMode.equals("warm");
        LayoutBuilder layout = new LayoutBuilder(this, R.layout.appwidget_constellation_air_condition);
        HashMap<Integer, WidgetView> viewCache = new HashMap<>();

        // each helper caches the given view under the first id and returns a new image view for the last id
        LayoutView click_layout = new LayoutView(layout, R.id.parent_layout);

        WidgetImage square = StringUtils.addImageView(R.id.parent_layout, viewCache, click_layout, layout, R.id.square);
        viewCache.put(R.id.square,square);

        LayoutView bg_layout = new LayoutView(layout, R.id.bg_layout);

        WidgetImage airConditionImg = StringUtils.addImageView(R.id.bg_layout, viewCache, bg_layout, layout,
                R.id.air_condition_img);
        // Chaining each screen onto the previous one puts every earlier screen in viewCache. The
        // explicit put after the sixth screen covers the last one, which no later call caches.
        WidgetImage airConditionScreen1 = StringUtils.addChildView(R.id.air_condition_img,viewCache,airConditionImg,layout,
                R.id.air_condition_screen_1);
        WidgetImage airConditionScreen2 = StringUtils.addChildView(R.id.air_condition_screen_1,viewCache,airConditionScreen1,layout,
                R.id.air_condition_screen_2);
        WidgetImage airConditionScreen3 = StringUtils.addChildView(R.id.air_condition_screen_2,viewCache,airConditionScreen2,layout,
                R.id.air_condition_screen_3);
        WidgetImage airConditionScreen4 = StringUtils.addChildView(R.id.air_condition_screen_3,viewCache,airConditionScreen3,layout,
                R.id.air_condition_screen_4);
        WidgetImage airConditionScreen5 = StringUtils.addChildView(R.id.air_condition_screen_4,viewCache,airConditionScreen4,layout,
                R.id.air_condition_screen_5);
        WidgetImage airConditionScreen6 = StringUtils.addChildView(R.id.air_condition_screen_5,viewCache,airConditionScreen5,layout,
                R.id.air_condition_screen_6);
        viewCache.put(R.id.air_condition_screen_6,airConditionScreen6);

        ClickView temp_layout = new ClickLayout(layout, R.id.temp_layout);
        viewCache.put(R.id.temp_layout, temp_layout);

        // This starts a second chain, running through the tail, status, wind and wind image views,
        // which is cached the same way and closed by the put at its end.
        WidgetImage temp_head_img = new WidgetImage(layout, R.id.temp_head_img);

        WidgetImage temp_tail_img = StringUtils.addChildView(R.id.temp_head_img, viewCache, temp_head_img, layout, R.id.temp_tail_img);

        WidgetImage status_img = StringUtils.addChildView(R.id.temp_tail_img, viewCache, temp_tail_img, layout, R.id.status_img);

        WidgetImage air_condition_wind_1 = StringUtils.addChildView(R.id.status_img, viewCache, status_img, layout,
                R.id.air_condition_wind_1);

        WidgetImage air_condition_wind_img = StringUtils.addChildView(R.id.air_condition_wind_1, viewCache, air_condition_wind_1,
                layout, R.id.air_condition_wind_img);
        viewCache.put(R.id.air_condition_wind_img, air_condition_wind_img);

        // Defaults to true, so a newly placed widget draws as switched on.
        boolean status = storage.getBoolean(STATUS, true);
        if(status){
            // split takes a regular expression, so the dot is escaped. For example, 26.5 becomes
            // "26", drawn at size 16, and ".5", drawn at size 12.
            String[] temperature = String.valueOf(TempHelper.getTemp(params)).split("\\.");
            String whole = temperature[0];
            String fraction = temperature[1];

            airConditionImg.setResource(R.drawable.appwidget_constellation_air_condition_on);

            Bitmap headBitmap = UsageStatsUtils.createTextBitmap(context, whole, 16, Color.WHITE, "ds_digital.ttf");
            temp_head_img.setContent(headBitmap);

            Bitmap tailBitmap = UsageStatsUtils.createTextBitmap(context, StringUtils.concat(".", fraction), 12, Color.WHITE, "ds_digital.ttf");
            temp_tail_img.setContent(tailBitmap);

            status_img.setResource(isWarm?R.drawable.appwidget_constellation_ic_sun:R.drawable.appwidget_constellation_ic_snowflake);

            air_condition_wind_img.setResource(isWarm?R.drawable.appwidget_constellation_air_condition_warm_wind
                    :R.drawable.appwidget_constellation_air_condition_wind);
        }else{
            // Keeps the distinct "condion" spelling of the off drawable name as it appears in the
            // resources.
            airConditionImg.setResource(R.drawable.appwidget_constellation_air_condion_off);
            // The temperature and wind images are set to null, so only the off unit image and the
            // OFF text are drawn.
            temp_head_img.setContent(null);
            temp_tail_img.setContent(null);
            Bitmap offBitmap = UsageStatsUtils.createTextBitmap(context, "OFF", 16, Color.WHITE, "ds_digital.ttf");
            status_img.setContent(offBitmap);
            air_condition_wind_img.setContent(null);
        }

        // bindIntent is applied for the temperature layout and the status image before the
        // resulting intent is set on the parent layout; onClick tells the clicks apart by
        // actionViewId.
        Intent intent = new Intent();
        intent = StringUtils.bindIntent(temp_layout.target,temp_layout.id,intent);
        intent = StringUtils.bindIntent(status_img.target,status_img.id,intent);
        click_layout.target.setIntent(click_layout.id,intent);
        return layout;
    }

    @Override
    public void onClick(Context context, Intent intent, int actionViewId) {
        // A parent layout click with an empty "launch" value does nothing.
        if (actionViewId == R.id.parent_layout) {
            String action = getParams().get("launch", String.class, null);
            if (!TextUtils.isEmpty(action)) {
                DisplayUtils.launch(context, action);
            }
        } else {
            // Uses the same default as buildView, so the first tap on a new widget turns it off;
            // refresh then redraws with the new value.
            boolean status = storage.getBoolean(STATUS, true);
            storage.putBoolean(STATUS, !status);
            refresh();
        }
    }
}
