/*
 * Named kind of dialog button listener that adds nothing; clicks behave as in
 * DialogButtonClickListener.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class FirstButtonClickListener extends DialogButtonClickListener {

    public FirstButtonClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
