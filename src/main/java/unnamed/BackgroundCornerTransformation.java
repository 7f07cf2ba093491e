package unnamed;

/** A name of the rounded corners ({@link RoundedCorners}). */
public class BackgroundCornerTransformation extends RoundedCorners {

    /**
     * radius passes unchanged to RoundedCorners, in the units that class takes.
     */
    public BackgroundCornerTransformation(int radius) {
        super(radius);
    }
}
