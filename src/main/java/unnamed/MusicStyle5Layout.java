package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The views of the style-5 music widget's layout. */
public class MusicStyle5Layout {
    public final WidgetRemoteViews remoteViews;
    /** The container the title layout ({@link StyleLayoutParams}) goes into. */
    public final MusicLayoutRef root;
    /** The widget's body. */
    public final MusicLayoutRef artHolder;
    public final ImageRef background, playButton, prevButton, nextButton, appIcon, albumArt;

    public MusicStyle5Layout(RemoteViewsBuilder parent) {
        // parent is both the views kept here and the views every wrapper writes into.
        remoteViews = parent;
        // The ids decide what each wrapper touches: root wraps title_layout, artHolder wraps
        // parent_layout.
        root = new MusicLayoutRef(parent, R.id.title_layout);
        artHolder = new MusicLayoutRef(parent, R.id.parent_layout);
        background = new ImageRef(parent, R.id.bg_img);
        playButton = new ImageRef(parent, R.id.play_btn);
        prevButton = new ImageRef(parent, R.id.prev_btn);
        nextButton = new ImageRef(parent, R.id.next_btn);
        appIcon = new ImageRef(parent, R.id.app_icon_img);
        // album is the view for the cover; each wrapper is bound to one id.
        albumArt = new ImageRef(parent, R.id.album);
    }
}
