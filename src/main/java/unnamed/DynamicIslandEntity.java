/*
 * Gives the dynamic island design page a single panel, the emoji feature, which FeaturePage then
 * attaches.
 */
package unnamed;

import com.jalnezo.widget.system.panel.feat.DynamicIslandEmojiFeature;

/** The dynamic island panel's design page. */
public class DynamicIslandEntity extends FeaturePage {

    @Override
    protected BaseFeature<?>[] createFeatures() {
        return new BaseFeature<?>[]{new DynamicIslandEmojiFeature()};
    }
}
