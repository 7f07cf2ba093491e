package unnamed;

import com.xxxlin.core.BaseApplication;

/**
 * The discover page's model: loads the widget groups (WidgetGroupLoader) into the presenter.
 */
public class HomeViewModel {
    public final WidgetGroupPresenter groupPresenter;

    public HomeViewModel(WidgetGroupPresenter groupPresenter) {
        this.groupPresenter = groupPresenter;
    }

    public void loadGroups() {
        // Posted to the app handler, so the loading runs later, not inside loadGroups.
        BaseApplication.handler.post(new WidgetGroupLoader(this));
    }
}
