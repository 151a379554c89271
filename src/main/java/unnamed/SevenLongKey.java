/*
 * Immutable key of seven long values with value equality. Two keys are equal when every field
 * matches under UnsignedLong.unsignedEquals, and hashCode folds the same fields using multiplier
 * 31.
 */
package unnamed;

public final class SevenLongKey
{
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;
    
    public SevenLongKey(final long first, final long second, final long third, final long fourth, final long fifth, final long sixth, final long seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
    
    /**
     * Fields are compared in the interleaved order first, fourth, second, fifth, third, sixth,
     * seventh, which is the order hashCode uses. Adding or reordering a field means changing both
     * methods together so that equal keys keep equal hashes.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && o instanceof SevenLongKey) {
            final SevenLongKey sevenLongKey = (SevenLongKey)o;
            final long first = sevenLongKey.first;
            final int marker = ColorValues.marker;
            if (!UnsignedLong.unsignedEquals(this.first, first)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.fourth, sevenLongKey.fourth)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.second, sevenLongKey.second)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.fifth, sevenLongKey.fifth)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.third, sevenLongKey.third)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.sixth, sevenLongKey.sixth)) {
                return false;
            }
            if (!UnsignedLong.unsignedEquals(this.seventh, sevenLongKey.seventh)) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int marker = ColorValues.marker;
        // The fold starts from Long.hashCode(first) times 31, each combineLong call mixes in the
        // next field in the equals order, and seventh's hash is added last without a further
        // multiplier.
        return Long.hashCode(this.seventh) + HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(Long.hashCode(this.first) * 31, 31, this.fourth), 31, this.second), 31, this.fifth), 31, this.third), 31, this.sixth);
    }
}
