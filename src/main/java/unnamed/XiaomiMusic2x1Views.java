/*
 * Gathers, for the 2x1 music widget, one wrapper per view id, each built over the single
 * WidgetLayout passed in, which root also keeps.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The views of the Xiaomi-style 2x1 music widget's layouts. */
public class XiaomiMusic2x1Views {
    public final WidgetRemoteViews root;
    public final MusicLayoutRef parentLayout;
    /**
     * All six image views use ImageRef; only the parent layout uses MusicLayoutRef.
     */
    public final ImageRef musicBgImg, pauseMask, playBtn, nextBtn, albumBg, album;
    public final TextRef title, tips;

    public XiaomiMusic2x1Views(WidgetLayout layout) {
        root = layout;
        parentLayout = new MusicLayoutRef(layout, R.id.parent_layout);
        musicBgImg = new ImageRef(layout, R.id.music_bg_img);
        title = new TextRef(layout, R.id.title);
        tips = new TextRef(layout, R.id.tips);
        pauseMask = new ImageRef(layout, R.id.pause_mask);
        playBtn = new ImageRef(layout, R.id.play_btn);
        nextBtn = new ImageRef(layout, R.id.next_btn);
        albumBg = new ImageRef(layout, R.id.album_bg);
        album = new ImageRef(layout, R.id.album);
    }
}
