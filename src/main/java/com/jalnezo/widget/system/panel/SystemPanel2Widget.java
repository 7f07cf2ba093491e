/*
 * Renders a 2-by-2 system panel: battery level with a progress bar, free storage with a used-space
 * bar, hour and minute clocks, and the device brand, over a background whose colour follows night
 * mode. The background is rendered into its own BackgroundRemoteViews and nested into the main
 * layout's bg_layout container, and the main layout is what gets returned. A battery observer
 * added in onCreate and removed in onDestroy only requests an update, so each render reads current
 * battery and storage values. Colours, text size, corner radius and the square frame come from
 * preferences, and taps are routed in onItemClick by view id.
 */
package com.jalnezo.widget.system.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;

import java.util.HashMap;

import unnamed.BackgroundDefaults;
import unnamed.BackgroundRemoteViews;
import unnamed.BaseAppWidget;
import unnamed.BatteryInfo;
import unnamed.BatteryMonitor;
import unnamed.BindEntity;
import unnamed.CornerRadiusFeature;
import unnamed.ImageColorFeature;
import unnamed.LayoutRemoteViews;
import unnamed.PanelTextSizeFeature;
import unnamed.RenderParams;
import unnamed.RvFrameLayout;
import unnamed.RvImageView;
import unnamed.RvLinearLayout;
import unnamed.RvProgressBar;
import unnamed.RvTextClock;
import unnamed.RvTextView;
import unnamed.RvView;
import unnamed.SizeFormat;
import unnamed.SquareFeature;
import unnamed.StorageInfo;
import unnamed.SystemIntents;
import unnamed.SystemPanel2Entity;
import unnamed.TextColorFeature;
import unnamed.ValueObserver;
import unnamed.ViewBindings;
import unnamed.WidgetMeta;
import unnamed.WidgetPrefs;
import unnamed.WidgetRemoteViews;

@WidgetMeta(
        searchId = 1095,
        widgetId = 95,
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        widgetName = "系统信息面板#2",
        widgetDescription = "",
        previewViewApi = 24
)
@BindEntity(
        value = SystemPanel2Entity.class
)
public class SystemPanel2Widget extends BaseAppWidget {

    /**
     * The reported value is ignored and only a re-render is requested, with events skipped after
     * the widget is released. It is kept as a field so the same instance can be removed in
     * onDestroy.
     */
    public final ValueObserver<BatteryInfo> batteryListener = new ValueObserver<BatteryInfo>() {
        @Override
        public void onChanged(BatteryInfo data) {
            if (!isReleased()) {
                requestUpdate();
            }
        }
    };

    public SystemPanel2Widget(Context context, int appWidgetId) {
        super(context, appWidgetId);
    }

    /**
     * Each of the four areas opens a different settings screen chosen by viewId; the incoming
     * intent is never read.
     */
    @Override
    public void onItemClick(Context context, Intent intent, int viewId) {

        if (viewId == R.id.mfr_layout) {
            // 点击设置
            SystemIntents.startAction(context, Settings.ACTION_SETTINGS);
        } else if (viewId == R.id.battery_layout) {
            // 点击电池
            SystemIntents.startAction(context, Intent.ACTION_POWER_USAGE_SUMMARY);
        } else if (viewId == R.id.storage_layout) {
            // 点击存储
            SystemIntents.startAction(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        } else if (viewId == R.id.time_layout) {
            // 点击时间
            SystemIntents.startAction(context, Settings.ACTION_DATE_SETTINGS);
        }

    }

    @Override
    public void onCreate(WidgetPrefs prefs) {
        // 监听电池信息更改
        BatteryMonitor.INSTANCE.addListener(batteryListener);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the observer is detached from BatteryMonitor.
        super.onDestroy();
        // 移除监听电池信息更改
        BatteryMonitor.INSTANCE.listeners.remove(batteryListener);
    }

    /**
     * The preview is a static drawable, cropped to fill the preview bounds.
     */
    @Override
    public View onCreatePreviewView(RenderParams params) {

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.appwidget_system_panel_2_preview);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return imageView;
    }

    @Override
    public void onRefresh() {
        // Same update request the battery observer uses.
        requestUpdate();
    }

    @Override
    public WidgetRemoteViews onCreateRemoteViews(RenderParams params) {

        WidgetPrefs prefs = params.prefs;
        if (params.nightMode) {
            ImageColorFeature.getColor(prefs, 0x424242);
        }
        //背景
        int backgroundColor = params.nightMode ? params.darkBgColor : 0xFFEEEEEE;
        // 是否显示方块
        boolean isShowFramework = SquareFeature.isShown(prefs, false);
        // 圆角
        int radius = CornerRadiusFeature.getRadius(params.prefs, 51);

        // A separate RemoteViews holding only the background. It is built first and later added as
        // a child of bg_layout.
        BackgroundRemoteViews renderBg = new BackgroundRemoteViews(this, params, false, true);
        {
            // Fills it with backgroundColor at full alpha 255: the dark colour from params in
            // night mode, otherwise light grey 0xFFEEEEEE.
            renderBg.bgImage.renderBackground(params, backgroundColor, 255, BackgroundDefaults.STYLE);   // 背景

            // Main layout with all content views; this tree, not renderBg, is the one returned.
            LayoutRemoteViews rv = new LayoutRemoteViews(this, R.layout.appwidget_system_panel_2);

            HashMap<Integer, RvView> viewCache = new HashMap<>();

            RvFrameLayout parentLayout = new RvFrameLayout(rv, R.id.parent_layout);
            RvImageView square = ViewBindings.putFrameThenImageView(R.id.parent_layout, viewCache, parentLayout, rv, R.id.square);
            RvView bgLayout = ViewBindings.putImageThenLayout(R.id.square, viewCache, square, rv, R.id.bg_layout);
            viewCache.put(R.id.bg_layout, bgLayout);
            RvFrameLayout batteryLayout = new RvFrameLayout(rv, R.id.battery_layout);
            RvImageView batteryBgImg = ViewBindings.putFrameThenImageView(R.id.battery_layout, viewCache, batteryLayout, rv, R.id.battery_bg_img);
            viewCache.put(R.id.battery_bg_img, batteryBgImg);
            RvProgressBar batteryProgress = new RvProgressBar(rv, R.id.battery_progress);
            viewCache.put(R.id.battery_progress, batteryProgress);
            RvTextView batteryNumTv = new RvTextView(rv, R.id.battery_num_tv);
            RvTextView batteryDescribeTv = ViewBindings.putTextThenTextView(R.id.battery_num_tv, viewCache, batteryNumTv, rv, R.id.battery_describe_tv);
            RvImageView batteryChargeImg = ViewBindings.putTextThenImage(R.id.battery_describe_tv, viewCache, batteryDescribeTv, rv, R.id.battery_charge_img);
            RvView storageLayout = ViewBindings.putImageThenLayout(R.id.battery_charge_img, viewCache, batteryChargeImg, rv, R.id.storage_layout);
            viewCache.put(R.id.storage_layout, storageLayout);
            RvImageView storageBgImg = new RvImageView(rv, R.id.storage_bg_img);
            RvTextView storageNumTv = ViewBindings.putImageThenTextView(R.id.storage_bg_img, viewCache, storageBgImg, rv, R.id.storage_num_tv);
            RvTextView storageDescribeTv = ViewBindings.putTextThenTextView(R.id.storage_num_tv, viewCache, storageNumTv, rv, R.id.storage_describe_tv);
            viewCache.put(R.id.storage_describe_tv, storageDescribeTv);
            RvProgressBar storageProgress = new RvProgressBar(rv, R.id.storage_progress);
            viewCache.put(R.id.storage_progress, storageProgress);
            RvView timeLayout = new RvLinearLayout(rv, R.id.time_layout);
            viewCache.put(R.id.time_layout, timeLayout);
            RvImageView timeBg = new RvImageView(rv, R.id.time_bg_img);
            viewCache.put(R.id.time_bg_img, timeBg);
            RvTextView hourTv = new RvTextClock(rv, R.id.hour_tv);
            viewCache.put(R.id.hour_tv, hourTv);
            // split_point_top is created inline and gets no setters of its own; only
            // split_point_bottom is kept in a variable.
            RvImageView splitPointBottom = ViewBindings.putImageThenImageView(R.id.split_point_top, viewCache, new RvImageView(rv, R.id.split_point_top), rv, R.id.split_point_bottom);
            viewCache.put(R.id.split_point_bottom, splitPointBottom);
            RvTextView minuteTv = new RvTextClock(rv, R.id.minute_tv);
            viewCache.put(R.id.minute_tv, minuteTv);
            RvView mfrLayout = new RvLinearLayout(rv, R.id.mfr_layout);
            viewCache.put(R.id.mfr_layout, mfrLayout);
            RvImageView mfrBgImg = new RvImageView(rv, R.id.mfr_bg_img);
            RvTextView mfrTv = ViewBindings.putImageThenTextView(R.id.mfr_bg_img, viewCache, mfrBgImg, rv, R.id.mfr_tv);
            viewCache.put(R.id.mfr_tv, mfrTv);

            // ------------------------------背景开始----------------------------
            {
                // Clearing first leaves only this render's background as bg_layout's child.
                bgLayout.removeAllViews();
                bgLayout.remoteViews.addView(bgLayout.viewId, renderBg);
            }
            // 圆角
            parentLayout.setCornerRadius(radius);
            // 是否显示方块
            square.setVisibility(isShowFramework ? View.VISIBLE : View.GONE);
            // The image tint defaults to opaque white and is applied as a colour filter to the
            // battery, storage, time and brand background images. The text colour defaults to 0
            // with alpha 255.
            int imgColor = ImageColorFeature.getColorWithAlpha(prefs, 0xFFFFFF, 255);
            int textColor = TextColorFeature.getColorWithAlpha(prefs, 0, 255);
            // Panel text size, default 14. Description lines use 4 less (10 by default), and all
            // sizes here go through the Dp setters.
            int textSize = PanelTextSizeFeature.getTextSize(prefs, 14);
            // ------------------------------背景结束----------------------------

            // ------------------------------内容开始----------------------------
            // --------------------------内容----------------------------
            {
                // 电池
                BatteryInfo batteryInfo = BatteryMonitor.INSTANCE.getBatteryInfo();
                // The bar and the number both come from the same level; the text adds a percent
                // sign.
                batteryProgress.setProgress(batteryInfo.level);
                batteryNumTv.setText(batteryInfo.level + "%");
                batteryNumTv.setTextColor(textColor);
                batteryNumTv.setTextSizeDp(textSize);
                batteryDescribeTv.setTextSizeDp(textSize - 4);
                batteryDescribeTv.setTextColor(textColor);
                batteryBgImg.setColorFilter(imgColor);

                // The charging icon appears beside the number instead of replacing it.
                batteryChargeImg.setVisibility(batteryInfo.isCharging() ? View.VISIBLE : View.GONE);
            }
            // ------------------------------内容结束----------------------------

            // ------------------------------上部开始----------------------------
            {
                // 存储空间
                {
                    // 可用空间
                    long availableSize = StorageInfo.getAvailableBytes();
                    // 总空间
                    long totalSize = StorageInfo.getTotalBytes();

                    // The bar shows the used share in whole percent. With 32 GB free of 128 GB, 32
                    // / 128 * 100 = 25, so the bar is at 75. The int cast truncates, so a free
                    // share of 24.9 becomes 24 and the bar shows 76.
                    int progress = 100 - ( (int) ((float) availableSize / (float) totalSize * 100) );

                    storageProgress.setProgress(progress);
                    // The label shows free bytes while the bar shows used share.
                    storageNumTv.setText(SizeFormat.formatBytes(availableSize));
                    storageNumTv.setTextColor(textColor);
                    storageNumTv.setTextSizeDp(textSize);
                    storageDescribeTv.setTextSizeDp(textSize - 4);
                    storageDescribeTv.setTextColor(textColor);
                    storageBgImg.setColorFilter(imgColor);
                }

                // 时间
                {
                    // 小时
                    hourTv.setTextColor(textColor);
                    // Hour and minute are clock views that keep time on their own; only colour and
                    // size are set.
                    hourTv.setTextSizeDp(textSize);
                    // 分钟
                    minuteTv.setTextColor(textColor);
                    minuteTv.setTextSizeDp(textSize);

                    // The time block's background image takes the same tint as the other tiles.
                    timeBg.setColorFilter(imgColor);
                }

                // 设备信息
                {
                    // Build.BRAND is the brand string from the system build properties.
                    mfrTv.setText(Build.BRAND);
                    mfrTv.setTextColor(textColor);
                    mfrTv.setTextSizeDp(textSize);
                    mfrBgImg.setColorFilter(imgColor);
                }
            }
            // ------------------------------上部结束-----------------------------

            // ------------------------------点击监听----------------------------
            {
                // Each call receives the current intent and its return value becomes the intent
                // for the next view; the brand layout gets the last one directly. The intents
                // carry no data, and onItemClick picks the action from the view id.
                Intent intent = new Intent();
                // 点击主体
                intent = ViewBindings.setClickThenNewIntent(parentLayout.remoteViews, parentLayout.viewId, intent);

                // 点击电池
                intent = ViewBindings.setClickThenNewIntent(batteryLayout.remoteViews, batteryLayout.viewId, intent);
                // 点击存储空间
                intent = ViewBindings.setClickThenNewIntent(storageLayout.remoteViews, storageLayout.viewId, intent);
                // 点击时间
                intent = ViewBindings.setClickThenNewIntent(timeLayout.remoteViews, timeLayout.viewId, intent);
                // 点击设备信息
                mfrLayout.remoteViews.setClickIntent(mfrLayout.viewId, intent);
            }

            // Returns the main layout, which now holds the background views as a nested child.
            return rv;
        }
    }

}
