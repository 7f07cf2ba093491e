/*
 * Shows the goods for sale and pays for the chosen one. onCreate wires the pay button and asks the
 * backend for the goods list. A reply with a body goes to PurchaseGoodsCallback, which is given
 * this activity; an empty reply or a failure only shows a toast. setupGoods records each card's
 * goods, and refreshSelectedGoods reads which card is selected into selectedGoods and puts its
 * price on the pay button.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.xxxlin.core.utils.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import billing.BillingService;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.PurchaseGoodsCallback;

/**
 * The purchase screen: goods cards filled from the backend's goods list; one card is selected and
 * the pay button asks billing to pay for it.
 */
public class PurchaseActivity extends BaseAppActivity {
    public ActivityPurchaseBinding binding;
    /** The goods shown, by card. */
    public final Map<View, Goods> goods = new LinkedHashMap<>();
    /**
     * Null until a selected card is found, and left unchanged when no card is selected; the pay
     * button passes its type to billing.
     */
    public Goods selectedGoods;

    /**
     * Immutable record of one card's goods; amount is the price shown on the pay button.
     */
    public static class Goods {
        public final String typeName;
        public final double amount;
        public final double originalPrice;
        public final int type;

        public Goods(String typeName, double amount, double originalPrice, int type) {
            this.typeName = typeName;
            this.amount = amount;
            this.originalPrice = originalPrice;
            this.type = type;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The boolean from BillingService.pay only picks which toast text is shown.
        binding.payBtn.setOnClickListener(v -> ToastUtils.show(getString(BillingService.pay(this, selectedGoods.type)
                ? R.string.purchase_paid : R.string.purchase_not_paid), 0));
        ApiClient.service.getGoodsList().enqueue(new ApiCallback<GoodsListRespBody>() {
            @Override
            public void onResponse(ApiCall<GoodsListRespBody> call, ApiResponse<GoodsListRespBody> response) {
                if (response.body != null) {
                    new PurchaseGoodsCallback(PurchaseActivity.this).onResult(response.body.getData());
                } else {
                    ToastUtils.show(response.message(), 0);
                }
            }

            @Override
            public void onFailure(ApiCall<GoodsListRespBody> call, Throwable th) {
                ToastUtils.show(th.getMessage(), 0);
            }
        });
    }

    /**
     * Keyed by card view, so calling again for the same card replaces its goods; insertion order
     * is kept.
     */
    public void setupGoods(View card, String typeName, double amount, double originalPrice, int type) {
        goods.put(card, new Goods(typeName, amount, originalPrice, type));
    }

    /** Takes the goods of the selected card as the selected goods and shows its price to pay. */
    public void refreshSelectedGoods() {
        // If several cards are selected, the last one in insertion order wins.
        for (Map.Entry<View, Goods> entry : goods.entrySet()) {
            if (entry.getKey().isSelected()) {
                selectedGoods = entry.getValue();
            }
        }
        if (selectedGoods != null) {
            double amount = selectedGoods.amount;
            // Whole amounts pick the integer format: 12.0 % 1.0 is 0.0, while 12.5 leaves 0.5 and
            // picks the decimal format.
            String price = String.format(Locale.getDefault(), getString(amount % 1.0 == 0.0
                    ? R.string.goods_int_origin_price_format : R.string.goods_float_origin_price_format), amount);
            binding.payBtn.setText(getString(R.string.purchase_pay) + " " + price);
            // The button is enabled only once some goods are selected.
            binding.payBtn.setEnabled(true);
        }
    }
}
