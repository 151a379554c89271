package org.talrelix.terminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;

public class TerminalEmulatorTest {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    private TerminalEmulatorImpl emulator(int rows, int cols, int scrollback) {
        return (TerminalEmulatorImpl) TerminalEmulatorFactory.create(rows, cols, bytes -> {
            sent.write(bytes, 0, bytes.length);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE, dims -> Unit.INSTANCE, true, scrollback, "xterm-256color");
    }

    private static void feed(TerminalEmulator emulator, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        emulator.writeInput(bytes, 0, bytes.length);
    }

    @Test
    public void coloursCursorMovesAndClearReachTheScreen() {
        TerminalEmulatorImpl emulator = emulator(5, 20, 100);
        feed(emulator, "junk line\r\nmore junk\u001b[2J\u001b[H");
        feed(emulator, "\u001b[1;31mred\u001b[0m plain");
        feed(emulator, "\u001b[3;5H\u001b[38;2;1;2;3;48;5;200mX");
        feed(emulator, "\u001b[2;1Habcdef\u001b[3D\u001b[K!");

        assertEquals(List.of("red plain", "abc!", "    X", "", ""), emulator.getSnapshotLineTexts());
        TerminalNative.Line first = emulator.getTerminal().getLine(0);
        assertEquals(1, first.fg[0]);
        assertEquals(TerminalNative.ATTR_BOLD, first.attrs[2]);
        assertEquals(TerminalNative.COLOR_DEFAULT, first.fg[4]);
        assertEquals(0, first.attrs[4]);
        TerminalNative.Line third = emulator.getTerminal().getLine(2);
        assertEquals(0xff010203, emulator.resolveColor(third.fg[4], true));
        assertEquals(200, third.bg[4]);
        AgentSnapshot snapshot = emulator.buildAgentSnapshot();
        assertEquals(1, snapshot.getCursorRow());
        assertEquals(4, snapshot.getCursorCol());
    }

    @Test
    public void longLineWrapsAndScrollsIntoScrollback() {
        TerminalEmulatorImpl emulator = emulator(3, 10, 100);
        feed(emulator, "0123456789abcdefghij\r\nline2\r\nline3");

        assertEquals(List.of("abcdefghij", "line2", "line3"), emulator.getSnapshotLineTexts());
        AgentSnapshot all = emulator.buildAgentSnapshot(true, Integer.MAX_VALUE);
        assertEquals(1, all.getScrollbackSize());
        assertEquals("0123456789", all.getLines().get(0).getText());
        assertTrue(all.getLines().get(0).getSoftWrapped());
        assertFalse(all.getLines().get(1).getSoftWrapped());
    }

    @Test
    public void scrollbackKeepsOnlyItsLimit() {
        TerminalEmulatorImpl emulator = emulator(2, 10, 2);
        feed(emulator, "a\r\nb\r\nc\r\nd\r\ne");

        AgentSnapshot all = emulator.buildAgentSnapshot(true, Integer.MAX_VALUE);
        assertEquals(2, all.getScrollbackSize());
        assertEquals(1L, all.getScrollbackEvictedCount());
        assertEquals("b", all.getLines().get(0).getText());
    }

    @Test
    public void selectionCopiesTheSelectedText() {
        TerminalEmulatorImpl emulator = emulator(4, 10, 100);
        // "hello world!" is longer than the 10 columns: "d!" wraps to the second row.
        feed(emulator, "hello world!\r\nsecond\r\nthird");
        SelectionManager selection = new SelectionManager(emulator);
        selection.updateSelectionStart(0, 6);
        selection.updateSelectionEnd(2, 2);

        assertEquals("world!\nsec", selection.getSelectedText());
        selection.clearSelection();
        assertEquals("", selection.getSelectedText());
    }

    @Test
    public void alternateScreenLeavesMainScreenAndScrollbackAlone() {
        TerminalEmulatorImpl emulator = emulator(2, 10, 100);
        feed(emulator, "shell\u001b[?1049h\u001b[Hvi 1\r\nvi 2\r\nvi 3");
        assertEquals(List.of("vi 2", "vi 3"), emulator.getSnapshotLineTexts());
        feed(emulator, "\u001b[?1049l");

        assertEquals(List.of("shell", ""), emulator.getSnapshotLineTexts());
        assertEquals(0, emulator.buildAgentSnapshot().getScrollbackSize());
    }

    @Test
    public void keysAndStatusRepliesGoToTheHost() {
        TerminalEmulatorImpl emulator = emulator(5, 20, 10);
        emulator.dispatchCharacter(TerminalEmulatorImpl.MOD_CTRL, 'c');
        emulator.dispatchCharacter(TerminalEmulatorImpl.MOD_ALT, 'x');
        feed(emulator, "\u001b[3;4H\u001b[6n");

        assertArrayEquals("\u0003\u001bx\u001b[3;4R".getBytes(StandardCharsets.US_ASCII), sent.toByteArray());
    }
}
