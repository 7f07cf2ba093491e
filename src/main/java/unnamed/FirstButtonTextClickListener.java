/*
 * Named kind of dialog button listener that adds nothing; each click goes to the listener with the
 * dialog.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class FirstButtonTextClickListener extends DialogButtonClickListener {

    public FirstButtonTextClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
