package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The air-condition widget's design page (AirConditionWidget's {@code @WidgetFactory}): the
 * temperature and the mode, and the tap's launch target.
 */
public class AirConditionProvider extends TabFragment {

    @Override
    public void initTabs() {
        TabBuilder tab = addTab(R.drawable.ic_tab_background, getString(R.string.design_air_condition));
        tab.addFragment(TemperatureOption.class);
        // Stored under KEY_AC_MODE as "wind" or "warm", with "wind" as the default.
        tab.addItem(new ChoiceOption(DesignConstants.KEY_AC_MODE, R.string.design_ac_mode, R.array.design_ac_modes,
                new String[]{"wind", "warm"}, "wind"));
        tab.build();
        // The tap's launch-target tab comes after the design tab.
        addClickTab();
    }
}
