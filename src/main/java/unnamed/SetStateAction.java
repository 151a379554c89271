/*
 * Turns one callback argument into a write to a Compose MutableState, with the action fixed by the
 * kind byte. Most kinds cast the argument to Float, String, Boolean or EditableText, store it and
 * return Unit; a wrong runtime type fails with ClassCastException. Some kinds transform the
 * argument first: trimming, keeping digits, or wrapping a Uri. Kind 2 instead reads the state as a
 * callback and returns its float result without writing anything.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.net.Uri;

public final class SetStateAction implements ResultCallback3 {
    public final byte kind;
    public final MutableState state;

    public SetStateAction(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object t) {
        // Kinds outside 0 to 28, negative bytes included, fall to the default branch and store the
        // argument as a String.
        Object result = switch (kind) {
            case 0 -> {
                this.state.setValue((Float) t);
                yield UnitHolder.INSTANCE;
            }
            case 1 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 2 -> {
                // The state's current value must be a ResultCallback3 that returns a Number; if it
                // doubles its input, 1.5f yields 3.0f, returned boxed as a Float.
                Float number = (Float) t;
                yield ((Number) ((ResultCallback3) this.state.getValue()).invoke(number)).floatValue();
            }
            case 3 -> {
                this.state.setValue((EditableText) t);
                yield UnitHolder.INSTANCE;
            }
            case 4 -> {
                this.state.setValue((Float) t);
                yield UnitHolder.INSTANCE;
            }
            case 5 -> {
                this.state.setValue((Float) t);
                yield UnitHolder.INSTANCE;
            }
            case 6 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            case 7 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 8 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 9 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 10 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 11 -> {
                Uri uri = (Uri) t;
                // A null Uri leaves the previous state value in place and still yields Unit.
                if (uri != null) {
                    // A new RestoreRequest is created each time, even for a Uri equal to the last
                    // one.
                    RestoreRequest save = new RestoreRequest(uri);
                    this.state.setValue(save);
                }
                yield  UnitHolder.INSTANCE;
            }
            case 12 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            case 13 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 14 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 15 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 16 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 17 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 18 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 19 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            case 20 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            case 21 -> {
                String input = (String) t;
                // Store the input without surrounding whitespace
                this.state.setValue(StringUtils.trim(input).toString());
                yield UnitHolder.INSTANCE;
            }
            case 22 -> {
                String rawPhone = (String) t;
                StringBuilder builder = new StringBuilder();
                // Only characters Character.isDigit accepts survive, digits from other scripts
                // included, so "a1-2 3" becomes "123" before StringUtils.take(4, ...) runs; a null
                // argument throws NullPointerException at toCharArray.
                for (char c : rawPhone.toCharArray()) {
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                String clean = StringUtils.take(4, builder.toString());
                this.state.setValue(clean);
                yield UnitHolder.INSTANCE;
            }
            case 23 -> {
                // Same digit filter and StringUtils.take(4, ...) step as kind 22, applied to this
                // state.
                String rawPhone = (String) t;
                StringBuilder builder = new StringBuilder();
                for (char c : rawPhone.toCharArray()) {
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                String clean = StringUtils.take(4, builder.toString());
                this.state.setValue(clean);
                yield UnitHolder.INSTANCE;
            }
            case 24 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            case 25 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 26 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 27 -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
            case 28 -> {
                this.state.setValue((Boolean) t);
                yield UnitHolder.INSTANCE;
            }
            default -> {
                this.state.setValue((String) t);
                yield UnitHolder.INSTANCE;
            }
        };


        // The result is Unit for every kind except 2, which returns a Float.
        return result;
    }
}
