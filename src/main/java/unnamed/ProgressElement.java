package unnamed;

/** A name of the progress wrapper ({@link ProgressSlot}). */
public class ProgressElement extends ProgressSlot {
    public ProgressElement(BaseRemoteViews views, int viewId) {
        // Adds nothing to ProgressSlot; the name only gives callers another type.
        super(views, viewId);
    }
}
