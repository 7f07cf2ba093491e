package unnamed;

import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum;

import java.util.List;

/** One group on the discover page: its widgets shown and whether the group has more. */
public class WidgetGroupSection {
    public final WidgetGroupEnum group;
    public final List<WidgetItem> items;
    public final boolean hasMore;

    public WidgetGroupSection(WidgetGroupEnum group, List<WidgetItem> items, boolean hasMore) {
        this.group = group;
        this.items = items;
        this.hasMore = hasMore;
    }
}
