package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

/** The toolbar's key rules: a character key with Ctrl/Alt, the navigation block, escapes in a custom key's value. */
public class ExtraKeysTest {
    private static byte[] send(char c, boolean ctrl, boolean alt) {
        List<byte[]> sent = new ArrayList<>();
        ExtraKeys.sendChar(c, ctrl, alt, bytes -> {
            sent.add((byte[]) bytes);
            return Unit.INSTANCE;
        });
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    @Test
    public void characterKeySendsControlCodeAndAltPrefix() {
        assertArrayEquals(new byte[]{'c'}, send('c', false, false));
        assertArrayEquals(new byte[]{3}, send('c', true, false));
        assertArrayEquals(new byte[]{27, 1}, send('a', true, true));
        // Ctrl leaves characters below '@' as they are.
        assertArrayEquals(new byte[]{'1'}, send('1', true, false));
    }

    @Test
    public void navigationBlockSplitsTheRow() {
        ListItem esc = new KeyItemEntry(KeyItem.ESC);
        ListItem ctrl = new KeyItemEntry(KeyItem.CTRL);
        ListItem alt = new KeyItemEntry(KeyItem.ALT);
        List<ListItem> row = Arrays.asList(esc, new KeyItemEntry(KeyItem.HOME), ctrl, new KeyItemEntry(KeyItem.END), alt);
        IntProgression range = ExtraKeys.navigationRange(row);
        assertEquals(1, range.first);
        assertEquals(3, range.last);
        Pair2 split = ExtraKeys.splitAroundNavigation(row);
        assertEquals(Arrays.asList(esc), split.first);
        assertEquals(Arrays.asList(alt), split.second);
        assertEquals(null, ExtraKeys.navigationRange(Arrays.asList(esc, ctrl)));
    }

    @Test
    public void customKeyValueEscapes() {
        assertEquals("a\nb\tA\\x\\u00zz", ExtraKeys.unescape("a\\nb\\t\\u0041\\x\\u00zz"));
        assertEquals("\\u001b[A", ExtraKeys.describeKeyValue("\u001b[A"));
        assertEquals("Paste clipboard", ExtraKeys.describeKeyValue("PASTE"));
    }
}
