package unnamed;

/** A layout of a widget's RemoteViews (see {@link RvView}). */
public class RvLinearLayout extends RvView {

    public RvLinearLayout(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
