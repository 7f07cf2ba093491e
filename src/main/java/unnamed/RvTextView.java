package unnamed;

/** A name of the text wrapper ({@link TextHelper}). */
public class RvTextView extends TextHelper {
    /**
     * Adds nothing: views and viewId go straight to TextHelper.
     */
    public RvTextView(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
