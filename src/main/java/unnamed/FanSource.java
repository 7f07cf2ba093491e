package unnamed;

/**
 * Names the fan widget's design page (FanWidget's {@code @WidgetSource}): the design tabs, whose
 * background, alignment and click options are the config the fan reads.
 */
public class FanSource extends DesignTabsFragment {
}
