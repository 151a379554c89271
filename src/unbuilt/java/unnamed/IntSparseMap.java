/*
 * Maps int keys to objects in two parallel arrays kept in ascending key order. Only the first size
 * entries are live. put binary-searches the keys, then overwrites an existing key, reuses a
 * DELETED slot, or grows the arrays and shifts entries to insert. keyAt and valueAt read by index
 * in key order.
 */
package unnamed;

import java.util.Arrays;

public final class IntSparseMap implements Cloneable {
    public int[] keys;
    public Object[] values;
    public int size;

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * The starting length does not depend on capacity. The loop finds the first (1 << shift) - 12
     * of at least 40: shift 4 gives 4, 5 gives 20, 6 gives 52. So both arrays start at 52 / 4 = 13
     * slots.
     */
    public IntSparseMap(int capacity) {
        int shift = 4;
        int awesomeInitialCapacity;
        while (true) {
            awesomeInitialCapacity = 40;
            if (shift >= 32) {
                break;
            }
            awesomeInitialCapacity = (1 << shift) - 12;
            if (40 <= awesomeInitialCapacity) break;
            shift++;
        }
        int initialCapacity = awesomeInitialCapacity / 4;
        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    /**
     * The arrays are copied, so the clone's inserts don't touch this map, but the stored values
     * are shared.
     */
    public IntSparseMap clone() {
        try {
            Object clone = super.clone();
            clone.getClass();
            IntSparseMap clonedArray = (IntSparseMap) clone;
            clonedArray.keys = keys.clone();
            clonedArray.values = values.clone();
            return clonedArray;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public int keyAt(int index) {
        if (index < size && index >= 0) {
            return keys[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public void put(int key, Object value) {
        int valueKey = key;
        int[] retrieved = keys;

        // A negative result is the bitwise complement of the insertion point, as the next branch
        // reads it.
        int keyIndex = ArrayUtils.binarySearch(size, valueKey, retrieved);
        if (keyIndex >= 0) {
            values[keyIndex] = value;
        } else {
            keyIndex = ~keyIndex;
            int i=size;
            // A DELETED slot at the insertion point takes the new key directly. The order still
            // holds, so nothing needs to shift.
            if (keyIndex < i && values[keyIndex] == ArrayUtils.DELETED) {
                keys[keyIndex] = valueKey;
                values[keyIndex] = value;
            } else {
                // Growth uses the same rounding as the constructor. For example, with 13 full
                // slots, (13 + 1) * 4 = 56 rounds up to 116 (shift 7), so the new length is 29.
                if (i >= keys.length) {
                    int awesomeInitialCapacity = (i + 1) * 4;
                    for (int awesomeInitialCapacityIndex = 4; awesomeInitialCapacityIndex < 32; awesomeInitialCapacityIndex++) {
                        int candidate = (1 << awesomeInitialCapacityIndex) - 12;
                        if (awesomeInitialCapacity <= candidate) {
                            awesomeInitialCapacity = candidate;
                            break;
                        }
                    }
                    int newSize = (awesomeInitialCapacity / 4);
                    keys = Arrays.copyOf(keys, newSize);
                    values = Arrays.copyOf(values, newSize);
                }
                // Moves the entries from keyIndex to size - 1 up one place, keeping keys sorted,
                // before the new pair goes into the gap.
                if (size - keyIndex != 0) {
                    ArrayCopies.copyIntRange(keyIndex + 1, keys, keyIndex, size, keys);
                    ArrayCopies.copyObjectRange(values, values, keyIndex + 1, keyIndex, size);
                }
                keys[keyIndex] = valueKey;
                values[keyIndex] = value;
                size++;
            }
        }
    }

    public Object valueAt(int index) {
        if (index < size && index >= 0) {
            return values[index];
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public String toString() {
        if (size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            int key = keyAt(i);
            sb.append(key);
            sb.append('=');
            Object value = valueAt(i);
            // A value that is this map itself prints as "(this Map)" rather than calling toString
            // on itself again.
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
