/*
 * Stores runs packed one per long, with the start in the high 32 bits and a flag in the low 32
 * bits. A run ends where the next one starts, and the last run ends at lastEnd.
 */
package unnamed;

public final class PackedRuns {
    public final long[] packed;
    public int lastEnd;

    public PackedRuns(long[] packed, int lastEnd) {
        this.packed = packed;
        this.lastEnd = lastEnd;
    }

    public final int endOf(int index) {
        return index == this.packed.length - 1 ? this.lastEnd : this.startOf(index + 1);
    }

    public final int startOf(int index) {
        return (int) (this.packed[index] >> 32);
    }

    public final boolean isFlagged(int index) {
        return (int) (this.packed[index] & 4294967295L) == 1;
    }
}
