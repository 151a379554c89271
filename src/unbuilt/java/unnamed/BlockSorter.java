/*
 * Sorts the cyclic rotations of a byte block by prefix doubling and leaves the sorted start
 * positions in blockData.pointers. blockSort first buckets positions by their first byte. Each
 * round then ranks every position by the group of the position shift bytes later and sorts each
 * multi-member group by that rank with an iterative three-way quicksort, splitting groups where
 * ranks differ. A BitSet of group boundaries and the quadrant rank array carry state between
 * rounds, and the range stacks are preallocated fields reused across calls.
 */
package unnamed;

import java.util.BitSet;

public final class BlockSorter {
    public static final int DEFAULT_CAPACITY;
    public static final int[] SHELL_GAPS;
    public int counter;
    public int limit;
    public boolean sorted;
    /**
     * Rank of each position during sorting; allocated on first use with block.length / 2 entries
     * and reused by later calls.
     */
    public int[] quadrant;
    public final int[] stackLo;
    public final int[] stackHi;
    public final int[] stackDepth;
    public final int[] bucketStart;
    public final int[] bucketCount;
    public final boolean[] inUse;
    public final int[] frequency;
    public final char[] block;

    /**
     * Preconditions: zptr holds at least last + 2 bytes, pointers at least last + 1 entries, and
     * last + 1 must not exceed block.length / 2 so that quadrant can index every position.
     */
    public final void blockSort(BlockData blockData, int last) {
        byte[] bytes = blockData.zptr;
        int length = last + 1;
        byte wrap = bytes[length];
        int scan = 0;
        // Index 0 receives a copy of the byte at index length; only indices 0 to last are bucketed
        // and sorted.
        bytes[0] = wrap;
        int[] pointers = blockData.pointers;
        int[] counts = new int[257];
        int[] quadrant = this.quadrant;
        if (quadrant == null) {
            quadrant = new int[block.length / 2];
            this.quadrant = quadrant;
        }
        for (int idx = 0; idx < length; idx++) {
            quadrant[idx] = 0;
        }
        for (int idx = 0; idx < length; idx++) {
            counts[bytes[idx] & 0xff]++;
        }
        for (int idx = 1; idx < 257; idx++) {
            counts[idx] += counts[idx - 1];
        }
        // Counting sort by first byte. After the prefix sums and this fill, counts[c] is the first
        // index of byte c's bucket; for example, bytes 98, 97, 98 leave counts[97] = 0, counts[98]
        // = 1 and pointers [1, 2, 0].
        for (int idx = 0; idx < length; idx++) {
            pointers[--counts[bytes[idx] & 0xff]] = idx;
        }
        // A set bit marks the first index of a group of positions sharing a rank. A run of
        // consecutive set bits means singleton groups that are already in final order.
        BitSet boundaries = new BitSet(last + 65);
        for (int idx = 0; idx < 256; idx++) {
            boundaries.set(counts[idx]);
        }
        // sentinel group boundaries past the end of the block
        for (int idx = 0; idx < 32; idx++) {
            // Alternating set and clear bits from length to length + 63 guarantee that
            // nextClearBit and nextSetBit in the group scan find a bit past the end and stop.
            int pos = idx * 2 + length;
            boundaries.set(pos);
            boundaries.clear(pos + 1);
        }
        int shift = 1;
        int groupTotal;
        // After the round with a given shift, groups are ordered by their first 2 × shift bytes.
        // Rounds stop once no multi-member group remains or shift exceeds length; for example,
        // length 5 runs shifts 1, 2 and 4.
        do {
            int groupStart = 0;
            for (int idx = 0; idx < length; idx++) {
                if (boundaries.get(idx)) {
                    groupStart = idx;
                }
                // Each position p takes as rank the start index of the group holding p + shift,
                // wrapping modulo length. For example, with length 5 and shift 2, position 4 takes
                // the rank of position 1.
                int pos = pointers[idx] - shift;
                if (pos < 0) {
                    pos += length;
                }
                quadrant[pos] = groupStart;
            }
            groupTotal = 0;
            int hi = -1;
            while (true) {
                // lo is the set bit just before the next clear bit, and hi is the last index
                // before the following set bit, so [lo, hi] is the next group with two or more
                // members.
                int clearBit = boundaries.nextClearBit(hi + 1);
                int lo = clearBit - 1;
                if (lo >= length) {
                    break;
                }
                clearBit++;
                hi = boundaries.nextSetBit(clearBit) - 1;
                if (hi >= length) {
                    break;
                }
                if (hi > lo) {
                    // groupTotal counts positions in multi-member groups; a total of zero ends the
                    // outer loop.
                    groupTotal += hi - lo + 1;
                    int[] stackLo = this.stackLo;
                    stackLo[0] = lo;
                    int[] stackHi = this.stackHi;
                    stackHi[0] = hi;
                    int depth = 1;
                    // seed restarts at zero for each group, so the pivot choices are
                    // deterministic.
                    long seed = 0L;
                    // iterative three-way quicksort of the group by rank
                    while (depth > 0) {
                        int[] range = new int[2];
                        int top = depth - 1;
                        range[0] = stackLo[top];
                        range[1] = stackHi[top];
                        int left = range[0];
                        int right = range[1];
                        int span = right - left;
                        if (span < 10) {
                            // small ranges: insertion sort with gap 4, then gap 1
                            if (left != right) {
                                if (span > 3) {
                                    for (int pos = right - 4; pos >= left; pos--) {
                                        int value = pointers[pos];
                                        int rank = quadrant[value];
                                        int next;
                                        for (next = pos + 4; next <= right; next += 4) {
                                            int other = pointers[next];
                                            if (rank <= quadrant[other]) {
                                                break;
                                            }
                                            pointers[next - 4] = other;
                                        }
                                        pointers[next - 4] = value;
                                    }
                                }
                                for (int pos = right - 1; pos >= left; pos--) {
                                    int value = pointers[pos];
                                    int rank = quadrant[value];
                                    int next;
                                    for (next = pos + 1; next <= right; next++) {
                                        int other = pointers[next];
                                        if (rank <= quadrant[other]) {
                                            break;
                                        }
                                        pointers[next - 1] = other;
                                    }
                                    next--;
                                    pointers[next] = value;
                                }
                            }
                            depth = top;
                            continue;
                        }
                        // A linear congruential step picks the pivot from left, middle or right.
                        // For example, seed 0 becomes 1, which picks the middle, and then 7622,
                        // which picks the right.
                        seed = (seed * 7621L + 1L) % 32768L;
                        long choice = seed % 3L;
                        long pivot = choice == 0L ? quadrant[pointers[left]] : choice == 1L ? quadrant[pointers[left + right >>> 1]] : quadrant[pointers[right]];
                        int high = right;
                        int highEqual = high;
                        int low = left;
                        int lowEqual = low;
                        // Three-way partition: values equal to the pivot are parked at the left
                        // end below lowEqual and at the right end above highEqual. Smaller values
                        // gather after the left parking area and larger values before the right
                        // one.
                        while (true) {
                            if (low <= high) {
                                int value = pointers[low];
                                int diff = quadrant[value] - (int) pivot;
                                if (diff == 0) {
                                    pointers[low] = pointers[lowEqual];
                                    pointers[lowEqual] = value;
                                    lowEqual++;
                                    low++;
                                    continue;
                                }
                                if (diff <= 0) {
                                    low++;
                                    continue;
                                }
                            }
                            for (; low <= high; high--) {
                                int value = pointers[high];
                                int diff = quadrant[value] - (int) pivot;
                                if (diff == 0) {
                                    pointers[high] = pointers[highEqual];
                                    pointers[highEqual] = value;
                                    highEqual--;
                                } else if (diff < 0) {
                                    break;
                                }
                            }
                            if (low > high) {
                                // Every element equalled the pivot, so the whole range shares one
                                // rank and is popped.
                                if (highEqual < lowEqual) {
                                    depth = top;
                                } else {
                                    // Swaps each parked equal block with the adjacent edge of the
                                    // smaller-than or larger-than block so that equal values sit
                                    // in the middle; min limits each swap to the shorter side.
                                    int count = Math.min(lowEqual - left, low - lowEqual);
                                    int from = low - count;
                                    int to = left;
                                    for (; count > 0; count--) {
                                        int tmp = pointers[to];
                                        pointers[to] = pointers[from];
                                        pointers[from] = tmp;
                                        to++;
                                        from++;
                                    }
                                    int upperSize = highEqual - high;
                                    int upperCount = Math.min(right - highEqual, upperSize);
                                    high++;
                                    int upperFrom = right - upperCount + 1;
                                    for (; upperCount > 0; upperCount--) {
                                        int tmp = pointers[high];
                                        pointers[high] = pointers[upperFrom];
                                        pointers[upperFrom] = tmp;
                                        high++;
                                        upperFrom++;
                                    }
                                    int lowerEnd = low + left - lowEqual - 1;
                                    int upperStart = right - upperSize + 1;
                                    // The larger side replaces the current entry and the smaller
                                    // one is pushed on top, so it is sorted next, which keeps the
                                    // stack depth logarithmic in the range size.
                                    if (lowerEnd - left > right - upperStart) {
                                        stackLo[top] = left;
                                        stackHi[top] = lowerEnd;
                                        stackLo[depth] = upperStart;
                                        stackHi[depth] = right;
                                        depth++;
                                    } else {
                                        stackLo[top] = upperStart;
                                        stackHi[top] = right;
                                        stackLo[depth] = left;
                                        stackHi[depth] = lowerEnd;
                                        depth++;
                                    }
                                }
                                break;
                            }
                            int tmp = pointers[low];
                            pointers[low] = pointers[high];
                            pointers[high] = tmp;
                            low++;
                            high--;
                        }
                    }
                    // Marks a new group at lo and wherever the rank changes, splitting the sorted
                    // group for the next round. previous starts at -1, which no rank equals
                    // because ranks are indices.
                    int previous = -1;
                    for (; lo <= hi; lo++) {
                        int rank = quadrant[pointers[lo]];
                        if (previous != rank) {
                            boundaries.set(lo);
                            previous = rank;
                        }
                    }
                    scan = 0;
                }
            }
            shift *= 2;
        } while (shift <= length && groupTotal != 0);
        // Shifts every position down by one. Position 0 is the only entry that becomes -1; it is
        // mapped to last, and the scan stops there.
        for (int idx = 0; idx < length; idx++) {
            pointers[idx]--;
        }
        for (; scan < length; scan++) {
            if (pointers[scan] == -1) {
                pointers[scan] = last;
                return;
            }
        }
    }

    static {
        // Each gap is three times the previous one plus one: 1, 4, 13 and so on.
        int[] gaps = new int[14];
        gaps[0] = 1;
        gaps[1] = 4;
        gaps[2] = 13;
        gaps[3] = 40;
        gaps[4] = 121;
        gaps[5] = 364;
        gaps[6] = 1093;
        gaps[7] = 3280;
        gaps[8] = 9841;
        gaps[9] = 29524;
        gaps[10] = 88573;
        gaps[11] = 265720;
        gaps[12] = 797161;
        gaps[13] = 2391484;
        SHELL_GAPS = gaps;
        // Always 1000, the size of each quicksort range stack.
        DEFAULT_CAPACITY = Math.max(1000, 100);
    }

    /**
     * block comes from blockData.charBuffer; its length later bounds the quadrant array.
     */
    public BlockSorter(BlockData blockData) {
        int capacity = DEFAULT_CAPACITY;
        this.stackLo = new int[capacity];
        this.stackHi = new int[capacity];
        this.stackDepth = new int[1000];
        this.bucketStart = new int[256];
        this.bucketCount = new int[256];
        this.inUse = new boolean[256];
        this.frequency = new int[65537];
        this.block = blockData.charBuffer;
    }
}
