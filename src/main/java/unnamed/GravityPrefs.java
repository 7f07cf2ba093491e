package unnamed;

/** A name of the content position reader ({@link GravityOption}). */
public class GravityPrefs extends GravityOption {
}
