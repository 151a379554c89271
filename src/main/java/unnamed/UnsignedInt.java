package unnamed;

public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    public static String asString(int i) {
        // The mask widens the value to long, so -1 prints as "4294967295".
        return String.valueOf(i & 4294967295L);
    }

    public static String toUnsignedString(int i) {
        return asString(i);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int i = ((UnsignedInt) obj).value;
        // flipping the sign bit maps unsigned order onto signed order
        return Objects2.compare(this.value ^ Integer.MIN_VALUE, i ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares raw bits, which matches unsigned equality.
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return asString(this.value);
    }
}
