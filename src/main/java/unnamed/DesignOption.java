/*
 * Base class for the options on a design page. createView stores the hosting TabFragment and then
 * has the subclass build its view, so host must be set before getHostContext, getConfig or
 * putConfig is used. Config reads and writes go through the host. row stacks a label above an
 * optional control, with 8 dp padding above and below.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One option of a design page: a view that shows and edits a widget config value. */
public abstract class DesignOption {

    public TabFragment host;

    public View createView(TabFragment host, ViewGroup parent) {
        this.host = host;
        return onCreateView(parent);
    }

    protected abstract View onCreateView(ViewGroup parent);

    public Context getHostContext() {
        return host.requireContext();
    }

    public WidgetConfig getConfig() {
        return host.getConfig();
    }

    /**
     * Every value is stored as text, and String.valueOf turns a null value into "null".
     */
    public void putConfig(String key, Object value) {
        host.putConfig(key, String.valueOf(value));
    }

    /** A titled row holding control. */
    protected LinearLayout row(CharSequence title, View control) {
        LinearLayout row = new LinearLayout(getHostContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtils.dpToPx(getHostContext(), 8);
        row.setPadding(0, pad, 0, pad);
        TextView label = new TextView(getHostContext());
        label.setText(title);
        row.addView(label);
        if (control != null) {
            row.addView(control);
        }
        return row;
    }
}
