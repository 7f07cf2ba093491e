/*
 * Tests WidgetConfig's typed reads, its copying and its text round trip, and checks that a
 * widget's request fills each of three holder types from one set of values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalnezo.widget.interesting.FanWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigTest {

    @Test
    public void getReadsTheAskedTypeOrTheDefault() {
        WidgetConfig config = new WidgetConfig();
        config.put("gravity", 2);
        config.put("show_square", false);
        config.put("launch", "x");
        config.put("bad", "two");
        // int.class reads a stored Integer. A value of another type, such as "two" asked for as
        // Integer, gives the default, and so does an absent key.
        assertEquals(2, (int) config.get("gravity", int.class, 0));
        assertEquals(false, config.get("show_square", Boolean.class, true));
        assertEquals("x", config.get("launch", String.class, null));
        assertEquals(7, (int) config.get("bad", Integer.class, 7));
        assertEquals("d", config.get("missing", String.class, "d"));
    }

    @Test
    public void cloneIsIndependentAndToStringComparesContent() {
        WidgetConfig a = new WidgetConfig();
        a.put("b", "2");
        a.put("a", "1");
        WidgetConfig b = a.clone();
        // A clone starts with the same text, and parsing that text rebuilds a config whose text is
        // equal.
        assertEquals(a.toString(), b.toString());
        assertEquals(a.toString(), WidgetConfig.parse(a.toString()).toString());
        // Changing the clone leaves the original's value at "1" and makes the two texts differ.
        b.put("a", "3");
        assertEquals("1", a.get("a", String.class, null));
        assertNotEquals(a.toString(), b.toString());
    }

    /**
     * The night qualifier puts the Robolectric resources in night mode, and each holder is
     * expected to report it.
     */
    @Test
    @Config(qualifiers = "night")
    public void everyRequestNameIsFilledFromTheSameValues() {
        BaseWidget widget = new FanWidget(RuntimeEnvironment.getApplication(), 0);
        widget.getConfig().put(BaseWidget.KEY_BG_COLOR, 0xFF112233);
        // request is called with a fresh holder of each type, and its result is read as that type.
        RenderArgs args = widget.request(new RenderArgs());
        WidgetRenderInfo info = widget.request(new WidgetRenderInfo());
        RenderParams params = widget.request(new RenderParams());
        assertTrue(args.nightMode && info.nightMode && params.nightMode);
        // Each holder is expected to share the widget's config by reference rather than a copy;
        // RenderParams calls it prefs.
        assertSame(widget.getConfig(), args.config);
        assertSame(widget.getConfig(), info.config);
        assertSame(widget.getConfig(), params.prefs);
        assertEquals(0xFF112233, info.bgColor);
        // No text colour set: the night default.
        assertEquals(0xFFFFFFFF, info.textColor);
        // A 2x2 widget not on a home screen: 2 cells of 70 dp less 30.
        int px = DisplayUtils.dpToPx(widget.context, 110);
        assertEquals(px, args.size.x);
        assertEquals(px, args.size.y);
    }
}
