/*
 * Looks up the protobuf ExtensionRegistry class once, when this class loads, and holds null if
 * that class is not on the classpath.
 */
package unnamed;

public abstract class ProtobufRegistryHolder {
    public static final Class extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
