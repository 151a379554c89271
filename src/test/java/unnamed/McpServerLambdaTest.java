package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.SelectionRange;

/** McpServerLambda's click bodies: a terminal selection's web address opened (kind 7), a clipboard paste (kind 19). */
@RunWith(RobolectricTestRunner.class)
public class McpServerLambdaTest {

    /** A selection holding a fixed text; clearSelection drops it. */
    private static final class Selection implements SelectionController {
        String text;

        Selection(String text) {
            this.text = text;
        }

        public SelectionRange getSelectionRange() { return null; }
        public SelectionRange getSelection() { return null; }
        public boolean isSelectionActive() { return text != null; }
        public List<String> getVisibleLineTexts() { return Collections.emptyList(); }
        public int getScrollbackPosition() { return 0; }
        public void updateSelectionStart(int row, int col) { }
        public void updateSelectionEnd(int row, int col) { }
        public String getSelectedText() { return text == null ? "" : text; }
        public void clearSelection() { text = null; }
    }

    /** Kind 7: the selected address opens as https and the selection clears; with none, a toast and the selection stays. */
    @Test
    public void aSelectedAddressOpensInTheBrowser() {
        // The terminal's context is its activity's.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        Selection selection = new Selection("  docs at example.org/guide \n");
        new McpServerLambda(selection, (String) null, activity, (Object) "No link", (byte) 7).produce();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/guide", opened.getDataString());
        assertFalse(selection.isSelectionActive());

        Selection plain = new Selection("nothing to open");
        new McpServerLambda(plain, (String) null, activity, (Object) "No link", (byte) 7).produce();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No link", ShadowToast.getTextOfLatestToast());
        assertTrue(plain.isSelectionActive());
        controller.pause().stop().destroy();
    }

    /** Kind 19: clipboard text goes to beforePaste then onPaste and the menu closes; an empty clipboard does nothing. */
    @Test
    public void aPasteHandsOnTheClipboardText() {
        ClipboardManager clipboard = new ClipboardManager() {
            AnnotatedString held;
            public void setText(AnnotatedString text) { held = text; }
            public AnnotatedString getText() { return held; }
        };
        List<String> calls = new ArrayList<>();
        ResultCallback3 before = value -> { calls.add("before " + value); return null; };
        ResultCallback3 paste = value -> { calls.add("paste " + value); return null; };
        ValueProducer dismiss = new ValueProducer() {
            @Override
            public Object produce() {
                calls.add("dismiss");
                return null;
            }
        };
        new McpServerLambda(clipboard, before, paste, dismiss, (byte) 19).produce();
        assertTrue(calls.isEmpty());

        clipboard.setText(new AnnotatedString("ls -la", Collections.emptyList()));
        new McpServerLambda(clipboard, before, paste, dismiss, (byte) 19).produce();
        assertEquals(List.of("before ls -la", "paste ls -la", "dismiss"), calls);
    }
}
