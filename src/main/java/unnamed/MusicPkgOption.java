package unnamed;

/** A name of the music package reader ({@link MusicPackageConfig}). */
public class MusicPkgOption extends MusicPackageConfig {

    public static String getCurrentPkg(WidgetStore store, WidgetData config) {
        // The configured player first, else the last one seen playing; may be null.
        return getMusicPackage(store, config);
    }

    public static String getConfigPkg(WidgetData config) {
        return getConfiguredPackage(config);
    }
}
