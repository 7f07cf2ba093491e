/*
 * Click listener for a dialog's second button that only passes the dialog and callback to
 * DialogButtonClickListener.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SecondButtonClickListener extends DialogButtonClickListener {

    public SecondButtonClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
