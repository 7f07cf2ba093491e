package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.xxxlin.core.BaseApplication;
import com.xxxlin.core.utils.ToastUtils;

import java.util.List;

/**
 * Shows the discover groups: one tab per group (label in the tab's view R.id.tv), the selected
 * group's widgets below, then "more" (the whole group) when the group holds more than shown. A
 * widget's entry shows its preview and name; a tap asks the launcher to place that widget.
 */
public class WidgetGroupPresenter implements TabLayout.OnTabSelectedListener {
    public final DiscoverFragment fragment;
    private List<WidgetGroupSection> groups;

    public WidgetGroupPresenter(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    /** The groups shown; null until loaded. */
    public List<WidgetGroupSection> getGroups() {
        return groups;
    }

    public void showGroups(List<WidgetGroupSection> sections) {
        groups = sections;
        TabLayout tabLayout = fragment.binding.tabLayout;
        // The listener is off while tabs are rebuilt, so adding the first tab, which selects it,
        // does not call showSection midway.
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.removeAllTabs();
        for (WidgetGroupSection section : sections) {
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(R.layout.item_discover_tab);
            ((TextView) tab.getCustomView().findViewById(R.id.tv)).setText(section.group.title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(this);
        // Shows the tab selected while the listener was off.
        showSection(tabLayout.getSelectedTabPosition());
    }

    private void showSection(int position) {
        LinearLayout list = fragment.binding.widgetList;
        list.removeAllViews();
        // No tab is selected when there are no groups, so the list stays empty.
        if (position < 0) {
            return;
        }
        WidgetGroupSection section = groups.get(position);
        for (WidgetItem item : section.items) {
            // Every item must be a WidgetItemModel, or the cast throws ClassCastException.
            addEntry(list, ((WidgetItemModel) item).info);
        }
        if (section.hasMore) {
            // The tap clears the list, "more" row included, so the row cannot be tapped twice;
            // section.all replaces the shown items.
            addRow(list, list.getContext().getString(R.string.discover_more)).setOnClickListener(v -> {
                list.removeAllViews();
                for (WidgetInfo info : section.all) {
                    addEntry(list, info);
                }
            });
        }
    }

    private View addRow(LinearLayout list, String name) {
        // Passing false keeps list's layout params for the row without attaching it; it is added
        // below.
        View row = LayoutInflater.from(list.getContext()).inflate(R.layout.item_discover_widget, list, false);
        ((TextView) row.findViewById(R.id.widget_name)).setText(name);
        list.addView(row);
        return row;
    }

    /**
     * The widget's own preview at its preview size (built on the render thread, where widgets may
     * load images), and its name; a tap asks the launcher to place the widget.
     */
    private void addEntry(LinearLayout list, WidgetInfo info) {
        View row = addRow(list, new WidgetItemModel(info).getName());
        ViewGroup box = row.findViewById(R.id.widget_preview);
        BaseWidget widget = AppWidgetCenter.newWidget(list.getContext().getApplicationContext(), info.getWidgetClass().getName(), 0);
        // The preview and its size are taken on the render looper, not on the main thread.
        new Handler(AppWidgetCenter.INSTANCE.getRenderLooper()).post(() -> {
            View preview = widget.dispatchPreview(false);
            Point size = widget.getSize();
            // Views are added on the main thread; size.x and size.y act as width and height in
            // pixels.
            BaseApplication.handler.post(() -> box.addView(preview, size.x, size.y));
        });
        row.setOnClickListener(v -> {
            // A false result only shows the unsupported toast.
            if (!AppWidgetCenter.requestPin(v.getContext(), info)) {
                ToastUtils.show(R.string.discover_pin_unsupported);
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Rebuilds the list for the new tab, which drops an expanded "more" list.
        showSection(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting leaves the list as it is, an expanded "more" list included.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
