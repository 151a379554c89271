/*
 * Reports a Flaggable as flagged when its FlagNode form has flag 7.
 */
package unnamed;

public interface Flaggable extends FlagSource {
    static boolean isFlagSet(Flaggable flaggable) {
        return ((FlagNode) flaggable).hasFlag(7);
    }
}
