package unnamed;

/**
 * Receives the data of a backend answer.
 */
public interface DataCallback {
    /**
     * data is untyped, so callers must cast it to the answer's type.
     */
    void onResult(Object data);
}
