package unnamed;

/** A name of the music package readers ({@link MusicPackageConfig}). */
public class MusicAppStyle extends MusicPackageConfig {
    public static String getMusicPackageName(WidgetStore prefs, WidgetData config) {
        // The configured player comes first, else the last one seen playing.
        return getMusicPackage(prefs, config);
    }

    public static String getPackageName(WidgetData config) {
        // Only the design page's setting, which may be null.
        return getConfiguredPackage(config);
    }
}
