package unnamed;

/** A name of the rounded corners ({@link RoundedCorners}). */
public class RoundedCornerTransform extends RoundedCorners {

    /**
     * Same as RoundedCorners of radius, including its cache key.
     */
    public RoundedCornerTransform(int radius) {
        super(radius);
    }
}
