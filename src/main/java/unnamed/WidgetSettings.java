package unnamed;

/** A name of the widget key/value config ({@link WidgetConfig}). */
public interface WidgetSettings extends WidgetData {
}
