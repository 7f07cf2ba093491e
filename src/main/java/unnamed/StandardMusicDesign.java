package unnamed;

/** A name of the music widgets' design page ({@link MusicDesign}). */
public class StandardMusicDesign extends MusicDesign {
}
