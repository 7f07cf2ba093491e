/*
 * Shows a home-screen widget that lists progress targets stored in a database under this widget's
 * id, drawing each as a row with a title, a completion percentage, encouragement text and a
 * coloured progress bar. createRemoteViews builds the outer grid, the list and the empty layout
 * and wires up clicks. TargetWidgetListFactory supplies the rows: getItems loads this widget's
 * TargetItem records, wraps each in a TargetProgress and calls calculate() on it, and
 * createItemView turns one into a row. Behaviour splits on isInactive(): inactive widgets get
 * empty intents, while active ones send row and add clicks to TargetEditFunction with the item as
 * JSON under "data". createView reuses the same views and factory for an in-app preview.
 */
package com.jalnezo.widget.target;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.utils.UsageStatsUtils;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.databinding.AppwidgetTargetBinding;
import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BackgroundType;
import unnamed.BaseListViewFactory;
import unnamed.BaseRemoteViews;
import unnamed.BaseWidget;
import unnamed.ColumnCountSetting;
import unnamed.EmptyLayout;
import unnamed.GridProxy;
import unnamed.ImageProxy;
import unnamed.LayoutProxy;
import unnamed.LayoutRemoteViews;
import unnamed.ListContext;
import unnamed.ListProxy;
import unnamed.ListViewFactory;
import unnamed.PreviewListAdapter;
import unnamed.ProgressProxy;
import unnamed.ShowSquareConfig;
import unnamed.TargetDesignActivity;
import unnamed.TargetEditFunction;
import unnamed.TargetProgress;
import unnamed.TextColorStyle;
import unnamed.TextProxy;
import unnamed.TextSizeSetting;
import unnamed.ViewInfo;
import unnamed.ViewMaps;
import unnamed.ViewProxy;
import unnamed.WidgetDesigner;
import unnamed.WidgetMeta;
import unnamed.WidgetSettings;

/**
 * widgetId and searchId identify this widget type; previewWidth 4 by previewHeight 2 gives the
 * preview's size in cells.
 */
@WidgetMeta(
        widgetId = 24,
        widgetName = "目标达成",
        widgetDescription = "",
        previewWidth = 4,
        previewHeight = 2,
        searchId = 1024
)
@WidgetDesigner(TargetDesignActivity.class)
public class TargetWidget extends BaseWidget {

    /**
     * Links the "progress_bar_color" setting value to one of the five progress bars that every
     * item layout contains.
     */
    public enum ProgressStyle {
        TEAL(R.id.teal_progress_bar, "teal"),
        BLUE(R.id.blue_progress_bar, "blue"),
        RED(R.id.red_progress_bar, "red"),
        WHITE(R.id.white_progress_bar, "white"),
        GREY(R.id.grey_progress_bar, "grey");

        /**
         * Layout id of the bar this style makes visible.
         */
        public int viewId;
        /**
         * Setting value that selects this style.
         */
        public String tag;

        ProgressStyle(int viewId, String tag) {
            this.viewId = viewId;
            this.tag = tag;
        }

        /**
         * Shows the bar whose tag matches and hides the other four, then returns its id for
         * setProgressBar. For example, "blue" leaves only BLUE visible and returns BLUE's id. When
         * no tag matches, including a null argument, it falls back to TEAL's id.
         */
        public static int showProgress(RemoteViews remoteViews, String progressStyle) {
            ProgressStyle result = ProgressStyle.TEAL;
            ProgressStyle[] progressStyles = ProgressStyle.values();
            for (int i = 0; i < progressStyles.length; i++) {
                ProgressStyle style = progressStyles[i];
                if (style.tag.equals(progressStyle)) {
                    remoteViews.setViewVisibility(style.viewId, View.VISIBLE);
                    result = style;
                } else {
                    remoteViews.setViewVisibility(style.viewId, View.GONE);
                }
            }
            return result.viewId;
        }
    }


    /**
     * Inner class so that getItems and createItemView can read the outer widget's appWidgetId and
     * isInactive().
     */
    public class TargetWidgetListFactory extends BaseListViewFactory {

        @Override
        public BaseRemoteViews createItemView(ListContext widgetInfo, int position, Object itemData) {
            TargetProgress targetData = (TargetProgress) itemData;
            // The position is passed along with the layout so each row's views are built for its
            // own list index.
            LayoutRemoteViews builder = new LayoutRemoteViews(TargetWidget.this, R.layout.appwidget_target_item, position);
            HashMap<Integer, ViewProxy> viewList = new HashMap<>();

            // 父布局
            ViewProxy parent_layout = new LayoutProxy(builder, R.id.parent_layout);
            viewList.put(R.id.parent_layout, parent_layout);
            // 背景
            ViewProxy bg_img = new ImageProxy(builder, R.id.bg_img);
            viewList.put(R.id.bg_img, bg_img);
            // 目标名称
            TextProxy target_title_tv = new TextProxy(builder, R.id.target_title_tv);
            viewList.put(R.id.target_title_tv, target_title_tv);
            // 已完成
            TextProxy finish_tv = new TextProxy(builder, R.id.finish_tv);
            viewList.put(R.id.finish_tv, finish_tv);
            // 青色进度条
            ProgressProxy teal_progress_bar = new ProgressProxy(builder, R.id.teal_progress_bar);
            viewList.put(R.id.teal_progress_bar, teal_progress_bar);
            // 蓝色进度条
            ProgressProxy blue_progress_bar = new ProgressProxy(builder, R.id.blue_progress_bar);
            viewList.put(R.id.blue_progress_bar, blue_progress_bar);
            // 红色进度条
            ProgressProxy red_progress_bar = new ProgressProxy(builder, R.id.red_progress_bar);
            viewList.put(R.id.red_progress_bar, red_progress_bar);
            // 白色进度条
            ProgressProxy white_progress_bar = new ProgressProxy(builder, R.id.white_progress_bar);
            viewList.put(R.id.white_progress_bar, white_progress_bar);
            // 灰色进度条
            ProgressProxy grey_progress_bar = new ProgressProxy(builder, R.id.grey_progress_bar);
            viewList.put(R.id.grey_progress_bar, grey_progress_bar);
            // 鼓励图标
            ImageProxy encourage_icon_img = new ImageProxy(builder, R.id.encourage_icon_img);
            viewList.put(R.id.encourage_icon_img, encourage_icon_img);
            // 加油标语
            TextProxy encourage_tv = new TextProxy(builder, R.id.encourage_tv);
            viewList.put(R.id.encourage_tv, encourage_tv);
            // 进度文本
            TextProxy progress_tv = new TextProxy(builder, R.id.progress_tv);
            viewList.put(R.id.progress_tv, progress_tv);

            // 设置背景
            bg_img.views.setBackground(bg_img.viewId, widgetInfo.settings, widgetInfo.nightMode, widgetInfo.getAppWidgetId(), BackgroundType.DEFAULT);

            // 获取字体颜色
            int textColor = TextColorStyle.getColor(widgetInfo);
            // 16 is the default title size; the three smaller labels use textSize - 2, so a
            // setting of 16 gives 14 for them.
            int textSize = TextSizeSetting.get(widgetInfo.settings, 16);
            // 设置目标文本
            target_title_tv.setText(targetData.item.title);
            target_title_tv.setTextColor(textColor);
            target_title_tv.setTextSize(textSize);
            // %% prints a literal percent sign, so a percent of 45 shows as "已完成：45%".
            finish_tv.setText(String.format(Locale.getDefault(), "已完成：%d%%", targetData.percent));
            finish_tv.setTextColor(textColor);
            finish_tv.setTextSize(textSize - 2);
            // 设置加油图标
            encourage_icon_img.setTint(textColor);
            encourage_tv.setText(targetData.item.encourage);
            encourage_tv.setTextColor(textColor);
            encourage_tv.setTextSize(textSize - 2);
            // 设置进度文本
            progress_tv.setText(String.format(Locale.getDefault(), "进度：%d/%d %s", targetData.current, targetData.item.targetNum, targetData.item.unit));
            progress_tv.setTextColor(textColor);
            progress_tv.setTextSize(textSize - 2);

            // 设置进度条
            String progressStyleName = widgetInfo.settings.get("progress_bar_color", String.class, "teal");
            // Hides the unused bars and gives back the id of the visible one, so the next call
            // fills the bar the user chose.
            int progressBarId = ProgressStyle.showProgress(builder, progressStyleName);
            // The maximum is fixed at 100, so percent is used directly as the fill level; false
            // makes the bar determinate.
            builder.setProgressBar(progressBarId, 100, (int) targetData.percent, false);

            // Both branches put the item's JSON under "data". Only the active branch wraps it in
            // an intent aimed at TargetEditFunction, which is merged into the click template that
            // createRemoteViews sets on the parent layout.
            if (TargetWidget.this.isInactive()) {
                Intent allIntent = new Intent().putExtra("data", new Gson().toJson(targetData.item));
                parent_layout.setFillInIntent(allIntent);
            } else {
                Intent allIntent = SDKFunctionActivity.newIntent(TargetEditFunction.class).putExtra("data", new Gson().toJson(targetData.item));
                parent_layout.setFillInIntent(allIntent);
            }

            return builder;
        }

        @Override
        public List<TargetProgress> getItems(ListContext widgetInfo) {
            // Reads only the targets saved under this widget's id; an empty result leaves the list
            // empty, so the empty view set in createRemoteViews appears.
            List<TargetItem> targetList = TargetWidgetDatabase.getInstance().targetDao().getByWidgetId(TargetWidget.this.appWidgetId);
            // Sized to the query result because exactly one TargetProgress is built per
            // TargetItem.
            List<TargetProgress> targetAllData = new ArrayList<>(targetList.size());
            for (TargetItem targetItem : targetList) {
                TargetProgress targetData = new TargetProgress();
                targetData.item = targetItem;
                // Run before the item is added because createItemView reads percent and current
                // without computing them itself.
                targetData.calculate();
                targetAllData.add(targetData);
            }
            return targetAllData;
        }
    }

    public TargetWidget(Context context, int widgetId) {
        super(context, widgetId);
    }


    @Override
    public void onDelete() {
        // Runs the base cleanup first, then removes this widget's targets and history rows so that
        // no records stay keyed to a deleted widget id.
        super.onDelete();
        TargetWidgetDatabase.getInstance().targetDao().deleteByWidgetId(appWidgetId);
        // 删除关联的历史记录
        TargetWidgetDatabase.getInstance().historyDao().deleteByWidgetId(appWidgetId);
    }

    @Override
    public void onViewClick(Context context, Intent dataIntent, int viewId) {
        // Opens the editor with a placeholder target of 1 unit and 0 done; these are the same
        // values createRemoteViews puts on the empty view's add button.
        if (viewId == R.id.add_btn) {
            TargetItem targetItem = new TargetItem();
            targetItem.encourage = "点我添加";
            targetItem.targetNum = 1L;
            targetItem.currentNum = 0L;
            targetItem.title = "现在添加一个目标";
            targetItem.unit = "个";

            Intent intent = new Intent();
            intent.putExtra("data", new Gson().toJson(targetItem));
            SDKFunctionActivity.start(this, context, TargetEditFunction.class, intent);
        } else if (viewId == R.id.refresh_btn) {
            // Only add_btn and refresh_btn are handled here; any other view id is ignored.
            refresh();
        }
    }

    @Override
    public View createView(final ViewInfo viewInfo) {
        // Builds the same RemoteViews as the live widget and inflates them locally with apply(),
        // so the preview uses the real layout.
        BaseRemoteViews remoteViewsBuilder = createRemoteViews(viewInfo);
        View previewLayout = remoteViewsBuilder.apply(viewInfo.context, null);
        AppwidgetTargetBinding appwidgetTargetBinding = AppwidgetTargetBinding.bind(previewLayout);

        // The preview list is filled by a PreviewListAdapter running the same factory, so its rows
        // match what the widget shows; loadData runs before setAdapter so the adapter already
        // holds its items when attached.
        PreviewListAdapter<TargetProgress> adapter = new PreviewListAdapter<>(viewInfo, new TargetWidgetListFactory());
        adapter.loadData();
        appwidgetTargetBinding.targetList.setAdapter(adapter);
        return previewLayout;
    }

    @Override
    public ListViewFactory createListFactory(String from) {
        // The from argument is not read; every caller gets a new factory with the same behaviour.
        return new TargetWidgetListFactory();
    }

    @Override
    public void onListItemClick(Context context, Intent insideIntent, int appWidgetId, int viewId, int position) {
        // insideIntent is the fill-in intent that createItemView attached to the row, so the
        // editor receives that target's JSON under "data".
        if (viewId == R.id.parent_layout) {
            SDKFunctionActivity.start(this, context, TargetEditFunction.class, insideIntent);
        }
    }

    @Override
    public View createPreview(ViewInfo widgetInfo) {
        ImageView imageView = new ImageView(widgetInfo.context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fixed image stands in for the widget in the picker, with a separate drawable for night
        // mode.
        imageView.setImageResource(widgetInfo.nightMode ? R.drawable.appwidget_target_img_preview_night : R.drawable.appwidget_target_img_preview);
        return imageView;
    }

    @Override
    public BaseRemoteViews createRemoteViews(ViewInfo widgetInfo) {
        boolean showSquare = ShowSquareConfig.get(widgetInfo.settings, false);
        // Defaults are no square marker and a single column.
        int columnNum = ColumnCountSetting.get(widgetInfo.settings, 1);

        LayoutRemoteViews builder = new LayoutRemoteViews(this, R.layout.appwidget_target);
        HashMap<Integer, ViewProxy> viewList = new HashMap<>();

        // 根布局
        GridProxy parent_layout = new GridProxy(builder, R.id.parent_layout);
        // 标识
        ViewProxy square = ViewMaps.putAndCreate(R.id.parent_layout, viewList, parent_layout, builder, R.id.square);
        viewList.put(R.id.square, square);
        // 目标列表
        ListProxy target_list = new ListProxy(builder, R.id.target_list);
        viewList.put(R.id.target_list, target_list);
        // 空布局
        EmptyLayout empty_layouts = new EmptyLayout(builder);
        // The empty view must be assigned before setEmptyView below, which passes it to the list.
        empty_layouts.emptyView = new LayoutProxy(builder, R.id.empty);

        // 填充空布局
        empty_layouts.decorator.decorate(widgetInfo);
        // 设置列数
        parent_layout.setColumnCount(columnNum);
        // 设置是否显示标识
        square.setVisibility(showSquare ? View.VISIBLE : View.GONE);

        // 设置列表空布局
        target_list.setEmptyView(empty_layouts.emptyView);
        // 设置列表adapter
        target_list.views.setListAdapter(target_list.viewId, "target");
        // 设置加载中
        target_list.setLoading(View.VISIBLE);
        //设置刷新action
        bindListView(target_list.viewId);

        // The refresh button gets an empty fill-in intent in both branches; only the grid template
        // and the add button differ.
        if (isInactive()) {
            //非激活状态什么事件都不要
            parent_layout.views.putFillInIntent(parent_layout.viewId, new Intent());
            empty_layouts.addButton.views.putFillInIntent(empty_layouts.addButton.viewId, new Intent());
            empty_layouts.refreshButton.views.putFillInIntent(empty_layouts.refreshButton.viewId, new Intent());
        } else {
            // 监听列表所有点击事件
            parent_layout.setPendingIntent(getClickPendingIntent());
            // 空布局填充点击事件
            Intent quickAdd = new Intent(UsageStatsUtils.getAppContext(), TargetEditFunction.class);

            // Placeholder target for quick add: 1 unit targeted, 0 done, so a new item starts at
            // 0%.
            TargetItem targetItem = new TargetItem();
            targetItem.encourage = "点我添加";
            targetItem.targetNum = 1L;
            targetItem.currentNum = 0L;
            targetItem.title = "现在添加一个目标";
            targetItem.unit = "个";
            quickAdd.putExtra("data", new Gson().toJson(targetItem));

            // The add button has its own pending intent carrying the placeholder JSON, so it opens
            // the editor directly rather than through the grid's click template.
            empty_layouts.addButton.setPendingIntent(SDKFunctionActivity.getPendingIntent(this, TargetEditFunction.class, quickAdd));
            empty_layouts.refreshButton.views.putFillInIntent(empty_layouts.refreshButton.viewId, new Intent());
        }
        return builder;
    }

    @Override
    public void onStyleChanged(WidgetSettings settings) {

    }
}
