/*
 * Checks that ExtensionRegistryLite's default instance is one shared object identical to EMPTY. It
 * also checks that a registry built from another sees entries added to the original afterwards,
 * while one built from EMPTY has none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExtensionRegistryLiteTest {

    @Test
    public void defaultInstanceIsSharedAndEmptyOnTheLiteRuntime() {
        ExtensionRegistryLite first = ExtensionRegistryLite.getDefaultInstance();
        assertSame(first, ExtensionRegistryLite.getDefaultInstance());
        assertSame(ExtensionRegistryLite.EMPTY, first);
    }

    @Test
    public void copyShowsLaterAdditionsButCopyOfEmptyStaysEmpty() {
        ExtensionRegistryLite original = new ExtensionRegistryLite();
        ExtensionRegistryLite copy = new ExtensionRegistryLite(original);
        // A fresh key built from the same object and number finds the entry, so keys compare by
        // that pair.
        original.extensions.put(new ExtensionRegistryLite.ExtensionKey(this, 1), null);
        assertTrue(copy.extensions.containsKey(new ExtensionRegistryLite.ExtensionKey(this, 1)));
        assertEquals(0, new ExtensionRegistryLite(ExtensionRegistryLite.EMPTY).extensions.size());
    }
}
