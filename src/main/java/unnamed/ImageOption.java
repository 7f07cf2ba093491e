/*
 * Adds a design option row whose button passes this option to the host's pickImage. When a uri
 * comes back through onPicked, it is stored as a string under the option's key in the config.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.example.raccoon.dialogwidget.R;

/** An image option: picks an image from the system picker and stores its uri. */
public class ImageOption extends DesignOption {
    public final String key;
    public final int titleRes;

    public ImageOption(String key, int titleRes) {
        this.key = key;
        this.titleRes = titleRes;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        Button button = new Button(getHostContext());
        button.setText(R.string.design_pick_image);
        // The host receives the option itself rather than a key, so it can call pickIntent and
        // onPicked on it.
        button.setOnClickListener(v -> host.pickImage(this));
        return row(getHostContext().getString(titleRes), button);
    }

    /** The picker to start. */
    public Intent pickIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public void onPicked(Uri uri) {
        // A null uri would throw here.
        putConfig(key, uri.toString());
    }
}
