package unnamed;

/** A name of {@link ViewSlot}. */
public class ClickSlot extends ViewSlot {

    public ClickSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }
}
