/*
 * Immutable pair of a key id and a description with value equality over both fields; equals,
 * hashCode and toString all dereference both, so neither field may be null when they run.
 */
package unnamed;

public final class KeychainSelection {
    public final String keyId;
    public final String description;

    public KeychainSelection(String keyId, String description) {
        this.keyId = keyId;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof KeychainSelection) && this.keyId.equals(((KeychainSelection) obj).keyId) && this.description.equals(((KeychainSelection) obj).description);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is keyId's hash times 31 plus description's hash, so two instances equal under
        // equals always hash alike.
        return this.description.hashCode() + (this.keyId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return Strings.concat("OpenKeychainSelection(keyId=", this.keyId, ", description=", this.description, ")");
    }
}
