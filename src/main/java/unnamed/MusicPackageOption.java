package unnamed;

/** A name of the music package reader ({@link MusicPackageConfig}). */
public class MusicPackageOption extends MusicPackageConfig {
}
