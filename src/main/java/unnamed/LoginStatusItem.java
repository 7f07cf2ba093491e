package unnamed;

/** A name of {@link LoginPage}. */
public class LoginStatusItem extends LoginPage {

    public LoginStatusItem(BaseWidget widget, int textColor, int style) {
        // Adds nothing to LoginPage; the name only gives callers another type.
        super(widget, textColor, style);
    }
}
