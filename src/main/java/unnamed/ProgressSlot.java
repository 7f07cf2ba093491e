package unnamed;

/** A ProgressBar (0-100) of a widget's RemoteViews: the progress wrapper; other names extend it. */
public class ProgressSlot extends ViewHelper {
    public ProgressSlot(BaseRemoteViews layout, int id) {
        super(layout, id);
    }

    public void setProgress(int progress) {
        // The max is fixed at 100, so progress is a percentage; false keeps the bar determinate.
        layout.setProgressBar(id, 100, progress, false);
    }
}
