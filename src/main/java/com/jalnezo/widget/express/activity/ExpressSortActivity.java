/*
 * Lets the user reorder the saved express items of one widget instance. loadSortItems reads the
 * items stored under the key for the serial id passed in the launching intent. It wraps each item
 * in a sort item titled by its remark and keeps the item itself as the data. saveSortItems unwraps
 * the reordered list in order, writes it back under the same key and closes the task.
 * loadSortItems must run first, because it sets serialId, which saveSortItems reuses.
 */
package com.jalnezo.widget.express.activity;

import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.ListSortActivity;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.express.ListExpressWidget;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLog;
import unnamed.ExpressKey;
import unnamed.SortModel;

public class ExpressSortActivity extends ListSortActivity {

    public int widgetId;
    public String serialId;

    @Override
    public List<SortModel.SortItem> loadSortItems() {
        widgetId = getIntent().getIntExtra("_system_widget_id", -1);
        serialId = getIntent().getStringExtra("_serial_id");
        AppLog.debug("syswidgetid="+widgetId);
        List<ExpressItem> caches = ListExpressWidget.readItems(AppWidgetCenter.INSTANCE.store.getKey(serialId));
        AppLog.debug("da"+new Gson().toJson(caches));
        ArrayList<SortModel.SortItem> res = new ArrayList<>(caches.size());
        for (ExpressItem item : caches) {
            SortModel.SortItem sortItem = new SortModel.SortItem();
            sortItem.title = item.getRemark();
            sortItem.data = item;
            res.add(sortItem);
        }
        return res;
    }

    @Override
    public void saveSortItems(List<SortModel.SortItem> data) {
        ArrayList<ExpressItem> newData = new ArrayList<>(data.size());
        for (SortModel.SortItem item : data){
            // The cast relies on each item's data still being the ExpressItem that loadSortItems
            // set.
            newData.add((ExpressItem) item.data);
        }
        ExpressKey key = AppWidgetCenter.INSTANCE.store.getKey(serialId);
        ListExpressWidget.writeItems(key, newData);
        finishAndRemoveTask();
    }
}
