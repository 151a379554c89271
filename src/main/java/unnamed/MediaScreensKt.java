package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The files screen's top-level names that the tap rule (UriOpenAction) and the entry actions read. */
public final class MediaScreensKt {
    private MediaScreensKt() {
    }

    /** The extensions of image files. */
    public static final Set<String> imageExtensions = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp", "heic");

    /** The extensions of text files, which open in the editor. */
    public static final Set<String> textExtensions = setOf(
            "txt", "md", "log", "conf", "cfg", "ini", "json", "xml", "yaml", "yml", "toml", "csv",
            "sh", "bash", "zsh", "py", "js", "kt", "java", "c", "h", "cpp", "go", "rs", "html", "css", "sql", "properties");

    private static Set<String> setOf(String... names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }

    /** A boolean state's value (a delegated State read). */
    public static boolean readIsCompleted(ValueHolder5 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /** The same read of a Compose state. */
    public static boolean readIsCompleted(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }

    /**
     * The Terminal page (PageContentLambda case 1): the first commit's terminal screen, TerminalScreen in
     * TerminalScreenUtils.kt, handed the page's arguments in its order (the host and the connection it is asked
     * to open, the command and its title, whether the page is the current one, the modifier, the font size, the
     * scrollback, the font path, the key bar's rows, mode, style, vibration, layout, size and button corner with
     * its setter, the bar height, the flags and toggles of the tabs, the screen and the gestures, the custom
     * gestures, the callbacks, the custom keys and the view model: none given, the screen finds its own).
     */
    public static void mediaPage(String hostId, String connectionUri, String commandText, String commandTitle,
            boolean isVisible, Modifier modifier, int fontSize, int scrollback, String fontPath, ConfigHolder2 keyBarConfig,
            Object keyBarMode, ListEvent keyBarStyle, boolean vibrateOnKey, DetailEvent keyBarLayout, StateEvent keyBarSize,
            ButtonCorner buttonCorner, ValueProducer onButtonMoved, int barHeight, boolean compactTabs, boolean tabNumbers,
            boolean keepScreenOn, boolean keyboardAlwaysShown, boolean selectionGestures, boolean mouseModeHint,
            boolean scrollGestures, boolean vibrate, boolean basicGestures, ValueProducer onBasicGesturesToggle,
            boolean disableGestures, ValueProducer onGesturesToggle, Object customGestures, boolean pasteOnLongPress,
            boolean showScrollbar, boolean showTabBar, ValueProducer onWindowInsets, ValueProducer onNewSession,
            SevenArgFunction onConnect, ValueProducer onSelectionChange, ValueProducer onGesturesAvailable,
            ValueProducer onTransparencyChange, ValueProducer onStatusBarColor, ValueProducer onCtrlToggle,
            ValueProducer onKeyBarAction, List customKeys, ValueProducer onCustomKey, ValueProducer onEditKeys,
            ValueProducer onImportDone, TerminalViewModel viewModel, Composer composer, int changed) {
        TerminalScreenUtils.TerminalScreen(hostId, connectionUri, commandText, commandTitle, isVisible, modifier, fontSize,
                scrollback, fontPath, keyBarConfig, (KeyBarMode) keyBarMode, keyBarStyle, vibrateOnKey, keyBarLayout, keyBarSize,
                buttonCorner, (Function1) onButtonMoved, barHeight, compactTabs, tabNumbers, keepScreenOn, keyboardAlwaysShown,
                selectionGestures, mouseModeHint, scrollGestures, vibrate, basicGestures, onBasicGesturesToggle, disableGestures,
                onGesturesToggle, (CustomGestureSettings) customGestures, pasteOnLongPress, showScrollbar, showTabBar,
                (Function1) onWindowInsets, onNewSession, onConnect, (Function1) onSelectionChange, (Function1) onGesturesAvailable,
                (Function1) onTransparencyChange, (Function1) onStatusBarColor, (Function1) onCtrlToggle, (Function1) onKeyBarAction,
                customKeys, (Function1) onCustomKey, onEditKeys, onImportDone, viewModel, composer, changed);
    }
}
