/*
 * Maps StatusPage's onRender and showMessage onto onBind and showText.
 */
package unnamed;

/** A name of {@link StatusPage}. */
public abstract class StatusItem extends StatusPage {

    public StatusItem(BaseWidget widget, int textColor, int style) {
        super(widget, textColor, style);
    }

    public abstract void onBind(int textColor);

    @Override
    public void onRender(int textColor) {
        // Called from StatusPage's constructor, before this subclass's fields are assigned.
        onBind(textColor);
    }

    public void showText(String message, int textColor) {
        showMessage(message, textColor);
    }
}
