package unnamed;

import com.example.raccoon.dialogwidget.R;

/** The style-5 music widget's title layout, added into its layout. */
public class StyleLayoutParams extends WidgetRemoteViews {
    /**
     * Field initializers run after super(), so the Holder's TextRef gets this with its layout set.
     */
    public final Holder holder = new Holder();

    public StyleLayoutParams(BaseWidget widget) {
        super(widget, R.layout.appwidget_music_style_5_title);
    }

    public class Holder {
        public final TextRef titleText = new TextRef(StyleLayoutParams.this, R.id.marquee_tv);
    }
}
