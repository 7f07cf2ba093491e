package unnamed;

/** What a render hook returns and a view wrapper is: a part of a widget's RemoteViews. */
public interface WidgetView {
}
