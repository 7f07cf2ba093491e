package unnamed;

/** A name of the rounded-corners transformation ({@link RoundedCorners}). */
public class CornerTransform extends RoundedCorners {
    /**
     * radius passes straight to RoundedCorners, with no conversion here.
     */
    public CornerTransform(int radius) {
        super(radius);
    }
}
