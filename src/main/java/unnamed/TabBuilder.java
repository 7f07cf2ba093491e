/*
 * Collects the design options of one tab. build then lays their views out in a vertical column and
 * hands that column to the TabFragment as a page. Options must be added before build, because
 * options added later are not shown.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Collects one tab's options; {@link #build()} adds the tab to its page. */
public class TabBuilder {
    public final TabFragment fragment;
    public final int iconRes;
    public final String title;
    public final List<DesignOption> items = new ArrayList<>();

    public TabBuilder(TabFragment fragment, int iconRes, String title) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.title = title;
    }

    /** Adds an option made with its own defaults. */
    public void addFragment(Class<? extends DesignOption> option) {
        try {
            // The option class needs a public no-argument constructor. Otherwise the reflection
            // error is rethrown as an IllegalArgumentException naming the class.
            items.add(option.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(option.getName(), e);
        }
    }

    public void addItem(DesignOption option) {
        items.add(option);
    }

    public void build() {
        LinearLayout content = new LinearLayout(fragment.requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        for (DesignOption item : items) {
            content.addView(item.createView(fragment, content));
        }
        fragment.addPage(this, content);
    }
}
