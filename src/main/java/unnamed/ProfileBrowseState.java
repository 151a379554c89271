/*
 * Immutable value that pairs a path with its list of entries and compares them field by field in
 * equals. hashCode calls hashCode on path and allEntries directly, so both must be non-null there,
 * while equals uses Intrinsics.areEqual, which accepts null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileBrowseState {
    public final List allEntries;
    public final String path;

    public ProfileBrowseState(String str, List list) {
        this.path = str;
        this.allEntries = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileBrowseState)) {
            return false;
        }
        ProfileBrowseState profileBrowseState = (ProfileBrowseState) obj;
        if (!Intrinsics.areEqual(this.path, profileBrowseState.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.allEntries, profileBrowseState.allEntries);
    }

    @Override
    public final int hashCode() {
        int pathHash = this.path.hashCode() * 31;
        return this.allEntries.hashCode() + pathHash;
    }

    @Override
    public final String toString() {
        return "ProfileBrowseState(path=" + this.path + ", allEntries=" + this.allEntries + ")";
    }
}
