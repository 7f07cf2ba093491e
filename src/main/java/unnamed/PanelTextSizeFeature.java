package unnamed;

/** A name of the text size reader ({@link TextSizeFeature}). */
public class PanelTextSizeFeature extends TextSizeFeature {
}
