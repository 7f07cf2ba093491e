package unnamed;

/** A name of the next-button reader ({@link NextButtonOption}). */
public class NextBtnStyle extends NextButtonOption {

    public static boolean get(WidgetData config, boolean def) {
        // Same as NextButtonOption.isShowNext; def applies when nothing is stored.
        return isShowNext(config, def);
    }
}
