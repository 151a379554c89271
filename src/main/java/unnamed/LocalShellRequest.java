/*
 * Immutable request naming a profileId and an optional desktopDeId, compared field by field with
 * null-tolerant equality and hashed from the same two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocalShellRequest {
    public final String profileId;
    public final String desktopDeId;

    public LocalShellRequest(String profileId, String desktopDeId) {
        this.profileId = profileId;
        this.desktopDeId = desktopDeId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalShellRequest)) {
            return false;
        }
        LocalShellRequest localShellRequest = (LocalShellRequest) obj;
        return Intrinsics.areEqual(this.profileId, localShellRequest.profileId) &&
               Intrinsics.areEqual(this.desktopDeId, localShellRequest.desktopDeId);
    }

    @Override
    public final int hashCode() {
        // profileId must be non-null here; for example, profileId "a" (hash 97) with a null
        // desktopDeId hashes to 97 * 31 + 0 = 3007.
        int i = this.profileId.hashCode() * 31;
        String str = this.desktopDeId;
        // A null desktopDeId contributes 0, mirroring how areEqual treats two nulls as equal.
        return i + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.profileId;
        String str2 = this.desktopDeId;
        return Strings.join("LocalShellRequest(profileId=", str, ", desktopDeId=", str2, ")");
    }
}
