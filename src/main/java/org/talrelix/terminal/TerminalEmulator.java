package org.talrelix.terminal;

import java.io.Closeable;
import java.util.List;

/**
 * A terminal: the host's output goes in through {@link #writeInput}, keys typed by the user come
 * out through the keyboard-input callback given to {@link TerminalEmulatorFactory#create}.
 */
public interface TerminalEmulator extends Closeable {

    /** Feeds output of the host (bytes of text and escape sequences) to the terminal. */
    void writeInput(byte[] data, int offset, int length);

    /** Same as {@link #writeInput}: bytes pushed into the terminal by the app itself. */
    void write(byte[] data, int offset, int length);

    /**
     * Sends a typed character to the host, encoded as a terminal does: modifiers are 1 shift,
     * 2 alt, 4 ctrl.
     */
    void dispatchCharacter(int modifiers, int codepoint);

    void resize(int rows, int columns);

    TerminalDimensions getDimensions();

    /** Sets the 16 (or up to 256) palette colours as ARGB, and the default foreground and background. */
    void applyColorScheme(int[] colors, int foreground, int background);

    void setDefaultColors(int foreground, int background);

    void setAmbiwidthMode(AmbiwidthMode mode);

    /** Whether images the host sends are shown ({@link InlineImages}); they are until this is set. */
    void setInlineImages(InlineImages images);

    /** Text of each screen row, trailing blanks removed. */
    List<String> getSnapshotLineTexts();

    /**
     * The screen (and with includeScrollback the scrollback before it) for agents, at most
     * maxLines lines counted from the bottom.
     */
    AgentSnapshot buildAgentSnapshot(boolean includeScrollback, int maxLines);

    default AgentSnapshot buildAgentSnapshot() {
        return buildAgentSnapshot(false, Integer.MAX_VALUE);
    }

    @Override
    void close();
}
