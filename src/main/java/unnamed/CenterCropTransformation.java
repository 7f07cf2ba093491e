package unnamed;

/** A name of the centre crop ({@link CenterCrop}). */
public class CenterCropTransformation extends CenterCrop {
}
