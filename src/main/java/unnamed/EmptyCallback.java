/*
 * Implements Callback with no members of its own, so it adds no behaviour beyond what Callback
 * defines.
 */
package unnamed;

public final class EmptyCallback implements Callback {
}
