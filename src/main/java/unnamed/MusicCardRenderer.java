package unnamed;

/** Names the card music widget's design page ({@code @WidgetRenderer}): the music one. */
public class MusicCardRenderer extends MusicDesign {
}
