/*
 * Holds one discovered security-key credential as an immutable value, with field-wise equality,
 * hashing and a readable string, plus a display name that falls back to the relying-party id.
 */
package unnamed;

public final class DiscoveredSkCredential {
    public final String fingerprint;
    public final ConnectResult2 data;
    public final String id;
    public final String rpId;
    public final String algorithmName;
    public final String userName;

    public DiscoveredSkCredential(String id, String rpId, String algorithmName, String fingerprint, ConnectResult2 data, String userName) {
        this.id = id;
        this.rpId = rpId;
        this.algorithmName = algorithmName;
        this.fingerprint = fingerprint;
        this.data = data;
        this.userName = userName;
    }

    /**
     * Uses userName when it is non-null and not blank; otherwise, for example with userName "  "
     * and rpId "example.org", it returns "FIDO2: example.org".
     */
    public final String getDisplayName() {
        String name = this.userName;
        if (name != null && !StringUtils.isBlank(name))
            return name;
        return "FIDO2: ".concat(this.rpId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoveredSkCredential)) {
            return false;
        }
        DiscoveredSkCredential that = ((DiscoveredSkCredential)other);
        // id and userName may be null on either side; rpId, algorithmName, fingerprint and data
        // are compared with equals and must be non-null on this instance.
        return Objects2.areEqual(this.id, that.id) && this.rpId.equals(that.rpId) && this.algorithmName.equals(that.algorithmName) && this.fingerprint.equals(that.fingerprint) && this.data.equals(that.data) && Objects2.areEqual(this.userName, that.userName);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with the multiplier 31; a null userName adds 0, and data
        // contributes through its value field.
        int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(this.id.hashCode() * 0x1F, 0x1F, this.rpId), 0x1F, this.algorithmName), 0x1F, this.fingerprint);
        int userNameHash = this.userName == null ? 0 : this.userName.hashCode();
        return StringFormatter.combineHash(hash, 0x1F, this.data.value) + userNameHash;
    }

    @Override
    public final String toString() {
        return "DiscoveredSkCredential(id=" + this.id + ", rpId=" + this.rpId + ", algorithmName=" + this.algorithmName + ", fingerprint=" + this.fingerprint + ", data=" + this.data + ", userName=" + this.userName + ")";
    }
}
