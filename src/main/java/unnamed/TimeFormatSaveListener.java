/*
 * Dialog button handler that saves the text typed in the dialog's edit field as the clock format,
 * then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** Stores the typed clock format and closes the dialog. */
public class TimeFormatSaveListener implements CommAlertDialog.OnDialogClickListener {
    public final TimeFormatFragment fragment;

    public TimeFormatSaveListener(TimeFormatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // The text is stored as typed; onFormatSaved also refreshes the shown format.
        fragment.onFormatSaved(dialog.binding.txtEt.getText().toString());
        dialog.dialog.dismiss();
    }
}
