package unnamed;

import android.content.Intent;
import java.util.Map;

/** Chain helpers of the constellation widgets' wrappers (see {@link ViewChain#chain}). */
public class ViewLinker {
    public static TextSlot linkAfterImage(int imageId, Map<Integer, ViewSlot> slots, ImageSlot image,
                                          BaseRemoteViews layout, int textId) {
        // The image is kept under imageId, and the new TextSlot of textId is returned.
        return ViewChain.chain(imageId, slots, image, new TextSlot(layout, textId));
    }

    public static TextSlot linkAfterText(int previousId, Map<Integer, ViewSlot> slots, TextSlot previous,
                                         BaseRemoteViews layout, int textId) {
        return ViewChain.chain(previousId, slots, previous, new TextSlot(layout, textId));
    }

    /** Sets a tap on viewId carrying intent's extras and hands intent on to the next link. */
    public static Intent chainIntent(BaseRemoteViews layout, int viewId, Intent intent) {
        // A copy is bound, so extras added to intent afterwards leave this view's tap unchanged.
        layout.setClickIntent(viewId, new Intent(intent));
        // The same intent is returned, so the next link starts from these extras.
        return intent;
    }
}
