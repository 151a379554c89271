/*
 * Immutable key made of seven longs, for use in hash maps and sets. equals compares all seven
 * fields through UnsignedLong.unsignedEquals, and hashCode mixes all seven with multiplier 31
 * through HashCombiner.
 */
package unnamed;

public final class SevenLongKey2 {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;
    public final long seventh;

    public SevenLongKey2(long first, long second, long third, long fourth, long fifth, long sixth, long seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof makes null and any other type unequal.
        if (other == null || !(other instanceof SevenLongKey2)) return false;

        SevenLongKey2 otherKey = (SevenLongKey2) other;
        // The fields are compared in the order first, fourth, second, fifth, third, sixth,
        // seventh. hashCode folds them in that same order; the order affects only the hash value,
        // not which keys are equal.
        return UnsignedLong.unsignedEquals(this.first, otherKey.first)
                && UnsignedLong.unsignedEquals(this.fourth, otherKey.fourth)
                && UnsignedLong.unsignedEquals(this.second, otherKey.second)
                && UnsignedLong.unsignedEquals(this.fifth, otherKey.fifth)
                && UnsignedLong.unsignedEquals(this.third, otherKey.third)
                && UnsignedLong.unsignedEquals(this.sixth, otherKey.sixth)
                && UnsignedLong.unsignedEquals(this.seventh, otherKey.seventh);
    }

    @Override
    public int hashCode() {
        // first is hashed and multiplied by 31, each combine call folds in the next field, and
        // seventh's hash is added last.
        int result = Long.hashCode(this.first) * 31;
        result = HashCombiner.combine(result, 31, this.fourth);
        result = HashCombiner.combine(result, 31, this.second);
        result = HashCombiner.combine(result, 31, this.fifth);
        result = HashCombiner.combine(result, 31, this.third);
        result = HashCombiner.combine(result, 31, this.sixth);
        return Long.hashCode(this.seventh) + result;
    }
}
