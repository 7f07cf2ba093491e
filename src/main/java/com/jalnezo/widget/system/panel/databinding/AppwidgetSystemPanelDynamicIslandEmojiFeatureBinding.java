/*
 * Gives typed access to the views of the appwidget_system_panel_dynamic_island_emoji_feature
 * layout: thirteen image views and two text views, each found by id under a LinearLayout root. The
 * inflate overloads create the layout and defer to bind. bind checks every child in a fixed order
 * and either returns a fully populated binding that never changes or throws, naming the first
 * absent id. Unlike the dynamic island binding, no public field aliases the root; it is reachable
 * only through getRoot.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/**
 * Each of the fifteen public fields is guaranteed non-null, since instances come only from bind
 * after all lookups succeed.
 */
public final class AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind just before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bicycle1f6b2Img;

  @NonNull
  public final ImageView canoe1f6f6Img;

  @NonNull
  public final TextView featureTitleTv;

  @NonNull
  public final ImageView fish1f41fImg;

  @NonNull
  public final ImageView flyingSaucer1f6f8Img;

  @NonNull
  public final ImageView helicopter1f681Img;

  @NonNull
  public final ImageView motorBoat1f6e5Fe0fImg;

  @NonNull
  public final ImageView motorScooter1f6f5Img;

  @NonNull
  public final ImageView motorcycle1f3cdFe0fImg;

  @NonNull
  public final ImageView racingCar1f3ceFe0fImg;

  @NonNull
  public final ImageView rocket1f680Img;

  @NonNull
  public final ImageView sailboat26f5Img;

  @NonNull
  public final ImageView satellite1f6f0Fe0fImg;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final ImageView swan1f9a2Img;

  /**
   * Plain field assignment; null rejection has already happened in bind.
   */
  private AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bicycle1f6b2Img, @NonNull ImageView canoe1f6f6Img,
      @NonNull TextView featureTitleTv, @NonNull ImageView fish1f41fImg,
      @NonNull ImageView flyingSaucer1f6f8Img, @NonNull ImageView helicopter1f681Img,
      @NonNull ImageView motorBoat1f6e5Fe0fImg, @NonNull ImageView motorScooter1f6f5Img,
      @NonNull ImageView motorcycle1f3cdFe0fImg, @NonNull ImageView racingCar1f3ceFe0fImg,
      @NonNull ImageView rocket1f680Img, @NonNull ImageView sailboat26f5Img,
      @NonNull ImageView satellite1f6f0Fe0fImg, @NonNull TextView showTv,
      @NonNull ImageView swan1f9a2Img) {
    this.rootView = rootView;
    this.bicycle1f6b2Img = bicycle1f6b2Img;
    this.canoe1f6f6Img = canoe1f6f6Img;
    this.featureTitleTv = featureTitleTv;
    this.fish1f41fImg = fish1f41fImg;
    this.flyingSaucer1f6f8Img = flyingSaucer1f6f8Img;
    this.helicopter1f681Img = helicopter1f681Img;
    this.motorBoat1f6e5Fe0fImg = motorBoat1f6e5Fe0fImg;
    this.motorScooter1f6f5Img = motorScooter1f6f5Img;
    this.motorcycle1f3cdFe0fImg = motorcycle1f3cdFe0fImg;
    this.racingCar1f3ceFe0fImg = racingCar1f3ceFe0fImg;
    this.rocket1f680Img = rocket1f680Img;
    this.sailboat26f5Img = sailboat26f5Img;
    this.satellite1f6f0Fe0fImg = satellite1f6f0Fe0fImg;
    this.showTv = showTv;
    this.swan1f9a2Img = swan1f9a2Img;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root carries no
   * container layout params.
   */
  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here; with attachToRoot false the inflater
    // returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.appwidget_system_panel_dynamic_island_emoji_feature, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, which requires parent to be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still identifies the view that was
    // not found.
    int id;
    // The first missing view leaves this block with its id set.
    missingId: {
      // Only the first failure in this order is reported; if fish_1f41f_img and swan_1f9a2_img
      // were both absent, the message would name fish_1f41f_img, since the block is left before
      // swan_1f9a2_img is searched.
      id = R.id.bicycle_1f6b2_img;
      ImageView bicycle1f6b2Img = rootView.findViewById(id);
      if (bicycle1f6b2Img == null) {
        break missingId;
      }

      id = R.id.canoe_1f6f6_img;
      ImageView canoe1f6f6Img = rootView.findViewById(id);
      if (canoe1f6f6Img == null) {
        break missingId;
      }

      id = R.id.feature_title_tv;
      TextView featureTitleTv = rootView.findViewById(id);
      if (featureTitleTv == null) {
        break missingId;
      }

      id = R.id.fish_1f41f_img;
      ImageView fish1f41fImg = rootView.findViewById(id);
      if (fish1f41fImg == null) {
        break missingId;
      }

      id = R.id.flying_saucer_1f6f8_img;
      ImageView flyingSaucer1f6f8Img = rootView.findViewById(id);
      if (flyingSaucer1f6f8Img == null) {
        break missingId;
      }

      id = R.id.helicopter_1f681_img;
      ImageView helicopter1f681Img = rootView.findViewById(id);
      if (helicopter1f681Img == null) {
        break missingId;
      }

      id = R.id.motor_boat_1f6e5_fe0f_img;
      ImageView motorBoat1f6e5Fe0fImg = rootView.findViewById(id);
      if (motorBoat1f6e5Fe0fImg == null) {
        break missingId;
      }

      id = R.id.motor_scooter_1f6f5_img;
      ImageView motorScooter1f6f5Img = rootView.findViewById(id);
      if (motorScooter1f6f5Img == null) {
        break missingId;
      }

      id = R.id.motorcycle_1f3cd_fe0f_img;
      ImageView motorcycle1f3cdFe0fImg = rootView.findViewById(id);
      if (motorcycle1f3cdFe0fImg == null) {
        break missingId;
      }

      id = R.id.racing_car_1f3ce_fe0f_img;
      ImageView racingCar1f3ceFe0fImg = rootView.findViewById(id);
      if (racingCar1f3ceFe0fImg == null) {
        break missingId;
      }

      id = R.id.rocket_1f680_img;
      ImageView rocket1f680Img = rootView.findViewById(id);
      if (rocket1f680Img == null) {
        break missingId;
      }

      id = R.id.sailboat_26f5_img;
      ImageView sailboat26f5Img = rootView.findViewById(id);
      if (sailboat26f5Img == null) {
        break missingId;
      }

      id = R.id.satellite_1f6f0_fe0f_img;
      ImageView satellite1f6f0Fe0fImg = rootView.findViewById(id);
      if (satellite1f6f0Fe0fImg == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = rootView.findViewById(id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.swan_1f9a2_img;
      ImageView swan1f9a2Img = rootView.findViewById(id);
      if (swan1f9a2Img == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes all fifteen
      // lookups and then fails with ClassCastException instead of the missing-view error.
      return new AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding((LinearLayout) rootView,
          bicycle1f6b2Img, canoe1f6f6Img, featureTitleTv, fish1f41fImg, flyingSaucer1f6f8Img,
          helicopter1f681Img, motorBoat1f6e5Fe0fImg, motorScooter1f6f5Img, motorcycle1f3cdFe0fImg,
          racingCar1f3ceFe0fImg, rocket1f680Img, sailboat26f5Img, satellite1f6f0Fe0fImg, showTv,
          swan1f9a2Img);
    }
    // Converts the stored id into its package:type/entry name so the message says which view is
    // absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and through both inflate overloads without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
