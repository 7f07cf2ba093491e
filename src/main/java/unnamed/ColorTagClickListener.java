/*
 * Opens a color picker when clicked, seeded by getColorTag from the style with the orange_700
 * resource color as its second argument. The chosen color goes back to fragment.onColorPicked.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;

public final class ColorTagClickListener implements View.OnClickListener {
    public final ColorTagFragment fragment;
    public final StyleConfig style;

    @Override
    public final void onClick(View view) {
        new ColorPickerDialog(fragment.getHostContext(), ColorTagFragment.getColorTag(style, fragment.getHostContext().getResources().getColor(R.color.orange_700)), color -> fragment.onColorPicked(color)).show();
    }

    public ColorTagClickListener(ColorTagFragment fragment, StyleConfig style) {
        this.fragment = fragment;
        this.style = style;
    }
}
