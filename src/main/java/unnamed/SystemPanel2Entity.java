package unnamed;

import com.example.raccoon.dialogwidget.R;

/** System panel #2's design page: its text size and the square. */
public class SystemPanel2Entity extends TabFragment {

    @Override
    public void initTabs() {
        TabBuilder tab = addTab(R.drawable.ic_tab_font, getString(R.string.design_style));
        tab.addFragment(FontSizeOption.class);
        // The same key the show-square readers use; unchecked by default.
        tab.addItem(new CheckOption(ConfigReader.KEY, R.string.design_show_square, false));
        tab.build();
    }
}
