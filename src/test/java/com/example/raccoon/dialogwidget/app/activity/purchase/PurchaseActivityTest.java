/*
 * Robolectric tests of the purchase screen, whose goods the screen loads from the local test
 * backend. open() starts the backend on a data folder and waits until the activity's goods list is
 * filled before any view is read. The first test checks both cards and the default selection of
 * the forever card. It then moves the selection to the month card and checks the pay button and a
 * payment that the billing stub reports as unfinished. The second test serves only a forever entry
 * and checks that the month card stays empty and cannot be chosen.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.jni.RaccoonComm;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.BackendServer;
import backend.TestBackend;
import billing.BillingService;
import unnamed.VipContext;

@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @After
    public void stop() {
        // Each test calls open(), so the server is set here.
        server.stop();
    }

    private PurchaseActivity open(File dataDir) throws Exception {
        server = TestBackend.start(dataDir);
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        // Goods arrive asynchronously from the backend, so wait for the list before the views are
        // read.
        TestBackend.await(() -> !activity.goods.isEmpty());
        return activity;
    }

    @Test
    public void showsBothCardsFromServerAndTapSelects() throws Exception {
        // Server data: month 18.50 of 30, forever 68 of 99.90.
        PurchaseActivity activity = open(TestBackend.DATA);
        ActivityPurchaseBinding b = activity.binding;
        assertEquals("月度会员", b.goods1TitleTv.getText().toString());
        assertEquals("¥30", b.goods1OriginPriceTv.getText().toString());
        assertEquals("18.50", b.goods1PriceTv.getText().toString());
        // The discount is price over original price in tenths, to one decimal: 18.50 / 30 = 0.617,
        // shown as 6.2.
        assertEquals("6.2折", b.goods1DiscountInfoTv.getText().toString());
        assertEquals("30 天内可用全部会员小组件", b.goods1InfoTv.getText().toString());
        assertEquals("¥99.90", b.goods2OriginPriceTv.getText().toString());
        assertEquals("68", b.goods2PriceTv.getText().toString());
        // 68 / 99.90 = 0.681, shown as 6.8.
        assertEquals("6.8折", b.goods2DiscountInfoTv.getText().toString());
        // The original price is drawn struck through, read from the flags of the view's paint.
        assertTrue((b.goods2OriginPriceTv.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The tag of each card holds its goods type; 2 is the forever card.
        assertEquals(2, b.goodsLayoutForever.getTag());
        assertTrue(b.goodsLayoutForever.isSelected());
        assertFalse(b.goodsLayoutMonth.isSelected());
        // With both cards loaded, the forever card (type 2) starts out selected.
        assertEquals(2, activity.selectedGoods.type);

        b.goodsLayoutMonth.performClick();
        assertTrue(b.goodsLayoutMonth.isSelected());
        assertFalse(b.goodsLayoutForever.isSelected());
        assertEquals(1, activity.selectedGoods.type);
        assertEquals(18.5, activity.selectedGoods.amount, 0);
        // The pay button text follows the selected amount, with two decimals.
        assertEquals("立即支付 ¥18.50", b.payBtn.getText().toString());

        b.payBtn.performClick();
        // The billing stub records the type passed to it; 1 is the month card just selected.
        assertEquals(1, BillingService.lastPayType);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // An unfinished payment must leave VIP status invalid.
        assertFalse(RaccoonComm.validVip(new VipContext(activity)));
    }

    @Test
    public void onlyForeverEntryLeavesMonthCardUntouched() throws Exception {
        File dir = tmp.newFolder();
        // The goods file has a forever key only, so no month entry reaches the activity.
        Files.write(new File(dir, "goods.json").toPath(), ("{\"forever\": {\"type\": 2, \"typeName\": \"永久\","
                + " \"name\": \"n\", \"amount\": \"50\", \"originalPrice\": \"100\"}}").getBytes(StandardCharsets.UTF_8));
        PurchaseActivity activity = open(dir);
        ActivityPurchaseBinding b = activity.binding;
        assertEquals("永久会员", b.goods2TitleTv.getText().toString());
        // 50 / 100 = 0.5, shown as 5.0.
        assertEquals("5.0折", b.goods2DiscountInfoTv.getText().toString());
        assertEquals("", b.goods1TitleTv.getText().toString());
        assertEquals("", b.goods1PriceTv.getText().toString());
        // Without a month entry, the month card gets no click listener, so it can never be
        // selected.
        assertFalse(b.goodsLayoutMonth.hasOnClickListeners());
        assertEquals(1, activity.goods.size());
        assertTrue(b.goodsLayoutForever.isSelected());
    }
}
