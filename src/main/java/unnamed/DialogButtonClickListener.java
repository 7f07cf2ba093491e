package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * A dialog button's click: hands the dialog and the clicked view to the dialog listener.
 */
public class DialogButtonClickListener implements View.OnClickListener {
    public final CommAlertDialog dialog;
    public final CommAlertDialog.OnDialogClickListener listener;

    public DialogButtonClickListener(CommAlertDialog dialog, CommAlertDialog.OnDialogClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Passes the dialog given at construction, not one found from the view, with the clicked
        // view.
        listener.onClick(dialog, view);
    }
}
