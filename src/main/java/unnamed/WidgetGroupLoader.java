/*
 * Builds the widget group sections and hands them to the host's group presenter. It groups every
 * widget type by its group, putting a MIUI group first on MIUI devices, and drops the NULL and
 * TEST groups. For each group it takes visible widgets, up to the group's discover size, as items.
 * It also keeps the group's full list of visible widgets and a flag for whether any are left over.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.config.MiuiWidgetEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WidgetGroupLoader implements Runnable {
    public final HomeViewModel host;

    @Override
    public final void run() {
        WidgetGroupPresenter presenter = host.groupPresenter;
        // LinkedHashMap keeps insertion order, so MIUI comes first and the other groups follow in
        // the order their first widget appears.
        Map<WidgetGroupEnum, List<WidgetInfo>> widgetGroup = new LinkedHashMap<>();
        if (MiuiUtils.isMiui()) {
            widgetGroup.put(WidgetGroupEnum.MIUI, new ArrayList<>(MiuiWidgetEnum.getAll()));
        }
        for (WidgetTypeEnumPlus widgetType : WidgetTypeEnumPlus.getAll()) {
            WidgetGroupEnum group = widgetType.group;
            List<WidgetInfo> widgets = widgetGroup.get(group);
            if (widgets == null) {
                widgets = new ArrayList<>();
                widgetGroup.put(group, widgets);
            }
            widgets.add(widgetType);
        }
        widgetGroup.remove(WidgetGroupEnum.NULL);
        widgetGroup.remove(WidgetGroupEnum.TEST);
        List<WidgetGroupSection> sections = new ArrayList<>();
        for (WidgetGroupEnum key : widgetGroup.keySet()) {
            List<WidgetInfo> widgets = widgetGroup.get(key);
            if (widgets == null)
                continue;
            int discoverSize = key.getDiscoverSize();
            // A discover size of -1 means "all": min(5, -1) is -1, which the next step turns into
            // the list size. With 5 widgets and a size of 3, the result is 3.
            int size = Math.min(widgets.size(), discoverSize);
            // handle all
            if (size == -1) {
                size = widgets.size();
            }
            // try to fill the size
            List<WidgetItem> items = new ArrayList<>();
            boolean hasMore = false;
            int count = 0;
            for (WidgetInfo info : widgets) {
                // filter invisible
                boolean visible = AppWidgetCenter.INSTANCE.findWidget(info.getWidgetClass()).visible;
                if (!visible) {
                    continue;
                }
                // add
                items.add(new WidgetItemModel(info));
                count++;
                if (count >= size) {
                    break;
                }
            }
            // hasMore is set while visible entries are left beyond those shown; "more" lists the
            // visible ones, so hidden ones neither count nor show.
            List<WidgetInfo> visibleWidgets = new ArrayList<>();
            for (WidgetInfo info : widgets) {
                if (AppWidgetCenter.INSTANCE.findWidget(info.getWidgetClass()).visible) {
                    visibleWidgets.add(info);
                }
            }
            // For example, 5 visible widgets with a size of 3 stop the loop at count 3, and 3 < 5
            // sets hasMore.
            if (count < visibleWidgets.size()) {
                hasMore = true;
            }
            sections.add(new WidgetGroupSection(key, items, hasMore, visibleWidgets));
        }
        // The presenter receives every section built here, including ones whose items list is
        // empty because all their widgets are hidden.
        presenter.showGroups(sections);
    }

    public WidgetGroupLoader(HomeViewModel host) {
        this.host = host;
    }
}
