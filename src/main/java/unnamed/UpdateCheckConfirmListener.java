/*
 * Dialog confirm handler for the home screen. It dismisses the dialog, shows a short "checking"
 * toast, and starts the fragment's update checker with an UpdateCallback bound to the same
 * fragment.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

public final class UpdateCheckConfirmListener implements CommAlertDialog.OnDialogClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(CommAlertDialog dialog, View view) {
        dialog.dialog.dismiss();
        ToastUtils.show(fragment.getString(R.string.check_latest_version_ing), Toast.LENGTH_SHORT);
        UpdateChecker updateChecker = fragment.updateChecker;
        fragment.getContext();
        updateChecker.checkUpdate(new UpdateCallback(fragment));
    }

    public UpdateCheckConfirmListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
