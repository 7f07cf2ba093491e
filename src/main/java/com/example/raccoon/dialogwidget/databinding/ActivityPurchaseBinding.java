/*
 * Binds the purchase layout's views into typed fields. inflate inflates the layout and, if asked,
 * adds it to the parent, then bind looks up each view by id in a fixed order. The first view not
 * found stops the lookup, and its resource name is reported in a NullPointerException. Only when
 * all views are found is the binding built, with the root cast to LinearLayout.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.R;

import unnamed.RootBinding;

/**
 * View binding for activity_purchase; every listed view is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityPurchaseBinding implements RootBinding {
  /**
   * The inflated root, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every view field here: bind fails before construction if any of them is absent.
   */
  @NonNull
  public final TextView goods1DiscountInfoTv;

  @NonNull
  public final TextView goods1InfoTv;

  @NonNull
  public final TextView goods1OriginPriceTv;

  @NonNull
  public final TextView goods1PriceTv;

  @NonNull
  public final TextView goods1TitleTv;

  @NonNull
  public final TextView goods2DiscountInfoTv;

  @NonNull
  public final TextView goods2InfoTv;

  @NonNull
  public final TextView goods2OriginPriceTv;

  @NonNull
  public final TextView goods2PriceTv;

  @NonNull
  public final TextView goods2TitleTv;

  @NonNull
  public final LinearLayout goodsLayoutForever;

  @NonNull
  public final LinearLayout goodsLayoutMonth;

  @NonNull
  public final Button payBtn;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private ActivityPurchaseBinding(
      @NonNull LinearLayout rootView, @NonNull TextView goods1DiscountInfoTv,
      @NonNull TextView goods1InfoTv, @NonNull TextView goods1OriginPriceTv,
      @NonNull TextView goods1PriceTv, @NonNull TextView goods1TitleTv,
      @NonNull TextView goods2DiscountInfoTv, @NonNull TextView goods2InfoTv,
      @NonNull TextView goods2OriginPriceTv, @NonNull TextView goods2PriceTv,
      @NonNull TextView goods2TitleTv, @NonNull LinearLayout goodsLayoutForever,
      @NonNull LinearLayout goodsLayoutMonth, @NonNull Button payBtn) {
    this.rootView = rootView;
    this.goods1DiscountInfoTv = goods1DiscountInfoTv;
    this.goods1InfoTv = goods1InfoTv;
    this.goods1OriginPriceTv = goods1OriginPriceTv;
    this.goods1PriceTv = goods1PriceTv;
    this.goods1TitleTv = goods1TitleTv;
    this.goods2DiscountInfoTv = goods2DiscountInfoTv;
    this.goods2InfoTv = goods2InfoTv;
    this.goods2OriginPriceTv = goods2OriginPriceTv;
    this.goods2PriceTv = goods2PriceTv;
    this.goods2TitleTv = goods2TitleTv;
    this.goodsLayoutForever = goodsLayoutForever;
    this.goodsLayoutMonth = goodsLayoutMonth;
    this.payBtn = payBtn;
  }

  /**
   * Satisfies RootBinding with the LinearLayout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so bind sees the layout's own root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this block to the error path below; the block never ends
    // normally, because its last statement returns.
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one here is the
      // one reported.
      id = R.id.goods1_discount_info_tv;
      TextView goods1DiscountInfoTv = rootView.findViewById(id);
      if (goods1DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods1_info_tv;
      TextView goods1InfoTv = rootView.findViewById(id);
      if (goods1InfoTv == null) {
        break missingId;
      }

      id = R.id.goods1_origin_price_tv;
      TextView goods1OriginPriceTv = rootView.findViewById(id);
      if (goods1OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods1_price_tv;
      TextView goods1PriceTv = rootView.findViewById(id);
      if (goods1PriceTv == null) {
        break missingId;
      }

      id = R.id.goods1_title_tv;
      TextView goods1TitleTv = rootView.findViewById(id);
      if (goods1TitleTv == null) {
        break missingId;
      }

      id = R.id.goods2_discount_info_tv;
      TextView goods2DiscountInfoTv = rootView.findViewById(id);
      if (goods2DiscountInfoTv == null) {
        break missingId;
      }

      id = R.id.goods2_info_tv;
      TextView goods2InfoTv = rootView.findViewById(id);
      if (goods2InfoTv == null) {
        break missingId;
      }

      id = R.id.goods2_origin_price_tv;
      TextView goods2OriginPriceTv = rootView.findViewById(id);
      if (goods2OriginPriceTv == null) {
        break missingId;
      }

      id = R.id.goods2_price_tv;
      TextView goods2PriceTv = rootView.findViewById(id);
      if (goods2PriceTv == null) {
        break missingId;
      }

      id = R.id.goods2_title_tv;
      TextView goods2TitleTv = rootView.findViewById(id);
      if (goods2TitleTv == null) {
        break missingId;
      }

      id = R.id.goods_layout_forever;
      LinearLayout goodsLayoutForever = rootView.findViewById(id);
      if (goodsLayoutForever == null) {
        break missingId;
      }

      id = R.id.goods_layout_month;
      LinearLayout goodsLayoutMonth = rootView.findViewById(id);
      if (goodsLayoutMonth == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityPurchaseBinding(
          (LinearLayout) rootView, goods1DiscountInfoTv, goods1InfoTv, goods1OriginPriceTv, goods1PriceTv,
          goods1TitleTv, goods2DiscountInfoTv, goods2InfoTv, goods2OriginPriceTv, goods2PriceTv,
          goods2TitleTv, goodsLayoutForever, goodsLayoutMonth, payBtn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
