package unnamed;

/**
 * Names the air-condition widget's design page (AirConditionWidget's {@code @WidgetFactory}); the
 * design screens give it its options.
 */
public class AirConditionProvider {
}
