package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.UriHandler;

/*
 * Main's part of the first commit's CompositionLocals (its other fields wait in
 * src/unbuilt/java/unnamed/CompositionLocals.java): the window's URI handler, which the
 * connection-status screen's hint cards open their links with; the focus manager, software keyboard and
 * clipboard the desktop screen reads.
 */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<UriHandler> URI_HANDLER = CompositionLocalsKt.getLocalUriHandler();
    public static final ProvidableCompositionLocal<FocusManager> FOCUS_MANAGER = CompositionLocalsKt.getLocalFocusManager();
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> KEYBOARD_CONTROLLER =
            CompositionLocalsKt.getLocalSoftwareKeyboardController();
    public static final ProvidableCompositionLocal<ClipboardManager> CLIPBOARD = CompositionLocalsKt.getLocalClipboardManager();

    private CompositionLocals() {
    }
}
