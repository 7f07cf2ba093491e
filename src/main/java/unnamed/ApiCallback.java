package unnamed;

/**
 * Receives the outcome of an {@link ApiCall} on the main thread.
 */
public interface ApiCallback<T> {
    void onResponse(ApiCall<T> call, ApiResponse<T> response);

    /**
     * Called on network or parse failure. HTTP error codes arrive at onResponse instead.
     */
    void onFailure(ApiCall<T> call, Throwable th);
}
