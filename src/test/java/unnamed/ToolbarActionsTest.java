package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The toolbar's paste and custom-key actions (ExtraKeysBar's ClipboardLambda, KeyListLambda, QuadLambda, save). */
@RunWith(RobolectricTestRunner.class)
public class ToolbarActionsTest {
    @Test
    public void pasteWrapsClipboardTextInBracketedPasteMarks() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "ls"));
        List<byte[]> sent = new ArrayList<>();
        new ClipboardLambda(clipboard, true, bytes -> {
            sent.add((byte[]) bytes);
            return Unit.INSTANCE;
        }, (byte) 2).invoke(Unit.INSTANCE);
        new ClipboardLambda(clipboard, false, bytes -> {
            sent.add((byte[]) bytes);
            return Unit.INSTANCE;
        }, (byte) 2).invoke(Unit.INSTANCE);
        assertArrayEquals("\u001b[200~ls\u001b[201~".getBytes(), sent.get(0));
        assertArrayEquals("ls".getBytes(), sent.get(1));
        // No clipboard: nothing is sent.
        new ClipboardLambda(null, true, bytes -> {
            sent.add((byte[]) bytes);
            return Unit.INSTANCE;
        }, (byte) 2).invoke(Unit.INSTANCE);
        assertEquals(2, sent.size());
    }

    @Test
    public void customKeyIsSavedPutOnTheBarAndRemoved() {
        ListItem esc = new KeyItemEntry(KeyItem.ESC);
        ListItem custom = new ComposeContent("ls", "ls\\n");
        ConfigHolder2 layout = new ConfigHolder2(Arrays.asList(Arrays.asList(esc)));
        List<Object> saved = new ArrayList<>();
        List<Object> layouts = new ArrayList<>();
        new TripleArgLambda(list -> {
            saved.add(list);
            return Unit.INSTANCE;
        }, layout, Arrays.asList(), (byte) 27).invoke(custom);
        assertEquals(Arrays.asList(custom), saved.get(0));
        // Saving a key already saved hands nothing on.
        new TripleArgLambda(list -> {
            saved.add(list);
            return Unit.INSTANCE;
        }, layout, Arrays.asList(custom), (byte) 27).invoke(custom);
        assertEquals(1, saved.size());

        new KeyListLambda(layout, config -> {
            layouts.add(config);
            return Unit.INSTANCE;
        }, (byte) 20).invoke(custom);
        ConfigHolder2 withKey = (ConfigHolder2) layouts.get(0);
        assertEquals(Arrays.asList(Arrays.asList(esc, custom)), withKey.rows);

        new QuadLambda(withKey, Arrays.asList(custom), config -> {
            layouts.add(config);
            return Unit.INSTANCE;
        }, list -> {
            saved.add(list);
            return Unit.INSTANCE;
        }, (byte) 17).invoke(custom);
        assertTrue(((List) saved.get(1)).isEmpty());
        assertEquals(layout, layouts.get(1));
    }
}
