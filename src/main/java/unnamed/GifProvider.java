package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The GIF widget's design page (GifWidget's {@code @WidgetFactory}): the GIF and its corner
 * radius, and the tap's launch target.
 */
public class GifProvider extends TabFragment {

    @Override
    public void initTabs() {
        TabBuilder tab = addTab(R.drawable.ic_tab_background, getString(R.string.design_gif));
        // The GIF picker comes first in the tab.
        tab.addFragment(GifOption.class);
        // In dp, 8 as the widget rounds by default.
        tab.addItem(new SeekBarOption(BackgroundRenderer.KEY_RADIUS, R.string.design_radius, true, 8, 0, 32));
        tab.build();
        // The tap's launch target gets its own tab after the GIF tab.
        addClickTab();
    }
}
