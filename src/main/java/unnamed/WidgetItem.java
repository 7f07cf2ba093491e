package unnamed;

/** An entry of a discover section. */
public interface WidgetItem {
    /**
     * WidgetItemModel returns the WidgetMeta widgetName of its class.
     */
    String getName();
}
