/*
 * One callback whose behaviour is chosen by the kind byte fixed at construction. It passes the
 * input, together with the stored index and target, to a focus call, to per-character key typing
 * for kinds 1 and 2, to a stored focus result, or to a KeyboardHandler call. Both constructors
 * fill the same three fields and differ only in argument order.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.Collection;
import java.util.List;

import org.talrelix.terminal.KeyboardHandler;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusTargetNode;

public final class DispatchLambda implements ResultCallback3 {
    public final byte kind;
    public final int index;
    public final Object target;

    public DispatchLambda(int index, Object target, byte kind) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        byte kind = this.kind;
        int position = 0;
        UnitHolder unit = UnitHolder.INSTANCE;
        Object target = this.target;
        int index = this.index;
        switch(kind) {
            case 0:
                return AndroidComposeView.l((AuthState)target, index, (FocusTargetNode)input);
            case 1:
                KeyInputTarget keyTarget = (KeyInputTarget)target;

                // Each character of the input string is typed separately through
                // KeyboardLayouts.typeCharacter with the stored index, and a new press and release
                // callback pair is built for each character, so "ab" makes two calls.
                for(CharSequence text = (String)input; position < text.length(); ++position) {
                    char ch = text.charAt(position);
                    PressCallback pressCallback = new PressCallback(keyTarget, (byte) 1);
                    ReleaseCallback releaseCallback = new ReleaseCallback(keyTarget, (byte) 2);
                    KeyboardLayouts.typeCharacter(ch, pressCallback, releaseCallback, index);
                }
                return unit;
            case 2:
                TextInputTarget textTarget = (TextInputTarget)target;

                for(CharSequence chars = (String)input; position < chars.length(); ++position) {
                    char ch = chars.charAt(position);
                    BooleanIntCallbackAdapter booleanIntCallbackAdapter = new BooleanIntCallbackAdapter(textTarget, (byte) 1);
                    // Unlike kind 1, the second callback here is an OpcodeDispatch of kind 4 that
                    // does not take the target.
                    OpcodeDispatch opcodeDispatch = new OpcodeDispatch((byte) 4);
                    KeyboardLayouts.typeCharacter(ch, booleanIntCallbackAdapter, opcodeDispatch, index);
                }
                return unit;
            case 3:
                ValueHolder7 holder = (ValueHolder7)target;
                boolean focused = ((FocusTargetNode)input).J0(index);
                // The same boolean is stored in the holder and returned.
                holder.value = focused;
                return focused;
            case 4:
                return KeyboardHandler.b((KeyboardHandler)target, index, (Integer)input);
        }
    }

    public DispatchLambda(Object target, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
