/*
 * Wraps a width class byte in a comparable value type. Equality and hashing use the raw byte, and
 * toString names 0, 1 and 2 as Compact, Medium and Expanded. VALUES holds those three classes.
 * SORTED is built in descending order and then handed to CollectionUtils.sort.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class WindowWidthSizeClass implements Comparable {
    public static final Set VALUES;
    public static final List SORTED;
    public final byte value;

    static {
        VALUES = ByteArrays.setOf((Object[]) new WindowWidthSizeClass[]{new WindowWidthSizeClass(0), new WindowWidthSizeClass(1), new WindowWidthSizeClass(2)});
        SORTED = AndroidHelpers.listOfAll((Object[]) new WindowWidthSizeClass[]{new WindowWidthSizeClass(2), new WindowWidthSizeClass(1), new WindowWidthSizeClass(0)});
        CollectionUtils.sort(SORTED);
    }

    public WindowWidthSizeClass(int value) {
        this.value = (byte) value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Ordering compares the values converted by FilledIconCache.toFloat through Dp.compare,
        // not the raw bytes.
        return Dp.compare(FilledIconCache.toFloat(this.value), FilledIconCache.toFloat(((WindowWidthSizeClass) obj).value));
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof WindowWidthSizeClass) {
            return this.value == ((WindowWidthSizeClass) obj).value;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        byte b = this.value;
        // A value outside 0 to 2 gets an empty name, so 3 prints as WindowWidthSizeClass. alone.
        return "WindowWidthSizeClass.".concat(b == 0 ? "Compact" : b == 1 ? "Medium" : b == 2 ? "Expanded" : "");
    }
}
