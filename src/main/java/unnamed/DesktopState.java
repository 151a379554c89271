/*
 * Immutable snapshot of one desktop's display server kind, install flag, run status, optional port
 * and optional error text, with value equality. Instances come from one of three places: the full
 * constructor, the mask constructor that always starts in STOPPED, or copy, which rebuilds a state
 * field by field from an existing one.
 */
package unnamed;

public final class DesktopState {
    public final DisplayServer kind;
    public final boolean installed;
    public final DesktopStatus status;
    public final Integer port;
    public final String error;

    /**
     * kind and status must be non-null, because getClass on null throws NullPointerException
     * before any field is set. port and error may be null.
     */
    public DesktopState(DisplayServer kind, boolean installed, DesktopStatus status, Integer port, String error) {
        kind.getClass();
        status.getClass();
        this.kind = kind;
        this.installed = installed;
        this.status = status;
        this.port = port;
        this.error = error;
    }

    /**
     * Each set mask bit keeps that field from state, and each clear bit takes the argument: 2 for
     * installed, 4 for status, 8 for port and 16 for error. installed has no argument, so a clear
     * bit 2 yields true. kind is always kept. For example, mask 26 (2|8|16) keeps installed, port
     * and error and takes only the new status.
     */
    public static DesktopState copy(DesktopState state, DesktopStatus status, Integer port, String error, int mask) {
        DisplayServer displayServer = state.kind;
        boolean installed = (mask & 2) != 0 ? state.installed : true;
        if ((mask & 4) != 0) {
            status = state.status;
        }
        DesktopStatus newStatus = status;
        if ((mask & 8) != 0) {
            port = state.port;
        }
        if ((mask & 16) != 0) {
            error = state.error;
        }
        state.getClass();
        displayServer.getClass();
        // The chosen status must still be non-null, so a mask without bit 4 together with a null
        // status argument throws here.
        newStatus.getClass();
        return new DesktopState(displayServer, installed, newStatus, port, error);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesktopState)) {
            return false;
        }
        DesktopState other = (DesktopState) obj;
        // kind and status are compared by reference. port and error go through
        // SharedHelpers.areEqual because either may be null.
        if (this.kind != other.kind) {
            return false;
        }
        if (this.installed != other.installed) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.port, other.port)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null port or error
        // contributes 0.
        int combined = HashCombiner.combine(this.kind.hashCode() * 31, 31, this.installed);
        int statusHash = (this.status.hashCode() + combined) * 31;
        Integer portValue = this.port;
        int portHash = (statusHash + (portValue == null ? 0 : portValue.hashCode())) * 31;
        String errorValue = this.error;
        return portHash + (errorValue != null ? errorValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DesktopState(kind=");
        builder.append(this.kind);
        builder.append(", installed=");
        builder.append(this.installed);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", port=");
        builder.append(this.port);
        builder.append(", error=");
        return HashCombiner.finish(builder, this.error, ")");
    }

    public DesktopState(DisplayServer kind, boolean installed, int mask) {
        // Mask bit 2 forces installed to false whatever the argument says. The new state is always
        // STOPPED, with no port and no error.
        this(kind, (mask & 2) != 0 ? false : installed, DesktopStatus.STOPPED, null, null);
    }
}
