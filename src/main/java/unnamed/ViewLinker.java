package unnamed;

import android.content.Intent;

import java.util.Map;

/**
 * Builds a widget's wrappers in sequence: each link files the previous wrapper in the map under its
 * id and makes the next one.
 */
public class ViewLinker {

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected static <T> T link(int previousId, Map slots, Object previous, T next) {
        slots.put(previousId, previous);
        return next;
    }

    public static TextSlot linkAfterImage(int imageId, Map<Integer, ViewSlot> slots, ImageSlot image,
                                          WidgetRemoteViews layout, int textId) {
        return link(imageId, slots, image, new TextSlot(layout, textId));
    }

    public static TextSlot linkAfterText(int previousId, Map<Integer, ViewSlot> slots, TextSlot previous,
                                         WidgetRemoteViews layout, int textId) {
        return link(previousId, slots, previous, new TextSlot(layout, textId));
    }

    /** Sets a tap on viewId carrying intent's extras and hands intent on to the next link. */
    public static Intent chainIntent(WidgetRemoteViews layout, int viewId, Intent intent) {
        layout.setClickIntent(viewId, new Intent(intent));
        return intent;
    }
}
