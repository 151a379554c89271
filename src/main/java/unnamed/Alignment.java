package unnamed;

/** {@link PayloadEncoder} under the name the key-exchange and channel builders use. */
public final class Alignment {
    private Alignment() {
    }

    public static byte[] encode(PacketBase struct, long sizeHint) {
        return PayloadEncoder.encode(struct, sizeHint);
    }

    /** Kotlin's compareValues: nulls first, else natural order. */
    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
