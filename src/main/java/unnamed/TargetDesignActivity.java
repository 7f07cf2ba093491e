package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.widget.target.TargetWidget;

/**
 * The target widget's design page: its live preview (the real layout with the goals filled
 * locally) and the progress bar colours to choose from.
 */
public class TargetDesignActivity extends AppCompatActivity {
    private int appWidgetId;
    private FrameLayout preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appWidgetId = getIntent().getIntExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new FrameLayout(this);
        root.addView(preview, new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(this, 160)));
        LinearLayout colors = new LinearLayout(this);
        for (final TargetWidget.ProgressStyle style : TargetWidget.ProgressStyle.values()) {
            Button button = new Button(this);
            button.setText(style.tag);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WidgetConfig config = AppWidgetCenter.INSTANCE.getWidget(appWidgetId).getConfig().clone();
                    config.put("progress_bar_color", style.tag);
                    AppWidgetCenter.INSTANCE.applyConfig(appWidgetId, config);
                    showPreview();
                }
            });
            colors.addView(button);
        }
        root.addView(colors);
        setContentView(root);
        showPreview();
    }

    /** A preview widget of its own, so the live one keeps drawing on the home screen. */
    private void showPreview() {
        preview.removeAllViews();
        preview.addView(new TargetWidget(getApplicationContext(), appWidgetId).dispatchPreview(true));
    }
}
