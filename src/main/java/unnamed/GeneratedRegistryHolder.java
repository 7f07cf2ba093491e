package unnamed;

/**
 * Holds the full protobuf registry class when it is on the classpath; the lite runtime has none.
 */
public final class GeneratedRegistryHolder {
    /**
     * Resolved once when the class loads; null means only the lite runtime is present.
     */
    public static final Class<?> registryClass = find();

    private static Class<?> find() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
