package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * Design tabs in order: background, font, head image, alignment and click action; each tab is
 * built before the next one is added.
 */
public class DesignTabsFragment extends TabFragment {

    @Override
    public void initTabs() {
        TabBuilder build = addTab(R.drawable.ic_tab_background, getString(R.string.design_bg_title));
        build.addFragment(BgColorOption.class);
        build.addFragment(BgAlphaOption.class);
        // Radius option added as a ready item rather than by class, so its constructor arguments
        // apply.
        build.items.add(new BgRadiusOption(true, 4));
        build.build();

        TabBuilder build2 = addTab(R.drawable.ic_tab_font, getString(R.string.design_font_title));
        build2.addFragment(FontColorOption.class);
        // Sample text shown in the font tab.
        build2.addItem(new TextContentOption("hello world"));
        build2.addItem(new FontBoldOption(false));
        build2.addFragment(FontStyleOption.class);
        build2.addFragment(FontSizeOption.class);
        build2.build();

        TabBuilder build3 = addTab(R.drawable.ic_tab_head, getString(R.string.design_head));
        build3.addFragment(HeadImageOption.class);
        // Head size arguments are passed as given; their meaning lies in the option class.
        build3.addItem(new HeadSizeOption(20, 50, 50));
        build3.build();

        TabBuilder build4 = addTab(R.drawable.ic_tab_align, getString(R.string.design_align));
        build4.addFragment(HorizontalAlignOption.class);
        build4.addFragment(VerticalAlignOption.class);
        build4.build();

        TabBuilder build5 = addTab(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event));
        build5.addItem(new ClickActionOption(getString(R.string.design_click_action)));
        build5.build();
    }
}
