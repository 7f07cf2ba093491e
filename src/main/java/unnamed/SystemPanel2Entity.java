package unnamed;

/** System panel #2's design page; its style options are the shared design options. */
public class SystemPanel2Entity extends FeaturePage {
}
