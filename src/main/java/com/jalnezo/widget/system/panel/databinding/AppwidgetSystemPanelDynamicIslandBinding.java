/*
 * Binds the views of the appwidget_system_panel_dynamic_island layout to typed final fields so
 * callers can reach them without repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only once every lookup succeeds. The root must be a LinearLayout; it is held privately
 * and also exposed as parentLayout, so both name the same view. Instances never change after
 * construction, and a missing child makes bind throw instead of returning a partial binding.
 */
package com.jalnezo.widget.system.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.raccoon.dialogwidget.R;

/**
 * All twenty public view fields are non-null once an instance exists, because the private
 * constructor is called only from bind after every lookup has returned a view.
 */
public final class AppwidgetSystemPanelDynamicIslandBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as parentLayout, since bind passes the cast root
   * for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryChargeImg;

  @NonNull
  public final ImageView batteryImg;

  @NonNull
  public final FrameLayout batteryLayout;

  @NonNull
  public final TextView batteryNumTv;

  @NonNull
  public final FrameLayout customTextLayout;

  @NonNull
  public final TextClock dateTv;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView holidayTv;

  /**
   * Not found by id but taken from the root itself, so it can never trigger the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView square1;

  @NonNull
  public final ImageView square2;

  @NonNull
  public final TextView storageAvailableSizeTv;

  @NonNull
  public final LinearLayout storageLayout;

  @NonNull
  public final TextView storageTitleTv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextClock timeTv;

  /**
   * Only stores the references and checks nothing; every null check happens in bind before this is
   * reached.
   */
  private AppwidgetSystemPanelDynamicIslandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batteryChargeImg, @NonNull ImageView batteryImg,
      @NonNull FrameLayout batteryLayout, @NonNull TextView batteryNumTv,
      @NonNull FrameLayout customTextLayout, @NonNull TextClock dateTv,
      @NonNull ImageView emojiImg, @NonNull ImageView headImg, @NonNull RelativeLayout headLayout,
      @NonNull TextView holidayTv, @NonNull LinearLayout parentLayout, @NonNull ImageView square,
      @NonNull ImageView square1, @NonNull ImageView square2,
      @NonNull TextView storageAvailableSizeTv, @NonNull LinearLayout storageLayout,
      @NonNull TextView storageTitleTv, @NonNull LinearLayout textLayout,
      @NonNull LinearLayout timeLayout, @NonNull TextClock timeTv) {
    this.rootView = rootView;
    this.batteryChargeImg = batteryChargeImg;
    this.batteryImg = batteryImg;
    this.batteryLayout = batteryLayout;
    this.batteryNumTv = batteryNumTv;
    this.customTextLayout = customTextLayout;
    this.dateTv = dateTv;
    this.emojiImg = emojiImg;
    this.headImg = headImg;
    this.headLayout = headLayout;
    this.holidayTv = holidayTv;
    this.parentLayout = parentLayout;
    this.square = square;
    this.square1 = square1;
    this.square2 = square2;
    this.storageAvailableSizeTv = storageAvailableSizeTv;
    this.storageLayout = storageLayout;
    this.storageTitleTv = storageTitleTv;
    this.textLayout = textLayout;
    this.timeLayout = timeLayout;
    this.timeTv = timeTv;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AppwidgetSystemPanelDynamicIslandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view, and makes it return the layout's own root rather than the
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.appwidget_system_panel_dynamic_island, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetSystemPanelDynamicIslandBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early break it still names the view that
    // was absent.
    int id;
    // The first missing view leaves this block with its id set.
    missingId: {
      // Lookups run in this fixed order and stop at the first null; for example, if both
      // battery_img and time_tv are absent, only battery_img is reported, because the block is
      // left before time_tv is searched.
      id = R.id.battery_charge_img;
      ImageView batteryChargeImg = rootView.findViewById(id);
      if (batteryChargeImg == null) {
        break missingId;
      }

      id = R.id.battery_img;
      ImageView batteryImg = rootView.findViewById(id);
      if (batteryImg == null) {
        break missingId;
      }

      id = R.id.battery_layout;
      FrameLayout batteryLayout = rootView.findViewById(id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.battery_num_tv;
      TextView batteryNumTv = rootView.findViewById(id);
      if (batteryNumTv == null) {
        break missingId;
      }

      id = R.id.custom_text_layout;
      FrameLayout customTextLayout = rootView.findViewById(id);
      if (customTextLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextClock dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.emoji_img;
      ImageView emojiImg = rootView.findViewById(id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.holiday_tv;
      TextView holidayTv = rootView.findViewById(id);
      if (holidayTv == null) {
        break missingId;
      }

      // The root serves as parentLayout with no lookup; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.square;
      ImageView square = rootView.findViewById(id);
      if (square == null) {
        break missingId;
      }

      id = R.id.square_1;
      ImageView square1 = rootView.findViewById(id);
      if (square1 == null) {
        break missingId;
      }

      id = R.id.square_2;
      ImageView square2 = rootView.findViewById(id);
      if (square2 == null) {
        break missingId;
      }

      id = R.id.storage_available_size_tv;
      TextView storageAvailableSizeTv = rootView.findViewById(id);
      if (storageAvailableSizeTv == null) {
        break missingId;
      }

      id = R.id.storage_layout;
      LinearLayout storageLayout = rootView.findViewById(id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.storage_title_tv;
      TextView storageTitleTv = rootView.findViewById(id);
      if (storageTitleTv == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextClock timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all nineteen id lookups returned a view.
      return new AppwidgetSystemPanelDynamicIslandBinding((LinearLayout) rootView, batteryChargeImg,
          batteryImg, batteryLayout, batteryNumTv, customTextLayout, dateTv, emojiImg, headImg,
          headLayout, holidayTv, parentLayout, square, square1, square2, storageAvailableSizeTv,
          storageLayout, storageTitleTv, textLayout, timeLayout, timeTv);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes straight out of bind and both inflate overloads without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
