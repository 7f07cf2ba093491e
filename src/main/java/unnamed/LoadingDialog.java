package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

import com.example.raccoon.dialogwidget.R;

/** A dialog showing a spinner while a request runs; only its owner dismisses it. */
public class LoadingDialog {
    public final AppDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new AppDialog.DialogBuilder(context, R.style.CommDialog).setView(new ProgressBar(context)).create();
        // Back presses and taps outside cannot close it, so the owner must dismiss it when the
        // request ends.
        dialog.setCancelable(false);
    }
}
