package unnamed;

import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;

import java.util.Locale;

public final class PurchaseGoodsCallback implements DataCallback {
    public final PurchaseActivity activity;

    @Override
    public final void onResult(Object obj) {
        PurchaseActivity activity = this.activity;
        // Null data changes nothing. The month and forever cards are each filled only when their
        // entry is present.
        GoodsListRespBody.DataDTO dataDTO = (GoodsListRespBody.DataDTO) obj;
        if (dataDTO == null)
            return;
        GoodsListRespBody.DataDTO.MonthDTO monthDTO = dataDTO.getMonth();
        if (monthDTO != null) {
            ((ActivityPurchaseBinding) activity.binding).goodsLayoutMonth.setTag(monthDTO.getType());
            ((ActivityPurchaseBinding) activity.binding).goods1OriginPriceTv.getPaint().setFlags((int) 16);
            // parseDouble throws on a null or non-numeric price, which aborts the rest of the
            // callback.
            double parseDouble = Double.parseDouble(monthDTO.getOriginalPrice());
            double parseDouble2 = Double.parseDouble(monthDTO.getAmount());
            TextView textView = ((ActivityPurchaseBinding) activity.binding).goods1TitleTv;
            Locale locale = Locale.getDefault();
            String string = activity.getString(R.string.goods_name_format);
            textView.setText(String.format(locale, string, monthDTO.getTypeName()));
            TextView textView2 = ((ActivityPurchaseBinding) activity.binding).goods1OriginPriceTv;
            Locale locale2 = Locale.getDefault();
            // Whole prices use the integer format and fractional ones the float format. Example:
            // 30.0 uses the integer format, 29.9 the float one.
            String string2 = parseDouble % 1.0 == 0.0 ? activity.getString(R.string.goods_int_origin_price_format) : activity.getString(R.string.goods_float_origin_price_format);
            Object[] values = new Object[]{parseDouble};
            textView2.setText(String.format(locale2, string2, values));
            ((ActivityPurchaseBinding) activity.binding).goods1InfoTv.setText(monthDTO.getName());
            TextView textView3 = ((ActivityPurchaseBinding) activity.binding).goods1PriceTv;
            Locale locale3 = Locale.getDefault();
            // Example: 18.0 shows "18" and 18.5 shows "18.50".
            String formatInfo = parseDouble2 % 1.0 == 0.0 ? "%.0f" : "%.2f";
            Object[] values2 = new Object[]{parseDouble2};
            textView3.setText(String.format(locale3, formatInfo, values2));
            TextView textView4 = ((ActivityPurchaseBinding) activity.binding).goods1DiscountInfoTv;
            Locale locale4 = Locale.getDefault();
            String string3 = activity.getString(R.string.goods_discount_format);
            // The ratio is scaled by ten. Example: amount 18 over original 30 gives 6.0. An
            // original price of 0 yields Infinity or NaN.
            double val = (parseDouble2 / parseDouble) * 10.0;
            Object[] arg1 = new Object[]{val};
            textView4.setText(String.format(locale4, string3, arg1));
            // setupGoods takes the current amount before the original price.
            activity.setupGoods(((ActivityPurchaseBinding) activity.binding).goodsLayoutMonth, monthDTO.getTypeName(), parseDouble2, parseDouble, monthDTO.getType());
            ((ActivityPurchaseBinding) activity.binding).goodsLayoutMonth.setOnClickListener(new MonthGoodsClickListener(activity));
        }
        GoodsListRespBody.DataDTO.ForeverDTO foreverDTO = dataDTO.getForever();
        if (foreverDTO != null) {
            ((ActivityPurchaseBinding) activity.binding).goodsLayoutForever.setTag(foreverDTO.getType());
            ((ActivityPurchaseBinding) activity.binding).goods2OriginPriceTv.getPaint().setFlags((int) 16);
            double parseDouble3 = Double.parseDouble(foreverDTO.getOriginalPrice());
            double parseDouble4 = Double.parseDouble(foreverDTO.getAmount());
            TextView textView5 = ((ActivityPurchaseBinding) activity.binding).goods2TitleTv;
            Locale locale5 = Locale.getDefault();
            String string4 = activity.getString(R.string.goods_name_format);
            textView5.setText(String.format(locale5, string4, foreverDTO.getTypeName()));
            TextView textView6 = ((ActivityPurchaseBinding) activity.binding).goods2OriginPriceTv;
            Locale locale6 = Locale.getDefault();
            String string5 = activity.getString(parseDouble3 % 1.0 == 0.0 ? R.string.goods_int_origin_price_format : R.string.goods_float_origin_price_format);
            Object[] values3 = new Object[]{parseDouble3};
            textView6.setText(String.format(locale6, string5, values3));
            ((ActivityPurchaseBinding) activity.binding).goods2InfoTv.setText(foreverDTO.getName());
            TextView textView7 = ((ActivityPurchaseBinding) activity.binding).goods2PriceTv;
            Locale locale7 = Locale.getDefault();
            // This uses the same rule as the month card with the test reversed: fractional amounts
            // get "%.2f".
            String string6 = parseDouble4 % 1.0 != 0.0 ? "%.2f" : "%.0f";
            Object[] values2 = new Object[]{parseDouble4};
            textView7.setText(String.format(locale7, string6, values2));
            TextView textView4 = ((ActivityPurchaseBinding) activity.binding).goods2DiscountInfoTv;
            Locale locale4 = Locale.getDefault();
            String string3 = activity.getString(R.string.goods_discount_format);
            double val = (parseDouble4 / parseDouble3) * 10.0;
            textView4.setText(String.format(locale4, string3, val));
            ((ActivityPurchaseBinding) activity.binding).goodsLayoutForever.setSelected(true);
            activity.setupGoods(((ActivityPurchaseBinding) activity.binding).goodsLayoutForever, foreverDTO.getTypeName(), parseDouble4, parseDouble3, foreverDTO.getType());
            activity.refreshSelectedGoods();
            ((ActivityPurchaseBinding) activity.binding).goodsLayoutForever.setOnClickListener(new ForeverGoodsClickListener(activity));
        }
    }

    public PurchaseGoodsCallback(PurchaseActivity activity) {
        this.activity = activity;
    }
}
