/*
 * Value object for one resolve outcome: an attached session named by its id. Equality, hashing and
 * text all use that id alone.
 */
package unnamed;

public final class AttachedSession implements ResolveResult2 {
    public final String sessionId;

    public AttachedSession(String str) {
        // Fails fast on a null id, because hashCode reads the field without any check.
        str.getClass();
        this.sessionId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachedSession)) {
            return false;
        }
        AttachedSession attachedSession = (AttachedSession) obj;
        return Equality.areEqual(this.sessionId, attachedSession.sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return Strings.concat("Attached(sessionId=", this.sessionId, ")");
    }
}
