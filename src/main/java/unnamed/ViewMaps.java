package unnamed;

import java.util.Map;

/** Keeps view proxies by view id. */
public class ViewMaps {
    /** Puts parent under parentId and returns a proxy of its child childId. */
    public static ViewProxy putAndCreate(int parentId, Map<Integer, ViewProxy> map, ViewProxy parent,
                                         BaseRemoteViews views, int childId) {
        // Replaces any proxy already kept under parentId; the child proxy is not stored.
        return ViewChain.chain(parentId, map, parent, new ViewProxy(views, childId));
    }
}
