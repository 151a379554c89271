/*
 * Recolours the TerminalEmulator it receives: with applyColorScheme set it passes the colour array
 * and the foreground and background, otherwise it sets only the default foreground and background.
 */
package unnamed;

import org.talrelix.terminal.TerminalEmulator;

public final class ColorSchemeApplier implements ResultCallback3 {
    public final boolean applyColorScheme;
    public final int[] colors;
    public final int foreground;
    public final int background;

    public ColorSchemeApplier(boolean applyColorScheme, int[] colors, int foreground, int background) {
        this.applyColorScheme = applyColorScheme;
        this.colors = colors;
        this.foreground = foreground;
        this.background = background;
    }

    @Override
    public final Object invoke(Object p1) {
        TerminalEmulator emulator = (TerminalEmulator) p1;

        boolean apply = this.applyColorScheme;
        int fg = this.foreground;
        int bg = this.background;
        // The colors array is read only on this branch, so it may be anything when
        // applyColorScheme is false.
        if (apply) {
            emulator.applyColorScheme(colors, fg, bg);
        } else {
            emulator.setDefaultColors(fg, bg);
        }
        return UnitHolder.INSTANCE;
    }
}
