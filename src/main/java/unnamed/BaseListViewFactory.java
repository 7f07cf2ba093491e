package unnamed;

import java.util.List;

/** A list widget's item source: the items and one RemoteViews per item. */
public abstract class BaseListViewFactory implements ListViewFactory {

    public abstract List<?> getItems(ListContext context);

    /**
     * Builds the RemoteViews for item, the entry at position among the items.
     */
    public abstract BaseRemoteViews createItemView(ListContext context, int position, Object item);
}
