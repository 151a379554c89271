/*
 * Exposes a message type's default instance and whether an instance is initialized.
 */
package unnamed;

public interface DefaultInstanceProvider {
    SerializableMessage getDefaultInstanceForType();

    boolean isInitialized();
}
