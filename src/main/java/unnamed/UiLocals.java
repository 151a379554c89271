package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

/** ui's composition locals the lazy list reads, under the types it casts them to (see CompositionKey.alias). */
public final class UiLocals {
    public static final CompositionKey localGraphicsContext = CompositionKey.alias(CompositionLocalsKt.getLocalGraphicsContext(),
            context -> context == null ? null : new GraphicsContextRef((androidx.compose.ui.graphics.GraphicsContext) context));
    public static final CompositionKey localScrollCaptureFlag = CompositionKey.alias(CompositionLocalsKt.getLocalScrollCaptureInProgress());
    /** ui's LocalDensity, read as a DensityConverter (the same key as DensityLocals.localDensity). */
    public static final CompositionKey localDensity = DensityLocals.localDensity;
    public static final CompositionKey localLayoutDirection = CompositionKey.alias(CompositionLocalsKt.getLocalLayoutDirection(), LayoutDir::of);
    /**
     * ui's LocalClipboardManager, the desktop screen's platform bridge: an RDP or VNC tab's remote
     * clipboard text is synced with it (ResultsScreens).
     */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL_PLATFORM_BRIDGE = CompositionLocalsKt.getLocalClipboardManager();

    private UiLocals() {
    }
}
