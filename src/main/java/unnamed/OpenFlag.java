/*
 * Six file-open options whose byte masks are distinct powers of two, so they can be combined with
 * OR.
 */
package unnamed;

public enum OpenFlag {
    READ(1),
    WRITE(2),
    APPEND(4),
    CREATE(8),
    TRUNCATE(16),
    EXCLUDE(32);

    public final byte bitMask;

    OpenFlag(int i) {
        this.bitMask = (byte) i;
    }
}
