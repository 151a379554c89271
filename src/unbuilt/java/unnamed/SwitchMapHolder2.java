/*
 * Table indexed by TransferState ordinal: only ordinal 2 maps to case 1, and every other entry
 * stays 0.
 */
package unnamed;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$unnamed$TransferState;

    static {
        int[] is = new int[TransferState.values().length];
        // A NoSuchFieldError is swallowed, which leaves that entry at 0.
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$TransferState = is;
    }
}
