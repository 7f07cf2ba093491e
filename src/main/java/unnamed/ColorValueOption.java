package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A colour option: a swatch of the stored colour; a tap picks a new one with ColorPickerDialog. */
public class ColorValueOption extends DesignOption {
    public final String key;
    public final int titleRes, def;
    public View swatch;

    public ColorValueOption(String key, int titleRes, int def) {
        this.key = key;
        this.titleRes = titleRes;
        this.def = def;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        swatch = new View(getHostContext());
        int size = DisplayUtils.dpToPx(getHostContext(), 32);
        // The swatch is twice as wide as tall, 64 by 32 dp.
        swatch.setLayoutParams(new LinearLayout.LayoutParams(size * 2, size));
        View row = row(getHostContext().getString(titleRes), swatch);
        // Runs after swatch is assigned, since update draws on it.
        update();
        return row;
    }

    public int getColor() {
        return getConfig().get(key, Integer.class, def);
    }

    /** Shows the stored colour; the tap starts from it. */
    public void update() {
        swatch.setBackgroundColor(getColor());
        swatch.setOnClickListener(clickListener());
    }

    /**
     * Overridable; the dialog opens at the colour stored when the tap happens.
     */
    public View.OnClickListener clickListener() {
        return v -> new ColorPickerDialog(getHostContext(), getColor(), this::onColorPicked).show();
    }

    public void onColorPicked(int color) {
        // Store first, then redraw, so update shows the new colour.
        putConfig(key, color);
        update();
    }
}
