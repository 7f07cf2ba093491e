package unnamed;

/** A name of the centre crop ({@link CenterCrop}). */
public class CenterCropTransform extends CenterCrop {
}
