/*
 * Dialog button handler that only dismisses the clock format dialog; the typed text is dropped and
 * the stored format is unchanged.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** Closes the clock format dialog, keeping the stored format. */
public class TimeFormatCancelListener implements CommAlertDialog.OnDialogClickListener {
    public final TimeFormatFragment fragment;

    public TimeFormatCancelListener(TimeFormatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Closes the dialog held by the CommAlertDialog wrapper without touching the fragment.
        dialog.dialog.dismiss();
    }
}
