package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.interesting.CardConstellationWidget;
import com.jalnezo.widget.interesting.data.Constellation;
import com.xxxlin.core.utils.ToastUtils;

/** Takes a fetched horoscope into a constellation widget: caches it and redraws the widget. */
public class WidgetUpdater implements CardConstellationWidget.ConstellationCallback {
    public final BaseWidget widget;

    public WidgetUpdater(BaseWidget widget) {
        this.widget = widget;
    }

    /** A null result (the fetch failed) keeps the cache; notify toasts the outcome. */
    @Override
    public void onConstellationResult(boolean notify, Constellation result) {
        if (result != null) {
            CardConstellationWidget.putConstellationData(widget.storage, result);
            // Stored first, so the redraw finds the new horoscope in storage.
            widget.refresh();
        }
        if (notify) {
            // Toasts on success and failure alike; only the text tells which.
            ToastUtils.show(result != null ? R.string.data_update_success : R.string.data_update_failed);
        }
    }
}
