/*
 * Static shortcuts that wrap parent's textId in a new TextElement and pass it, with the previous
 * wrapper, its id and the map, to ViewChain.chain, returning chain's result. linkClickEvent
 * forwards to chainIntent unchanged.
 */
package unnamed;

import android.content.Intent;
import java.util.Map;

/** A name of the chain helpers ({@link ViewChain#chain}, {@link ViewLinker#chainIntent}). */
@SuppressWarnings("rawtypes")
public class Linker extends ViewLinker {
    /**
     * The previous link here is an ImageElement; in linkText it is a TextElement.
     */
    public static TextElement linkIcon(int imageId, Map slots, ImageElement image, BaseRemoteViews parent, int textId) {
        return ViewChain.chain(imageId, slots, image, new TextElement(parent, textId));
    }

    public static TextElement linkText(int previousId, Map slots, TextElement previous, BaseRemoteViews parent, int textId) {
        return ViewChain.chain(previousId, slots, previous, new TextElement(parent, textId));
    }

    public static Intent linkClickEvent(BaseRemoteViews parent, int viewId, Intent intent) {
        return chainIntent(parent, viewId, intent);
    }
}
