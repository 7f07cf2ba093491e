package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.TargetWidget;

/**
 * The target widget's design page: its live preview (the real layout with the goals filled
 * locally) and the progress bar colour feature.
 */
public class TargetDesignActivity extends AppCompatActivity {
    private int appWidgetId;
    private FrameLayout preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the id is 0.
        appWidgetId = getIntent().getIntExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new FrameLayout(this);
        // The preview is fixed at 160dp high; the options take the rest.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(this, 160)));
        FrameLayout options = new FrameLayout(this);
        options.setId(View.generateViewId());
        root.addView(options);
        setContentView(root);
        Options page = new Options();
        // TabFragment reads the widget id and the tab title from these extras; no extras throws in
        // its onCreateView.
        page.setArguments(getIntent().getExtras());
        // commitNow runs at once, so the options page is built before onCreate returns.
        getSupportFragmentManager().beginTransaction().add(options.getId(), page).commitNow();
        showPreview();
    }

    /** The page's options: the progress bar colour feature; each change redraws the preview. */
    public static class Options extends TabFragment {
        @Override
        public void initTabs() {
            TabBuilder tab = addTab(R.drawable.ic_tab_background, getString(R.string.design_progress_bar_color));
            tab.addFragment(ProgressBarColorFeature.class);
            tab.build();
        }

        @Override
        public boolean isTabsEnabled() {
            // One tab only: the strip is hidden but its page still shows.
            return false;
        }

        @Override
        public void putConfig(String key, String value) {
            // Stored first, so the preview is drawn from the new config.
            super.putConfig(key, value);
            ((TargetDesignActivity) requireActivity()).showPreview();
        }
    }

    /** A preview widget of its own, so the live one keeps drawing on the home screen. */
    private void showPreview() {
        // Cleared so each redraw replaces the last preview instead of stacking.
        preview.removeAllViews();
        preview.addView(new TargetWidget(getApplicationContext(), appWidgetId).dispatchPreview(true));
    }
}
