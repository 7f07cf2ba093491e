package com.jalnezo.widget.express;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpressKey;

/**
 * The express list widget's stored items (the widget itself is not in the project): a JSON list in
 * the widget's store.
 */
public class ListExpressWidget {
    private static final String ITEMS = "express_items";

    public static List<ExpressItem> readItems(ExpressKey key) {
        String json = key.getStore().getString(ITEMS, null);
        // When nothing is stored yet, this returns a fresh, modifiable empty list.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds ExpressItem objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ExpressItem>>() { }.getType());
    }

    public static void writeItems(ExpressKey key, List<ExpressItem> items) {
        key.getStore().putString(ITEMS, new Gson().toJson(items));
    }
}
