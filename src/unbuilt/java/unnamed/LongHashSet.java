/*
 * Stores long keys in an open-addressing table: control holds one byte per slot, and slots holds
 * the key at the same index. A lookup mixes the key's hash into a 7-bit tag and a start index. It
 * compares the tag against eight control bytes at once, then probes later groups with a step that
 * grows by 8 each time. resize allocates both arrays and writes a marker byte at index mask, and
 * the constructor sizes the table through Int64Table. equals, hashCode and toString walk control
 * one word at a time and visit each slot whose control byte is below 128.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashSet {
    // Capacity mask of the table; at least 7 once storage is allocated.
    public int mask;

    // The number of stored elements.
    public int size;

    // The number of slots we can still fill without needing to rehash.
    public int growthLeft;

    // Control bytes for the backing array, eight per long.
    public long[] control;

    // Storage holding the long keys.
    public long[] slots;

    /**
     * Both arrays start as shared empty arrays that resize replaces; a negative capacity throws
     * before resize runs.
     */
    public LongHashSet(int initialCapacity) {
        control = Int64Table.EMPTY_CONTROL;
        slots = LongArrays.EMPTY;
        if (initialCapacity < 0) {
            Preconditions.throwIllegalArgumentMessage("Capacity must be a positive value.");
            throw null;
        }
        resize(Int64Table.tableCapacity(initialCapacity));
    }

    // Returns true if the element is in the set.
    public final boolean contains(long element) {
        // Multiplies the key's hash by a constant, then XORs the low 16 bits into the high half,
        // so both the tag and the start index depend on all input bits.
        int hash = Long.hashCode(element) * -862048943;
        int mixed = hash ^ hash << 16;
        // The low 7 bits form the tag matched against control bytes; the bits above them, masked,
        // choose the first group.
        int h2 = mixed & 0x7f;
        int mask = this.mask;
        int index = mixed >>> 7 & mask;
        int stride = 0;
        while (true) {
            long[] content = this.control;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = content[word] >>> shift;
            // Reads eight control bytes starting at any index, even across a word boundary. For
            // index 13, word is 1 and shift is 40, so low holds bytes 5..7 of word 1 and the next
            // word shifted left by 24 supplies the rest. Java reduces a shift of 64 to 0, so the
            // term built from -(long) shift >> 63 zeroes that part when shift is 0.
            long group = content[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long cmp = h2 * 72340172838076673L ^ group;
            // m marks candidate bytes whose control value may match the tag; each candidate is
            // confirmed by comparing the stored key, and m &= m - 1 drops the lowest candidate.
            long m = ~cmp & cmp - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (m != 0L) {
                    // Trailing zeros divided by 8 give the byte position inside the group, which
                    // is added to index and wrapped by mask.
                    slot = (Long.numberOfTrailingZeros(m) >> 3) + index & mask;
                    if (slots[slot] != element) {
                        m &= m - 1L;
                        continue;
                    }
                } else {
                    // Stop probing once the group contains an empty slot.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        // The step grows by 8 on each miss; with mask 31 and index 3 the starts go
                        // 3, 11, 27, then 51 & 31 = 19.
                        stride += 8;
                        index = index + stride & mask;
                        break;
                    }
                    // -1 makes the return false: the key is absent.
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    // Finds the index of an unused slot. Does not fill it.
    public final int findEmptySlot(int hash) {
        // hash must already be the start-index bits; unlike contains, no mixing or shift by 7
        // happens here. The loop only ends when some group has a free byte, so the table must
        // contain one.
        int mask = this.mask;
        int index = hash & mask;
        int stride = 0;
        while (true) {
            long[] content = this.control;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = content[word] >>> shift;
            long group = content[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Marks the group's free bytes; the lowest one gives the returned slot.
            long m = group & ~group << 7 & 0x8080808080808080L;
            if (m != 0L) {
                return index + (Long.numberOfTrailingZeros(m) >> 3) & mask;
            }
            stride += 8;
            index = index + stride & mask;
        }
    }

    // (Re)allocates the control and slot arrays for the specified table capacity.
    public final void resize(int capacity) {
        int mask;
        if (capacity > 0) {
            // The mask is at least 7 whenever storage exists; capacity 0 leaves mask 0 and the
            // shared empty control array.
            mask = Math.max(7, Int64Table.slotCount(capacity));
        } else {
            mask = 0;
        }
        this.mask = mask;

        long[] content;
        if (mask == 0) {
            content = Int64Table.EMPTY_CONTROL;
        } else {
            // One byte per slot plus a trailing group, rounded up to whole longs: mask 7 gives (22
            // & ~7) >> 3 = 2 longs.
            int controlSize = (mask + 15 & ~7) >> 3;
            content = new long[controlSize];
            Arrays.fill(content, 0, controlSize, -9187201950435737472L);
        }
        this.control = content;
        int markerWord = mask >> 3;
        // Sets the byte at index mask to 255; for mask 7 that is the top byte of word 0, which the
        // scans in equals, hashCode and toString stop before.
        long marker = 255L << ((mask & 7) << 3);
        content[markerWord] = content[markerWord] & ~marker | marker;

        // Keys already held are not copied into the new slots array; the constructor calls this
        // while size is 0.
        this.growthLeft = Int64Table.growthLimit(this.mask) - this.size;
        this.slots = new long[mask];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongHashSet)) return false;
        LongHashSet o = (LongHashSet) other;
        // Equal sizes, plus every key here being found in the other set, mean both sets hold the
        // same keys.
        if (o.size != this.size) return false;
        long[] keys = slots;
        long[] content = control;
        // Index of the last word to scan; for mask 7, control has 2 longs, so only word 0 is read.
        int lastIndex = content.length - 2;
        if (lastIndex < 0) return true;
        for (int i = 0; ; i++) {
            long g = content[i];
            if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
                // bound is 8 for words before lastIndex and 7 on it: for i below lastIndex, ~(i -
                // lastIndex) is non-negative and the shift gives 0, while at lastIndex it is ~0
                // and the shift gives 1.
                int bound = 8 - (~(i - lastIndex) >>> 31);
                int l = 0;
                for (; l < bound; l++) {
                    // A control byte below 128 means the slot holds a key; g >>= 8 brings the next
                    // byte down.
                    if ((0xffL & g) < 128L) {
                        int idx = (i << 3) + l;
                        if (!o.contains(keys[idx])) return false;
                    }
                    g >>= 8;
                }
                // A bound other than 8 means the last word has just been scanned.
                if (bound != 8) {
                    return true;
                }
            }
            if (i == lastIndex) {
                break;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int res = 0;
        long[] keys = slots;
        long[] content = control;
        int lastIndex = content.length - 2;
        if (lastIndex < 0) return res;
        for (int i = 0; ; i++) {
            long g = content[i];
            if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
                int bound = 8 - (~(i - lastIndex) >>> 31);
                for (int l = 0; l < bound; l++) {
                    if ((0xffL & g) < 128L) {
                        // Summing the key hashes makes the result independent of slot order, so
                        // sets with the same keys hash alike.
                        res = Long.hashCode(keys[(i << 3) + l]) + res;
                    }
                    g >>= 8;
                }
                if (bound != 8) {
                    return res;
                }
            }
            if (i == lastIndex) {
                break;
            }
        }
        return res;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        int count = 0;
        b.append('[');
        long[] keys = slots;
        long[] content = control;
        outer:
        {
            int lastIndex = content.length - 2;
            if (lastIndex < 0) break outer;
            for (int j = 0; ; j++) {
                long g = content[j];
                if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
                    int bound = 8 - (~(j - lastIndex) >>> 31);
                    for (int l = 0; l < bound; l++) {
                        if ((0xffL & g) < 128L) {
                            int idx = (j << 3) + l;
                            long key = keys[idx];
                            // A separator goes before every key except the first, giving output
                            // like [1, 2, 3].
                            if (count != 0) b.append(", ");
                            if (count == -1) {
                                b.append("...");
                                break outer;
                            }
                            b.append(key);
                            count++;
                        }
                        g >>= 8;
                    }
                    if (bound != 8) {
                        break outer;
                    }
                }
                if (j == lastIndex) {
                    break;
                }
            }
        }
        b.append(']');
        return b.toString();
    }
}
