/*
 * Immutable value holding a guest service spec, its state and an optional error message. Equality
 * compares all three fields. The copy helper builds a new instance from an existing one, always
 * taking the new state and choosing between the old and new error message by the mask.
 */
package unnamed;

public final class GuestServiceInstance {
    public final GuestServiceSpec spec;
    public final ServiceState3 state;
    public final String errorMessage;

    public GuestServiceInstance(GuestServiceSpec spec, ServiceState3 state, String errorMessage) {
        this.spec = spec;
        this.state = state;
        this.errorMessage = errorMessage;
    }

    // Bit 4 of the mask keeps the instance's current error message
    public static GuestServiceInstance copy(GuestServiceInstance instance, ServiceState3 state, String errorMessage, int mask) {
        GuestServiceSpec spec = instance.spec;
        // The state argument is always used; only the error message depends on the mask, e.g. mask
        // 4 keeps the old message and mask 0 takes the argument, even when the argument is null.
        String newErrorMessage = (mask & 4) != 0 ? instance.errorMessage : errorMessage;
        // Throws NullPointerException if the source instance has no spec.
        spec.getClass();
        return new GuestServiceInstance(spec, state, newErrorMessage);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuestServiceInstance)) return false;
        GuestServiceInstance instance = (GuestServiceInstance) other;
        if (!Objects2.equal(spec, instance.spec)) return false;
        if (state != instance.state) return false;
        if (!Objects2.equal(errorMessage, instance.errorMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // spec and state are dereferenced without a check, so a null in either throws here; a null
        // errorMessage contributes 0.
        int result = spec.hashCode();
        result = (result * 31) + state.hashCode();
        result = (result * 31) + (errorMessage == null ? 0 : errorMessage.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuestServiceInstance(spec=");
        sb.append(spec).append(", state=").append(state).append(", errorMessage=");
        return HashUtils.finish(sb, errorMessage, ")");
    }
}
