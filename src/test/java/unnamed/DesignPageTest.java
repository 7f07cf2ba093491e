/*
 * Drives the fan widget's design page the way a user would and checks where each option stores its
 * value and how the widget reacts. Each test binds a fresh widget id to the fan type and opens the
 * page through the widget or launcher flow, or by a direct intent. The page is read from the next
 * activity the app started. It then changes options in the page or in their dialogs. The stored
 * config is read back through AppWidgetCenter, and the rendered background image is sampled to see
 * the redraw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetHost;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DesignPageTest extends WidgetHost {

    /**
     * Every test instance gets its own widget id, which the tests bind before use.
     */
    private final int fan = create();

    /** Opens the fan's design page the way the widget does, at the tab titled tab. */
    private TabFragment openFanDesign(String tab) {
        // A null tab opens the page at its default tab, and settle lets the queued start run
        // before the started activity is read.
        AppWidgetCenter.INSTANCE.bind(fan, WidgetTypeEnumPlus.FAN).openDesignPage(app, tab);
        settle();
        // Depends on the design page being the most recent activity the app started.
        return design(shadowOf(app).getNextStartedActivity());
    }

    private WidgetConfig config() {
        // Options write into this per-widget config, so tests read back what an option stored
        // here.
        return AppWidgetCenter.INSTANCE.getWidget(fan).getConfig();
    }

    private int bgAlpha() {
        ImageView bg = view(fan, R.id.bg_img);
        android.graphics.Bitmap b = ((BitmapDrawable) bg.getDrawable()).getBitmap();
        // Samples the centre pixel of the rendered background, whose alpha reflects the stored
        // bg_alpha: 255 before any change and 100 after the seek bar moves.
        return Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    @Test
    public void fanDesignPageHasFiveTabsAndAlphaOptionRerendersTheFan() {
        TabFragment page = openFanDesign(null);
        assertEquals(5, page.tabLayout.getTabCount());
        assertEquals(app.getString(R.string.design_touch_event), page.tabLayout.getTabAt(4).getText());
        assertEquals(255, bgAlpha());
        // The background tab is selected first: colour, alpha, radius.
        SeekBar alpha = find(((ViewGroup) page.page.getChildAt(0)).getChildAt(1), SeekBar.class);
        alpha.setProgress(100);
        // settle must run before reading, so that the config write and the rerender have both
        // happened.
        settle();
        assertEquals(100, (int) config().get("bg_alpha", Integer.class, 0));
        assertEquals(100, bgAlpha());
    }

    @Test
    public void launcherSettingsOfAPlacedFanOpenItsDesignPageWhereAnOptionRedrawsIt() {
        AppWidgetCenter.INSTANCE.bind(fan, WidgetTypeEnumPlus.FAN);
        settle();
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(app.getPackageName());
        // The configure action must resolve to SDKFunctionActivity, because that is where a
        // launcher's widget settings lead.
        assertEquals(SDKFunctionActivity.class.getName(), app.getPackageManager().resolveActivity(configure, 0).activityInfo.name);
        Activity settings = Robolectric.buildActivity(SDKFunctionActivity.class,
                configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, fan)).setup().get();
        // For an id the app has bound, the settings activity reports RESULT_OK and starts the
        // design page read below.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        TabFragment page = design(shadowOf(app).getNextStartedActivity());
        find(((ViewGroup) page.page.getChildAt(0)).getChildAt(1), SeekBar.class).setProgress(100);
        settle();
        assertEquals(100, bgAlpha());
        // An id the app never bound just closes.
        assertTrue(Robolectric.buildActivity(SDKFunctionActivity.class,
                configure.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, create())).setup().get().isFinishing());
    }

    @Test
    public void pageOpensAtTheNamedTabAndAlignmentIsStoredAsTheFanReadsIt() {
        TabFragment page = openFanDesign(app.getString(R.string.design_align));
        // The alignment tab sits at index 3.
        assertEquals(3, page.tabLayout.getSelectedTabPosition());
        RadioGroup horizontal = find(page.page, RadioGroup.class);
        // The second button is checked for the default gravity 1, and clicking the third stores 2,
        // so a button's index equals the stored gravity.
        assertTrue(((android.widget.RadioButton) horizontal.getChildAt(1)).isChecked());
        horizontal.getChildAt(2).performClick();
        assertEquals(2, (int) config().get("gravity", Integer.class, 1));
    }

    @Test
    public void constellationDesignHasThreeTabsWithTip() {
        AppWidgetCenter.INSTANCE.bind(fan, WidgetTypeEnumPlus.FAN);
        // Opens the constellation page directly by intent, carrying the widget id, instead of
        // through openDesignPage.
        TabFragment page = design(SDKFunctionActivity.newIntent(ConstellationDesignFragment.class)
                .putExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, fan));
        assertEquals(3, page.tabLayout.getTabCount());
        ViewGroup first = (ViewGroup) page.page.getChildAt(0);
        // The tip is the first child of the second child of the first tab.
        assertEquals(app.getString(R.string.constellation_use_tip), ((TextView) ((ViewGroup) first.getChildAt(1)).getChildAt(0)).getText().toString());
        // No constellation is picked until one is chosen.
        RadioGroup names = find(first, RadioGroup.class);
        // -1 is the id RadioGroup reports when no button is checked.
        assertEquals(-1, names.getCheckedRadioButtonId());
        names.getChildAt(0).performClick();
        // The first button stores the first constellation's name.
        assertEquals("白羊座", config().get("constellation_name", String.class, null));
    }

    private int previewColor() {
        // Reads the preview colour of the newest dialog, so a colour dialog must have been opened
        // first.
        return ((ColorDrawable) ShadowDialog.getLatestDialog().findViewById(R.id.color_preview).getBackground()).getColor();
    }

    @Test
    public void colourTagPickerStartsOrangeAndStoresThePick() {
        TabFragment page = openFanDesign(null);
        // Builds the colour tag option on its own, attached to the open page, so it reads and
        // writes the same widget config.
        View tag = new ColorTagFragment().createView(page, page.page);
        View swatch = ((ViewGroup) tag).getChildAt(1);
        swatch.performClick();
        // With no stored colour the picker starts at orange_700.
        assertEquals(app.getColor(R.color.orange_700), previewColor());
        ViewGroup swatches = ShadowDialog.getLatestDialog().findViewById(R.id.color_swatches);
        swatches.getChildAt(3).performClick();
        // secondly_btn confirms the pick, and the stored value is the clicked swatch's entry in
        // COLORS, here index 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        assertEquals(ColorPickerDialog.COLORS[3], (int) config().get("color_tag", Integer.class, 0));
        // The next pick starts at the stored colour.
        swatch.performClick();
        assertEquals(ColorPickerDialog.COLORS[3], previewColor());
    }

    @Test
    public void clockFormatDialogSavesTypedFormatAndCancelKeepsIt() {
        TabFragment page = openFanDesign(null);
        View option = new TimeFormatFragment().createView(page, page.page);
        option.performClick();
        TextView input = ShadowDialog.getLatestDialog().findViewById(R.id.txt_et);
        // With no stored format the dialog offers MM/dd HH:mm.
        assertEquals("MM/dd HH:mm", input.getText().toString());
        input.setText("HH:mm");
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HH:mm", config().get("text_clock_format", String.class, null));

        option.performClick();
        input = ShadowDialog.getLatestDialog().findViewById(R.id.txt_et);
        assertEquals("HH:mm", input.getText().toString());
        input.setText("yyyy");
        // first_btn cancels, so the typed yyyy is dropped and HH:mm stays stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HH:mm", config().get("text_clock_format", String.class, null));
    }

    @Test
    public void progressBarColourSelectsTealByDefaultAndAClickMovesTheSelection() {
        TabFragment page = openFanDesign(null);
        ProgressBarColorFeature feature = new ProgressBarColorFeature();
        feature.createView(page, page.page);
        ViewGroup wrap = feature.binding.btnWrap;
        // With no stored colour, only the teal button is selected.
        assertEquals("teal", selected(wrap));
        feature.binding.red.performClick();
        assertEquals("red", config().get("progress_bar_color", String.class, null));
        assertEquals("red", selected(wrap));
        // An unknown stored colour selects none.
        page.putConfig("progress_bar_color", "purple");
        feature.updateView(config());
        assertEquals("", selected(wrap));
    }

    /** Tags of the selected buttons. */
    private static String selected(ViewGroup wrap) {
        // Concatenates the tags of every selected child, so "" means none is selected and a single
        // tag like red also shows that only one is selected.
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < wrap.getChildCount(); i++) {
            if (wrap.getChildAt(i).isSelected()) s.append(wrap.getChildAt(i).getTag());
        }
        return s.toString();
    }
}
