/*
 * Immutable record of one desktop: its entry, display number, VNC port, status and an optional
 * error message, with equals, hashCode and toString computed over all five fields.
 */
package unnamed;

public final class DesktopInstance {
    public final DesktopEntry desktopId;
    public final int displayNumber;
    public final String errorMessage;
    public final DesktopStatus state;
    public final int vncPort;

    public DesktopInstance(DesktopEntry desktopId, int displayNumber, int vncPort, DesktopStatus state, String str) {
        // Dereferencing the entry makes a null desktopId throw NullPointerException at
        // construction rather than later in hashCode.
        desktopId.getClass();
        this.desktopId = desktopId;
        this.displayNumber = displayNumber;
        this.vncPort = vncPort;
        this.state = state;
        this.errorMessage = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopInstance)) {
            return false;
        }
        DesktopInstance desktopInstance = (DesktopInstance) obj;
        // The entry and state are compared by reference, so equal-looking but distinct objects do
        // not match; only the message goes through Objects2.areEqual.
        return this.desktopId == desktopInstance.desktopId && this.displayNumber == desktopInstance.displayNumber && this.vncPort == desktopInstance.vncPort && this.state == desktopInstance.state && Objects2.areEqual(this.errorMessage, desktopInstance.errorMessage);
    }

    public int hashCode() {
        int iHashCode = (this.state.hashCode() + StringFormatter.hashInt(this.vncPort, StringFormatter.hashInt(this.displayNumber, this.desktopId.hashCode() * 31, 31), 31)) * 31;
        String str = this.errorMessage;
        // A null message contributes 0, so instances without an error still hash.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "DesktopInstance(de=" + this.desktopId + ", displayNumber=" + this.displayNumber + ", vncPort=" + this.vncPort + ", state=" + this.state + ", errorMessage=" + this.errorMessage + ")";
    }
}
