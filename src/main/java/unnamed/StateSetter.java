/*
 * Adapts one Compose MutableState to two callback shapes: produce is a no-argument action and
 * invoke is a one-argument callback, each a switch over a byte fixed at construction. Most
 * branches write a constant, a toggled value or the incoming argument into the state. A few
 * instead read the state as a callback or producer and call it. Branches that read the state
 * depend on what the creating composable stored there, so a value of another type surfaces as
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

/**
 * Zero-argument action whose variant picks the write. Most variants reset the state to FALSE or
 * null and return Unit. Any variant above 28, or a negative one, sets FALSE.
 * Variant 17 is RemoteDesktopScreen's immersive toggle: it flips the flag (the screen's Boolean
 * flag can't hold null). DrawRemoteBitmap's: 8 closes the controls overlay (a tap outside it), 9 closes the scale
 * dialog, 18 raises the toolbar request.
 * <p>
 * Writes the callback argument into state; kind selects the argument type and any conversion. Most
 * kinds reject null with NullPointerException before the state changes.
 */
public final class StateSetter implements ValueProducer, ResultCallback3 {
    public final byte variant;
    public final MutableState state;
    public final byte kind;

    /**
     * variant and kind both take the same byte b, so one instance always pairs produce branch n
     * with invoke branch n; a caller uses whichever shape it needs.
     */
    public StateSetter(MutableState mutableState2, byte b) {
        this.variant = b;
        this.state = mutableState2;
        this.kind = b;
    }

    /**
     * Only cases 22 and 23 return something other than Unit: they return what the stored value
     * yields.
     */
    @Override
    public final Object produce() {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState mutableState2 = this.state;
        switch (this.variant) {
            case 0:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 1:
                mutableState2.setValue(null);
                return unitHolder;
            case 2:
                mutableState2.setValue(null);
                return unitHolder;
            case 3:
                mutableState2.setValue(null);
                return unitHolder;
            case 4:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 5:
                mutableState2.setValue(null);
                return unitHolder;
            case 6:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 7:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 8:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 9:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 10:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 11:
                mutableState2.setValue(null);
                return unitHolder;
            case 12:
                mutableState2.setValue(null);
                return unitHolder;
            case 13:
                mutableState2.setValue(null);
                return unitHolder;
            case 14:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 15:
                mutableState2.setValue(null);
                return unitHolder;
            case 16:
                // Delegates to KeyScreensKt.setToggleValue with true instead of writing directly,
                // so that helper decides the stored form.
                KeyScreensKt.setToggleValue(mutableState2, true);
                return unitHolder;
            case 17:
                // RemoteDesktopScreen's immersive toggle flips its Boolean flag.
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return unitHolder;
            case 18:
                mutableState2.setValue(Boolean.TRUE);
                return unitHolder;
            case 19:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 20:
                mutableState2.setValue(Boolean.TRUE);
                return unitHolder;
            case 21:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
            case 22:
                // The state must hold a ValueProducer; its product is cast to ItemProvider and
                // handed back to the caller, and the state itself is left unchanged.
                return (ItemProvider) ((ValueProducer) mutableState2.getValue()).produce();
            case 23:
                // Wraps the ResultCallback3 held in the state in a new FunctionHolder on each
                // call; the state is not written.
                return new FunctionHolder((ResultCallback3) mutableState2.getValue());
            case 24:
                // Same flip as case 17: reads the Boolean, negates it and writes it back.
                mutableState2.setValue(!(Boolean) mutableState2.getValue());
                return unitHolder;
            case 25:
                // Stores a new ValueHolder wrapping null on each call, so the state receives a
                // distinct object rather than null itself.
                mutableState2.setValue(new ValueHolder(null));
                return unitHolder;
            case 26:
                mutableState2.setValue(null);
                return unitHolder;
            case 27:
                mutableState2.setValue(null);
                return unitHolder;
            case 28:
                mutableState2.setValue(null);
                return unitHolder;
            default:
                mutableState2.setValue(Boolean.FALSE);
                return unitHolder;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind casts the argument first, so an argument of the wrong type throws
        // ClassCastException before the state is written.
        try {
            switch (this.kind) {
                case 0:
                    String str = (String) obj;
                    // getClass() only forces a NullPointerException for a null argument, so this
                    // kind and the other String kinds that do the same never store null.
                    str.getClass();
                    this.state.setValue(str);
                    return UnitHolder.INSTANCE;
                case 1:
                    String str2 = (String) obj;
                    str2.getClass();
                    this.state.setValue(str2);
                    return UnitHolder.INSTANCE;
                case 2:
                    String str3 = (String) obj;
                    // Kind 2 has no explicit null check, but a null argument throws by the time
                    // str3.length() runs. It appends only the characters that Character.isDigit
                    // accepts, so from "12-ab3" it appends '1', '2' and '3'.
                    StringBuilder builder = Concat.newBuilder(str3);
                    int length = str3.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str3.charAt(i);
                        // Character.isDigit also accepts non-ASCII digits, such as Arabic-Indic or
                        // full-width ones, so the stored text can contain more than 0 to 9.
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    this.state.setValue(builder.toString());
                    return UnitHolder.INSTANCE;
                case 3:
                    String str4 = (String) obj;
                    str4.getClass();
                    this.state.setValue(str4);
                    return UnitHolder.INSTANCE;
                case 4:
                    String str5 = (String) obj;
                    str5.getClass();
                    this.state.setValue(str5);
                    return UnitHolder.INSTANCE;
                case 5:
                    String str6 = (String) obj;
                    str6.getClass();
                    this.state.setValue(str6);
                    return UnitHolder.INSTANCE;
                case 6:
                    TextParams textParams = (TextParams) obj;
                    textParams.getClass();
                    this.state.setValue(textParams);
                    return UnitHolder.INSTANCE;
                case 7:
                    String str7 = (String) obj;
                    str7.getClass();
                    this.state.setValue(str7);
                    return UnitHolder.INSTANCE;
                case 8:
                    String str8 = (String) obj;
                    str8.getClass();
                    this.state.setValue(str8);
                    return UnitHolder.INSTANCE;
                case 9:
                    String str9 = (String) obj;
                    str9.getClass();
                    this.state.setValue(str9);
                    return UnitHolder.INSTANCE;
                case 10:
                    String str10 = (String) obj;
                    str10.getClass();
                    this.state.setValue(str10);
                    return UnitHolder.INSTANCE;
                case 11:
                    String str11 = (String) obj;
                    str11.getClass();
                    this.state.setValue(str11);
                    return UnitHolder.INSTANCE;
                case 12:
                    String str12 = (String) obj;
                    str12.getClass();
                    this.state.setValue(str12);
                    return UnitHolder.INSTANCE;
                case 13:
                    String str13 = (String) obj;
                    str13.getClass();
                    this.state.setValue(str13);
                    return UnitHolder.INSTANCE;
                case 14:
                    Boolean bool = (Boolean) obj;
                    // booleanValue() unboxes only to reject null, and the boxed Boolean itself is
                    // stored; kind 27 and the default branch do the same.
                    bool.booleanValue();
                    this.state.setValue(bool);
                    return UnitHolder.INSTANCE;
                case 15:
                    String str14 = (String) obj;
                    str14.getClass();
                    this.state.setValue(str14);
                    return UnitHolder.INSTANCE;
                case 16:
                    String str15 = (String) obj;
                    str15.getClass();
                    this.state.setValue(str15);
                    return UnitHolder.INSTANCE;
                case 17:
                    String str16 = (String) obj;
                    str16.getClass();
                    ((ResultCallback3) this.state.getValue()).invoke(str16);
                    return UnitHolder.INSTANCE;
                case 18:
                    String str17 = (String) obj;
                    str17.getClass();
                    this.state.setValue(str17);
                    return UnitHolder.INSTANCE;
                case 19:
                    Boolean bool2 = (Boolean) obj;
                    bool2.getClass();
                    this.state.setValue(bool2);
                    return UnitHolder.INSTANCE;
                case 20:
                    Boolean bool3 = (Boolean) obj;
                    bool3.getClass();
                    this.state.setValue(bool3);
                    return UnitHolder.INSTANCE;
                case 21:
                    Boolean bool4 = (Boolean) obj;
                    bool4.getClass();
                    this.state.setValue(bool4);
                    return UnitHolder.INSTANCE;
                case 22:
                    Boolean bool5 = (Boolean) obj;
                    bool5.getClass();
                    this.state.setValue(bool5);
                    return UnitHolder.INSTANCE;
                case 23:
                    long j = ((ColorState) obj).packed;
                    // The mask 4294967295L (0xFFFFFFFF) keeps the low 32 bits of packed, and the
                    // int cast stores them as a boxed Integer. Packed 0x1_0000_0005L stores 5, and
                    // 0x8000_0000L stores -2147483648; kind 24 behaves the same.
                    this.state.setValue((int) (j & 4294967295L));
                    return UnitHolder.INSTANCE;
                case 24:
                    long j2 = ((ColorState) obj).packed;
                    this.state.setValue((int) (j2 & 4294967295L));
                    return UnitHolder.INSTANCE;
                case 25:
                    ColorState colorState = (ColorState) obj;
                    // Reading packed makes a null ColorState throw NullPointerException; the
                    // object itself, not the number, is stored.
                    long j3 = colorState.packed;
                    this.state.setValue(colorState);
                    return UnitHolder.INSTANCE;
                case 26:
                    Offset offset = (Offset) obj;
                    // Kind 26 ignores the Offset and always stores TRUE; nothing dereferences the
                    // argument, so a null argument also sets TRUE.
                    this.state.setValue(Boolean.TRUE);
                    return UnitHolder.INSTANCE;
                case 27:
                    Boolean bool6 = (Boolean) obj;
                    bool6.booleanValue();
                    this.state.setValue(bool6);
                    return UnitHolder.INSTANCE;
                default:
                    Boolean bool7 = (Boolean) obj;
                    bool7.booleanValue();
                    this.state.setValue(bool7);
                    return UnitHolder.INSTANCE;
            }
        } catch (Throwable th) {
            // Rethrows the same Throwable unchanged, so callers see the original exception.
            throw th;
        }
    }
}
