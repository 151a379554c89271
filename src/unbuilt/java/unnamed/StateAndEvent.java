/*
 * A value pair of a target-state set and an event with its argument; two pairs are equal exactly
 * when both fields are equal, with a matching hash and a readable toString.
 */
package unnamed;

import java.util.Set;

public final class StateAndEvent {
    public final Set targetStates;
    public final EventWithArgument eventAndArgument;

    public StateAndEvent(Set targetStates, EventWithArgument eventAndArgument) {
        this.targetStates = targetStates;
        this.eventAndArgument = eventAndArgument;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateAndEvent)) {
            return false;
        }
        StateAndEvent that = (StateAndEvent) other;
        if (!this.targetStates.equals(that.targetStates)) {
            return false;
        }
        if (!this.eventAndArgument.equals(that.eventAndArgument)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the set hash plus the event hash, so equal pairs hash alike; a set
        // hash of 2 and an event hash of 5 give 67.
        return this.eventAndArgument.hashCode() + (this.targetStates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("StateAndEvent(targetStates=");
        stringBuilder.append(this.targetStates);
        stringBuilder.append(", eventAndArgument=");
        stringBuilder.append(this.eventAndArgument);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
