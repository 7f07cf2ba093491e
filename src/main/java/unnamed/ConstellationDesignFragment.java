/*
 * Sets up three design tabs for the constellation widget, and isTabsEnabled returns true so the
 * tabs are shown. The constellation tab holds its option plus a usage tip. The background tab
 * holds color, image, alpha and radius options, and the font tab holds color, style and size. Each
 * tab is filled through its own TabBuilder, and build is called on it before the next tab is
 * added.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class ConstellationDesignFragment extends TabFragment {

    @Override
    public boolean isTabsEnabled() {
        return true;
    }

    @Override
    public void initTabs() {
        // Options added with addFragment are given as classes; those added with addItem are built
        // here with their starting values.
        TabBuilder constellationTab = addTab(R.drawable.ic_tab_constellation, getString(R.string.design_constellation));
        constellationTab.addFragment(ConstellationOption.class);
        constellationTab.addItem(new TipOption(getString(R.string.constellation_use_tip)));
        constellationTab.build();

        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorOption.class);
        bgTab.addFragment(BgImageOption.class);
        bgTab.addFragment(BgAlphaOption.class);
        bgTab.addFragment(BgRadiusOption.class);
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontColorOption.class);
        fontTab.addFragment(FontStyleOption.class);
        fontTab.addItem(new FontSizeOption(false, 14, 10, 20));
        fontTab.build();
    }
}
