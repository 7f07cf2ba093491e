package unnamed;

import com.example.raccoon.dialogwidget.R;

/** A list widget's empty layout: its text, add and refresh buttons. */
public class EmptyLayout {
    public LayoutProxy emptyView;
    public final ImageProxy addButton, refreshButton;
    /**
     * An inner class, so it colours the views of this same layout.
     */
    public final Decorator decorator = new Decorator();
    private final LayoutRemoteViews views;

    public EmptyLayout(LayoutRemoteViews views) {
        this.views = views;
        addButton = new ImageProxy(views, R.id.add_btn);
        refreshButton = new ImageProxy(views, R.id.refresh_btn);
    }

    public class Decorator {
        /** Colours the text and buttons with the request's text colour. */
        public void decorate(WidgetParams info) {
            // The text has no wrapper, so it is coloured on the RemoteViews directly; the buttons
            // are tinted through their ImageProxy.
            views.setTextColor(R.id.empty_tv, info.textColor);
            addButton.setTint(info.textColor);
            refreshButton.setTint(info.textColor);
        }
    }
}
