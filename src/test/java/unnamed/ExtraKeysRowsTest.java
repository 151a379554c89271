package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

/** The toolbar's show rule, its button positions, and the row editor's save. */
public class ExtraKeysRowsTest {
    @Test
    public void keysShowByModeUnlessAHardwareKeyboardHidesThemInAuto() {
        assertTrue(ExtraKeys.shouldShowKeys(DisplayMode.AUTO, false, false, false));
        assertFalse(ExtraKeys.shouldShowKeys(DisplayMode.AUTO, true, false, false));
        assertTrue(ExtraKeys.shouldShowKeys(DisplayMode.SHOW, true, false, false));
        assertFalse(ExtraKeys.shouldShowKeys(DisplayMode.HIDE, false, false, false));
        // Forcing or editing shows the keys in any mode.
        assertTrue(ExtraKeys.shouldShowKeys(DisplayMode.HIDE, true, true, false));
        assertTrue(ExtraKeys.shouldShowKeys(DisplayMode.HIDE, true, false, true));
    }

    private static String positions(ButtonVisibility v) {
        return "" + (v.first ? 1 : 0) + (v.second ? 1 : 0) + (v.third ? 1 : 0) + (v.fourth ? 1 : 0);
    }

    @Test
    public void buttonPositionsFollowOverlayAndSplitLayout() {
        assertEquals("1000", positions(ExtraKeys.resolveButtonVisibility(true, true, true, true, true, true)));
        assertEquals("1101", positions(ExtraKeys.resolveButtonVisibility(true, false, true, false, false, true)));
        assertEquals("1100", positions(ExtraKeys.resolveButtonVisibility(true, false, true, true, false, true)));
        assertEquals("0010", positions(ExtraKeys.resolveButtonVisibility(true, true, false, false, false, false)));
        assertEquals("1100", positions(ExtraKeys.resolveButtonVisibility(true, true, true, false, false, false)));
    }

    @Test
    public void savedRowsArePlainCopiesHandedOnBeforeTheEditorCloses() {
        SnapshotStateList row = new SnapshotStateList();
        row.add(new KeyItemEntry(KeyItem.ESC));
        row.add(new KeyItemEntry(KeyItem.TAB));
        List<String> events = new ArrayList<>();
        List<ConfigHolder2> saved = new ArrayList<>();
        ExtraKeys.saveRows(config -> {
            events.add("rows");
            saved.add((ConfigHolder2) config);
            return Unit.INSTANCE;
        }, Arrays.asList(row), new ValueProducer() {
            @Override
            public Object invoke() {
                events.add("dismiss");
                return Unit.INSTANCE;
            }
        });
        assertEquals(Arrays.asList("rows", "dismiss"), events);
        List savedRow = (List) saved.get(0).rows.get(0);
        assertNotSame(row, savedRow);
        row.clear();
        assertEquals(2, savedRow.size());
    }
}
