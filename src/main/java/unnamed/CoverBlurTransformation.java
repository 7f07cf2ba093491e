package unnamed;

/** A name of the blur ({@link BlurTransform}). */
public class CoverBlurTransformation extends BlurTransform {

    /**
     * Equal to, and cached as, a BlurTransform of the same radius.
     */
    public CoverBlurTransformation(int radius) {
        super(radius);
    }
}
