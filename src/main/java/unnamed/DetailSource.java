package unnamed;

/**
 * Work that fills a page's data and then reports completion.
 */
public interface DetailSource {
    /**
     * The callback receives the completion report when the work ends.
     */
    void subscribe(CompletionCallback callback);
}
