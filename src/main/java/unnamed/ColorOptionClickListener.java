package unnamed;

import android.view.View;

/** A tap on a progress-bar colour button: stores the colour its tag names and reselects. */
public class ColorOptionClickListener implements View.OnClickListener {
    public final ProgressBarColorFeature feature;

    public ColorOptionClickListener(ProgressBarColorFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onClick(View view) {
        // Each button's tag must hold its colour; reselection then reads the config back.
        feature.putConfig("progress_bar_color", view.getTag());
        feature.updateView(feature.getConfig());
    }
}
