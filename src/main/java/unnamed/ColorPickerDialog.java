/*
 * A dialog with a preview and a row of fixed swatches. Tapping a swatch calls setColor, which
 * updates the pending color field and the preview together. OK dismisses the dialog and passes the
 * last chosen colour to the listener; Cancel only dismisses. The constructor builds everything and
 * applies the starting colour, so show can follow at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** Picks a colour from a row of swatches, starting at a given colour; OK hands it on. */
public class ColorPickerDialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    /**
     * Swatch colours in display order, each with full alpha.
     */
    public static final int[] COLORS = {Color.WHITE, 0xFF333333, Color.BLACK, 0xFFF44336, 0xFFF57C00,
            0xFFFFEB3B, 0xFF4CAF50, 0xFF009688, 0xFF2196F3, 0xFF9C27B0};
    public final CommAlertDialog dialog;
    public final View preview;
    public int color;

    public ColorPickerDialog(Context context, int color, OnColorPickedListener listener) {
        dialog = new CommAlertDialog(context, false);
        LinearLayout content = (LinearLayout) View.inflate(context, R.layout.dialog_color_picker, null);
        preview = content.findViewById(R.id.color_preview);
        LinearLayout swatches = content.findViewById(R.id.color_swatches);
        int size = DisplayUtils.dpToPx(context, 24);
        for (int c : COLORS) {
            View swatch = new View(context);
            // 24dp squares, each with weight 1 so that spare row width is shared equally.
            swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size, 1));
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(v -> setColor(c));
            swatches.addView(swatch);
        }
        setColor(color);
        dialog.title(R.string.design_pick_color).setContent(content)
                .firstButton(R.string.cancel, (d, v) -> d.dialog.dismiss())
                .secondButton(R.string.ok, (d, v) -> {
                    d.dialog.dismiss();
                    // Reads this.color when OK is tapped, so the listener gets the last colour
                    // picked, not the starting one.
                    listener.onColorPicked(this.color);
                });
    }

    public void setColor(int color) {
        this.color = color;
        preview.setBackgroundColor(color);
    }

    public void show() {
        dialog.dialog.show();
    }
}
