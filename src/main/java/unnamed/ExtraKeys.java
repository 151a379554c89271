package unnamed;

import androidx.compose.runtime.MutableState;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import unnamed.ConnectionScreenKt.IntRange;

/**
 * Main's part of the toolbar class ExtraKeys (the rest waits in src/unbuilt): its key constants,
 * the navigation-block rules, the key-value text and escape rules, and sendChar, which every toolbar
 * character key goes through.
 */
public abstract class ExtraKeys {
    /**
     * The toolbar's row entry under the name ExtraKeys gives it: a key (KeyItemEntry) or a custom key
     * (ComposeContent), both ListItems. Nested, since the package's KeyEntry is an SSH key entry.
     */
    public static class KeyEntry {
    }

    /**
     * ESC (27) also prefixes alt combinations in sendChar.
     */
    public static final byte[] ESCAPE_KEY = {27};
    public static final byte[] TAB_KEY = {9};
    /**
     * Enter sends carriage return (13), not line feed.
     */
    public static final byte[] ENTER_KEY = {13};
    public static final byte[] BACK_TAB_KEY;
    /**
     * This set defines which keys form a row's navigation block. navigationRange,
     * splitAroundNavigation and the editor all go by it.
     */
    public static final Set navigationKeys;
    public static final KeyItem[] homeEndKeys;
    public static final KeyItem[] arrowPageKeys;
    /**
     * This is also the width of each navigation grid cell.
     */
    public static final float KEY_HEIGHT;

    static {
        Charset charset = TextCharsets.DEFAULT;
        BACK_TAB_KEY = "\u001b[Z".getBytes(charset);
        "\u001b[H".getBytes(charset);
        "\u001b[F".getBytes(charset);
        "\u001b[5~".getBytes(charset);
        "\u001b[6~".getBytes(charset);
        KeyItem[] leftColumn = new KeyItem[4];
        KeyItem[] allNavigation = new KeyItem[8];
        KeyItem up = allNavigation[0] = KeyItem.ARROW_UP;
        KeyItem down = allNavigation[1] = KeyItem.ARROW_DOWN;
        KeyItem left = allNavigation[2] = KeyItem.ARROW_LEFT;
        KeyItem right = allNavigation[3] = KeyItem.ARROW_RIGHT;
        KeyItem home = allNavigation[4] = KeyItem.HOME;
        KeyItem end = allNavigation[5] = KeyItem.END;
        KeyItem pageUp = allNavigation[6] = KeyItem.PGUP;
        KeyItem pageDown = allNavigation[7] = KeyItem.PGDN;
        // leftColumn pairs index by index with arrowPageKeys: Home over Left, Up over Down, End
        // over Right, PgUp over PgDn. Changing either order changes the grid's columns.
        leftColumn[0] = home;
        leftColumn[1] = up;
        leftColumn[2] = end;
        leftColumn[3] = pageUp;
        // The element order of allNavigation does not matter, since it only feeds the membership
        // set.
        navigationKeys = ArrayUtils.toSet(allNavigation);
        homeEndKeys = leftColumn;
        arrowPageKeys = new KeyItem[]{left, down, right, pageDown};
        KEY_HEIGHT = 44.0F;
    }

    public static final void moveKey(List source, List target, int index, boolean beforeNavigation) {
        // The entry is removed before the navigation range is computed. When source and target are
        // the same list, the insert position then refers to the shortened list and stays correct.
        KeyEntry entry = (KeyEntry) source.remove(index);
        IntProgression navigation = navigationRange(target);
        // With beforeNavigation set, the key goes just before the target's first navigation key.
        // If the target has no navigation keys, or the flag is false, it is appended. For a target
        // [Esc, Home, End], a key moved before navigation lands at index 1.
        target.add(beforeNavigation ? navigation != null ? navigation.first : target.size() : target.size(), entry);
    }

    public static final String describeKeyValue(String value) {
        // The value "PASTE" is a marker, not literal text. KeyView treats the same value as the
        // clipboard action, so both places must use the same spelling.
        if (value.equals("PASTE")) {
            return "Paste clipboard";
        }
        ArrayList parts = new ArrayList<>(value.length());
        for (int i = 0; i < value.length(); i++) {
            char charAt = value.charAt(i);
            String part;
            if (charAt < ' ') {
                Radix.check(16);
                String hex = Integer.toString(charAt, 16);
                part = Strings.concat("\\u", StringUtils.padStart(4, hex));
            } else {
                part = String.valueOf(charAt);
            }
            parts.add(part);
        }
        // The parts are joined with an empty separator, so the result is exactly the concatenation
        // of the per-character pieces.
        return ListUtils.joinToString(parts, "", null, null, null, 62);
    }

    // Index range from the first to the last navigation key in the row, or null when there is none.
    public static final IntRange navigationRange(List keys) {
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        int last;
        while (true) {
            boolean hasNext = iterator.hasNext();
            navigation = ExtraKeys.navigationKeys;
            last = -1;
            if (!hasNext) {
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            // first counts entries up to the first KeyItemEntry whose key is in navigationKeys.
            // Custom entries (non-KeyItemEntry) never count as navigation, even if their label
            // reads like one.
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        // With no navigation key the backward scan is skipped and callers receive null. KeyRows
        // and moveKey treat null as "the whole row is one segment".
        if (first == -1) {
            return null;
        }
        ListIterator backwards = keys.listIterator(keys.size());
        while (backwards.hasPrevious()) {
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                // After previous(), nextIndex() is the index of the element just returned. This
                // makes last the absolute index of the final navigation key.
                last = backwards.nextIndex();
                break;
            }
        }
        // The range runs from the first to the last navigation key inclusive, and any
        // non-navigation keys between them fall inside it. For [Esc, Tab, Home, Up, Ctrl, End,
        // Alt] the range is 2..5, so Ctrl at 4 counts as part of the navigation block.
        return new IntRange(first, last, 1);
    }

    // Resolves \\, \n, \r, \t and \\uXXXX escapes; anything else is kept as written.
    public static final String unescape(String text) {
        StringBuilder builder = ComposeUtils.builderFor(text);
        int i = 0;
        while (i < text.length()) {
            int next = i + 1;
            // A backslash is an escape only when another character follows it. A lone backslash at
            // the end of the text falls to the final else branch and is copied unchanged.
            if (next < text.length() && text.charAt(i) == '\\') {
                char charAt = text.charAt(next);
                if (charAt == '\\') {
                    builder.append('\\');
                    i += 2;
                    continue;
                }
                if (charAt == 'n') {
                    builder.append('\n');
                    i += 2;
                    continue;
                }
                if (charAt == 'r') {
                    builder.append('\r');
                    i += 2;
                    continue;
                }
                if (charAt == 't') {
                    builder.append('\t');
                    i += 2;
                    continue;
                }
                // An unknown escape such as "\x" copies only the backslash and then advances by
                // one. The 'x' is handled as an ordinary character on the next pass, so "\x" comes
                // out unchanged.
                if (charAt != 'u') {
                    builder.append(text.charAt(i));
                } else if (i + 5 < text.length()) {
                    int end = i + 6;
                    Integer code = ParseUtils.toIntOrNull(16, text.substring(i + 2, end));
                    // If the four characters are not valid hex, only the backslash is copied and
                    // scanning resumes at the 'u'. The whole sequence then appears literally in
                    // the output.
                    if (code != null) {
                        builder.append((char) code.intValue());
                        i = end;
                        continue;
                    }
                    builder.append(text.charAt(i));
                } else {
                    builder.append(text.charAt(i));
                }
            } else {
                builder.append(text.charAt(i));
            }
            i = next;
        }
        return builder.toString();
    }

    // Sends a character, as a control code when ctrl is held and prefixed with ESC when alt is held.
    public static final void sendChar(char c, boolean ctrl, boolean alt, Function1 send) {
        byte[] bytes;
        // Ctrl only folds characters from '@' (0x40) to 0x7F, by keeping the low five bits: 'a'
        // (0x61) becomes 0x01, 'c' (0x63) becomes 0x03, '[' (0x5B) becomes 0x1B and '@' becomes
        // 0x00. Digits, punctuation below '@' and non-ASCII characters are sent as plain text even
        // while ctrl is held.
        if (ctrl && '@' <= c && c < '\u0080') {
            bytes = new byte[]{(byte) (c & 0x1f)};
        } else {
            bytes = String.valueOf(c).getBytes(TextCharsets.DEFAULT);
        }
        // Alt puts ESC (27) in front of whatever was built above, so ctrl and alt together send
        // ESC followed by the control byte. For example ctrl+alt+'a' sends 27, 1.
        if (alt) {
            send.invoke(ArrayUtils.concat(new byte[]{27}, bytes));
            return;
        }
        send.invoke(bytes);
    }

    // Splits a row into the keys before and after its navigation keys.
    public static final Pair2 splitAroundNavigation(List keys) {
        Iterator iterator = keys.iterator();
        int first = 0;
        Set navigation;
        while (true) {
            boolean hasNext = iterator.hasNext();
            navigation = ExtraKeys.navigationKeys;
            if (!hasNext) {
                first = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) iterator.next();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                break;
            }
            first++;
        }
        ListIterator backwards = keys.listIterator(keys.size());
        int last;
        while (true) {
            if (!backwards.hasPrevious()) {
                last = -1;
                break;
            }
            KeyEntry entry = (KeyEntry) backwards.previous();
            if (entry instanceof KeyItemEntry && navigation.contains(((KeyItemEntry) entry).key)) {
                last = backwards.nextIndex();
                break;
            }
        }
        // With no navigation key the whole list is the head and the tail is empty, so
        // SplitKeyPanel draws every key before the navigation grid.
        List emptyList = EmptyList.INSTANCE;
        if (first == -1) {
            return new Pair2(keys, emptyList);
        }
        // Both the head and the tail are subList views of keys, so changing keys afterwards
        // affects them. Keys between the first and last navigation key land in neither part. For
        // [Esc, Home, Ctrl, End, Alt] the head is [Esc], the tail is [Alt], and Ctrl is dropped
        // from the split layout.
        List head = keys.subList(0, first);
        // last is turned from the index of the final navigation key into the index where the tail
        // starts. When that index is past the end, the tail is empty instead of a zero-length
        // subList.
        last++;
        List tail = last < keys.size() ? keys.subList(last, keys.size()) : emptyList;
        return new Pair2(head, tail);
    }

    public static final boolean isKeyDialogShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isCustomKeysShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isTextInputShown(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isPendingShown(MutableState state) {
        return (Boolean) state.getValue();
    }
}
