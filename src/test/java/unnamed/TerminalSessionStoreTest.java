package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.talrelix.terminal.TerminalEmulator;
import org.talrelix.terminal.TerminalEmulatorFactory;

public class TerminalSessionStoreTest {

    private static TerminalEmulator emulatorShowing(String text) {
        TerminalEmulator emulator = TerminalEmulatorFactory.create(4, 20);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        emulator.writeInput(bytes, 0, bytes.length);
        return emulator;
    }

    @Test
    public void registeredSessionIsFoundByIdAndRemovedWithItsLastScreenWhenClosed() {
        TerminalSessionStore store = new TerminalSessionStore();
        TerminalEmulator first = emulatorShowing("$ exit  \r\n\r\nlogout");
        TerminalEmulator second = emulatorShowing("other");
        store.addSession("tab-1", first);
        store.addSession("tab-2", second);

        assertSame(first, store.getSession("tab-1").emulator);
        assertSame(second, store.getSession("tab-2").emulator);

        store.snapshotSession("tab-1", "host", "exited");

        assertNull(store.getSession("tab-1"));
        assertSame(second, store.getSession("tab-2").emulator);
        ExitedSession exited = (ExitedSession) store.history.first();
        assertEquals("tab-1", exited.tabId);
        assertEquals(4, exited.rows);
        assertEquals(List.of("$ exit", "", "logout"), exited.lines);
    }

    @Test
    public void historyKeepsTheEightNewestAndUnknownTabsAreStillRemoved() {
        TerminalSessionStore store = new TerminalSessionStore();
        for (int i = 0; i < 10; i++) {
            store.addSession("tab-" + i, emulatorShowing("screen " + i));
            store.snapshotSession("tab-" + i, "t", null);
        }
        store.snapshotSession("never-added", "t", null);

        assertEquals(8, store.history.size());
        assertEquals("tab-9", ((ExitedSession) store.history.first()).tabId);
        assertEquals("tab-2", ((ExitedSession) store.history.last()).tabId);
    }
}
