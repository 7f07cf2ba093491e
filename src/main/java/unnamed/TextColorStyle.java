package unnamed;

/** The configured text colour. */
public class TextColorStyle extends TextColorConfig {

    public static int getColor(WidgetParams request) {
        // Takes the colour already carried by the request, not from the config.
        return request.textColor;
    }
}
