package unnamed;

/**
 * Asks the backend for the app's latest version; the callback compares it with this build's.
 */
public class UpdateChecker {
    public void checkUpdate(UpdateCallback callback) {
        // Returns at once; the result reaches callback later, maybe after the page is gone.
        ApiClient.service.getLatestVersion().enqueue(callback);
    }
}
