package unnamed;

/** The widget's corner radius in dp, config "bg_radius". */
public class ParamHelper {

    public static int getInt(WidgetConfig config, int def) {
        return config.get("bg_radius", Integer.class, def);
    }
}
