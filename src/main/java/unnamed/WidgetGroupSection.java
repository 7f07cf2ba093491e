package unnamed;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;

import java.util.List;

/** One group on the discover page: its widgets shown, whether the group has more, and all its visible widgets. */
public class WidgetGroupSection {
    /**
     * items and all are kept as passed, not copied, so later changes to either list show through
     * here.
     */
    public final WidgetGroupEnum group;
    public final List<WidgetItem> items;
    public final boolean hasMore;
    public final List<WidgetInfo> all;

    public WidgetGroupSection(WidgetGroupEnum group, List<WidgetItem> items, boolean hasMore, List<WidgetInfo> all) {
        this.group = group;
        this.items = items;
        this.hasMore = hasMore;
        this.all = all;
    }
}
