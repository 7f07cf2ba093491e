package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collections;
import java.util.List;

/** Fills a preview's list locally from a widget's list factory (no list service in the app). */
public class PreviewListAdapter<T> extends BaseAdapter {
    private final ListContext request = new ListContext();
    private final BaseListViewFactory factory;
    /**
     * The list starts empty, so the adapter shows no rows until loadData runs.
     */
    private List<T> items = Collections.emptyList();

    public PreviewListAdapter(WidgetParams info, BaseListViewFactory factory) {
        request.fill(info.context, info.appWidgetId, info.config, info.nightMode, info.size,
                info.textColor, info.bgColor, info.darkBgColor, info.autoColor);
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public void loadData() {
        // This is an unchecked cast: the factory's items must really be of type T, or the caller
        // of getItem fails.
        items = (List<T>) factory.getItems(request);
        // Without this notification the list view would keep the old count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every row is a fresh view built by applying the factory's
        // RemoteViews for that item with the request's context.
        return factory.createItemView(request, position, items.get(position)).apply(request.context, parent);
    }
}
