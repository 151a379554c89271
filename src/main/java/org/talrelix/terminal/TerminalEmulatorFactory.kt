package org.talrelix.terminal

/** Builds terminal emulators. */
object TerminalEmulatorFactory {
    @JvmStatic
    @JvmOverloads
    fun create(
        initialRows: Int = 24,
        initialCols: Int = 80,
        onKeyboardInput: (ByteArray) -> Unit = {},
        onBell: () -> Unit = {},
        onResize: (TerminalDimensions) -> Unit = {},
        headless: Boolean = false,
        scrollbackLines: Int = 10000,
        terminalType: String = "xterm-256color",
    ): TerminalEmulator = TerminalEmulatorImpl(
        initialRows, initialCols, scrollbackLines, onKeyboardInput, onBell, onResize, headless, terminalType,
    )
}
