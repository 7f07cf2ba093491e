package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

/**
 * A widget's design page (opened by SDKFunctionActivity with the widget's id): its feature panels
 * one below the other, working on a copy of the widget's config that each change applies.
 */
public class FeaturePage extends Fragment implements BaseFeature.Host {

    private int appWidgetId;

    /** The page's panels. */
    protected BaseFeature<?>[] createFeatures() {
        return new BaseFeature<?>[0];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the page is opened without arguments.
        appWidgetId = requireArguments().getInt(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID);
        // A copy, so edits reach the widget only through onSettingsChanged.
        WidgetConfig settings = AppWidgetCenter.INSTANCE.getWidget(appWidgetId).getConfig().clone();
        LinearLayout panels = new LinearLayout(inflater.getContext());
        panels.setOrientation(LinearLayout.VERTICAL);
        for (BaseFeature<?> feature : createFeatures()) {
            // Every panel shares this one settings copy and sees the others' edits.
            feature.attach(panels, settings, this);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(panels);
        return scroll;
    }

    @Override
    public void onSettingsChanged(WidgetConfig settings) {
        // Cloned again, so later edits on the page do not change the config already applied.
        AppWidgetCenter.INSTANCE.applyConfig(appWidgetId, settings.clone());
    }
}
