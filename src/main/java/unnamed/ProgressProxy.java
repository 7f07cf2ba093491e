package unnamed;

/** A progress bar of a {@link LayoutRemoteViews} (its value is set with setProgressBar). */
public class ProgressProxy extends ViewProxy {

    public ProgressProxy(LayoutRemoteViews views, int viewId) {
        super(views, viewId);
    }
}
