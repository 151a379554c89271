/*
 * Identity-check result carrying a failure reason, with equality, hashing and text form all based
 * on that reason string.
 */
package unnamed;

public final class NotAnIdentity implements IdentityCheckResult {
    public final String reason;

    public NotAnIdentity(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null reason throws here and in hashCode.
            return (obj instanceof NotAnIdentity) && this.reason.equals(((NotAnIdentity) obj).reason);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.format("NotAnIdentity(reason=", this.reason, ")");
    }
}
