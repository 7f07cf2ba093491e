/*
 * Settings feature for a time widget's progress bar colour, stored under "progress_bar_color" with
 * teal as the default. initView gives every child of btnWrap a ColorOptionClickListener bound to
 * this feature. updateView clears all selections and then selects the button that matches the
 * stored value.
 */
package unnamed;

import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureProgressBarColorBinding;

public class ProgressBarColorFeature extends DataBindingFeature<AppwidgetTimeViewFeatureProgressBarColorBinding> {
    public static final String WHITE = "white";
    public static final String GREY = "grey";
    public static final String BLUE = "blue";
    public static final String RED = "red";
    public static final String TEAL = "teal";

    public static String readProgressBarColor(WidgetConfig config) {
        // When the key is missing, callers get teal, the same default that updateView uses.
        return config.get("progress_bar_color", String.class, TEAL);
    }

    @Override
    public void updateView(WidgetConfig config) {
        String type = config.get("progress_bar_color", String.class, TEAL);
        // All buttons are cleared first so at most one stays selected; a stored value outside the
        // five names leaves none selected.
        clearSelection();
        if (TEAL.equals(type)) {
            binding.teal.setSelected(true);
        } else if (BLUE.equals(type)) {
            binding.blue.setSelected(true);
        } else if (RED.equals(type)) {
            binding.red.setSelected(true);
        } else if (WHITE.equals(type)) {
            binding.white.setSelected(true);
        } else if (GREY.equals(type)) {
            binding.grey.setSelected(true);
        }
    }

    @Override
    public void initView(WidgetConfig config) {
        for (int i = binding.btnWrap.getChildCount() - 1; i >= 0; i--) {
            binding.btnWrap.getChildAt(i).setOnClickListener(new ColorOptionClickListener(this));
        }
    }

    public final void clearSelection() {
        int childCount = binding.btnWrap.getChildCount();
        for (int i = childCount - 1; i >= 0; i--) {
            binding.btnWrap.getChildAt(i).setSelected(false);
        }
    }
}
