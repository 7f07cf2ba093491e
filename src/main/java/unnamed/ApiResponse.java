package unnamed;

/**
 * An HTTP answer: {@code body} parsed on success (2xx), else {@code errorBody} holds the raw text.
 */
public class ApiResponse<T> {
    /**
     * Null on failure, and also on a 2xx with an empty body. errorBody is null on success.
     */
    public final T body;
    public final String errorBody;
    private final String message;

    public ApiResponse(T body, String errorBody, String message) {
        this.body = body;
        this.errorBody = errorBody;
        this.message = message;
    }

    /** The HTTP status message. */
    public String message() {
        return message;
    }
}
