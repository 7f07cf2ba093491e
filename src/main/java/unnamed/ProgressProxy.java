package unnamed;

/** A name of the progress wrapper ({@link ProgressSlot}); in the list widget its value is set with setProgressBar. */
public class ProgressProxy extends ProgressSlot {
    public ProgressProxy(BaseRemoteViews views, int viewId) {
        // Adds nothing to ProgressSlot; the name only gives callers another type.
        super(views, viewId);
    }
}
