/*
 * Single callback class whose byte id, fixed at construction, picks one of thirty branches in
 * invoke. Most branches cast the argument to the expected type, write it into the held
 * MutableState and return Unit. A few differ: one wraps an account config in an accepted or
 * rejected rule, one calls a function read from the state, two strip non-digits, one stores a
 * layout size, and one returns a truncated offset without writing anything.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Writes the received value into a state holder; {@code id} selects how the value is converted first. */
public final class StateUpdateAction2 implements ResultCallback3 {
    public final byte id;
    public final MutableState state;

    /**
     * The view model argument is not stored; this constructor always selects branch 2.
     */
    public StateUpdateAction2(MailRulesViewModel mailRulesViewModel, MutableState mutableState2) {
        this.id = 2;
        this.state = mutableState2;
    }

    /**
     * Ids outside 0 to 28 fall through to the default branch, which stores a Boolean.
     */
    public StateUpdateAction2(MutableState mutableState2, byte b) {
        this.id = b;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte id = this.id;
            // Shared loop index for the two digit-filter branches; it starts at 0 on every call.
            int i = 0;
            Unit unit = Unit.INSTANCE;
            MutableState state = this.state;
            switch (id) {
                case 0:
                    // A value of the wrong type makes the cast throw ClassCastException, which the
                    // catch below rethrows unchanged.
                    state.setValue((Boolean) obj);
                    return unit;
                case 1:
                    state.setValue((Boolean) obj);
                    return unit;
                case 2: {
                    AccountConfig input = (AccountConfig) obj;
                    // The stored value is an AcceptedRule when MailRulesViewModel.accepts approves
                    // the config and a RejectedRule otherwise, each wrapping the same input.
                    state.setValue(MailRulesViewModel.accepts(input) ? new AcceptedRule(input) : new RejectedRule(input));
                    return unit;
                }
                case 3:
                    state.setValue((Boolean) obj);
                    return unit;
                case 4:
                    ((Function1) state.getValue()).invoke((String) obj);
                    return unit;
                case 5:
                    state.setValue(obj);
                    return unit;
                case 6:
                    state.setValue((String) obj);
                    return unit;
                case 7:
                    state.setValue((Integer) obj);
                    return unit;
                case 8:
                    state.setValue((Float) obj);
                    return unit;
                case 9:
                    state.setValue((String) obj);
                    return unit;
                case 10:
                    state.setValue((Integer) obj);
                    return unit;
                case 11:
                    state.setValue((String) obj);
                    return unit;
                case 12:
                    state.setValue((String) obj);
                    return unit;
                case 13:
                    state.setValue((String) obj);
                    return unit;
                case 14:
                    state.setValue((String) obj);
                    return unit;
                case 15:
                    state.setValue((String) obj);
                    return unit;
                case 16:
                    state.setValue((Boolean) obj);
                    return unit;
                case 17: {
                    // Branch 17 stores the size of the LayoutCoordinates input, not the input itself.
                    state.setValue(StateLambdaOffsets.sizeOf(obj));
                    return unit;
                }
                case 18:
                    state.setValue((LayoutCoordinates) obj);
                    return unit;
                case 19:
                    state.setValue((String) obj);
                    return unit;
                case 20: {
                    // keep only the digits of the input
                    String s = (String) obj;
                    // Example: "a1-2b3" becomes "123"; Character.isDigit also accepts non-ASCII
                    // decimal digits, so those survive too.
                    StringBuilder builder = TextBuilders.builderFor(s);
                    int length = s.length();
                    for (; i < length; i++) {
                        char charAt = s.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    state.setValue(builder.toString());
                    return unit;
                }
                case 21:
                    state.setValue((String) obj);
                    return unit;
                case 22: {
                    // keep only the digits of the input
                    String s = (String) obj;
                    // Same filter as branch 20.
                    StringBuilder builder = TextBuilders.builderFor(s);
                    int length = s.length();
                    for (; i < length; i++) {
                        char charAt = s.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    state.setValue(builder.toString());
                    return unit;
                }
                case 23:
                    state.setValue((Boolean) obj);
                    return unit;
                case 24:
                    state.setValue((Boolean) obj);
                    return unit;
                case 25:
                    state.setValue((Boolean) obj);
                    return unit;
                case 26: {
                    // truncate the stored float offset to whole pixels and pack x into the high half
                    int x = (int) Float.intBitsToFloat((int) (Offset.from(state.getValue()).packedValue >> 32));
                    // The y half is masked to 32 bits so a negative y does not sign-extend over
                    // the x bits.
                    long packed = (int) Float.intBitsToFloat((int) (Offset.from(state.getValue()).packedValue & 0xffffffffL)) & 0xffffffffL
                            | (long) x << 32;
                    // Example: a stored offset of (3.7, -2.9) truncates toward zero to the
                    // IntOffset (3, -2); this branch returns that value instead of Unit and
                    // ignores its argument.
                    return StateLambdaOffsets.intOffset(packed);
                }
                case 27:
                    state.setValue((LayoutCoordinates) obj);
                    return unit;
                case 28:
                    state.setValue((Boolean) obj);
                    return unit;
                default:
                    state.setValue((Boolean) obj);
                    return unit;
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked exception passes through
     * without a throws clause; the method never returns normally, and its return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
