package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * The code's pair of two values, read through its fields first and second
 * (kotlin.Pair with its getters inlined).
 */
public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;
    /** The same two values under the short names some callers read. */
    public final A a;
    public final B b;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
        this.a = first;
        this.b = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> pair = (Pair2<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
