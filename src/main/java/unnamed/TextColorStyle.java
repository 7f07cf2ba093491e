package unnamed;

/** The configured text colour. */
public class TextColorStyle {

    public static int getColor(WidgetParams request) {
        return request.textColor;
    }
}
