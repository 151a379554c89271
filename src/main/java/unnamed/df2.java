package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The code's name for Kotlin's empty list (emptyList()): one shared instance, a.
 */
public final class df2 extends AbstractList implements RandomAccess, Serializable {
    public static final df2 a = new df2();

    private df2() {
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
