package unnamed;

/** A name of the rounded corners ({@link RoundedCorners}). */
public class CoverCornerTransformation extends RoundedCorners {

    /**
     * Adds nothing; radius goes straight to RoundedCorners.
     */
    public CoverCornerTransformation(int radius) {
        super(radius);
    }
}
