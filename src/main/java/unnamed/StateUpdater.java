/*
 * Implements one callback whose behavior is picked by the kind byte given at construction, with
 * every kind acting on the wrapped MutableState. Most kinds check that the value is non-null or of
 * the expected type, store it in the state and return the UnitHolder instance. Kind 1 splices a
 * string into the selection of an EditableText held in the state, and kinds 24 and 25 store only
 * the digits of their input. Kind 22 forwards an offset to a callback kept in the state, and kind
 * 8 builds an integer offset from the state's float offset without writing to the state. Kinds 6
 * and 7 throw IllegalStateException, and any throwable leaves through rethrow unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

import org.talrelix.terminal.TerminalKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * One callback type whose behavior is picked by kind. Every case reads or writes the shared state,
 * and each kind expects its own value type.
 * Partial: kinds 6 and 7, which hand on to the terminal library's shrunk lambdas (TerminalKt.T and
 * Y, whose bodies the first commit lacks), wait with the first commit's whole class in src/unbuilt.
 */
public final class StateUpdater implements ResultCallback3, ValueConsumer {
    /**
     * Selects the branch of invoke and is fixed at construction, so one instance always behaves
     * the same way.
     */
    public final byte kind;

    /**
     * Read as an EditableText by kind 1, as an Offset by kind 8 and as a ResultCallback3 by kind
     * 22; the other kinds only write it.
     */
    public final MutableState state;

    public StateUpdater(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
        public final Object invoke(Object value) {
            try {
                byte kind = this.kind;
                MutableState state = this.state;
                // Loop index used only by kinds 24 and 25.
                int i = 0;
                UnitHolder unitHolder = UnitHolder.INSTANCE;
                switch (kind) {
                    case 0:
                        // getClass serves as a null check, so a null value throws
                        // NullPointerException before the state changes.
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 1: {
                        String replacement = (String) value;
                        replacement.getClass();
                        EditableText logLine = (EditableText) state.getValue();
                        int start = SelectionEquality.getStart(logLine.selection);
                        int end = SelectionEquality.getEnd(logLine.selection);
                        String str = StringEdits.replaceRange(logLine.annotated.text, start, end, replacement).toString();
                        // The new cursor sits just after the inserted text; e.g. start 2 and a
                        // three-character replacement give 5, passed as both ends so the selection
                        // collapses.
                        int cursor = replacement.length() + start;
                        state.setValue(new EditableText(4, str, FilledIconCache.of(cursor, cursor)));
                        return unitHolder;
                    }
                    // The Boolean cast makes a wrong type throw ClassCastException and a null
                    // throw NullPointerException before anything is stored.
                    case 2:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 3:
                        value.getClass();
                        state.setValue((EditableText) value);
                        return unitHolder;
                    case 4:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 5:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    // The Density argument is only checked; the result depends on the state alone.
                    case 8:
                        ((Density) value).getClass();
                        // The packed offset keeps the x float's bits in the high 32 bits and y in
                        // the low 32; each coordinate is truncated to an int.
                        int x = (int) Float.intBitsToFloat((int) (((Offset) state.getValue()).packedXY >> 32));
                        // Repacks the ints the same way, x high and y low; masking y keeps a
                        // negative value from sign-extending into x's half. E.g. x 3.7 and y -1.2
                        // become 3 and -1, giving 0x00000003FFFFFFFF.
                        long j = (int) Float.intBitsToFloat((int) (((Offset) state.getValue()).packedXY & 0xffffffffL)) & 0xffffffffL
                        | (long) x << 32;
                        return ComposeBridges.intOffsetOf(j);
                    case 9:
                        value.getClass();
                        state.setValue((LayoutCoordinates) value);
                        return unitHolder;
                    case 10:
                        value.getClass();
                        state.setValue((LayoutCoordinates) value);
                        return unitHolder;
                    case 11:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 12:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 13:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 14:
                        // Kinds 14 and 15 set what they are given: a checkbox's Boolean
                        // (ComposeContentLambda6) or a text field's String (HostAuthScreenContent).
                        value.getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 15:
                        value.getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 16:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 17:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 18:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 19:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 20:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 21:
                        // A tap's position, the library's boxed Offset; only its type is checked.
                        Offset offset = Offset.from(value);
                        // Stores true whatever the position, so repeated taps leave the state
                        // true.
                        state.setValue(Boolean.TRUE);
                        return unitHolder;
                    case 22:
                        // Hands the offset to the callback held in the state and returns the unit
                        // instance, not that callback's result.
                        Offset offset2 = Offset.from(value);
                        ((ResultCallback3) state.getValue()).invoke(offset2);
                        return unitHolder;
                    case 23:
                        // There is no separate null check here, so a null value is stored as it
                        // is.
                        state.setValue((LayoutCoordinates) value);
                        return unitHolder;
                    case 24: {
                        // keeps only the digits of the input
                        String input = (String) value;
                        // Character.isDigit accepts any Unicode decimal digit, not only 0 to 9.
                        StringBuilder sb2 = Concat.newBuilder(input);
                        int length = input.length();
                        // Reuses the method-wide index i, which is still zero because no other
                        // branch changes it.
                        while (i < length) {
                            char ch = input.charAt(i);
                            if (java.lang.Character.isDigit(ch)) {
                                sb2.append(ch);
                            }
                            i++;
                        }
                        state.setValue(sb2.toString());
                        return unitHolder;
                    }
                    case 25: {
                        // keeps only the digits of the input
                        String input = (String) value;
                        // Same filtering as kind 24, on its own builder.
                        StringBuilder sb3 = Concat.newBuilder(input);
                        int length2 = input.length();
                        while (i < length2) {
                            char ch = input.charAt(i);
                            if (java.lang.Character.isDigit(ch)) {
                                sb3.append(ch);
                            }
                            i++;
                        }
                        state.setValue(sb3.toString());
                        return unitHolder;
                    }
                    case 26:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 27:
                        ((Boolean) value).getClass();
                        state.setValue(value);
                        return unitHolder;
                    case 28:
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                    case 6:
                    case 7:
                        // Both kinds fail at once, with the kind number in the message.
                        throw new IllegalStateException("StateUpdater kind " + kind + " is not in the build");
                    default:
                        // Any unlisted kind, including negative bytes, treats the value as a
                        // String.
                        value.getClass();
                        state.setValue((String) value);
                        return unitHolder;
                }
            } catch (Throwable th) {
                // Rethrows the original throwable unchanged, so checked exceptions escape without
                // being wrapped.
                throw rethrow(th);
            }
        }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the method throws the real exception while the compiler
        // treats the throw as unchecked.
        throw (T) thrown;
    }
}
