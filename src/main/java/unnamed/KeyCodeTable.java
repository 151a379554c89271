/*
 * Builds two static tables at class load that map a typed character to a KeyDescriptor, which
 * pairs a key-code name such as "KeyA" or "Digit2" with a flag telling whether Shift is held. Both
 * tables share the same letter entries and differ only in where punctuation sits. In the first,
 * '"' is Shift+Digit2, '@' is Shift+Quote and '\\' is IntlBackslash. In the second, '@' is
 * Shift+Digit2, '"' is Shift+Quote and '\\' is Backslash.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class KeyCodeTable {
    /**
     * Letter entries merged with the first punctuation list.
     */
    public static final LinkedHashMap charToKey;

    /**
     * Letter entries merged with the second punctuation list. It holds plain keys such as '1' →
     * Digit1 as well as shifted ones.
     */
    public static final LinkedHashMap charToShiftedKey;

    static {
        // These boxed locals name some of the first list's keys; the other keys in the list are
        // written inline.
        Character space = ' ';
        Character tab = '\t';
        Character newline = '\n';
        Character digit1 = '1';
        Character exclamation = '!';
        Character digit2 = '2';
        Character doubleQuote = '"';
        Character digit3 = '3';
        Character digit4 = '4';
        Character dollar = '$';
        Character digit5 = '5';
        Character percent = '%';
        Character digit6 = '6';
        Character caret = '^';
        Character digit7 = '7';
        Character minus = '-';
        Character equal = '=';
        Character bracketLeft = '[';
        Character bracketRight = ']';
        Character semicolon = ';';
        Character quote = '\'';
        Character backslash = '\\';
        Character comma = ',';
        Character period = '.';
        Character slash = '/';
        Character backquote = '`';
        CharKeyMap base = new CharKeyMap();

        int idx;
        char letter;
        // For idx 0 to 25, idx+97 gives the lowercase letter and idx+65 the uppercase one. For
        // example, idx 2 puts 'c' → KeyC without Shift and 'C' → KeyC with Shift.
        for(idx = 0; idx < 26; ++idx) {
            letter = (char)(idx + 65);
            base.put((char)(idx + 97), new KeyDescriptor("Key" + letter, false));
            base.put(letter, new KeyDescriptor("Key" + letter, true));
        }
        // This one letter snapshot is the base for both final tables.
        CharKeyMap letters = base.snapshot();

        // The first list has no entry for Shift+Digit3 or Shift+Backquote. '#' and '~' sit on
        // Backslash, and '\\' and '|' sit on IntlBackslash.
        Pair2[] pairs = new Pair2[]{new Pair2(space, new KeyDescriptor("Space", false)), new Pair2(tab, new KeyDescriptor("Tab", false)), new Pair2(newline, new KeyDescriptor("Enter", false)), new Pair2(digit1, new KeyDescriptor("Digit1", false)), new Pair2(exclamation, new KeyDescriptor("Digit1", true)), new Pair2(digit2, new KeyDescriptor("Digit2", false)), new Pair2(doubleQuote, new KeyDescriptor("Digit2", true)), new Pair2(digit3, new KeyDescriptor("Digit3", false)), new Pair2(digit4, new KeyDescriptor("Digit4", false)), new Pair2(dollar, new KeyDescriptor("Digit4", true)), new Pair2(digit5, new KeyDescriptor("Digit5", false)), new Pair2(percent, new KeyDescriptor("Digit5", true)), new Pair2(digit6, new KeyDescriptor("Digit6", false)), new Pair2(caret, new KeyDescriptor("Digit6", true)), new Pair2(digit7, new KeyDescriptor("Digit7", false)), new Pair2('&', new KeyDescriptor("Digit7", true)), new Pair2('8', new KeyDescriptor("Digit8", false)), new Pair2('*', new KeyDescriptor("Digit8", true)), new Pair2('9', new KeyDescriptor("Digit9", false)), new Pair2('(', new KeyDescriptor("Digit9", true)), new Pair2('0', new KeyDescriptor("Digit0", false)), new Pair2(')', new KeyDescriptor("Digit0", true)), new Pair2(minus, new KeyDescriptor("Minus", false)), new Pair2('_', new KeyDescriptor("Minus", true)), new Pair2(equal, new KeyDescriptor("Equal", false)), new Pair2('+', new KeyDescriptor("Equal", true)), new Pair2(bracketLeft, new KeyDescriptor("BracketLeft", false)), new Pair2('{', new KeyDescriptor("BracketLeft", true)), new Pair2(bracketRight, new KeyDescriptor("BracketRight", false)), new Pair2('}', new KeyDescriptor("BracketRight", true)), new Pair2(semicolon, new KeyDescriptor("Semicolon", false)), new Pair2(':', new KeyDescriptor("Semicolon", true)), new Pair2(quote, new KeyDescriptor("Quote", false)), new Pair2('@', new KeyDescriptor("Quote", true)), new Pair2('#', new KeyDescriptor("Backslash", false)), new Pair2('~', new KeyDescriptor("Backslash", true)), new Pair2(backslash, new KeyDescriptor("IntlBackslash", false)), new Pair2('|', new KeyDescriptor("IntlBackslash", true)), new Pair2(comma, new KeyDescriptor("Comma", false)), new Pair2('<', new KeyDescriptor("Comma", true)), new Pair2(period, new KeyDescriptor("Period", false)), new Pair2('>', new KeyDescriptor("Period", true)), new Pair2(slash, new KeyDescriptor("Slash", false)), new Pair2('?', new KeyDescriptor("Slash", true)), new Pair2(backquote, new KeyDescriptor("Backquote", false))};
        Map unshifted = MapUtils.toMap(pairs);
        // The second list has one more entry than the first. '#' is Shift+Digit3, '\\' and '|' are
        // on Backslash, and '~' is Shift+Backquote.
        Pair2[] altPairs = new Pair2[]{new Pair2(' ', new KeyDescriptor("Space", false)), new Pair2('\t', new KeyDescriptor("Tab", false)), new Pair2('\n', new KeyDescriptor("Enter", false)), new Pair2('1', new KeyDescriptor("Digit1", false)), new Pair2('!', new KeyDescriptor("Digit1", true)), new Pair2('2', new KeyDescriptor("Digit2", false)), new Pair2('@', new KeyDescriptor("Digit2", true)), new Pair2('3', new KeyDescriptor("Digit3", false)), new Pair2('#', new KeyDescriptor("Digit3", true)), new Pair2('4', new KeyDescriptor("Digit4", false)), new Pair2('$', new KeyDescriptor("Digit4", true)), new Pair2('5', new KeyDescriptor("Digit5", false)), new Pair2('%', new KeyDescriptor("Digit5", true)), new Pair2('6', new KeyDescriptor("Digit6", false)), new Pair2('^', new KeyDescriptor("Digit6", true)), new Pair2('7', new KeyDescriptor("Digit7", false)), new Pair2('&', new KeyDescriptor("Digit7", true)), new Pair2('8', new KeyDescriptor("Digit8", false)), new Pair2('*', new KeyDescriptor("Digit8", true)), new Pair2('9', new KeyDescriptor("Digit9", false)), new Pair2('(', new KeyDescriptor("Digit9", true)), new Pair2('0', new KeyDescriptor("Digit0", false)), new Pair2(')', new KeyDescriptor("Digit0", true)), new Pair2('-', new KeyDescriptor("Minus", false)), new Pair2('_', new KeyDescriptor("Minus", true)), new Pair2('=', new KeyDescriptor("Equal", false)), new Pair2('+', new KeyDescriptor("Equal", true)), new Pair2('[', new KeyDescriptor("BracketLeft", false)), new Pair2('{', new KeyDescriptor("BracketLeft", true)), new Pair2(']', new KeyDescriptor("BracketRight", false)), new Pair2('}', new KeyDescriptor("BracketRight", true)), new Pair2(';', new KeyDescriptor("Semicolon", false)), new Pair2(':', new KeyDescriptor("Semicolon", true)), new Pair2('\'', new KeyDescriptor("Quote", false)), new Pair2('"', new KeyDescriptor("Quote", true)), new Pair2('\\', new KeyDescriptor("Backslash", false)), new Pair2('|', new KeyDescriptor("Backslash", true)), new Pair2(',', new KeyDescriptor("Comma", false)), new Pair2('<', new KeyDescriptor("Comma", true)), new Pair2('.', new KeyDescriptor("Period", false)), new Pair2('>', new KeyDescriptor("Period", true)), new Pair2('/', new KeyDescriptor("Slash", false)), new Pair2('?', new KeyDescriptor("Slash", true)), new Pair2('`', new KeyDescriptor("Backquote", false)), new Pair2('~', new KeyDescriptor("Backquote", true))};
        Map shifted = MapUtils.toMap(altPairs);
        // The letter keys and punctuation keys never overlap, so the merge cannot put one
        // character on two keys.
        charToKey = MapUtils.mergeInto(letters, unshifted);
        charToShiftedKey = MapUtils.mergeInto(letters, shifted);
    }
}
