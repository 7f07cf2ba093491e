/*
 * Renders a 4-by-2 widget that combines a circular battery ring drawn into a bitmap, free storage,
 * a clock and date, a scrolling custom greeting, an avatar, a weekday countdown and an optional
 * emoji. A battery observer is added to BatteryMonitor in onCreate and removed in onDestroy. Each
 * change it reports only calls requestUpdate, so onCreateRemoteViews reads fresh battery, storage
 * and date data on every render instead of using the reported value. onRefresh takes the same
 * path, and taps on the time, storage and battery areas are resolved in onItemClick by view id
 * alone.
 */
package com.jalnezo.widget.system.panel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import unnamed.BaseAppWidget;
import unnamed.BatteryInfo;
import unnamed.BatteryMonitor;
import unnamed.BindEntity;
import unnamed.CustomTextFeature;
import unnamed.DateInfo;
import unnamed.LayoutRemoteViews;
import unnamed.RenderParams;
import unnamed.RvFrameLayout;
import unnamed.RvImageView;
import unnamed.RvLinearLayout;
import unnamed.RvRelativeLayout;
import unnamed.RvTextClock;
import unnamed.RvTextView;
import unnamed.RvView;
import unnamed.SizeFormat;
import unnamed.StorageInfo;
import unnamed.SystemIntents;
import unnamed.TextSizeFeature;
import unnamed.ValueObserver;
import unnamed.ViewBindings;
import unnamed.WidgetMeta;
import unnamed.WidgetPrefs;
import unnamed.WidgetRemoteViews;
import unnamed.DynamicIslandEntity;

@WidgetMeta(
        searchId = 133,
        widgetId = 133,
        needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        widgetName = "灵动面板",
        widgetDescription = "",
        previewViewApi = 24
)
@BindEntity(
        value = DynamicIslandEntity.class
)
public class DynamicIslandWidget extends BaseAppWidget {

    /**
     * Ignores the reported BatteryInfo and only schedules a re-render, because onCreateRemoteViews
     * reads the level again from BatteryMonitor. It is kept in a field so the instance added in
     * onCreate is the same one removed in onDestroy.
     */
    public final ValueObserver<BatteryInfo> batteryListener = new ValueObserver<BatteryInfo>() {
        @Override
        public void onChanged(BatteryInfo data) {
            // Once the widget reports itself released, change events are dropped instead of
            // requesting an update.
            if (!isReleased()) {
                requestUpdate();
            }
        }
    };

    public DynamicIslandWidget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Chooses the system screen from viewId alone and never reads the intent argument, which is
     * why the click intents set during rendering can be empty. Any other id does nothing.
     */
    @Override
    public void onItemClick(Context context, Intent intent, int viewId) {

        if (viewId == R.id.time_layout) {
            SystemIntents.openClock(context);
        } else if (viewId == R.id.storage_layout) {
            SystemIntents.startAction(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        } else if (viewId == R.id.battery_layout) {
            SystemIntents.startAction(context, Intent.ACTION_POWER_USAGE_SUMMARY);
        }

    }

    @Override
    public void onCreate(WidgetPrefs prefs) {
        // 监听电池信息更改
        BatteryMonitor.INSTANCE.addListener(batteryListener);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then detaches the observer so BatteryMonitor stops calling
        // back into this widget.
        super.onDestroy();
        // 移除监听电池信息更改
        BatteryMonitor.INSTANCE.listeners.remove(batteryListener);
    }

    /**
     * The preview is a static drawable rather than live data, cropped to fill the preview bounds.
     */
    @Override
    public View onCreatePreviewView(RenderParams params) {

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.appwidget_system_panel_dynamic_island_preview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }

    @Override
    public void onRefresh() {
        // Refresh builds nothing itself; it takes the same update request the battery observer
        // uses.
        requestUpdate();
    }

    @Override
    public WidgetRemoteViews onCreateRemoteViews(RenderParams params) {

        WidgetPrefs prefs = params.prefs;
        int textSize = TextSizeFeature.getTextSize(prefs, 14);
        boolean showEmoji = DynamicIslandEmojiFeature.isEmojiShown(prefs);

        // A fresh RemoteViews tree is made for each render; every setter below records an action
        // on it, and it is the value returned.
        LayoutRemoteViews rv = new LayoutRemoteViews(this, R.layout.appwidget_system_panel_dynamic_island);

        HashMap<Integer, RvView> viewCache = new HashMap<>();

        RvView parentLayout = new RvRelativeLayout(rv, R.id.parent_layout);
        viewCache.put(R.id.parent_layout, parentLayout);
        RvImageView square = new RvImageView(rv, R.id.square);
        viewCache.put(R.id.square, square);
        RvView storageLayout = new RvRelativeLayout(rv, R.id.storage_layout);
        viewCache.put(R.id.storage_layout, storageLayout);
        RvTextView storageAvailableSizeTv = new RvTextView(rv, R.id.storage_available_size_tv);
        RvTextView storageTitleTv = ViewBindings.putTextThenText(R.id.storage_available_size_tv, viewCache, storageAvailableSizeTv, rv, R.id.storage_title_tv);
        viewCache.put(R.id.storage_title_tv, storageTitleTv);
        RvImageView square_1 = new RvImageView(rv, R.id.square_1);
        viewCache.put(R.id.square_1, square_1);
        RvView batteryLayout = new RvLinearLayout(rv, R.id.battery_layout);
        viewCache.put(R.id.battery_layout, batteryLayout);
        RvImageView batteryImg = new RvImageView(rv, R.id.battery_img);
        RvImageView batteryChargeImg = ViewBindings.putImageThenImage(R.id.battery_img, viewCache, batteryImg, rv, R.id.battery_charge_img);
        RvTextView batteryNumTv = ViewBindings.putImageThenText(R.id.battery_charge_img, viewCache, batteryChargeImg, rv, R.id.battery_num_tv);
        viewCache.put(R.id.battery_num_tv, batteryNumTv);
        RvImageView emojiImg = new RvImageView(rv, R.id.emoji_img);
        viewCache.put(R.id.emoji_img, emojiImg);
        RvFrameLayout headLayout = new RvFrameLayout(rv, R.id.head_layout);
        RvImageView square_2 = ViewBindings.putFrameThenImage(R.id.head_layout, viewCache, headLayout, rv, R.id.square_2);
        RvImageView headImg = ViewBindings.putImageThenImage(R.id.square_2, viewCache, square_2, rv, R.id.head_img);
        viewCache.put(R.id.head_img, headImg);
        RvRelativeLayout textLayout = new RvRelativeLayout(rv, R.id.text_layout);
        viewCache.put(R.id.text_layout, textLayout);
        RvView customTextLayout = new RvLinearLayout(rv, R.id.custom_text_layout);
        viewCache.put(R.id.custom_text_layout, customTextLayout);
        RvTextView holidayTv = new RvTextView(rv, R.id.holiday_tv);
        viewCache.put(R.id.holiday_tv, holidayTv);
        RvView timeLayout = new RvRelativeLayout(rv, R.id.time_layout);
        viewCache.put(R.id.time_layout, timeLayout);
        // Time and date are clock views, so they keep ticking between renders; only their sizes
        // are set here.
        RvTextView timeTv = new RvTextClock(rv, R.id.time_tv);
        viewCache.put(R.id.time_tv, timeTv);
        RvTextView dateTv = new RvTextClock(rv, R.id.date_tv);
        viewCache.put(R.id.date_tv, dateTv);

        // 电池信息
        BatteryInfo batteryInfo = BatteryMonitor.INSTANCE.getBatteryInfo();
        {
            // 充电百分比
            int percentage = batteryInfo.level;
            Context context = this.context;
            // The bitmap edge is a quarter of the shorter screen side, not of the widget. On a
            // 1080 x 2340 screen that is 1080 / 4 = 270 px, with a stroke of 270 * 0.15 = 40.5 px.
            int size = (Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels) / 4);
            float strokeWidth = size * 0.15f;
            int frontColor;
            // Colour bands: 20 and below is red, 21 to 39 is yellow, 40 and above is green.
            if (percentage <= 20) {
                frontColor = context.getResources().getColor(R.color.red_300);
            } else if (percentage < 40) {
                frontColor = context.getResources().getColor(R.color.yellow_300);
            } else {
                frontColor = context.getResources().getColor(R.color.green_300);
            }
            // The AND keeps the RGB bits and masks the alpha byte with 0x2F, so an opaque grey
            // becomes a faint track behind the coloured arc.
            int backColor = context.getResources().getColor(R.color.grey_500) & 0x2FFFFFFF;

            String key = String.format(Locale.getDefault(), "BlockBatteryView_%d_%d_%f_%d_%d_%d",
                    percentage, size, strokeWidth, 2, frontColor, backColor);
            UsageStatsUtils.digest(key.getBytes());

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);               // 抗锯齿
            paint.setDither(true);                  // 防抖动
            paint.setStyle(Paint.Style.STROKE);     // 描边
            paint.setColor(frontColor);             // 描边颜色
            paint.setStrokeWidth(strokeWidth);

            // 矩形区域
            float inradius = strokeWidth / 2f;  // 内半径
            float padding = 2;
            RectF rectF = new RectF();
            // Insets the arc by half the stroke plus 2 px so the stroke and its round caps stay
            // inside the bitmap. For size 270 and stroke 40.5 the rect runs from 22.25 to 247.75
            // on both axes.
            rectF.set(padding + inradius, padding + inradius, size - inradius - padding, size - inradius - padding);

            // 底色圆弧
            paint.setColor(backColor);
            // A start angle of -90 puts zero at twelve o'clock; this full 360-degree pass is the
            // background track.
            canvas.drawArc(rectF, -90, 360, false, paint);
            // 绘制进度圆弧
            paint.setColor(frontColor);
            // Progress in degrees, clockwise from the top: level 75 gives 0.75 * 360 = 270.
            float sweepAngle = (percentage / 100.f) * 360;
            canvas.drawArc(rectF, -90, sweepAngle, false, paint);

            // Switches to fill so the two caps below are solid discs with a radius of half the
            // stroke, rounding both ends of the arc.
            paint.setStyle(Paint.Style.FILL);   //填充

            // 进度起始头
            float center = size / 2.f;
            // The start cap sits at top centre on the stroke's midline, where the arc begins.
            canvas.drawCircle(center, padding + inradius, inradius, paint);
            // 进度结束头
            canvas.save();
            // Rotating the canvas by the sweep around the centre moves that same top-centre point
            // onto the arc's end. save and restore keep the rotation out of any later drawing.
            canvas.rotate(sweepAngle, center, center);
            canvas.drawCircle(center, padding + inradius, inradius, paint);
            canvas.restore();

            // The finished bitmap goes to the remote view and travels with the update.
            batteryImg.setImageBitmap(bitmap);
        }
        // 电量显示
        batteryNumTv.setText("" + batteryInfo.level);
        // 电量充电图标
        if (batteryInfo.isCharging()) {
            // While charging, the charge icon replaces the percentage text. GONE takes the number
            // out of the layout instead of leaving a blank gap.
            batteryChargeImg.setVisibility(View.VISIBLE);
            batteryNumTv.setVisibility(View.GONE);
        } else {
            batteryChargeImg.setVisibility(View.GONE);
            batteryNumTv.setVisibility(View.VISIBLE);
        }
        // 点击事件
        {
            Intent intent = new Intent();
            // An empty intent is enough here, because onItemClick picks the power-usage screen
            // from battery_layout's id.
            batteryLayout.remoteViews.setClickIntent(batteryLayout.viewId, intent);
        }

        // 存储空间可用大小
        {
            // 可用空间
            long availableSize = StorageInfo.getAvailableBytes();
            // Only the free byte count is shown, as formatted text; the total size is not read in
            // this widget.
            storageAvailableSizeTv.setText(SizeFormat.formatBytes(availableSize));
        }
        // 点击事件
        {
            Intent intent = new Intent();
            storageLayout.remoteViews.setClickIntent(storageLayout.viewId, intent);
        }

        // ------------------------------头像文字图标开始----------------------------
        // --------------------------标题----------------------------
        storageTitleTv.setTextSize(textSize - 4);

        // --------------------------头像----------------------------
        headImg.loadImage(params.prefs.get("head", String.class, ""), R.drawable.ic_login_head_def);

        // --------------------------文字----------------------------
        {
            // 文字
            String text = CustomTextFeature.getText(prefs, "Hi，今天也要元气满满");
            {
                // 渲染跑马灯文字布局
                LayoutRemoteViews marqueeRemoteViews = new LayoutRemoteViews(this, R.layout.comm_remoteviews_marquee_text);
                {
                    // This map is local to the nested marquee layout and is not merged into viewCache.
                    HashMap<Integer, RvView> marqueeViews = new HashMap<>();

                    // The marquee text view lives in its own small layout, which is then nested
                    // into custom_text_layout.
                    RvTextView marqueeTv = new RvTextView(marqueeRemoteViews, R.id.marquee_tv);
                    marqueeViews.put(R.id.marquee_tv, marqueeTv);

                    // Shows the user's custom text, or the greeting default when none is set. The
                    // colour is fixed white whatever the preferences say.
                    marqueeTv.setText(text);
                    marqueeTv.setTextColor(Color.WHITE);
                    marqueeTv.setTextSize(textSize);
                }

                // Clearing before adding leaves exactly one marquee child in the container, even
                // when the actions are applied to a view that already has one.
                customTextLayout.removeAllViews();
                customTextLayout.remoteViews.addView(customTextLayout.viewId, marqueeRemoteViews);
            }
        }

        // --------------------------文字时间日期----------------------------
        {
            // 时间
            timeTv.setTextSize(textSize + 8);

            // 日期
            dateTv.setTextSize(textSize - 4);

            Intent intent = new Intent();
            // Time area click; onItemClick opens the clock for this id.
            timeLayout.remoteViews.setClickIntent(timeLayout.viewId, intent);
        }

        // ------------------------------头像文字图标结束----------------------------

        // ------------------------------底部开始-----------------------------
        {
            // -----------------假日-------------------
            {
                Date date = new Date();
                // Weekday number from DateInfo; only the values 0 and 6 are handled as a special
                // case.
                int week = new DateInfo(date).getDayOfWeek();

                if (week == 6 || week == 0) {
                    // Days 0 and 6 show the fixed weekend string.
                    holidayTv.setText(context.getString(R.string.week_happly));
                } else {
                    // Other days put the count 6 - week into the format string: week 1 gives 5,
                    // week 3 gives 3.
                    holidayTv.setText(context.getString(R.string.week_num_hava_foramt, 6 - week));
                }

                holidayTv.setTextSize(textSize - 2);
            }

            // ------------------emoji-------------------
            {
                // 表情标识
                String emojiTag = prefs.get(
                        "dynamic_island_emoji",
                        String.class,
                        "bicycle_1f6b2");  // 骑单车
                // Maps the stored tag, or the bicycle default, to a drawable id through the
                // feature's table.
                Integer resId = DynamicIslandEmojiFeature.emojiDrawableIds.get(emojiTag);
                emojiImg.setImageResource(resId);
                // INVISIBLE rather than GONE keeps the emoji's space, so the rest of the bottom
                // row does not shift when it is hidden.
                emojiImg.setVisibility(showEmoji ? View.VISIBLE : View.INVISIBLE);
            }

            // 点击事件
            {
                Intent intent = new Intent();
                // A click target covering the whole panel; like the others, it carries an empty
                // intent.
                parentLayout.remoteViews.setClickIntent(parentLayout.viewId, intent);
            }
        }
        // ------------------------------底部结束-----------------------------


        return rv;
    }
}
