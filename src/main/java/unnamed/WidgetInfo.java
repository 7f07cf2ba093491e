package unnamed;

/** A catalogue entry: one widget class. */
public interface WidgetInfo {
    Class<?> getWidgetClass();
}
