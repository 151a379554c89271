/*
 * Immutable SessionState8 recording that the shell of one session ended with a given exit status;
 * equals and hashCode compare both fields.
 */
package unnamed;

public final class ShellClosed implements SessionState8 {
    /**
     * Must not be null, since hashCode calls sessionId.hashCode() directly and would throw
     * NullPointerException.
     */
    public final String sessionId;
    public final int exitStatus;

    public ShellClosed(String str, int i) {
        this.sessionId = str;
        this.exitStatus = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShellClosed)) {
            return false;
        }
        ShellClosed shellClosed = (ShellClosed) obj;
        if (!Objects2.areEqual(this.sessionId, shellClosed.sessionId) || this.exitStatus != shellClosed.exitStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.sessionId.hashCode() * 31) + Integer.hashCode(this.exitStatus);
    }

    @Override
    public final String toString() {
        // The text is assembled by JsonBuilder.formatWithInt from the literal pieces and both
        // fields.
        return JsonBuilder.formatWithInt(this.exitStatus, "ShellClosed(sessionId=", this.sessionId, ", exitStatus=", ")");
    }
}
