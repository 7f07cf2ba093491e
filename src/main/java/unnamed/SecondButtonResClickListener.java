/*
 * Second-button click listener whose behaviour is inherited from DialogButtonClickListener, given
 * the dialog and callback.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SecondButtonResClickListener extends DialogButtonClickListener {

    public SecondButtonResClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
