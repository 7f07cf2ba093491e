package unnamed;

import android.content.Intent;

import java.util.HashMap;

/**
 * Chain helpers of the {@link LayoutBuilder} wrappers: each add call keeps prev in map under
 * prevId and returns the wrapper of nextId.
 */
public class StringUtils {

    public static WidgetImage addImageView(int prevId, HashMap<Integer, WidgetView> map, LayoutView prev,
                                           LayoutBuilder layout, int nextId) {
        map.put(prevId, prev);
        return new WidgetImage(layout, nextId);
    }

    public static WidgetImage addChildView(int prevId, HashMap<Integer, WidgetView> map, WidgetImage prev,
                                           LayoutBuilder layout, int nextId) {
        return addImageView(prevId, map, prev, layout, nextId);
    }

    public static ClickView addClickView(int prevId, HashMap<Integer, WidgetView> map, WidgetImage prev,
                                         LayoutBuilder layout, int nextId) {
        map.put(prevId, prev);
        return new ClickLayout(layout, nextId);
    }

    /** Binds intent as the tap of viewId and returns a copy for the next view. */
    public static Intent bindIntent(LayoutBuilder layout, int viewId, Intent intent) {
        layout.setIntent(viewId, intent);
        return new Intent(intent);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
