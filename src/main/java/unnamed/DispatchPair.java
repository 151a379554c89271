package unnamed;

/** Two values, one of which ActionDispatcher3 hands on by its variant: first for 0, second otherwise. */
public class DispatchPair {
    public final Object first;
    public final Object second;

    public DispatchPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
