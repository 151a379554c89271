/*
 * Holds one StateOwner reference, fixed at construction.
 */
package unnamed;

public final class StateHolder5 {
    public final StateOwner value;

    public StateHolder5(StateOwner owner) {
        this.value = owner;
    }
}
