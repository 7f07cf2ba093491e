package unnamed;

/**
 * Marker for callbacks handed to the SDK.
 */
public interface Callback {
}
