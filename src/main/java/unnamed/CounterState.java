/*
 * Pairs a fixed int action with a mutable synthetic flag.
 */
package unnamed;

public final class CounterState {
    public final int action;
    public boolean synthetic;

    public CounterState(int i) {
        this.action = i;
    }
}
