/*
 * Turns one input value from a Compose control into a new value for a MutableState, with the
 * handling chosen by kind. Most kinds store the incoming String or Boolean as it is. Some filter
 * text down to digits or hex characters and cap its length. One parses a port and merges it into
 * the current text through SshConfigFilters.withPort, and one reduces a map of Booleans to a
 * single all-true flag. Every branch returns the Unit value, and the state must hold the type the
 * chosen branch writes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.Collection;
import java.util.Map;

public final class ComposeListener implements ResultCallback3 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases; any other value, negative
     * ones included, falls to the Boolean default.
     */
    public final byte kind;
    public final MutableState state;

    public ComposeListener(MutableState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String text = (String) obj;
                StringBuilder digits = Concat.newBuilder(text);
                int length = text.length();
                // Keeps each character that Character.isDigit accepts, which includes digits from
                // other scripts as well as ASCII 0 to 9.
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // At most the first five kept digits are parsed in base 10. For "8080x" the loop
                // keeps 8080, while for "123456" the digits are cut to 12345 before parsing.
                Integer number = HexParser.parseIntOrNull(10, StringUtils.takeFirst(5, digits.toString()));
                // A parsed zero, for example from "000", becomes null, so withPort receives either
                // a positive number or null.
                if (number != null && number.intValue() <= 0) {
                    number = null;
                }
                MutableState target = this.state;
                // Merges the port into the current text and writes the result back, instead of
                // replacing the text with the digits.
                target.setValue(SshConfigFilters.withPort((String) target.getValue(), number));
                return UnitHolder.INSTANCE;
            }
            case 1:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 2:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 3: {
                // Unboxing a null Boolean throws NullPointerException before the state changes,
                // and the same holds in every Boolean branch.
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 4: {
                String text = (String) obj;
                StringBuilder digits = Concat.newBuilder(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // Digits are kept with no length cap; cases 11 and 18 apply the same filter but
                // cap it at five and four characters.
                this.state.setValue(digits.toString());
                return UnitHolder.INSTANCE;
            }
            case 5:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 6:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 7:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 8: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 9: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 10:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 11: {
                String text = (String) obj;
                StringBuilder digits = Concat.newBuilder(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // For "1a2b3c4d5e6" the loop keeps 123456, and takeFirst(5) leaves "12345".
                this.state.setValue(StringUtils.takeFirst(5, digits.toString()));
                return UnitHolder.INSTANCE;
            }
            case 12:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 13: {
                Map map = (Map) obj;
                Iterable<Boolean> values = map.values();
                boolean allTrue = true;
                // An empty map leaves allTrue as true. Otherwise the first false value stops the
                // loop, and a null value throws on unboxing.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    for (Boolean value : values) {
                        if (!value.booleanValue()) {
                            allTrue = false;
                            break;
                        }
                    }
                }
                this.state.setValue(Boolean.valueOf(allTrue));
                return UnitHolder.INSTANCE;
            }
            case 14: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 15: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 16: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 17: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 18: {
                String text = (String) obj;
                StringBuilder digits = Concat.newBuilder(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                // Capped at four digits, so "98765" becomes "9876".
                this.state.setValue(StringUtils.takeFirst(4, digits.toString()));
                return UnitHolder.INSTANCE;
            }
            case 19: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 20: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 21: {
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
            case 22:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 23: {
                String text = (String) obj;
                StringBuilder digits = Concat.newBuilder(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                this.state.setValue(digits.toString());
                return UnitHolder.INSTANCE;
            }
            case 24:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 25:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 26: {
                String text = (String) obj;
                StringBuilder hexDigits = Concat.newBuilder(text);
                int length = text.length();
                for (int i = 0; i < length; i++) {
                    char ch = text.charAt(i);
                    // Only ASCII hex characters of either case pass, and their case is kept as
                    // typed.
                    if (StringUtils.containsChar("0123456789abcdefABCDEF", ch)) {
                        hexDigits.append(ch);
                    }
                }
                // Capped at 32 characters, so a longer pasted value loses everything past the 32nd
                // character.
                this.state.setValue(StringUtils.takeFirst(32, hexDigits.toString()));
                return UnitHolder.INSTANCE;
            }
            case 27:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            case 28:
                this.state.setValue((String) obj);
                return UnitHolder.INSTANCE;
            default: {
                // Any kind not listed above, including 29 and higher, lands here and is treated as
                // a Boolean.
                Boolean value = (Boolean) obj;
                value.booleanValue();
                this.state.setValue(value);
                return UnitHolder.INSTANCE;
            }
        }
    }
}
