/*
 * Immutable value holding a name and three UUIDs labelled service, write and notify. Equality,
 * hashing and the string form all cover the same four fields.
 */
package unnamed;

import java.util.UUID;

public final class Profile {
    public final String name;
    public final UUID serviceUuid;
    public final UUID writeUuid;
    public final UUID notifyUuid;

    /**
     * Fields are stored as given. equals and hashCode call methods on every field without null
     * checks, so all four arguments must be non-null.
     */
    public Profile(String name, UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        this.name = name;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make equality
        // asymmetric.
        if (!(other instanceof Profile)) {
            return false;
        }
        final Profile typedOther = (Profile) other;
        return this.name.equals(typedOther.name)
            && this.serviceUuid.equals(typedOther.serviceUuid)
            && this.writeUuid.equals(typedOther.writeUuid)
            && this.notifyUuid.equals(typedOther.notifyUuid);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the order name, service, write, notify. These are
        // exactly the fields equals compares, so equal profiles always hash equally.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.serviceUuid.hashCode();
        hash = hash * 31 + this.writeUuid.hashCode();
        hash = hash * 31 + this.notifyUuid.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "Profile(name=" + this.name + ", service=" + this.serviceUuid + ", write=" + this.writeUuid + ", notify=" + this.notifyUuid + ")";
    }
}
