package unnamed;

/** Names the style-5 music widget's design page ({@code @WidgetRenderer}): the music one. */
public class MusicStyle5Renderer extends MusicDesign {
}
