package unnamed;

/** A layout of a widget's RemoteViews (see {@link RvView}). */
public class RvRelativeLayout extends RvView {

    public RvRelativeLayout(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }
}
