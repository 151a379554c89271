/*
 * Immutable value pairing a service id and remote name with a JSON definition object, compared and
 * hashed over all three.
 */
package unnamed;

import org.json.JSONObject;

public final class GuestToolRef {
    public final JSONObject def;
    public final String remoteName;
    public final String serviceId;

    public GuestToolRef(String serviceId, String remoteName, JSONObject def) {
        // getClass() throws NullPointerException for a null serviceId; remoteName and def are
        // stored without that check.
        serviceId.getClass();
        this.serviceId = serviceId;
        this.remoteName = remoteName;
        this.def = def;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GuestToolRef) {
                GuestToolRef guestToolRef = (GuestToolRef) obj;
                // serviceId goes through EqualityUtils.areEqual while remoteName and def use their
                // own equals, and a difference in any one field makes the result false.
                if (EqualityUtils.areEqual(this.serviceId, guestToolRef.serviceId) && this.remoteName.equals(guestToolRef.remoteName) && this.def.equals(guestToolRef.def)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields as equals, so instances that are equal hash alike.
        return this.def.hashCode() + HashUtils.combineHash(this.serviceId.hashCode() * 31, 31, this.remoteName);
    }

    @Override
    public final String toString() {
        return "GuestToolRef(serviceId=" + this.serviceId + ", remoteName=" + this.remoteName + ", def=" + this.def + ")";
    }
}
