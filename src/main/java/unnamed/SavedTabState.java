package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import org.talrelix.terminal.TerminalEmulator;

/** A tab's emulator, modes and input handler put aside, to be restored by the session store. */
public final class SavedTabState {
    public final TerminalEmulator emulator;
    public final StateFlow mouseMode;
    public final StateFlow activeMouseMode;
    public final StateFlow bracketPasteMode;
    public final StateFlow altScreen;
    public final StateFlow cursorKeyAppMode;
    public final TriFunction inputHandler;

    public SavedTabState(TerminalEmulator emulator, StateFlow mouseMode, StateFlow activeMouseMode,
            StateFlow bracketPasteMode, StateFlow altScreen, StateFlow cursorKeyAppMode, TriFunction inputHandler) {
        this.emulator = emulator;
        this.mouseMode = mouseMode;
        this.activeMouseMode = activeMouseMode;
        this.bracketPasteMode = bracketPasteMode;
        this.altScreen = altScreen;
        this.cursorKeyAppMode = cursorKeyAppMode;
        this.inputHandler = inputHandler;
    }
}
