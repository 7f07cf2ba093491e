/*
 * Tests MuYuRankingFragment inside SDKFunctionActivity for widget 5 against a TestBackend that
 * serves data from a folder. Sign-in state comes from the account cache set before the activity is
 * built. server.hits counts requests per path, and tests wait on those counts plus the closing of
 * the latest dialog before reading the list. The list rows are read after a forced measure and
 * layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.interesting.MuYuWidget;
import com.jalnezo.widget.interesting.databinding.AppwidgetConstellationMuyuRankingListItemBinding;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import backend.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class MuYuRankingFragmentTest {
    /**
     * Gives each test a fresh folder for its own backend data files, removed afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;
    private SDKFunctionActivity activity;
    private MuYuRankingFragment page;

    /**
     * server is only set in open, which every test calls first.
     */
    @After
    public void stop() {
        server.stop();
    }

    private void open(File data, String userId) throws Exception {
        server = TestBackend.start(data);
        if (userId != null) {
            // The account must be set before the activity is built for the page to see a signed-in
            // user; with null none is set, and the signed-out test then gets the sign-in dialog.
            BaseApp.instance.accountManager.accountCache.setAccountInfo(new PbData.AccountInfo(userId));
        }
        // Widget id 5 and serial MuYuWidget_5 are the values the province button passes on.
        Intent intent = SDKFunctionActivity.newIntent(MuYuRankingFragment.class)
                .putExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 5)
                .putExtra(SDKFunctionActivity.EXTRA_SERIAL_ID, "MuYuWidget_5");
        activity = Robolectric.buildActivity(SDKFunctionActivity.class, intent).setup().get();
        // The fragment is found in the activity's android.R.id.content container.
        page = (MuYuRankingFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private int hits(String path) {
        // A path never requested counts as 0.
        return server.hits.getOrDefault(path, 0);
    }

    /** Waits until the n-th ranking answer is shown (its loading dialog closed). */
    private void awaitRanking(int n) throws InterruptedException {
        // Counts are cumulative, so the second load waits for n = 2; requiring the latest dialog
        // to be closed makes sure the answer has also been shown.
        TestBackend.await(() -> hits("/muyu/ranking") >= n && !ShadowDialog.getLatestDialog().isShowing());
    }

    private AppwidgetConstellationMuyuRankingListItemBinding row(int position) {
        RecyclerView list = page.binding.recyclerView;
        // A fixed 1080x4000 measure and layout makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return ((MuYuRankingFragment.RankingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Stores knocks counted at storedAt (Android's clock, which DateUtils reads) and donates. */
    private void donate(int knocks, long storedAt) {
        // The page reads the knock count and its time from the widget config store.
        AppWidgetCenter.INSTANCE.config.store.putInt("knock", knocks);
        AppWidgetCenter.INSTANCE.config.store.putLong("knock_latest_time", storedAt);
        page.binding.donateBtn.performClick();
        // secondly_btn confirms the donation, and the button stays disabled until the request
        // ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondly_btn).performClick();
        assertFalse(page.binding.donateBtn.isEnabled());
    }

    @Test
    public void listsTheRankingWithMedalsPlacesAndTheOwnRow() throws Exception {
        // The default data ranks u1 fourth with 200 merit.
        open(TestBackend.DATA, "u1");
        awaitRanking(1);
        assertEquals("功德排行榜 前 100 名", page.binding.title.getText().toString());
        assertTrue(page.binding.dateDetail.getText().toString().matches("\\d{4}/\\d\\d/\\d\\d - \\d{4}/\\d\\d/\\d\\d"));
        assertEquals("本周你捐献了 200 功德，排名第 4", page.binding.detail.getText().toString());
        assertEquals(View.GONE, page.binding.emptyListTv.getVisibility());
        assertEquals(5, page.binding.recyclerView.getAdapter().getItemCount());
        // The top three places show medal images from RANKING_ICONS in order, instead of numbers.
        for (int i = 0; i < 3; i++) {
            AppwidgetConstellationMuyuRankingListItemBinding row = row(i);
            assertEquals(View.VISIBLE, row.numImg.getVisibility());
            assertEquals(View.GONE, row.numTv.getVisibility());
            assertEquals(MuYuWidget.RANKING_ICONS[i], shadowOf(row.numImg.getDrawable()).getCreatedFromResId());
            assertEquals(View.GONE, row.curTv.getVisibility());
        }
        assertEquals("莲花", row(0).nick.getText().toString());
        // The user's own row, rank 4, shows 4., the nick 我 and the current-user marker.
        AppwidgetConstellationMuyuRankingListItemBinding own = row(3);
        assertEquals("4.", own.numTv.getText().toString());
        assertEquals(View.GONE, own.numImg.getVisibility());
        assertEquals("我", own.nick.getText().toString());
        assertEquals("200 功德", own.gopngdeTv.getText().toString());
        assertEquals(View.VISIBLE, own.curTv.getVisibility());
        assertEquals("5.", row(4).numTv.getText().toString());
    }

    @Test
    public void donatesTodaysKnocksOnlyAndReloads() throws Exception {
        open(TestBackend.DATA, "u1");
        awaitRanking(1);
        // Knocks stored now count as today's: 200 + 12 = 212.
        donate(12, ShadowSystem.currentTimeMillis());
        awaitRanking(2);
        assertTrue(page.binding.donateBtn.isEnabled());
        assertEquals("本周你捐献了 212 功德，排名第 4", page.binding.detail.getText().toString());
        assertEquals("212 功德", row(3).gopngdeTv.getText().toString());

        // Knocks stored a day earlier are not today's, so although a second donate request is
        // sent, the total stays at 212.
        donate(12, ShadowSystem.currentTimeMillis() - 24 * 3600 * 1000L);
        awaitRanking(3);
        assertEquals(2, hits("/muyu/donate"));
        assertEquals("本周你捐献了 212 功德，排名第 4", page.binding.detail.getText().toString());
    }

    @Test
    public void emptyRankingShowsTheEmptyText() throws Exception {
        File dir = tmp.newFolder();
        // A ranking with no users, written as the folder's muyu_ranking.json.
        Files.write(new File(dir, "muyu_ranking.json").toPath(),
                "{\"topNum\": 50, \"users\": []}".getBytes(StandardCharsets.UTF_8));
        open(dir, "u1");
        awaitRanking(1);
        assertEquals(View.VISIBLE, page.binding.emptyListTv.getVisibility());
        assertEquals(View.GONE, page.binding.recyclerView.getVisibility());
        // With no users, the user's own donation and rank both show as 0.
        assertEquals("本周你捐献了 0 功德，排名第 0", page.binding.detail.getText().toString());
    }

    @Test
    public void signedOutAsksToSignInFirstAndLoadsNothing() throws Exception {
        open(TestBackend.DATA, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.secondly_btn).performClick();
        // Runs the work the click queued on the main looper, so the started activity and finishing
        // state can be read.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // StatusActivity is started through SDKFunctionActivity, named in EXTRA_CLASS_NAME.
        assertEquals(StatusActivity.class.getName(), started.getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
        assertTrue(activity.isFinishing());
        // Gives any stray request time to reach the server before checking that none arrived.
        Thread.sleep(100);
        assertTrue(server.hits.isEmpty());
    }

    @Test
    public void signedInWhenTheSignInDialogClosesLoadsTheRanking() throws Exception {
        open(TestBackend.DATA, null);
        BaseApp.instance.accountManager.accountCache.setAccountInfo(new PbData.AccountInfo("u1"));
        // Closing the sign-in dialog with first_btn loads the ranking, because an account is now
        // set.
        ShadowDialog.getLatestDialog().findViewById(R.id.first_btn).performClick();
        awaitRanking(1);
        assertFalse(activity.isFinishing());
        assertEquals(5, page.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void provinceButtonOpensTheProvincePageForTheSameWidget() throws Exception {
        open(TestBackend.DATA, "u1");
        awaitRanking(1);
        page.binding.provinceRankingBtn.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKFunctionActivity.class.getName(), started.getComponent().getClassName());
        // action_launch_fragment is the action by which SDKFunctionActivity shows the named
        // fragment.
        assertEquals("action_launch_fragment", started.getAction());
        assertEquals(ProvinceRankingFragment.class.getName(), started.getStringExtra(SDKFunctionActivity.EXTRA_CLASS_NAME));
        assertEquals(5, started.getIntExtra(SDKFunctionActivity.EXTRA_SYSTEM_WIDGET_ID, 0));
        assertEquals("MuYuWidget_5", started.getStringExtra(SDKFunctionActivity.EXTRA_SERIAL_ID));
    }
}
