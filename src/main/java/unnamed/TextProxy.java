package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class TextProxy extends TextHelper {
    /**
     * Adds nothing to TextHelper; every call acts on viewId.
     */
    public TextProxy(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
