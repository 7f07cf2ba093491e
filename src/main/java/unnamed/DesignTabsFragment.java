/*
 * Sets up four design tabs (background, font, head image and alignment) and then appends the click
 * tab with addClickTab. Options are added either as classes through addFragment or as objects
 * built with starting values through addItem. Each builder is finished with build before the next
 * tab starts, and the click tab comes last.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public class DesignTabsFragment extends TabFragment {

    @Override
    public void initTabs() {
        TabBuilder bgTab = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        bgTab.addFragment(BgColorOption.class);
        bgTab.addFragment(BgAlphaOption.class);
        // This radius option goes straight into the builder's items list instead of through
        // addItem or addFragment.
        bgTab.items.add(new BgRadiusOption(true, 4));
        bgTab.build();

        TabBuilder fontTab = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        fontTab.addFragment(FontColorOption.class);
        fontTab.addItem(new TextContentOption("hello world"));
        fontTab.addItem(new FontBoldOption(false));
        fontTab.addFragment(FontStyleOption.class);
        fontTab.addFragment(FontSizeOption.class);
        fontTab.build();

        TabBuilder headTab = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        headTab.addFragment(HeadImageOption.class);
        headTab.addItem(new HeadSizeOption(20, 50, 50));
        headTab.build();

        TabBuilder alignTab = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        alignTab.addFragment(HorizontalAlignOption.class);
        alignTab.addFragment(VerticalAlignOption.class);
        alignTab.build();

        addClickTab();
    }
}
