package unnamed;

import android.content.Intent;
import java.util.HashMap;

/**
 * Chain helpers of the air-condition and GIF widgets' wrappers (see {@link ViewChain#chain}), and
 * a string join.
 */
public class StringUtils {
    /**
     * The three chain helpers differ only in prev's type and the wrapper made for nextId.
     */
    public static WidgetImage addImageView(int prevId, HashMap<Integer, WidgetView> map, LayoutView prev,
                                           BaseRemoteViews layout, int nextId) {
        return ViewChain.chain(prevId, map, prev, new WidgetImage(layout, nextId));
    }

    public static WidgetImage addChildView(int prevId, HashMap<Integer, WidgetView> map, WidgetImage prev,
                                           BaseRemoteViews layout, int nextId) {
        return ViewChain.chain(prevId, map, prev, new WidgetImage(layout, nextId));
    }

    public static ClickView addClickView(int prevId, HashMap<Integer, WidgetView> map, WidgetImage prev,
                                         BaseRemoteViews layout, int nextId) {
        return ViewChain.chain(prevId, map, prev, new ClickLayout(layout, nextId));
    }

    /** Binds intent as the tap of viewId and returns a copy for the next view. */
    public static Intent bindIntent(BaseRemoteViews layout, int viewId, Intent intent) {
        // The returned copy is what the caller changes for the next view; the bound intent is left
        // as passed.
        layout.setClickIntent(viewId, intent);
        return new Intent(intent);
    }

    public static String concat(String first, String second) {
        // A null part prints as "null": null and "x" gives "nullx".
        return first + second;
    }
}
