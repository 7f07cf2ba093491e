package unnamed;

/** A name of the layout wrapper ({@link LayoutHelper}). */
public class FrameLayoutHelper extends LayoutHelper {
    public FrameLayoutHelper(BaseRemoteViews views, int viewId) {
        // Wraps viewId of views; adds nothing to LayoutHelper.
        super(views, viewId);
    }
}
