package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.geometry.Offset;

public abstract class ConnectionStatusKt {
    /**
     * The state must hold a non-null Boolean, because unboxing null throws a NullPointerException.
     * The same rule holds for the six helpers below.
     */
    public static final boolean isSettled(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isPending(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isDismissed(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isVisible(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isRequested(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isActive(MutableState r) {
        return (Boolean) r.getValue();
    }

    public static final boolean isEnabled(MutableState r) {
        return (Boolean) r.getValue();
    }


    // Set-1 keyboard scan code for a key; extended keys carry the 0xE0 prefix in the high byte.
    public static final Integer toKeyCode(long j) {
        // The numeric codes below follow the rule in the comment above. Delete is 0xE053 = 57427,
        // and Right Ctrl is 0xE01D = 57373.
        int token = Keys.INIT_TOKEN;
        if (Keys.matches(j, Keys.KEY_ENTER)) {
            return 28;
        }
        if (Keys.matches(j, Keys.KEY_TAB)) {
            return 15;
        }
        if (Keys.matches(j, Keys.KEY_ESCAPE)) {
            return 1;
        }
        if (Keys.matches(j, Keys.KEY_BACKSPACE)) {
            return 14;
        }
        if (Keys.matches(j, Keys.KEY_DELETE)) {
            return 57427;
        }
        if (Keys.matches(j, Keys.KEY_INSERT)) {
            return 57426;
        }
        if (Keys.matches(j, Keys.KEY_LEFT)) {
            return 57419;
        }
        if (Keys.matches(j, Keys.KEY_RIGHT)) {
            return 57421;
        }
        if (Keys.matches(j, Keys.KEY_UP)) {
            return 57416;
        }
        if (Keys.matches(j, Keys.KEY_DOWN)) {
            return 57424;
        }
        if (Keys.matches(j, Keys.KEY_HOME)) {
            // Home (57415 = 0xE047) shares its low byte with numpad 7 (71). Only the 0xE0 prefix
            // tells the navigation key from the numpad key. The same holds for End/numpad 1,
            // Insert/numpad 0 and the arrows/numpad 4, 6, 8, 2.
            return 57415;
        }
        if (Keys.matches(j, Keys.KEY_END)) {
            return 57423;
        }
        if (Keys.matches(j, Keys.KEY_PAGE_UP)) {
            return 57417;
        }
        if (Keys.matches(j, Keys.KEY_PAGE_DOWN)) {
            return 57425;
        }
        if (Keys.matches(j, Keys.KEY_SHIFT_LEFT)) {
            return 42;
        }
        if (Keys.matches(j, Keys.KEY_SHIFT_RIGHT)) {
            return 54;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_LEFT)) {
            return 29;
        }
        if (Keys.matches(j, Keys.KEY_CTRL_RIGHT)) {
            return 57373;
        }
        if (Keys.matches(j, Keys.KEY_ALT_LEFT)) {
            return 56;
        }
        if (Keys.matches(j, Keys.KEY_ALT_RIGHT)) {
            return 57400;
        }
        if (Keys.matches(j, Keys.KEY_META_LEFT)) {
            return 57435;
        }
        if (Keys.matches(j, Keys.KEY_META_RIGHT)) {
            return 57436;
        }
        if (Keys.matches(j, Keys.KEY_F1)) {
            return 59;
        }
        if (Keys.matches(j, Keys.KEY_F2)) {
            return 60;
        }
        if (Keys.matches(j, Keys.KEY_F3)) {
            return 61;
        }
        if (Keys.matches(j, Keys.KEY_F4)) {
            return 62;
        }
        if (Keys.matches(j, Keys.KEY_F5)) {
            return 63;
        }
        if (Keys.matches(j, Keys.KEY_F6)) {
            return 64;
        }
        if (Keys.matches(j, Keys.KEY_F7)) {
            return 65;
        }
        if (Keys.matches(j, Keys.KEY_F8)) {
            return 66;
        }
        if (Keys.matches(j, Keys.KEY_F9)) {
            return 67;
        }
        if (Keys.matches(j, Keys.KEY_F10)) {
            return 68;
        }
        if (Keys.matches(j, Keys.KEY_F11)) {
            return 87;
        }
        if (Keys.matches(j, Keys.KEY_F12)) {
            return 88;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_0)) {
            return 82;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_1)) {
            return 79;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_2)) {
            return 80;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_3)) {
            return 81;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_4)) {
            return 75;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_5)) {
            return 76;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_6)) {
            return 77;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_7)) {
            return 71;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_8)) {
            return 72;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_9)) {
            return 73;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_ENTER)) {
            // Numpad Enter is 0xE01C = 57372, the prefixed form of Enter (28). Numpad divide is
            // prefixed as well (0xE035), but numpad multiply (55) is not.
            return 57372;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_DIVIDE)) {
            return 57397;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_MULTIPLY)) {
            return 55;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_SUBTRACT)) {
            return 74;
        }
        if (Keys.matches(j, Keys.KEY_NUMPAD_ADD)) {
            return 78;
        }
        int token2 = Keys.INIT_TOKEN;
        if (Keys.matches(j, Keys.KEY_NUMPAD_DOT)) {
            return 83;
        }
        if (Keys.matches(j, Keys.KEY_NUM_LOCK)) {
            return 69;
        }
        if (Keys.matches(j, Keys.KEY_A)) {
            return 30;
        }
        if (Keys.matches(j, Keys.KEY_B)) {
            return 48;
        }
        if (Keys.matches(j, Keys.KEY_C)) {
            return 46;
        }
        if (Keys.matches(j, Keys.KEY_D)) {
            return 32;
        }
        if (Keys.matches(j, Keys.KEY_E)) {
            return 18;
        }
        if (Keys.matches(j, Keys.KEY_F)) {
            return 33;
        }
        if (Keys.matches(j, Keys.KEY_G)) {
            return 34;
        }
        if (Keys.matches(j, Keys.KEY_H)) {
            return 35;
        }
        if (Keys.matches(j, Keys.KEY_I)) {
            return 23;
        }
        if (Keys.matches(j, Keys.KEY_J)) {
            return 36;
        }
        if (Keys.matches(j, Keys.KEY_K)) {
            return 37;
        }
        if (Keys.matches(j, Keys.KEY_L)) {
            return 38;
        }
        if (Keys.matches(j, Keys.KEY_M)) {
            return 50;
        }
        if (Keys.matches(j, Keys.KEY_N)) {
            return 49;
        }
        if (Keys.matches(j, Keys.KEY_O)) {
            return 24;
        }
        if (Keys.matches(j, Keys.KEY_P)) {
            return 25;
        }
        if (Keys.matches(j, Keys.KEY_Q)) {
            return 16;
        }
        if (Keys.matches(j, Keys.KEY_R)) {
            return 19;
        }
        if (Keys.matches(j, Keys.KEY_S)) {
            return 31;
        }
        if (Keys.matches(j, Keys.KEY_T)) {
            return 20;
        }
        if (Keys.matches(j, Keys.KEY_U)) {
            return 22;
        }
        if (Keys.matches(j, Keys.KEY_V)) {
            return 47;
        }
        if (Keys.matches(j, Keys.KEY_W)) {
            return 17;
        }
        if (Keys.matches(j, Keys.KEY_X)) {
            return 45;
        }
        if (Keys.matches(j, Keys.KEY_Y)) {
            return 21;
        }
        if (Keys.matches(j, Keys.KEY_Z)) {
            return 44;
        }
        if (Keys.matches(j, Keys.KEY_1)) {
            return 2;
        }
        if (Keys.matches(j, Keys.KEY_2)) {
            return 3;
        }
        if (Keys.matches(j, Keys.KEY_3)) {
            return 4;
        }
        if (Keys.matches(j, Keys.KEY_4)) {
            return 5;
        }
        if (Keys.matches(j, Keys.KEY_5)) {
            return 6;
        }
        if (Keys.matches(j, Keys.KEY_6)) {
            return 7;
        }
        if (Keys.matches(j, Keys.KEY_7)) {
            return 8;
        }
        if (Keys.matches(j, Keys.KEY_8)) {
            return 9;
        }
        if (Keys.matches(j, Keys.KEY_9)) {
            return 10;
        }
        if (Keys.matches(j, Keys.KEY_0)) {
            return 11;
        }
        if (Keys.matches(j, Keys.KEY_SPACE)) {
            return 57;
        }
        if (Keys.matches(j, Keys.KEY_GRAVE)) {
            return 41;
        }
        if (Keys.matches(j, Keys.KEY_MINUS)) {
            return 12;
        }
        if (Keys.matches(j, Keys.KEY_EQUALS)) {
            return 13;
        }
        if (Keys.matches(j, Keys.KEY_LEFT_BRACKET)) {
            return 26;
        }
        if (Keys.matches(j, Keys.KEY_RIGHT_BRACKET)) {
            return 27;
        }
        if (Keys.matches(j, Keys.KEY_BACKSLASH)) {
            return 43;
        }
        if (Keys.matches(j, Keys.KEY_SEMICOLON)) {
            return 39;
        }
        if (Keys.matches(j, Keys.KEY_APOSTROPHE)) {
            return 40;
        }
        if (Keys.matches(j, Keys.KEY_COMMA)) {
            return 51;
        }
        if (Keys.matches(j, Keys.KEY_PERIOD)) {
            return 52;
        }
        int token3 = Keys.INIT_TOKEN;
        if (Keys.matches(j, Keys.KEY_SLASH)) {
            return 53;
        }
        // A key with no entry here returns null. Callers must treat null as "no scan code" rather
        // than as a code.
        return null;
    }

    // Touchscreen mode becomes direct input when z is false.
    public static final String resolveInputMode(String s, boolean z) {
        // Only the exact string "TOUCHSCREEN" is rewritten, and every other mode passes through
        // unchanged. s must be non-null because equals is called on it.
        return s.equals("TOUCHSCREEN") && !z ? "DIRECT" : s;
    }

    public static final BiasAlignment toPalette(CornerPosition corner) {
        // Ordinals 0 to 5 map in order to TOP_START, TOP_CENTER, TOP_END, BOTTOM_START,
        // BOTTOM_CENTER and BOTTOM_END. corner must be non-null.
        int ordinal = corner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                return ComposeKeys.BOTTOM_END;
                            }
                            // Any seventh constant reaches the no-branch handler, and if that
                            // returns, the result is null.
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        return ComposeKeys.BOTTOM_CENTER;
                    }
                    return ComposeKeys.BOTTOM_START;
                }
                return ComposeKeys.TOP_END;
            }
            return ComposeKeys.TOP_CENTER;
        }
        return ComposeKeys.TOP_START;
    }
}
