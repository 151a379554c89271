/*
 * A TerminalEvent that carries one non-null profile id, and equality, hashing and the text form
 * are all based on that id alone.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OpenRemoteDesktop extends TerminalEvent
{
    public final String profileId;

    public OpenRemoteDesktop(final String profileId) {
        // Because null fails fast here, hashCode and toString can use profileId without checks.
        Objects.requireNonNull(profileId);
        this.profileId = profileId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenRemoteDesktop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, ((OpenRemoteDesktop)o).profileId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.profileId.hashCode();
    }

    @Override
    public final String toString() {
        // For an id of "p1" this yields "OpenRemoteDesktop(profileId=p1)".
        return StringFormat.concat("OpenRemoteDesktop(profileId=", this.profileId, ")");
    }
}
