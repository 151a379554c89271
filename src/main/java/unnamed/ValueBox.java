package unnamed;

/**
 * kotlin's Ref.IntRef (a final class) under the name callers share a mutable int by: a box made
 * empty (0) whose value lambdas and loops change in place (a measured width, a call id counter, a
 * written byte count).
 */
public class ValueBox {
    public int value;

    public ValueBox() {
    }
}
