/*
 * Checks generated view bindings against their layouts. Inflating each listed layout under the app
 * theme must fill every public instance field. Binding a bare FrameLayout must fail on the first
 * required view and give that view's full resource name.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.raccoon.dialogwidget.databinding.ActivitySettingAccountBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginThirdpartyBinding;
import com.example.raccoon.dialogwidget.databinding.FragmentMainProfileBinding;
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelDynamicIslandBinding;
import com.jalnezo.widget.system.panel.databinding.AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {
    /**
     * Inflating through the app theme lets theme attributes in the layouts resolve as they do in
     * the app.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /**
     * Reads every public field by reflection, skipping static ones, and uses the field name as the
     * assertion message, so a layout that loses an id shows which binding field came back null.
     */
    private static void assertAllBound(Object binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void inflateBindsEveryView() throws Exception {
        assertAllBound(ActivitySettingAccountBinding.inflate(inflater));
        assertAllBound(FragmentLoginPhoneBinding.inflate(inflater));
        assertAllBound(FragmentLoginThirdpartyBinding.inflate(inflater));
        assertAllBound(FragmentMainProfileBinding.inflate(inflater));
        assertAllBound(AppwidgetSystemPanelDynamicIslandBinding.inflate(inflater));
        assertAllBound(AppwidgetSystemPanelDynamicIslandEmojiFeatureBinding.inflate(inflater));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            // An empty FrameLayout has none of the fragment's views, so bind throws a
            // NullPointerException naming the first required id it looks up.
            FragmentLoginThirdpartyBinding.bind(new FrameLayout(inflater.getContext()));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: "
                    + "com.example.raccoon.dialogwidget:id/phone_login_img", e.getMessage());
        }
    }
}
