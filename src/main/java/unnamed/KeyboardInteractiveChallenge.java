/*
 * Immutable value for one keyboard-interactive prompt round. It holds a destination, name,
 * instruction, a list of prompts and an optional prefilled list. Equality, hash and text form all
 * cover the same five fields, so two challenges with equal contents compare equal.
 */
package unnamed;

import java.util.List;

public final class KeyboardInteractiveChallenge {
    public final String destination;
    public final String instruction;
    public final String name;
    public final List<Prompt> prompts;
    public final List prefilled;

    public KeyboardInteractiveChallenge(String str, String str2, String str3, List list, List list2) {
        // Each getClass call throws NullPointerException on a null argument, so the first four
        // arguments must be non-null; list2 is not checked and may be null.
        str.getClass();
        str2.getClass();
        str3.getClass();
        list.getClass();
        this.destination = str;
        this.name = str2;
        this.instruction = str3;
        this.prompts = list;
        this.prefilled = list2;
    }

    /**
     * The lists compare through their own equals, so prompts and prefilled must hold equal
     * elements in the same order.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardInteractiveChallenge)) {
            return false;
        }
        KeyboardInteractiveChallenge keyboardInteractiveChallenge = (KeyboardInteractiveChallenge) obj;
        return Objects2.areEqual(this.destination, keyboardInteractiveChallenge.destination) && Objects2.areEqual(this.name, keyboardInteractiveChallenge.name) && Objects2.areEqual(this.instruction, keyboardInteractiveChallenge.instruction) && Objects2.areEqual(this.prompts, keyboardInteractiveChallenge.prompts) && Objects2.areEqual(this.prefilled, keyboardInteractiveChallenge.prefilled);
    }

    public final int hashCode() {
        // Uses the 31-multiplier chain in field order, and a null prefilled adds 0. With prefilled
        // null the result is ((((d*31+n)*31+i)*31+p)*31), where the letters stand for the four
        // field hashes.
        return (this.prefilled == null ? 0 : this.prefilled.hashCode()) + (((((this.destination.hashCode() * 31) + this.name.hashCode()) * 31 + this.instruction.hashCode()) * 31 + this.prompts.hashCode()) * 31);
    }

    public final String toString() {
        String str = this.destination;
        String str2 = this.name;
        String str3 = this.instruction;
        List list = this.prompts;
        StringBuilder builder = Concat.builderOf("KeyboardInteractiveChallenge(destination=", str, ", name=", str2, ", instruction=");
        builder.append(str3);
        builder.append(", prompts=");
        builder.append(list);
        builder.append(", prefilled=");
        builder.append(this.prefilled);
        builder.append(")");
        return builder.toString();
    }
}
