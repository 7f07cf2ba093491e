/*
 * Colour option for the colour tag. getColor returns the stored tag, or the host's orange_700 when
 * none is stored, and taps go to ColorTagClickListener instead of the colour picker dialog.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

/** The colour tag option: the colour under "color_tag", orange until one is picked. */
public class ColorTagFragment extends ColorValueOption {

    public ColorTagFragment() {
        super(DesignConstants.KEY_COLOR_TAG, R.string.design_color_tag, 0);
    }

    public static int getColorTag(StyleConfig style, int def) {
        return style.get(DesignConstants.KEY_COLOR_TAG, Integer.class, def);
    }

    @Override
    public int getColor() {
        return getColorTag(getConfig(), getHostContext().getColor(R.color.orange_700));
    }

    @Override
    public View.OnClickListener clickListener() {
        return new ColorTagClickListener(this, getConfig());
    }
}
