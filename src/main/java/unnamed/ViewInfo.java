package unnamed;

/** A name of the render request ({@link WidgetParams}). */
public class ViewInfo extends WidgetParams {
}
