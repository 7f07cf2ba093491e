package unnamed;

/** A name of the music package readers ({@link MusicPackageConfig}). */
public class MusicPrefs extends MusicPackageConfig {
    public static String getCurrentPackage(WidgetStore prefs, WidgetData config) {
        // The configured player first, else the last one seen playing; may be null.
        return getMusicPackage(prefs, config);
    }

    public static String getSettingPackage(WidgetData config) {
        return getConfiguredPackage(config);
    }
}
