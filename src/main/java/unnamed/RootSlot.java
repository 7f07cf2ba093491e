package unnamed;

/** A name of {@link ViewSlot}. */
public class RootSlot extends ViewSlot {

    public RootSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }
}
