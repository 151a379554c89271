/*
 * Immutable SSH login identity holding an id, display name, username, an optional password and key
 * id, and a creation time. The constructor checks only id, name and username. withPassword builds
 * a copy that differs only in its password. equals compares all six fields, with null-safe string
 * checks. hashCode mixes the same six fields, so two equal identities always hash alike.
 */
package unnamed;

public final class SshIdentity {
    public final String id;
    public final String name;
    public final String username;
    public final String password;
    public final String keyId;
    public final long createdAt;

    public SshIdentity(final String id, final String name, final String username, final String password, final String keyId, final long createdAt) {
        super();
        // Only id, name and username go through this check. password and keyId are never checked
        // here, and equals, hashCode and toString all allow them to be null.
        HashUtils.requireValid(id, name, username);
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.keyId = keyId;
        this.createdAt = createdAt;
    }

    /**
     * Builds a new identity from every field of the given one except the password, which is
     * replaced by s. The constructor check runs again on the copied id, name and username.
     */
    public static SshIdentity withPassword(final SshIdentity sshIdentity, final String s) {
        final String id = sshIdentity.id;
        final String name = sshIdentity.name;
        final String username = sshIdentity.username;
        final String keyId = sshIdentity.keyId;
        final long createdAt = sshIdentity.createdAt;
        return new SshIdentity(id, name, username, s, keyId, createdAt);
    }

    @Override  // java.lang.Object
    public final boolean equals(final Object b) {
        if (this == b) {
            return true;
        }
        if (!(b instanceof SshIdentity)) {
            return false;
        }
        final SshIdentity other = (SshIdentity) b;
        if (!Objects2.equal(this.id, other.id)) {
            return false;
        }
        if (!Objects2.equal(this.name, other.name)) {
            return false;
        }
        if (!Objects2.equal(this.username, other.username)) {
            return false;
        }
        if (!Objects2.equal(this.password, other.password)) {
            return false;
        }
        if (!Objects2.equal(this.keyId, other.keyId)) {
            return false;
        }
        // createdAt is a primitive long, so it is compared with == rather than a null-safe
        // equality check.
        return this.createdAt == other.createdAt;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // id.hashCode() is called directly, so hashCode relies on id being non-null, while
        // password and keyId are null-checked below. Each field is folded in with a multiplier of
        // 31.
        final int base = HashUtils.combine(HashUtils.combine(this.id.hashCode() * 31, 31, this.name), 31, this.username);
        final int withPassword = (base + (this.password == null ? 0 : this.password.hashCode())) * 31;
        final int withKey = (withPassword + (this.keyId != null ? this.keyId.hashCode() : 0)) * 31;
        return Long.hashCode(this.createdAt) + withKey;
    }

    @Override  // java.lang.Object
    public final String toString() {
        return "SshIdentity(id=" + this.id + ", name=" + this.name + ", username=" + this.username + ", password=" + this.password + ", keyId=" + this.keyId + ", createdAt=" + this.createdAt + ")";
    }
}
