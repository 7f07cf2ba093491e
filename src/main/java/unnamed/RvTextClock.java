package unnamed;

/** A text clock of a widget's RemoteViews: a text view that shows the time itself. */
public class RvTextClock extends RvTextView {

    public RvTextClock(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
