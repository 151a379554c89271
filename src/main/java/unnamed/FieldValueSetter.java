/*
 * Stores a callback argument into one Compose MutableState and picks the conversion from the
 * classId byte fixed at construction. Text cases cast the argument to String and store it as it
 * is. Flag cases cast it to Boolean. A few cases first strip every non-digit character, and the
 * default case also passes those digits and 5 to TextHelpers.padTo. Each instance serves one
 * field, so this one class backs many inputs that differ only in classId and target state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class FieldValueSetter implements Callback1 {
    /**
     * Chooses the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * negatives included, falls to the digit-and-padTo branch.
     */
    public final byte classId;
    /**
     * Written on every invoke. The stored type, String or Boolean, depends on classId, so anything
     * that reads this state must expect that type.
     */
    public final MutableState state;

    public FieldValueSetter(MutableState state, byte classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails at the cast with ClassCastException before setValue runs, so
        // the state keeps its previous value.
        switch (this.classId) {
            case 0:
                String value = (String) obj;
                this.state.setValue(value);
                break;
            // Flag cases unbox first, so a null argument throws NullPointerException and never
            // reaches setValue.
            case 1:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 2:
                String value2 = (String) obj;
                this.state.setValue(value2);
                break;
            case 3: {
                // keep digits only
                String text = (String) obj;
                // Digits are appended to the builder that MathUtils.filteredValue returns. A
                // character is kept when Character.isDigit accepts it, and that includes non-ASCII
                // Unicode digits. For example "a1-2 b3" contributes "123".
                StringBuilder filteredValue = MathUtils.filteredValue(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        filteredValue.append(ch);
                    }
                }
                MutableState mutableState = this.state;
                String sb = filteredValue.toString();
                mutableState.setValue(sb);
                break;
            }
            case 4:
                String value3 = (String) obj;
                this.state.setValue(value3);
                break;
            case 5:
                String value4 = (String) obj;
                this.state.setValue(value4);
                break;
            case 6:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 7:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 8:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 9:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 10:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 11:
                String value5 = (String) obj;
                this.state.setValue(value5);
                break;
            case 12:
                String value6 = (String) obj;
                this.state.setValue(value6);
                break;
            case 13: {
                // keep digits only
                String text = (String) obj;
                StringBuilder filteredValue2 = MathUtils.filteredValue(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        filteredValue2.append(ch);
                    }
                }
                MutableState mutableState2 = this.state;
                String sb2 = filteredValue2.toString();
                mutableState2.setValue(sb2);
                break;
            }
            case 14:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 15:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 16:
                String value7 = (String) obj;
                this.state.setValue(value7);
                break;
            case 17: {
                // keep digits only
                String text = (String) obj;
                StringBuilder filteredValue3 = MathUtils.filteredValue(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        filteredValue3.append(ch);
                    }
                }
                MutableState mutableState3 = this.state;
                String sb3 = filteredValue3.toString();
                mutableState3.setValue(sb3);
                break;
            }
            case 18:
                String value8 = (String) obj;
                this.state.setValue(value8);
                break;
            case 19:
                String value9 = (String) obj;
                this.state.setValue(value9);
                break;
            case 20:
                String value10 = (String) obj;
                this.state.setValue(value10);
                break;
            case 21:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 22:
                String value11 = (String) obj;
                this.state.setValue(value11);
                break;
            case 23:
                String value12 = (String) obj;
                this.state.setValue(value12);
                break;
            case 24:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 25:
                String value13 = (String) obj;
                this.state.setValue(value13);
                break;
            case 26:
                String value14 = (String) obj;
                this.state.setValue(value14);
                break;
            case 27:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                break;
            case 28:
                String value15 = (String) obj;
                this.state.setValue(value15);
                break;
            // Reached for every classId outside 0 to 28. The filtering matches cases 3, 13 and 17,
            // but the stored value is whatever TextHelpers.padTo returns for 5 and the digit
            // string, not the digit string itself.
            default: {
                // keep digits only, then apply the length rule of 5
                String text = (String) obj;
                StringBuilder filteredValue4 = MathUtils.filteredValue(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        filteredValue4.append(ch);
                    }
                }
                MutableState mutableState4 = this.state;
                String sb4 = filteredValue4.toString();
                mutableState4.setValue(TextHelpers.padTo(5, sb4));
                break;
            }
        }
        // Returned on every path. A failed cast or unboxing is the only way invoke ends without
        // it.
        return UnitHolder.INSTANCE;
    }
}
