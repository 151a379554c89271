package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.LayoutDirection;

/*
 * Main's part of the first commit's CompositionLocals (its other fields wait in
 * src/unbuilt/java/unnamed/CompositionLocals.java): the window's URI handler, which the
 * connection-status screen's hint cards open their links with; the focus manager, software keyboard and
 * clipboard the desktop screen reads; the soft keyboard and density the toolbar reads (INPUT, DENSITY);
 * the density as a DensityConverter and the layout direction the waiting composables read.
 */
public final class CompositionLocals {
    public static final ProvidableCompositionLocal<UriHandler> URI_HANDLER = CompositionLocalsKt.getLocalUriHandler();
    public static final ProvidableCompositionLocal<FocusManager> FOCUS_MANAGER = CompositionLocalsKt.getLocalFocusManager();
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> KEYBOARD_CONTROLLER =
            CompositionLocalsKt.getLocalSoftwareKeyboardController();
    public static final ProvidableCompositionLocal<ClipboardManager> CLIPBOARD = CompositionLocalsKt.getLocalClipboardManager();
    /** The soft keyboard's controller as the toolbar reads it: LocalSoftwareKeyboardController, as an InputController. */
    public static final CompositionKey INPUT = CompositionKey.alias(CompositionLocalsKt.getLocalSoftwareKeyboardController(),
            controller -> new InputController((SoftwareKeyboardController) controller));
    /** compose-ui's LocalDensity under the toolbar's local type: the toolbar provides its text-scaled density through it. */
    public static final ExtraKeys.CompositionLocal DENSITY = new ExtraKeys.CompositionLocal(CompositionLocalsKt.getLocalDensity());
   /** The ui's LocalDensity, read as a DensityConverter (see DensityLocals). */
   public static final CompositionKey localDensity = DensityLocals.localDensity;
   public static final CompositionKey LocalDensity = localDensity;
   public static final CompositionKey LOCAL_DENSITY = localDensity;
    /** The ui's LocalLayoutDirection (a slider and a lambda compare it with Rtl), under both names its readers use. */
    public static final ProvidableCompositionLocal<LayoutDirection> LocalLayoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
    public static final ProvidableCompositionLocal<LayoutDirection> n = LocalLayoutDirection;
    /** The ui's LocalClipboardManager, as the terminal's selection reads it. */
    public static final ProvidableCompositionLocal<ClipboardManager> LocalClipboardManager = CLIPBOARD;

    private CompositionLocals() {
    }
}
