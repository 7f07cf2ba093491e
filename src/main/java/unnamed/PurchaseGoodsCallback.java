/*
 * Fills the purchase screen's month and forever product cards from a goods list response. For each
 * product present, it stores the product type as the card's tag and strikes through the original
 * price. It formats the prices, computes the discount, hands the values to activity.setupGoods,
 * and attaches the card's click listener. Only the forever card is marked selected and followed by
 * refreshSelectedGoods.
 */
package unnamed;

import android.graphics.Paint;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

import java.util.Locale;

public final class PurchaseGoodsCallback implements DataCallback {
    public final PurchaseActivity activity;

    @Override
    public final void onResult(Object data) {
        GoodsListRespBody.DataDTO dataDTO = (GoodsListRespBody.DataDTO) data;
        // Null data leaves both cards untouched. Each product below is also skipped on its own
        // when null, so one card can be filled while the other is not.
        if (dataDTO == null)
            return;
        GoodsListRespBody.DataDTO.MonthDTO monthDTO = dataDTO.getMonth();
        if (monthDTO != null) {
            activity.binding.goodsLayoutMonth.setTag(monthDTO.getType());
            activity.binding.goods1OriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices arrive as strings; a non-numeric value makes Double.parseDouble throw
            // NumberFormatException.
            double originalPrice = Double.parseDouble(monthDTO.getOriginalPrice());
            double amount = Double.parseDouble(monthDTO.getAmount());
            activity.binding.goods1TitleTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_name_format), monthDTO.getTypeName()));
            // A whole original price picks the integer format string, and a fractional one the
            // float format: 30.0 % 1.0 == 0 uses the integer format, 29.9 the float one.
            String originPriceFormat = originalPrice % 1.0 == 0.0 ? activity.getString(R.string.goods_int_origin_price_format) : activity.getString(R.string.goods_float_origin_price_format);
            activity.binding.goods1OriginPriceTv.setText(String.format(Locale.getDefault(), originPriceFormat, originalPrice));
            activity.binding.goods1InfoTv.setText(monthDTO.getName());
            // For example, an amount of 12.0 shows as "12" and 12.5 as "12.50".
            String formatInfo = amount % 1.0 == 0.0 ? "%.0f" : "%.2f";
            activity.binding.goods1PriceTv.setText(String.format(Locale.getDefault(), formatInfo, amount));
            // The discount is on a ten-point scale: an amount of 6 against an original price of 30
            // gives 2.0.
            double discount = (amount / originalPrice) * 10.0;
            activity.binding.goods1DiscountInfoTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_discount_format), discount));
            activity.setupGoods(activity.binding.goodsLayoutMonth, monthDTO.getTypeName(), amount, originalPrice, monthDTO.getType());
            activity.binding.goodsLayoutMonth.setOnClickListener(new MonthGoodsClickListener(activity));
        }
        GoodsListRespBody.DataDTO.ForeverDTO foreverDTO = dataDTO.getForever();
        if (foreverDTO != null) {
            activity.binding.goodsLayoutForever.setTag(foreverDTO.getType());
            activity.binding.goods2OriginPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            double originalPrice = Double.parseDouble(foreverDTO.getOriginalPrice());
            double amount = Double.parseDouble(foreverDTO.getAmount());
            activity.binding.goods2TitleTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_name_format), foreverDTO.getTypeName()));
            String originPriceFormat = activity.getString(originalPrice % 1.0 == 0.0 ? R.string.goods_int_origin_price_format : R.string.goods_float_origin_price_format);
            activity.binding.goods2OriginPriceTv.setText(String.format(Locale.getDefault(), originPriceFormat, originalPrice));
            activity.binding.goods2InfoTv.setText(foreverDTO.getName());
            // Same rule as the month card with the condition turned around: fractional amounts use
            // two decimals, whole ones none.
            String formatInfo = amount % 1.0 != 0.0 ? "%.2f" : "%.0f";
            activity.binding.goods2PriceTv.setText(String.format(Locale.getDefault(), formatInfo, amount));
            double discount = (amount / originalPrice) * 10.0;
            activity.binding.goods2DiscountInfoTv.setText(String.format(Locale.getDefault(), activity.getString(R.string.goods_discount_format), discount));
            // The forever card starts selected, and refreshSelectedGoods runs only after
            // setupGoods so the refresh sees the forever product's values.
            activity.binding.goodsLayoutForever.setSelected(true);
            activity.setupGoods(activity.binding.goodsLayoutForever, foreverDTO.getTypeName(), amount, originalPrice, foreverDTO.getType());
            activity.refreshSelectedGoods();
            activity.binding.goodsLayoutForever.setOnClickListener(new ForeverGoodsClickListener(activity));
        }
    }

    public PurchaseGoodsCallback(PurchaseActivity activity) {
        this.activity = activity;
    }
}
