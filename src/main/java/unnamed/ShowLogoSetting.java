package unnamed;

/** Whether the widget's frame outline (R.id.square) shows. */
public class ShowLogoSetting {
    public static final String KEY = "show_square";

    public static boolean get(WidgetSettings settings, boolean def) {
        return settings.get(KEY, Boolean.class, def);
    }
}
