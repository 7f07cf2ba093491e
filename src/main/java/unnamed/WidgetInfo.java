package unnamed;

/** A catalogue entry: one widget class (D2). */
public interface WidgetInfo {
    Class<?> getWidgetClass();
}
