package unnamed;

import androidx.compose.runtime.MutableState;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind 0: the desktop toolbar's byte sender (ExtraKeysBar's onSendBytes). The toolbar speaks a
 * terminal's bytes; here they become the remote desktop's keys: the escape sequences of the named
 * keys (arrows, Home/End, Insert/Delete, page keys, F1-F12), Escape, Tab, Return, BackSpace and
 * control characters (Control with the letter) are pressed and released as keysyms; other text is
 * typed, or, while a toolbar modifier is latched, sent key by key so the held modifier applies.
 * Latched toolbar modifiers are released after each send.
 */
public final class ToolbarKeyLambda implements ResultCallback3 {
    private static final Map<String, Integer> SEQUENCES = new HashMap<>();

    static {
        String[] arrows = {"A", "B", "C", "D"};
        int[] arrowKeys = {0xff52, 0xff54, 0xff53, 0xff51};
        for (int n = 0; n < 4; n++) {
            SEQUENCES.put("\u001b[" + arrows[n], arrowKeys[n]);
            SEQUENCES.put("\u001bO" + arrows[n], arrowKeys[n]);
        }
        SEQUENCES.put("\u001b[H", 0xff50);
        SEQUENCES.put("\u001bOH", 0xff50);
        SEQUENCES.put("\u001b[1~", 0xff50);
        SEQUENCES.put("\u001b[F", 0xff57);
        SEQUENCES.put("\u001bOF", 0xff57);
        SEQUENCES.put("\u001b[4~", 0xff57);
        SEQUENCES.put("\u001b[2~", 0xff63);
        SEQUENCES.put("\u001b[3~", 0xffff);
        SEQUENCES.put("\u001b[5~", 0xff55);
        SEQUENCES.put("\u001b[6~", 0xff56);
        String[] f1to4 = {"P", "Q", "R", "S"};
        for (int n = 0; n < 4; n++) {
            SEQUENCES.put("\u001bO" + f1to4[n], 0xffbe + n);
        }
        int[] f5to12 = {15, 17, 18, 19, 20, 21, 23, 24};
        for (int n = 0; n < f5to12.length; n++) {
            SEQUENCES.put("\u001b[" + f5to12[n] + "~", 0xffc2 + n);
        }
        SEQUENCES.put("\u001b", 0xff1b);
        SEQUENCES.put("\t", 0xff09);
        SEQUENCES.put("\r", 0xff0d);
        SEQUENCES.put("\n", 0xff0d);
        SEQUENCES.put("\u007f", 0xff08);
        SEQUENCES.put("\b", 0xff08);
    }

    public final ResultCallback3 onKeyDown;
    public final ResultCallback3 onKeyUp;
    public final ResultCallback3 onText;
    public final ResultCallback3 onType;
    public final ValueProducer releaseModifiers;
    public final MutableState ctrl;
    public final MutableState alt;
    public final MutableState shift;
    public final MutableState meta;
    public final byte kind;

    public ToolbarKeyLambda(ResultCallback3 onKeyDown, ResultCallback3 onKeyUp, ResultCallback3 onText,
            ResultCallback3 onType, ValueProducer releaseModifiers, MutableState ctrl, MutableState alt,
            MutableState shift, MutableState meta, byte kind) {
        this.onKeyDown = onKeyDown;
        this.onKeyUp = onKeyUp;
        this.onText = onText;
        this.onType = onType;
        this.releaseModifiers = releaseModifiers;
        this.ctrl = ctrl;
        this.alt = alt;
        this.shift = shift;
        this.meta = meta;
        this.kind = kind;
    }

    private void tap(int keysym) {
        onKeyDown.invoke(keysym);
        onKeyUp.invoke(keysym);
    }

    @Override
    public final Object invoke(Object bytes) {
        String text = new String((byte[]) bytes, StandardCharsets.UTF_8);
        Integer named = SEQUENCES.get(text);
        if (named != null) {
            tap(named);
        } else if (text.length() == 1 && text.charAt(0) >= 1 && text.charAt(0) <= 26) {
            onKeyDown.invoke(0xffe3);
            tap('a' + text.charAt(0) - 1);
            onKeyUp.invoke(0xffe3);
        } else if (!text.isEmpty()) {
            boolean latched = (Boolean) ctrl.getValue() || (Boolean) alt.getValue() || (Boolean) shift.getValue()
                    || (Boolean) meta.getValue();
            if (latched) {
                text.codePoints().forEach(codepoint -> tap(DesktopKeysyms.fromCodepoint(codepoint)));
            } else {
                onType.invoke(text);
            }
        }
        releaseModifiers.invoke();
        return UnitHolder.INSTANCE;
    }
}
