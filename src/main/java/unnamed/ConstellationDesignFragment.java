package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Design tabs for the constellation widget: constellation choice with a usage tip, background, and
 * font.
 */
public class ConstellationDesignFragment extends TabFragment {

    @Override
    public boolean isTabsEnabled() {
        return true;
    }

    @Override
    public void initTabs() {
        TabBuilder build = addTab(R.drawable.ic_tab_constellation, getString(R.string.design_constellation));
        build.addFragment(ConstellationOption.class);
        build.addItem(new TipOption(getString(R.string.constellation_use_tip)));
        build.build();

        TabBuilder build2 = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        build2.addFragment(BgColorOption.class);
        build2.addFragment(BgImageOption.class);
        build2.addFragment(BgAlphaOption.class);
        build2.addFragment(BgRadiusOption.class);
        build2.build();

        TabBuilder build3 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        build3.addFragment(FontColorOption.class);
        build3.addFragment(FontStyleOption.class);
        // Font size item built with explicit arguments rather than by class, unlike the background
        // options above.
        build3.addItem(new FontSizeOption(false, 14, 10, 20));
        build3.build();
    }
}
