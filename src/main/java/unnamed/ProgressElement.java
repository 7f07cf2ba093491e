package unnamed;

/** A name of {@link ProgressSlot}. */
public class ProgressElement extends ProgressSlot {

    public ProgressElement(WidgetRemoteViews parent, int viewId) {
        super(parent, viewId);
    }
}
