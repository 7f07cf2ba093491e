package unnamed;

/** The render request of a list widget's items ({@link WidgetParams}). */
public class ListContext extends WidgetParams {

    /**
     * The widget id the items are rendered for.
     */
    public int getAppWidgetId() {
        return appWidgetId;
    }
}
