package unnamed;

/**
 * Names the 2x2 constellation widget's design page (its {@code @WidgetSource}): the constellation
 * design tabs, the same page as the card widget's.
 */
public class ConstellationSource extends ConstellationDesignFragment {
}
