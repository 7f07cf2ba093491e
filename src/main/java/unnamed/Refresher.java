package unnamed;

import com.jalnezo.widget.interesting.CardConstellationWidget;

/** A name of {@link WidgetUpdater}. */
public class Refresher extends WidgetUpdater {

    public Refresher(CardConstellationWidget widget) {
        // Adds nothing to WidgetUpdater; the name only gives callers another type.
        super(widget);
    }
}
