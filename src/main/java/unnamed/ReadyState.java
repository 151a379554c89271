/*
 * Session state that carries a session id, with equality, hash code and string form all based on
 * that id alone.
 */
package unnamed;

public final class ReadyState implements SessionState8 {
    public final String sessionId;

    public ReadyState(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadyState)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.sessionId, ((ReadyState) other).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals(), this calls the id directly, so a null sessionId makes it throw.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.concat("Ready(sessionId=", this.sessionId, ")");
    }
}
