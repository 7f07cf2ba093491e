package unnamed;

/** A name of the rounded corners ({@link RoundedCorners}). */
public class WidgetCornerTransform extends RoundedCorners {

    public WidgetCornerTransform(int radius) {
        // radius goes to RoundedCorners unchanged.
        super(radius);
    }
}
