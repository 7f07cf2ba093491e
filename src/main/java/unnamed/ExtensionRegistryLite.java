/*
 * Maps protobuf-lite extensions by their containing object and field number, and provides one
 * lazily created default registry for the process. The default is looked up by reflection, through
 * a static getEmptyRegistry method on GeneratedRegistryHolder.registryClass. If that class is
 * absent or the call fails in any way, the shared EMPTY instance is used instead. The copy
 * constructor gives a read-only view of another registry's map.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistryLite {
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions;
    public static volatile ExtensionRegistryLite defaultInstance;

    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite(true);
    public ExtensionRegistryLite() {
        this.extensions = new HashMap();
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second check inside the lock stops two threads from both creating one.
     */
    public static ExtensionRegistryLite getDefaultInstance() {
        ExtensionRegistryLite ins = defaultInstance;
        if (ins == null) {
            synchronized(ExtensionRegistryLite.class) {
                ins = defaultInstance;
                if (ins == null) {
                    ins = invokeExtensionRegistryLite();
                    defaultInstance = ins;
                }
            }
        }
        return ins;
    }

    private static ExtensionRegistryLite invokeExtensionRegistryLite() {
        Class<?> clazz = GeneratedRegistryHolder.registryClass;
        if (clazz != null) {
            ExtensionRegistryLite registry = null;
            try {
                Method method = clazz.getDeclaredMethod("getEmptyRegistry");
                // Any failure is swallowed, whether the method is missing, invoke throws, or the
                // cast fails, and the result falls back to EMPTY, so callers never get null.
                registry = (ExtensionRegistryLite) method.invoke(null);
            } catch (Exception e) {
            }
            if (registry == null) {
                registry = EMPTY;
            }
            return registry;
        } else {
            return EMPTY;
        }
    }

    public ExtensionRegistryLite(boolean empty) {
        // The flag is not read. The map is the immutable empty map, so any attempt to add an
        // extension throws UnsupportedOperationException.
        this.extensions = Collections.emptyMap();
    }

    public ExtensionRegistryLite(ExtensionRegistryLite other) {
        if (other == EMPTY) {
            this.extensions = Collections.emptyMap();
        } else {
            // unmodifiableMap is a view, not a copy, so later changes to the other registry's map
            // show through here.
            this.extensions = Collections.unmodifiableMap(other.extensions);
        }
    }

    public static final class ExtensionKey {
        public final Object containingObject;
        public final int number;

        public ExtensionKey(final Object containingObject, final int number) {
            this.containingObject = containingObject;
            this.number = number;
        }

        @Override
        public boolean equals(final Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            } else {
                ExtensionKey other = (ExtensionKey)obj;
                // Containing objects are compared by identity, not equals, in line with the
                // identity hash below.
                return this.containingObject == other.containingObject
                        && this.number == other.number;
            }
        }

        @Override
        public int hashCode() {
            // For example, an identity hash of 2 and number 5 give 2 * 65535 + 5 = 131075; int
            // overflow simply wraps.
            return System.identityHashCode(this.containingObject)
                    * '\uffff' + this.number;
        }
    }
}
