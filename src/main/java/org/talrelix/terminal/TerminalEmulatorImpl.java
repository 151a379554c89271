package org.talrelix.terminal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ResultCallback3;

/**
 * The terminal emulator over the VT engine {@link TerminalNative}. Calls are serialized on this
 * object, so the host's output thread and the UI can use it at once.
 */
public final class TerminalEmulatorImpl implements TerminalEmulator {

    public static final int MOD_SHIFT = 1;
    public static final int MOD_ALT = 2;
    public static final int MOD_CTRL = 4;

    private final TerminalNative terminal;
    private final Function1<byte[], Unit> onKeyboardInput;
    private final Function0<Unit> onBell;
    private final Function1<TerminalDimensions, Unit> onResize;
    private final boolean headless;
    private final String terminalType;
    private final int[] palette = new int[256];
    private final InlineImageStore imageStore = new InlineImageStore(new InlineImageStore.Limits(64L * 1024 * 1024, 64 * 1024 * 1024));
    private final InlineImageProtocol images = new InlineImageProtocol(imageStore);
    private int defaultForeground = 0xffffffff;
    private int defaultBackground = 0xff000000;
    private AmbiwidthMode ambiwidthMode = AmbiwidthMode.NARROW;
    private volatile InlineImages inlineImages = InlineImages.On.INSTANCE;
    private boolean closed;
    private volatile OutputObserver outputObserver;

    /** Told of each chunk of the host's output once it is in the engine. */
    public interface OutputObserver {
        void onOutput(byte[] data, int offset, int length);
    }

    public TerminalEmulatorImpl(int rows, int columns, int scrollbackLines, Function1<byte[], Unit> onKeyboardInput,
            Function0<Unit> onBell, Function1<TerminalDimensions, Unit> onResize, boolean headless, String terminalType) {
        this.onKeyboardInput = onKeyboardInput;
        this.onBell = onBell;
        this.onResize = onResize;
        this.headless = headless;
        this.terminalType = terminalType;
        this.terminal = new TerminalNative(rows, columns, scrollbackLines, new EngineCallbacks());
        fillXtermPalette(palette);
    }

    /** xterm's 256 colours: 16 ANSI, the 6x6x6 cube, 24 greys. */
    private static void fillXtermPalette(int[] palette) {
        int[] ansi = {0x000000, 0xcd0000, 0x00cd00, 0xcdcd00, 0x0000ee, 0xcd00cd, 0x00cdcd, 0xe5e5e5,
                0x7f7f7f, 0xff0000, 0x00ff00, 0xffff00, 0x5c5cff, 0xff00ff, 0x00ffff, 0xffffff};
        for (int i = 0; i < 16; i++) {
            palette[i] = 0xff000000 | ansi[i];
        }
        int[] steps = {0, 95, 135, 175, 215, 255};
        for (int i = 0; i < 216; i++) {
            palette[16 + i] = 0xff000000 | (steps[i / 36] << 16) | (steps[(i / 6) % 6] << 8) | steps[i % 6];
        }
        for (int i = 0; i < 24; i++) {
            int level = 8 + i * 10;
            palette[232 + i] = 0xff000000 | (level << 16) | (level << 8) | level;
        }
    }

    private final class EngineCallbacks implements TerminalNative.Callbacks {
        @Override
        public void onBell() {
            onBell.invoke();
        }

        @Override
        public void onResponse(byte[] bytes) {
            if ("vt100".equals(terminalType) && bytes.length > 3 && bytes[bytes.length - 1] == 'c' && bytes[2] == '?') {
                bytes = "\u001b[?1;2c".getBytes(StandardCharsets.US_ASCII);
            }
            onKeyboardInput.invoke(bytes);
        }

        @Override
        public void onOsc(int command, String payload) {
            if (command == 1337 && inlineImages.shows()) {
                images.iterm(payload, terminal);
            }
        }

        @Override
        public void onApc(String payload) {
            if (payload.startsWith("G") && inlineImages.shows()) {
                String reply = images.kitty(payload.substring(1), terminal);
                if (reply != null) {
                    onKeyboardInput.invoke(reply.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** The VT engine holding the screen; read it while holding this emulator's lock. */
    public TerminalNative getTerminal() {
        return terminal;
    }

    public InlineImageStore getImageStore() {
        return imageStore;
    }

    public boolean isHeadless() {
        return headless;
    }

    @Override
    public synchronized void writeInput(byte[] data, int offset, int length) {
        if (closed) {
            return;
        }
        terminal.write(data, offset, length);
        OutputObserver observer = outputObserver;
        if (observer != null) {
            observer.onOutput(data, offset, length);
        }
    }

    /** Sets the one observer of the host's output (the tab showing this terminal), or none with null. */
    public void setOutputObserver(OutputObserver observer) {
        outputObserver = observer;
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        writeInput(data, offset, length);
    }

    /** Sends bytes to the host as typed input (the keyboard-input callback). */
    public void sendKeyboardInput(byte[] bytes) {
        onKeyboardInput.invoke(bytes);
    }

    @Override
    public void dispatchCharacter(int modifiers, int codepoint) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(8);
        if ((modifiers & MOD_ALT) != 0) {
            out.write(0x1b);
        }
        int c = codepoint;
        if ((modifiers & MOD_CTRL) != 0) {
            int control = controlCode(c);
            if (control >= 0) {
                out.write(control);
                onKeyboardInput.invoke(out.toByteArray());
                return;
            }
        }
        byte[] encoded = new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8);
        out.write(encoded, 0, encoded.length);
        onKeyboardInput.invoke(out.toByteArray());
    }

    /** The byte Ctrl+c sends, or -1 where Ctrl leaves the character as it is. */
    private static int controlCode(int c) {
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 1;
        }
        if (c >= '@' && c <= '_') {
            return c - '@';
        }
        if (c == ' ' || c == '2') {
            return 0;
        }
        if (c >= '3' && c <= '7') {
            return c - '3' + 27;
        }
        if (c == '8' || c == '?') {
            return 127;
        }
        return -1;
    }

    @Override
    public void resize(int rows, int columns) {
        TerminalDimensions dimensions;
        synchronized (this) {
            if (rows == terminal.getRows() && columns == terminal.getCols()) {
                return;
            }
            terminal.resize(rows, columns);
            dimensions = new TerminalDimensions(terminal.getRows(), terminal.getCols());
        }
        onResize.invoke(dimensions);
    }

    @Override
    public synchronized TerminalDimensions getDimensions() {
        return new TerminalDimensions(terminal.getRows(), terminal.getCols());
    }

    @Override
    public synchronized void applyColorScheme(int[] colors, int foreground, int background) {
        System.arraycopy(colors, 0, palette, 0, Math.min(colors.length, palette.length));
        defaultForeground = foreground;
        defaultBackground = background;
    }

    @Override
    public synchronized void setDefaultColors(int foreground, int background) {
        defaultForeground = foreground;
        defaultBackground = background;
    }

    /**
     * The ARGB colour a cell colour stands for: the default foreground or background for -1, a
     * palette entry for 0..255, the direct colour otherwise.
     */
    public synchronized int resolveColor(int cellColor, boolean foreground) {
        if (cellColor == TerminalNative.COLOR_DEFAULT) {
            return foreground ? defaultForeground : defaultBackground;
        }
        if ((cellColor & TerminalNative.RGB_FLAG) != 0) {
            return 0xff000000 | (cellColor & 0xffffff);
        }
        return palette[cellColor & 0xff];
    }

    /** What this emulator does with the images programs send now. */
    public InlineImages getInlineImages() {
        return inlineImages;
    }

    @Override
    public void setInlineImages(InlineImages images) {
        this.inlineImages = images;
    }

    /**
     * ThreadedTask's default tag: whether the image a program sent ([request]) is shown under
     * [images], handed to [callback] under [emulator]'s lock, so the answer lands between two
     * chunks of the host's output.
     */
    public static void handleInlineImage(InlineImages images, InlineImageRequest request, TerminalEmulatorImpl emulator,
            ResultCallback3 callback) {
        boolean shown = images.shows();
        synchronized (emulator) {
            callback.invoke(shown);
        }
    }

    @Override
    public synchronized void setAmbiwidthMode(AmbiwidthMode mode) {
        ambiwidthMode = mode;
        terminal.setAmbiguousWide(mode.isWide());
    }

    public synchronized AmbiwidthMode getAmbiwidthMode() {
        return ambiwidthMode;
    }

    @Override
    public synchronized List<String> getSnapshotLineTexts() {
        List<String> texts = new ArrayList<>(terminal.getRows());
        for (int row = 0; row < terminal.getRows(); row++) {
            texts.add(terminal.getLine(row).text());
        }
        return texts;
    }

    /** The rows shown when the view is scrolled back by scrollback lines (0 is the live screen). */
    synchronized List<TerminalNative.Line> visibleLines(int scrollback) {
        int position = Math.max(0, Math.min(scrollback, terminal.getScrollbackSize()));
        List<TerminalNative.Line> lines = new ArrayList<>(terminal.getRows());
        for (int row = -position; row < terminal.getRows() - position; row++) {
            lines.add(terminal.getLine(row));
        }
        return lines;
    }

    @Override
    public synchronized AgentSnapshot buildAgentSnapshot(boolean includeScrollback, int maxLines) {
        List<TerminalNative.Line> source = new ArrayList<>();
        if (includeScrollback) {
            source.addAll(terminal.getScrollbackLines());
        }
        for (int row = 0; row < terminal.getRows(); row++) {
            source.add(terminal.getLine(row));
        }
        int from = Math.max(0, source.size() - Math.max(0, maxLines));
        List<AgentLine> lines = new ArrayList<>(source.size() - from);
        for (TerminalNative.Line line : source.subList(from, source.size())) {
            lines.add(new AgentLine(line.text(), line.wrapped, semanticSegments(line), Collections.emptyList()));
        }
        return new AgentSnapshot(terminal.getRows(), terminal.getCols(), terminal.getCursorRow(), terminal.getCursorCol(),
                terminal.isCursorVisible(), terminal.getTitle(), terminal.getScrollbackSize(), lines,
                terminal.getScrollbackEvicted(), imageStore.getAssetCount(), imageStore.getPlacements().size());
    }

    private static final String[] ZONE_NAMES = {null, "PROMPT", "COMMAND_INPUT", "COMMAND_OUTPUT"};

    /** Runs of cells written in the same shell-integration zone, end column exclusive. */
    private static List<AgentSemanticSegment> semanticSegments(TerminalNative.Line line) {
        List<AgentSemanticSegment> segments = new ArrayList<>();
        int col = 0;
        while (col < line.length()) {
            int value = line.semantic[col];
            int end = col + 1;
            while (end < line.length() && line.semantic[end] == value) {
                end++;
            }
            if (value != 0) {
                segments.add(new AgentSemanticSegment(col, end, ZONE_NAMES[value & 3], value >>> 2, null));
            }
            col = end;
        }
        return segments;
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
