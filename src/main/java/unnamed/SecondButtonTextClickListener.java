/*
 * Second-button click listener that hands its dialog and callback to DialogButtonClickListener,
 * which supplies the behaviour.
 */
package unnamed;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class SecondButtonTextClickListener extends DialogButtonClickListener {

    public SecondButtonTextClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        super(dialog, listener);
    }
}
