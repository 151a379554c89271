package unnamed;

import kotlin.Unit;

/**
 * The toolbar's keys whose sequence takes Shift (ExtraKeys.ItemKey), as xterm sends them: Tab
 * (Back-Tab with Shift; the two-argument form), and by kind F1-F12 (0-11), the arrows Left (13),
 * Up (14), Down (23), Right (24), Home (25), End (26), PgUp (27), PgDn (28); with Shift the
 * sequence carries xterm's modifier parameter 2, and the Shift it used is released.
 */
public final class ShiftedKeyLambda implements ValueProducer {
    private static final String[] FUNCTION_KEYS = {"P", "Q", "R", "S", "15", "17", "18", "19", "20", "21", "23", "24"};

    private final CompositionLocalsHolder holder;
    private final boolean shiftActive;
    private final int kind;

    /** The Tab key. */
    public ShiftedKeyLambda(boolean shiftActive, CompositionLocalsHolder holder) {
        this.holder = holder;
        this.shiftActive = shiftActive;
        this.kind = -1;
    }

    public ShiftedKeyLambda(CompositionLocalsHolder holder, boolean shiftActive, byte kind) {
        this.holder = holder;
        this.shiftActive = shiftActive;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind < 0) {
            holder.onSendBytes.invoke(shiftActive ? ExtraKeys.BACK_TAB_KEY : ExtraKeys.TAB_KEY);
        } else {
            holder.onSendBytes.invoke(sequence(kind, shiftActive).getBytes(TextCharsets.DEFAULT));
        }
        // A Shift the key used is released (the bar's second action).
        if (shiftActive) {
            holder.onSecondAction.invoke();
        }
        return Unit.INSTANCE;
    }

    static String sequence(int kind, boolean shift) {
        if (kind < 4) {
            return shift ? "\u001b[1;2" + FUNCTION_KEYS[kind] : "\u001bO" + FUNCTION_KEYS[kind];
        }
        if (kind < 12) {
            return tilde(FUNCTION_KEYS[kind], shift);
        }
        switch (kind) {
            case 13:
                return cursor('D', shift);
            case 14:
                return cursor('A', shift);
            case 23:
                return cursor('B', shift);
            case 24:
                return cursor('C', shift);
            case 25:
                return cursor('H', shift);
            case 26:
                return cursor('F', shift);
            case 27:
                return tilde("5", shift);
            default:
                return tilde("6", shift);
        }
    }

    static String cursor(char last, boolean shift) {
        return (shift ? "\u001b[1;2" : "\u001b[") + last;
    }

    static String tilde(String code, boolean shift) {
        return "\u001b[" + code + (shift ? ";2~" : "~");
    }
}
