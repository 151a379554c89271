/*
 * Pairs an InstanceMode with a set of gateways and gives the pair value semantics. Two states are
 * equal when their modes are the same instance and Objects2.q accepts the two sets.
 */
package unnamed;

import java.util.Set;

public final class StackState {
    public final InstanceMode mode;
    public final Set gateways;

    public StackState(InstanceMode availability, Set availableInterfaces) {
        // getClass() works as a null check, so a null set throws NullPointerException here. The
        // mode is not checked, yet hashCode calls mode.hashCode(), so it must be non-null as well.
        availableInterfaces.getClass();
        mode = availability;
        gateways = availableInterfaces;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StackState) {
                StackState other = (StackState) o;
                if (mode == other.mode && Objects2.q(gateways, other.gateways)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as gateways + 31 × mode; e.g. a mode hash of 2 and a set hash of 5
        // give 5 + 62 = 67.
        return gateways.hashCode() + (mode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StackState(mode=" + mode + ", gateways=" + gateways + ")";
    }
}
