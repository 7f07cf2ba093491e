/*
 * A callback with no arguments, run when some operation has completed.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
