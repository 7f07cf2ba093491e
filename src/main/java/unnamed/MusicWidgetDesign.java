package unnamed;

/** A name of the music widgets' design page ({@link MusicDesign}). */
public class MusicWidgetDesign extends MusicDesign {
}
