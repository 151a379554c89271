/*
 * Immutable value holding a profile id, a label and a session id, with equality over all three
 * fields, a hash built from all three and a toString that prints each field by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableSession {

    public final String profileId;

    public final String label;

    public final String sessionId;

    public AvailableSession(String profileId, String label, String sessionId) {
        // All three arguments go to DataHelpers.requireAll before any field is assigned.
        DataHelpers.requireAll(profileId, label, sessionId);
        this.profileId = profileId;
        this.label = label;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvailableSession other)) {
            return false;
        }
        if (!Intrinsics.areEqual(profileId, other.profileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionId, other.sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // profileId and sessionId are dereferenced directly, so hashCode throws
        // NullPointerException if either is null; label's hash is folded in by
        // DataHelpers.hashStep.
        int hash = DataHelpers.hashStep(profileId.hashCode() * 31, 31, label);
        return sessionId.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return DataHelpers.append(TextBuilders.join("AvailableSession(profileId=", profileId, ", label=", label, ", sessionId="), sessionId, ")");
    }

}
