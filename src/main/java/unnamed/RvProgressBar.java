package unnamed;

/** A progress bar (0-100) of a widget's RemoteViews. */
public class RvProgressBar extends RvView {

    public RvProgressBar(BaseRemoteViews remoteViews, int viewId) {
        super(remoteViews, viewId);
    }

    public void setProgress(int progress) {
        remoteViews.setProgressBar(viewId, 100, progress, false);
    }
}
