/*
 * Opens a text-input dialog for the clock time format when clicked. The dialog is prefilled with
 * the style's "text_clock_format" value, or "MM/dd HH:mm" if none is stored. Cancel and save are
 * handled by TimeFormatCancelListener and TimeFormatSaveListener, both built on the same fragment.
 * What happens to the edited text is decided by those listeners, not here.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class TimeFormatClickListener implements View.OnClickListener {
    public final TimeFormatFragment fragment;
    public final StyleConfig style;

    @Override
    public final void onClick(View view) {
        CommAlertDialog commAlertDialog = new CommAlertDialog(fragment.getHostContext(), true);
        commAlertDialog.title(R.string.time_format);
        // The input field must be made visible, since the save path reads txtEt.
        commAlertDialog.setInputVisible(true);
        commAlertDialog.firstButtonText(R.string.cancel);
        commAlertDialog.onFirstButtonClick(new TimeFormatCancelListener(fragment));
        commAlertDialog.secondButtonText(R.string.save);
        commAlertDialog.onSecondButtonClick(new TimeFormatSaveListener(fragment));
        // The text is set before show so the dialog opens already filled.
        commAlertDialog.binding.txtEt.setText(style.get("text_clock_format", String.class, "MM/dd HH:mm"));
        commAlertDialog.dialog.show();
    }

    public TimeFormatClickListener(TimeFormatFragment fragment, StyleConfig style) {
        this.fragment = fragment;
        this.style = style;
    }
}
