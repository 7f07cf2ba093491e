package unnamed;

/** A name of {@link ViewSlot}. */
public class ContainerSlot extends ViewSlot {

    public ContainerSlot(WidgetRemoteViews layout, int id) {
        super(layout, id);
    }
}
