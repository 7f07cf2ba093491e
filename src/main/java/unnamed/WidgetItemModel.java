package unnamed;

/** A catalogue widget as a discover entry, named by its WidgetMeta. */
public class WidgetItemModel implements WidgetItem {
    public final WidgetInfo info;

    public WidgetItemModel(WidgetInfo info) {
        this.info = info;
    }

    @Override
    public String getName() {
        // Throws NullPointerException if the class lacks @WidgetMeta; an unset widgetName gives
        // "".
        return info.getWidgetClass().getAnnotation(WidgetMeta.class).widgetName();
    }
}
