/*
 * Named kind of dialog button listener with no added behaviour; clicks go straight to its
 * listener.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class FirstButtonResClickListener extends DialogButtonClickListener {

    public FirstButtonResClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
