package com.jalnezo.comm.widget.sdk;

import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.Collections;
import java.util.List;

import unnamed.BaseListViewFactory;
import unnamed.BaseWidget;
import unnamed.ListContext;

/** Fills a widget's list view from the widget's list factory (BaseWidget.createListFactory). */
public class SDKListService extends RemoteViewsService {

    public static final String EXTRA_FROM = "_from";

    /** The adapter intent of widget's list for from; one per widget and list. */
    public static Intent newIntent(BaseWidget widget, String from) {
        // Data unique per widget and list lets the host keep one factory each; extras alone don't
        // tell intents apart.
        return new Intent(widget.context, SDKListService.class)
                .setData(Uri.parse("list://" + widget.appWidgetId + "/" + from))
                .putExtra(AppWidgetCenter.EXTRA_APP_WIDGET_ID, widget.appWidgetId)
                .putExtra(EXTRA_FROM, from);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // Null for a removed or unbound id; its factory then stays empty.
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(intent.getIntExtra(AppWidgetCenter.EXTRA_APP_WIDGET_ID, 0));
        return new ListFactory(widget, intent.getStringExtra(EXTRA_FROM));
    }

    /** The items of a widget's list; a removed widget's list is empty. */
    static class ListFactory implements RemoteViewsFactory {
        private final BaseWidget widget;
        private final BaseListViewFactory factory;
        /**
         * Starts empty, so getCount is 0 until the first load.
         */
        private List<?> items = Collections.emptyList();

        ListFactory(BaseWidget widget, String from) {
            this.widget = widget;
            this.factory = widget == null ? null : (BaseListViewFactory) widget.createListFactory(from);
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            if (factory != null) {
                // Runs on first bind and after notifyAppWidgetViewDataChanged (see
                // AppWidgetCenter.push).
                items = factory.getItems(widget.request(new ListContext()));
            }
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            // factory is non-null here: items are only filled when it exists.
            return factory.createItemView(widget.request(new ListContext()), position, items.get(position));
        }

        @Override
        public RemoteViews getLoadingView() {
            // Null makes the host show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            // Ids are positions, so they don't follow items across reloads.
            return false;
        }
    }
}
