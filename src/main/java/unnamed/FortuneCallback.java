/*
 * Passes the horoscope request's result to WidgetUpdater.onConstellationResult with the notify
 * flag the caller chose, and logs the cause whenever no body arrives.
 */
package unnamed;

import com.jalnezo.widget.interesting.data.Constellation;

/** Hands a horoscope answer (or its failure, as null) to the widget's updater. */
public class FortuneCallback implements ApiCallback<Constellation> {
    public final WidgetUpdater updater;
    public final boolean notify;

    public FortuneCallback(WidgetUpdater updater, boolean notify) {
        this.updater = updater;
        this.notify = notify;
    }

    @Override
    public void onResponse(ApiCall<Constellation> call, ApiResponse<Constellation> response) {
        // A response without a body is logged with its message and error body but still reported
        // below, as null.
        if (response.body == null) {
            AppLog.error("horoscope: " + response.message() + " " + response.errorBody);
        }
        // This runs for every response, so the updater treats a null body the same way as a
        // failure.
        updater.onConstellationResult(notify, response.body);
    }

    @Override
    public void onFailure(ApiCall<Constellation> call, Throwable th) {
        AppLog.error("horoscope: " + th);
        updater.onConstellationResult(notify, null);
    }
}
