package unnamed;

/**
 * The rnsh channel message types: one magic high byte (0xAC) over the type number, in the order
 * the session registers them (noop, window size, execute, stream data, version, error, exited).
 */
public final class MessageTypes {
    public static final int BASE = HangulCodes.hangulAt0;
    public static final int first = HangulCodes.hangulAt0;
    public static final int second = HangulCodes.hangulAt2;
    public static final int third = HangulCodes.hangulAt3;
    public static final int fourth = HangulCodes.hangulAt4;
    public static final int fifth = HangulCodes.hangulAt5;
    public static final int sixth = HangulCodes.hangulAt6;
    public static final int seventh = HangulCodes.hangulAt7;
    public static final int SEQUENCED = HangulCodes.hangulAt4;

    private MessageTypes() {
    }
}
