package unnamed;

import android.content.Intent;

import java.util.Map;

/** A name of {@link ViewLinker}. */
public class Linker extends ViewLinker {

    public static TextElement linkIcon(int imageId, Map slots, ImageElement image, WidgetRemoteViews parent, int textId) {
        return link(imageId, slots, image, new TextElement(parent, textId));
    }

    public static TextElement linkText(int previousId, Map slots, TextElement previous, WidgetRemoteViews parent, int textId) {
        return link(previousId, slots, previous, new TextElement(parent, textId));
    }

    public static Intent linkClickEvent(WidgetRemoteViews parent, int viewId, Intent intent) {
        return chainIntent(parent, viewId, intent);
    }
}
