/*
 * Lets the user pick which emoji the dynamic island panel shows and toggle whether it is shown,
 * storing both choices as widget settings. onInit first calls onUpdate to draw the current state,
 * then attaches click listeners. Each emoji view's tag is the value stored under
 * "dynamic_island_emoji", and the view whose tag equals the stored value is the selected one.
 * Emojis outside freeEmojiTags get a badge and, when clicked, are stored only if the VIP check
 * passes. onUpdate works out selection, badges and the show/hide label again from the settings
 * each time it runs.
 */
package com.jalnezo.widget.system.panel.feat;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.BaseFeature;
import unnamed.VipContext;
import unnamed.WidgetSettings;

public class DynamicIslandEmojiFeature extends BaseFeature<AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding> {
    /**
     * Layout ids of the emoji views; onUpdate and onInit walk this array, so a view left out of it
     * is never selected, badged or clickable.
     */
    public int[] emojiViewIds = new int[]{
            R.id.bicycle_1f6b2_img,
            R.id.canoe_1f6f6_img,
            R.id.fish_1f41f_img,
            R.id.flying_saucer_1f6f8_img,
            R.id.helicopter_1f681_img,
            R.id.motor_boat_1f6e5_fe0f_img,
            R.id.motor_scooter_1f6f5_img,
            R.id.motorcycle_1f3cd_fe0f_img,
            R.id.racing_car_1f3ce_fe0f_img,
            R.id.rocket_1f680_img,
            R.id.sailboat_26f5_img,
            R.id.satellite_1f6f0_fe0f_img,
            R.id.swan_1f9a2_img
    };

    /**
     * Maps each emoji tag to its drawable resource; the keys match the view tags without the
     * "_img" suffix.
     */
    public static Map<String, Integer> emojiDrawableIds = new HashMap<String, Integer>() {
        {
            put("bicycle_1f6b2", R.drawable.img_emoji_bicycle_1f6b2);
            put("canoe_1f6f6", R.drawable.img_emoji_canoe_1f6f6);
            put("fish_1f41f", R.drawable.img_emoji_fish_1f41f);
            put("flying_saucer_1f6f8", R.drawable.img_emoji_flying_saucer_1f6f8);
            put("helicopter_1f681", R.drawable.img_emoji_helicopter_1f681);
            put("motor_boat_1f6e5_fe0f", R.drawable.img_emoji_motor_boat_1f6e5_fe0f);
            put("motor_scooter_1f6f5", R.drawable.img_emoji_motor_scooter_1f6f5);
            put("motorcycle_1f3cd_fe0f", R.drawable.img_emoji_motorcycle_1f3cd_fe0f);
            put("racing_car_1f3ce_fe0f", R.drawable.img_emoji_racing_car_1f3ce_fe0f);
            put("rocket_1f680", R.drawable.img_emoji_rocket_1f680);
            put("sailboat_26f5", R.drawable.img_emoji_sailboat_26f5);
            put("satellite_1f6f0_fe0f", R.drawable.img_emoji_satellite_1f6f0_fe0f);
            put("swan_1f9a2", R.drawable.img_emoji_swan_1f9a2);
        }
    };

    /**
     * Tags that can be chosen without the VIP check; every other tag in emojiViewIds is badged and
     * gated.
     */
    public static Set<String> freeEmojiTags = new HashSet<String>() {
        {
            add("bicycle_1f6b2");
            add("canoe_1f6f6");
            add("fish_1f41f");
        }
    };

    public static Boolean isEmojiShown(WidgetSettings settings) {
        // An unset flag counts as shown, so a fresh widget displays its emoji until the user hides
        // it.
        return settings.get("dynamic_island_emoji_show", Boolean.class, true);
    }

    @Override
    public void onUpdate(final WidgetSettings settings) {
        // The fallback "bicycle_1f6b2" is a free tag, so a fresh widget starts on an emoji that
        // needs no VIP.
        String emoji = settings.get("dynamic_island_emoji", String.class, "bicycle_1f6b2");
        for (int emojiViewId : emojiViewIds) {
            View emojiView = binding.getRoot().findViewById(emojiViewId);
            // Every view listed in emojiViewIds must carry a tag in the layout; a missing tag
            // makes toString throw a NullPointerException here.
            String emojiTag = emojiView.getTag().toString();
            // Exactly one view is selected when the stored value matches a tag; a value matching
            // no tag leaves all of them unselected.
            emojiView.setSelected(emoji.equals(emojiTag));

            // mark non-free emojis with a VIP badge
            if (!freeEmojiTags.contains(emojiTag) && ((ViewGroup) emojiView.getParent()).getChildCount() == 1) {
                // The badge is added once, while the emoji is still alone in its parent; onUpdate
                // runs again after a rejected click and then finds it in place.
                ImageView vipImageView = new ImageView(getContext());
                // -2 is WRAP_CONTENT for both width and height, so the badge keeps its drawable's
                // size and END gravity pins it to the trailing edge.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.END;
                vipImageView.setLayoutParams(layoutParams);
                vipImageView.setImageResource(R.drawable.ic_diy_vip_2);
                ViewGroup parent = (ViewGroup) emojiView.getParent();
                parent.addView(vipImageView);
            }
        }
        // The button offers the opposite of the current state: when the emoji is hidden it offers
        // "show", and when it is shown it offers "hide".
        boolean isShown = settings.get("dynamic_island_emoji_show", Boolean.class, true);
        binding.showTv.setText(isShown ? R.string.hide : R.string.show);
    }

    @Override
    public void onInit(final WidgetSettings settings) {
        // Runs before the listeners are attached so selection, badges and the label are already
        // drawn when the panel first appears.
        onUpdate(settings);

        for (int emojiViewId : emojiViewIds) {
            binding.getRoot().findViewById(emojiViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String emoji = v.getTag().toString();
                    // non-free emojis require VIP; otherwise the current selection is restored
                    if (!freeEmojiTags.contains(emoji)) {
                        if (!RaccoonComm.validVip(new VipContext(getContext()))) {
                            // Nothing was written, so reading the stored settings again puts the
                            // selection back on the emoji that was chosen before.
                            onUpdate(getSettings());
                            return;
                        }
                    }
                    putSetting("dynamic_island_emoji", emoji);
                    // Picking an emoji also forces it visible, so choosing one while it is hidden
                    // shows it again.
                    putSetting("dynamic_island_emoji_show", true);
                }
            });
        }
        binding.showTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read with the same true default, so the first click on a fresh
                // widget stores false.
                boolean isSetShown = !isEmojiShown(settings);
                putSetting("dynamic_island_emoji_show", isSetShown);
            }
        });
    }
}
