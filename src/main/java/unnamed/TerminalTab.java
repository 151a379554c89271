package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import org.talrelix.terminal.GestureInjector;
import org.talrelix.terminal.ScrollController;
import org.talrelix.terminal.SelectionController;
import org.talrelix.terminal.TerminalEmulator;

/**
 * One live terminal tab in the session store: its emulator, the view's controllers, the terminal
 * modes the screen follows, the input handler and state put aside to be restored. Never changed
 * in place: {@link #copy} makes the changed tab.
 */
public final class TerminalTab {
    public final TerminalEmulator emulator;
    public final SelectionController selectionController;
    public final ScrollController scrollController;
    public final StateFlow mouseMode;
    public final StateFlow activeMouseMode;
    public final StateFlow bracketPasteMode;
    public final StateFlow altScreen;
    public final StateFlow cursorKeyAppMode;
    public final TabOptions options;
    public final TriFunction inputHandler;
    public final GestureInjector gestureInjector;
    public final SavedTabState savedState;
    public final Object value;

    public TerminalTab(TerminalEmulator emulator, SelectionController selectionController, ScrollController scrollController,
            StateFlow mouseMode, StateFlow activeMouseMode, StateFlow bracketPasteMode, StateFlow altScreen,
            StateFlow cursorKeyAppMode, TabOptions options, TriFunction inputHandler, GestureInjector gestureInjector,
            SavedTabState savedState, Object value) {
        emulator.getClass();
        this.emulator = emulator;
        this.selectionController = selectionController;
        this.scrollController = scrollController;
        this.mouseMode = mouseMode;
        this.activeMouseMode = activeMouseMode;
        this.bracketPasteMode = bracketPasteMode;
        this.altScreen = altScreen;
        this.cursorKeyAppMode = cursorKeyAppMode;
        this.options = options;
        this.inputHandler = inputHandler;
        this.gestureInjector = gestureInjector;
        this.savedState = savedState;
        this.value = value;
    }

    /** A new tab: fields whose bit (1 << position) is set in mask are left empty. */
    public TerminalTab(TerminalEmulator emulator, SelectionController selectionController, ScrollController scrollController,
            StateFlow mouseMode, StateFlow activeMouseMode, StateFlow bracketPasteMode, StateFlow altScreen,
            StateFlow cursorKeyAppMode, int mask) {
        this(emulator, (mask & 2) != 0 ? null : selectionController, (mask & 4) != 0 ? null : scrollController,
                (mask & 8) != 0 ? null : mouseMode, (mask & 16) != 0 ? null : activeMouseMode,
                (mask & 32) != 0 ? null : bracketPasteMode, (mask & 64) != 0 ? null : altScreen,
                (mask & 128) != 0 ? null : cursorKeyAppMode, null, null, null, null, null);
    }

    /**
     * The tab with fields replaced: a field whose bit (1 << position) is set in mask keeps the
     * value of tab; any other takes the argument given, null included.
     */
    public static TerminalTab copy(TerminalTab tab, TerminalEmulator emulator, SelectionController selectionController,
            ScrollController scrollController, StateFlow mouseMode, StateFlow activeMouseMode,
            StateFlow bracketPasteMode, StateFlow altScreen, StateFlow cursorKeyAppMode, TabOptions options,
            TriFunction inputHandler, GestureInjector gestureInjector, SavedTabState savedState, Object value, int mask) {
        return new TerminalTab(
                (mask & 1) != 0 ? tab.emulator : emulator,
                (mask & 2) != 0 ? tab.selectionController : selectionController,
                (mask & 4) != 0 ? tab.scrollController : scrollController,
                (mask & 8) != 0 ? tab.mouseMode : mouseMode,
                (mask & 16) != 0 ? tab.activeMouseMode : activeMouseMode,
                (mask & 32) != 0 ? tab.bracketPasteMode : bracketPasteMode,
                (mask & 64) != 0 ? tab.altScreen : altScreen,
                (mask & 128) != 0 ? tab.cursorKeyAppMode : cursorKeyAppMode,
                (mask & 256) != 0 ? tab.options : options,
                (mask & 512) != 0 ? tab.inputHandler : inputHandler,
                (mask & 1024) != 0 ? tab.gestureInjector : gestureInjector,
                (mask & 2048) != 0 ? tab.savedState : savedState,
                (mask & 4096) != 0 ? tab.value : value);
    }
}
