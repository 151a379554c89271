package org.talrelix.terminal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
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
    public void utf8TitleWithByte9cEndsOnlyAtItsTerminator() {
        TerminalEmulatorImpl emulator = emulator(2, 20, 10);
        // U+201C is E2 80 9C: the 9C inside must not end the title.
        feed(emulator, "\u001b]2;\u201cvim\u201d\u0007ok");

        assertEquals("\u201cvim\u201d", emulator.buildAgentSnapshot().getTerminalTitle());
        assertEquals("ok", emulator.getSnapshotLineTexts().get(0));
    }

    @Test
    public void keysAndStatusRepliesGoToTheHost() {
        TerminalEmulatorImpl emulator = emulator(5, 20, 10);
        emulator.dispatchCharacter(TerminalEmulatorImpl.MOD_CTRL, 'c');
        emulator.dispatchCharacter(TerminalEmulatorImpl.MOD_ALT, 'x');
        feed(emulator, "\u001b[3;4H\u001b[6n");

        assertArrayEquals("\u0003\u001bx\u001b[3;4R".getBytes(StandardCharsets.US_ASCII), sent.toByteArray());
    }

    /** The start of a PNG: signature and IHDR with the given size (all the protocols read). */
    private static String pngBase64(int width, int height) {
        byte[] png = new byte[33];
        byte[] head = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R'};
        System.arraycopy(head, 0, png, 0, head.length);
        png[18] = (byte) (width >> 8);
        png[19] = (byte) width;
        png[22] = (byte) (height >> 8);
        png[23] = (byte) height;
        return Base64.getEncoder().encodeToString(png);
    }

    @Test
    public void kittyImageIsPlacedAtTheCursorAndAcknowledged() {
        TerminalEmulatorImpl emulator = emulator(10, 40, 100);
        feed(emulator, "ab\u001b_Ga=T,f=100,i=7,c=4,r=2;" + pngBase64(20, 40) + "\u001b\\after");

        List<ImagePlacement> placements = emulator.getImageStore().getPlacements();
        assertEquals(1, placements.size());
        ImagePlacement placement = placements.get(0);
        assertEquals(7L, placement.getAsset().getId());
        assertEquals(20, placement.getAsset().getWidth());
        assertEquals(0, placement.getTop());
        assertEquals(2, placement.getLeft());
        assertEquals(4, placement.getWidth());
        assertEquals(2, placement.getHeight());
        assertFalse(placement.getIterm());
        // The cursor went past the image: text goes on right of its last row.
        assertEquals(List.of("ab", "      after"), emulator.getSnapshotLineTexts().subList(0, 2));
        assertArrayEquals("\u001b_Gi=7;OK\u001b\\".getBytes(StandardCharsets.US_ASCII), sent.toByteArray());
    }

    @Test
    public void kittyQueryIsAnsweredWithoutStoringAndBadUploadIsRefused() {
        TerminalEmulatorImpl emulator = emulator(10, 40, 100);
        feed(emulator, "\u001b_Ga=q,i=31,s=1,v=1,f=24;AAAA\u001b\\");
        feed(emulator, "\u001b_Ga=t,i=5,f=24;AAAA\u001b\\");

        assertEquals("\u001b_Gi=31;OK\u001b\\\u001b_Gi=5;EINVAL:missing image size\u001b\\",
                sent.toString(StandardCharsets.UTF_8));
        assertEquals(0, emulator.buildAgentSnapshot().getImageAssetCount());
    }

    @Test
    public void itermInlineFileBecomesAnItermPlacement() {
        TerminalEmulatorImpl emulator = emulator(10, 40, 100);
        feed(emulator, "\r\n\u001b]1337;File=name=eC5wbmc=;inline=1;width=3;height=2:" + pngBase64(16, 32) + "\u0007");
        feed(emulator, "\u001b]1337;File=name=eC5wbmc=;inline=0:" + pngBase64(16, 32) + "\u0007");

        List<ImagePlacement> placements = emulator.getImageStore().getPlacements();
        assertEquals(1, placements.size());
        ImagePlacement placement = placements.get(0);
        assertTrue(placement.getIterm());
        assertEquals(1, placement.getTop());
        assertEquals(3, placement.getWidth());
        assertEquals(2, placement.getHeight());
        assertEquals(2, placement.getCoverage().size());
        assertEquals(1, emulator.buildAgentSnapshot().getImagePlacementCount());
    }
}
