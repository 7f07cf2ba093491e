package unnamed;

/**
 * Names the fan widget's design page (FanWidget's {@code @WidgetSource}); the design screens
 * give it its options.
 */
public class FanSource {
}
