package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The shape a view's background is drawn with (see LayoutRemoteViews.setBackground). */
public enum BackgroundType {
    /**
     * This is the only shape. BaseRemoteViews.setBackground tints its drawable with the configured
     * colour.
     */
    DEFAULT(R.drawable.target_item_bg);

    public final int drawableRes;

    BackgroundType(int drawableRes) {
        this.drawableRes = drawableRes;
    }
}
