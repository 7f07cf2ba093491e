package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

/** The clock format option: shows the stored format; a tap edits it in a dialog. */
public class TimeFormatFragment extends DesignOption {
    public TextView formatView;

    @Override
    protected View onCreateView(ViewGroup parent) {
        formatView = new TextView(getHostContext());
        View row = row(getHostContext().getString(R.string.time_format), formatView);
        // update must run after row, since it sets the click on formatView's parent.
        update();
        return row;
    }

    /** Shows the stored format; the dialog starts from it. */
    public void update() {
        // Shows "MM/dd HH:mm" while no format is stored.
        formatView.setText(getConfig().get(DesignConstants.KEY_TIME_FORMAT, String.class, "MM/dd HH:mm"));
        ((View) formatView.getParent()).setOnClickListener(new TimeFormatClickListener(this, getConfig()));
    }

    public void onFormatSaved(String format) {
        putConfig(DesignConstants.KEY_TIME_FORMAT, format);
        // Rebinds the click too, so the next dialog starts from the saved format.
        update();
    }
}
