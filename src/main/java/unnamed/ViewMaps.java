package unnamed;

import java.util.Map;

/** Keeps view proxies by view id. */
public class ViewMaps {

    /** Puts parent under parentId and returns a proxy of its child childId. */
    public static ViewProxy putAndCreate(int parentId, Map<Integer, ViewProxy> map, ViewProxy parent,
                                         LayoutRemoteViews views, int childId) {
        map.put(parentId, parent);
        return new ViewProxy(views, childId);
    }
}
