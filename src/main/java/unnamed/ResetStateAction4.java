/*
 * Zero-argument action that writes a fixed value into one MutableState, with kind choosing the
 * value, and returns the shared unit value. Kinds 1, 12 and 24 store true. Kinds 14, 16 and 25
 * store an empty string, and kinds 19 to 22 store null. Kinds 9 and 28 hand the state, with true,
 * to ConnectionFormKt.setBluetoothEnabled and ConnectionScreenKt.setSheetVisible. Every other kind
 * stores false, including any value above 28, which reaches the default branch.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction4 implements ValueProducer {
    public final byte kind;
    public final MutableState state;

    /**
     * The caller must pair kind with a state of the matching value type: a Boolean state for the
     * true and false kinds, a String state for the empty-string kinds and a nullable state for the
     * null kinds. setValue here does no type check.
     */
    public ResetStateAction4(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object produce() {
        byte b = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.state;
        switch (b) {
            case 0:
                mutableState2.setValue(false);
                return unitHolder;
            case 1:
                mutableState2.setValue(true);
                return unitHolder;
            case 2:
                mutableState2.setValue(false);
                return unitHolder;
            case 3:
                mutableState2.setValue(false);
                return unitHolder;
            case 4:
                mutableState2.setValue(false);
                return unitHolder;
            case 5:
                mutableState2.setValue(false);
                return unitHolder;
            case 6:
                mutableState2.setValue(false);
                return unitHolder;
            case 7:
                mutableState2.setValue(false);
                return unitHolder;
            case 8:
                mutableState2.setValue(false);
                return unitHolder;
            case 9:
                // Goes through the named setter rather than calling setValue directly, so any
                // logic in that setter runs as well.
                ConnectionFormKt.setBluetoothEnabled(mutableState2, true);
                return unitHolder;
            case 10:
                mutableState2.setValue(false);
                return unitHolder;
            case 11:
                mutableState2.setValue(false);
                return unitHolder;
            case 12:
                mutableState2.setValue(true);
                return unitHolder;
            case 13:
                mutableState2.setValue(false);
                return unitHolder;
            case 14:
                mutableState2.setValue("");
                return unitHolder;
            case 15:
                mutableState2.setValue(false);
                return unitHolder;
            case 16:
                mutableState2.setValue("");
                return unitHolder;
            case 17:
                mutableState2.setValue(false);
                return unitHolder;
            case 18:
                mutableState2.setValue(false);
                return unitHolder;
            case 19:
                // Null clears the value entirely, unlike the false and empty-string kinds.
                mutableState2.setValue(null);
                return unitHolder;
            case 20:
                mutableState2.setValue(null);
                return unitHolder;
            case 21:
                mutableState2.setValue(null);
                return unitHolder;
            case 22:
                mutableState2.setValue(null);
                return unitHolder;
            case 23:
                mutableState2.setValue(false);
                return unitHolder;
            case 24:
                mutableState2.setValue(true);
                return unitHolder;
            case 25:
                mutableState2.setValue("");
                return unitHolder;
            case 26:
                mutableState2.setValue(false);
                return unitHolder;
            case 27:
                mutableState2.setValue(false);
                return unitHolder;
            case 28:
                // Like kind 9, this goes through a named setter rather than setValue.
                ConnectionScreenKt.setSheetVisible(mutableState2, true);
                return unitHolder;
            default:
                mutableState2.setValue(false);
                return unitHolder;
        }
    }
}
