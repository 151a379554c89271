/*
 * Precomputes code points in the 0xAC00 block for offsets 0 and 2 through 7.
 */
package unnamed;

public abstract class HangulCodes {

    public static final int hangulAt0;
    public static final int hangulAt2;
    public static final int hangulAt3;
    public static final int hangulAt4;
    public static final int hangulAt5;
    public static final int hangulAt6;
    public static final int hangulAt7;

    public static int toHangul(int i) {
        // Only the low eight bits survive the mask, and 0xAC00 has none of them set, so 3 gives
        // 0xAC03 and 259 gives the same.
        return (i & 0xFF) | 0xAC00;
    }

    static {
        hangulAt0 = toHangul(0);
        hangulAt2 = toHangul(2);
        hangulAt3 = toHangul(3);
        hangulAt4 = toHangul(4);
        hangulAt5 = toHangul(5);
        hangulAt6 = toHangul(6);
        hangulAt7 = toHangul(7);
    }
}
