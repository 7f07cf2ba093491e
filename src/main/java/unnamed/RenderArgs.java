package unnamed;

/** A name of the render request ({@link WidgetParams}). */
public class RenderArgs extends WidgetParams {
}
