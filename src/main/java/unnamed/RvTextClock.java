package unnamed;

/** A text clock: a text view that shows the time itself ({@link TextHelper}). */
public class RvTextClock extends RvTextView {
    /**
     * Takes every text call of RvTextView; adds nothing of its own.
     */
    public RvTextClock(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
