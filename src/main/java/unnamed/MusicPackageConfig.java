package unnamed;

import android.text.TextUtils;

/**
 * The music widgets' player package: the one set on the design page (config
 * "launch_app_package_name"), else the last player seen playing (widget store "cur_music_pkg").
 */
public class MusicPackageConfig {

    /**
     * KEY is read from the widget config and KEY_CURRENT from the widget store.
     */
    public static final String KEY = "launch_app_package_name", KEY_CURRENT = "cur_music_pkg";

    public static String getMusicPackage(WidgetStore prefs, WidgetData config) {
        String pkg = getConfiguredPackage(config);
        // An empty configured value counts as unset and falls back; the fallback itself may be
        // null.
        return TextUtils.isEmpty(pkg) ? prefs.getString(KEY_CURRENT, null) : pkg;
    }

    public static String getConfiguredPackage(WidgetData config) {
        return config.get(KEY, String.class, null);
    }
}
