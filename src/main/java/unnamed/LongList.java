package unnamed;

import java.util.Arrays;

/**
 * Growable list of {@code long} values. Mode 0 appends every value; any other mode skips
 * values that are already present. Mode 1 starts without a backing array; the other modes
 * allocate 64 slots up front.
 */
public final class LongList {
    /**
     * 0 keeps duplicates; any other mode rejects values already present.
     */
    public final byte mode;
    public int size;
    public long[] data;

    public LongList(byte mode) {
        this.mode = mode;
        if (mode != 1) this.data = new long[64];
    }

    /** Adds [value]; in modes other than 0 a value already present is skipped. */
    public void add(long value) {
        switch (mode) {
            case 0: {
                long[] arr = this.data;
                int s = this.size;
                this.size = s + 1;
                arr[s] = value;
                // Grows as soon as the array fills, so mode 0 always has a free slot for the next
                // write; 64 slots become 128 on the 64th add.
                if (this.data.length == this.size) {
                    long[] bigger = new long[this.size << 1];
                    System.arraycopy(this.data, 0, bigger, 0, this.size);
                    this.data = bigger;
                }
                return;
            }
            default: {
                if (contains(value)) {
                    return;
                }
                int s = this.size;
                long[] arr = this.data;
                if (arr == null) arr = new long[0];
                if (s >= arr.length) {
                    // Doubles the capacity, or grows to s + 1 when that is larger, e.g. 64 slots
                    // become 128.
                    arr = Arrays.copyOf(arr, Math.max(s + 1, arr.length * 2));
                    this.data = arr;
                }
                arr[s] = value;
                if (s >= this.size) this.size = s + 1;
                return;
            }
        }

    }

    /** Linear scan for [value]; true if present. */
    public boolean contains(long value) {
        int n = this.size;

        for (int i = 0; i < n; ++i) {
            if (this.data[i] == value) {
                return true;
            }
        }

        return false;
    }

    /** Returns element [i]; throws if [i] is negative or not below the size. */
    public long get(int i) {
        // Checked against size, not the array length, because slots past size may still hold old
        // values.
        if (i >= this.size || i < 0) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return this.data[i];
    }

    /**
     * Binary search comparing the high 32 bits of each element with [peerId]. Returns the
     * index of a match, else the insertion point.
     */
    public int binarySearch(int peerId) {
        int lo = 0;
        int hi = this.size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            // The signed shift takes the high 32 bits; the search assumes elements are sorted
            // ascending by them, which add does not enforce.
            int hi32 = (int) (this.data[mid] >> 32);
            if (hi32 < peerId) {
                // Search the upper half.
                lo = mid + 1;
            } else if (hi32 <= peerId) {
                return mid;
            } else {
                // Search the lower half.
                hi = mid - 1;
            }
        }
        // The insertion point lies in 0..size; an empty list gives 0.
        return lo;
    }

    /** Removes the first occurrence of [value], shifting the later elements down. */
    public void remove(long value) {
        int n = this.size;
        for (int i = 0; i < n; ++i) {
            if (value == this.data[i]) {
                // Only the first match is removed; the old last slot keeps its value but falls
                // outside size.
                int last = this.size - 1;

                while (i < last) {
                    this.data[i] = this.data[i + 1];
                    i++;
                }
                this.size -= 1;
                return;
            }
        }
    }
}
