package unnamed;

/**
 * Names the GIF widget's design page (GifWidget's {@code @WidgetFactory}); the design screens give
 * it its options.
 */
public class GifProvider {
}
