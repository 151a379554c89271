/*
 * Growable list of primitive longs. add appends and grows the backing array by half, while
 * hashCode and toString read only the first size elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongList2 {
    public long[] elements;
    public int size;

    public LongList2() {
        this(16);
    }

    public LongList2(int initialCapacity) {
        // Capacity 0 shares LongArrays.EMPTY; the first add grows it to length 1, because max(1, 0
        // * 3 / 2) is 1.
        elements = (initialCapacity == 0) ? LongArrays.EMPTY : new long[initialCapacity];
    }

    public final void add(long value) {
        int reqSize = size + 1;
        long[] currentArr = elements;
        if (currentArr.length < reqSize) {
            // Growth takes the larger of the needed size and 1.5 times the length, so 16 becomes
            // 24, while length 1 becomes 2 because 1 * 3 / 2 is only 1.
            currentArr = (long[]) Arrays.copyOf(currentArr, Math.max(reqSize, currentArr.length * 3 / 2));
            elements = currentArr;
        }
        currentArr[size++] = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof LongList2) {
            final LongList2 otherList = (LongList2) other;
            // Sizes must match before elements are compared pairwise over the span from
            // MathUtils.indicesOf(0, size); an empty span counts as equal, and spare capacity is
            // not compared.
            if (otherList.size == size) {
                final long[] a = elements;
                final long[] b = otherList.elements;
                IndexSpan indices = MathUtils.indicesOf(0, size);
                int first = indices.first;
                int last = indices.last;
                if (first <= last) {
                    while (a[first] == b[first]) {
                        if (first == last) return true;
                        first++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        final long[] arr = this.elements;
        int n = this.size;
        for (int i = 0; i < n; i++) {
            int value = Long.hashCode(arr[i]);
            // Each element's hash is multiplied by 31 and summed, so lists holding the same values
            // in any order hash alike, as equal lists must.
            result += value * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[");
        final long[] arr = this.elements;
        int n = this.size;
        for (int i = 0; i < n; i++) {
            final long value = arr[i];
            if (i != 0) sb.append((CharSequence) ", ");
            if (i == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            sb.append(value);
        }
        return sb.append((CharSequence) "]").toString();
    }
}
