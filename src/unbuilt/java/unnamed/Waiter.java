package unnamed;

/**
 * Wraps an item callback; toString shows it as "WaiterEB(<callback>)".
 */
public final class Waiter {
    public final ItemCallback waiter;

    public Waiter(ItemCallback itemCallback) {
        this.waiter = itemCallback;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
