package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextSlot extends TextHelper {
    /**
     * Adds nothing to TextHelper; every call acts on the TextView viewId.
     */
    public TextSlot(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
