package unnamed;

/** A name of the progress wrapper ({@link ProgressSlot}). */
public class RvProgressBar extends ProgressSlot {
    /**
     * Adds nothing: views and viewId go straight to ProgressSlot.
     */
    public RvProgressBar(BaseRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
