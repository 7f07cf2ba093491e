/*
 * Tests the 2x2 and card constellation widgets against a local TestBackend server, started fresh
 * for each test, that counts requests per path. Sign-in is simulated by putting account info in
 * the app's account cache. pick sets the sign through config and, when signed in, waits until the
 * widget's "data" pref mentions that sign before rendering. The hit count on PATH shows the
 * caching: a sign is fetched once a day, tracked by the "update_date" pref in yyyyMMdd form, and
 * again whenever another sign is picked. Signed-out and no-sign states are checked through status
 * text, toasts and started intents.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetHost;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import backend.BackendServer;
import backend.TestBackend;
import unnamed.BaseWidget;
import unnamed.ConstellationSource;
import unnamed.StatusActivity;
import unnamed.WidgetConfig;

@RunWith(RobolectricTestRunner.class)
public class ConstellationWidgetsTest extends WidgetHost {
    /**
     * The sign names are written as the widget config and the server use them. PATH is the
     * endpoint whose hits are counted.
     */
    private static final String ARIES = "白羊座", TAURUS = "金牛座", PATH = "/constellation/get";
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // A new server for each test means hits starts at zero every time.
        server = TestBackend.start(TestBackend.DATA);
    }

    @After
    public void stop() {
        server.stop();
    }

    private void signIn() {
        // Putting account info in the cache is what these tests rely on for isLoggedIn to be true.
        BaseApp.instance.accountManager.accountCache.setAccountInfo(new PbData.AccountInfo("u1"));
    }

    /** Places a widget; a non-null sign is set the way the design page sets it. */
    private int place(WidgetTypeEnumPlus type, String sign) throws Exception {
        int id = place(type);
        // A null sign leaves the widget without a sign, which is needed for the pick-prompt test.
        if (sign != null) {
            pick(id, sign);
        }
        return id;
    }

    /** Sets the sign the way the design page sets it; signed in, waits for that sign's record. */
    private void pick(int id, String sign) throws Exception {
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(id);
        configure(id, "constellation_name", sign);
        // When signed out no fetch happens, so there is nothing to wait for and the wait is
        // skipped.
        if (BaseApp.instance.isLoggedIn()) {
            // The fetch finishes asynchronously. String.valueOf turns a missing record into
            // "null", so contains is safe before the first write.
            TestBackend.await(() -> String.valueOf(widget.prefs.getString("data", null)).contains(sign));
            settle();
        }
    }

    private int hits() {
        // Returns 0 when PATH has not been requested yet.
        return server.hits.getOrDefault(PATH, 0);
    }

    @Test
    public void signedInAriesFetchedOnceADayAndTapsCyclePages() throws Exception {
        signIn();
        int id = place(WidgetTypeEnumPlus.CONSTELLATION_2X2, ARIES);
        assertEquals(ARIES, text(id, R.id.constellation_title));
        // The expected date is today, formatted at assertion time in the China locale.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date()), text(id, R.id.detail_tv));
        assertEquals("80%", text(id, R.id.love_per_tv));
        assertEquals("62%", text(id, R.id.money_per_tv));
        assertEquals("狮子座", text(id, R.id.friend_tv));
        assertEquals("7", text(id, R.id.lucky_num_tv));
        // Placing the widget and picking a sign made exactly one request.
        assertEquals(1, hits());
        // Same day: the date tap answers from the cache.
        tap(id, R.id.detail_tv);
        // On the same day a date tap shows the success toast, but the hit count stays at 1 because
        // no request was made.
        assertEquals(app.getString(R.string.data_update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, hits());

        // The fourth entry repeats the first, so pages[i + 1] is valid at i = 2. This checks the
        // cycle content, luck, summary, then content again.
        int[] pages = {R.id.content_layout, R.id.luck_layout, R.id.summary_layout, R.id.content_layout};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, view(id, pages[i]).getVisibility());
            tap(id, pages[i]);
            assertEquals(View.GONE, view(id, pages[i]).getVisibility());
            assertEquals(View.VISIBLE, view(id, pages[i + 1]).getVisibility());
        }
        // Another sign picked the same day: its record is fetched and shown.
        pick(id, TAURUS);
        assertEquals("68%", text(id, R.id.love_per_tv));
        assertEquals(2, hits());
    }

    @Test
    public void cardShowsTheSameRecordAndTogglesSummary() throws Exception {
        signIn();
        // The card shows other fields of the same Aries record, such as work and lucky colour.
        int id = place(WidgetTypeEnumPlus.CONSTELLATION_CARD, ARIES);
        assertEquals(ARIES, text(id, R.id.constellation_title));
        assertEquals("75%", text(id, R.id.work_per_tv));
        assertEquals("红色", text(id, R.id.lucky_color_tv));
        // Tapping the content shows the summary, and tapping the summary brings the content back.
        tap(id, R.id.content_layout);
        assertEquals(View.VISIBLE, view(id, R.id.summary_tv).getVisibility());
        assertEquals("大胆行动会有回报，把手头的事做完。", text(id, R.id.summary_tv));
        tap(id, R.id.summary_tv);
        assertEquals(View.VISIBLE, view(id, R.id.content_layout).getVisibility());
        // The card follows a new pick too, showing Taurus's work figure.
        pick(id, TAURUS);
        assertEquals("80%", text(id, R.id.work_per_tv));
    }

    @Test
    public void noSignShowsPickStatusWhoseTapOpensThePicker() throws Exception {
        signIn();
        int id = place(WidgetTypeEnumPlus.CONSTELLATION_2X2, null);
        assertEquals(View.VISIBLE, view(id, R.id.status_layout).getVisibility());
        assertEquals(app.getString(R.string.constellation_pick_tips), text(id, R.id.status_tv));
        tap(id, R.id.comm_status_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The status tap opens the function activity with ConstellationSource as the class extra
        // and the design tab title as the tab extra.
        assertEquals(ConstellationSource.class.getName(), started.getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
        assertEquals(app.getString(R.string.design_constellation), started.getStringExtra(SDKFunctionActivity.EXTRA_TAB));
        tap(id, R.id.detail_tv);
        assertEquals(app.getString(R.string.not_set_constellation), ShadowToast.getTextOfLatestToast());
        // Without a sign the date tap only shows a toast and no request is ever made.
        assertEquals(0, hits());
    }

    @Test
    public void signedOutBothAskToSignInAndTheSignInPageSignsIn() throws Exception {
        // signIn is not called, so both widgets are placed signed out and pick skips its wait.
        int card = place(WidgetTypeEnumPlus.CONSTELLATION_CARD, ARIES);
        int id = place(WidgetTypeEnumPlus.CONSTELLATION_2X2, ARIES);
        for (int w : new int[]{card, id}) {
            assertEquals(app.getString(R.string.please_login), text(w, R.id.status_tv));
            assertEquals(View.GONE, view(w, R.id.content_layout).getVisibility());
            tap(w, R.id.detail_tv);
            assertEquals(app.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());
        }
        // The card's luck row hides with its content.
        assertNotNull(view(card, R.id.content_layout).findViewById(R.id.lucky_num_tv));
        assertEquals(0, hits());
        tap(id, R.id.comm_status_layout);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), started.getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));

        // The activity is built with the extras of the intent the status tap started, as the
        // function activity would pass them on.
        StatusActivity page = Robolectric.buildActivity(StatusActivity.class,
                new Intent(app, StatusActivity.class).putExtras(started)).setup().get();
        // A click with the phone field still empty must not sign in.
        page.binding.nextStepBtn.performClick();
        assertFalse(BaseApp.instance.isLoggedIn());
        page.binding.phoneEt.setText("13800000000");
        page.binding.nextStepBtn.performClick();
        assertTrue(page.isFinishing());
        // Signing in uses the entered phone number as the user id and finishes the page.
        assertEquals("13800000000", BaseApp.instance.accountManager.accountCache.getAccountInfo().getStrUserId());
        settle();
        // Signed in with nothing fetched yet: the pick prompt's place shows no data.
        assertEquals(View.VISIBLE, view(id, R.id.status_layout).getVisibility());
        // The date tap makes the first fetch, and the test waits for the stored record before
        // checking its figures and the success toast.
        tap(id, R.id.detail_tv);
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(id);
        TestBackend.await(() -> widget.prefs.getString("data", null) != null);
        settle();
        assertEquals("80%", text(id, R.id.love_per_tv));
        assertEquals(app.getString(R.string.data_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staleOrFailedFetches() throws Exception {
        signIn();
        int id = place(WidgetTypeEnumPlus.CONSTELLATION_2X2, ARIES);
        BaseWidget widget = AppWidgetCenter.INSTANCE.getWidget(id);
        // Data stored on another day is fetched again.
        widget.prefs.putString("update_date", "20000101");
        tap(id, R.id.detail_tv);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        TestBackend.await(() -> today.equals(widget.prefs.getString("update_date", null)));
        assertEquals(2, hits());
        // An unknown sign: the server refuses, the toast says so and the cache stays.
        WidgetConfig config = widget.getConfig().clone();
        config.put("constellation_name", "Nope");
        // The date is backdated again so the tap below really asks the server about the unknown
        // sign.
        widget.prefs.putString("update_date", "20000101");
        AppWidgetCenter.INSTANCE.applyConfig(id, config);
        tap(id, R.id.detail_tv);
        // After the failure toast the title still shows Aries, from the cached record.
        TestBackend.await(() -> app.getString(R.string.data_update_failed).equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals(ARIES, text(id, R.id.constellation_title));
    }
}
