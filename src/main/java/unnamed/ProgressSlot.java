package unnamed;

/** A ProgressBar (0-100) of a widget's RemoteViews. */
public class ProgressSlot extends ViewSlot {

    public ProgressSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }

    public void setProgress(int progress) {
        layout.setProgressBar(id, 100, progress, false);
    }
}
