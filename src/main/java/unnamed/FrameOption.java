package unnamed;

/** A name of the show-square reader ({@link ConfigReader}): the standard music widget's frame. */
public class FrameOption extends ConfigReader {

    public static boolean isFrameVisible(WidgetConfig config, boolean def) {
        // def is handed to ConfigReader.getBoolean unchanged.
        return getBoolean(config, def);
    }
}
