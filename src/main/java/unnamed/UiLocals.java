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

    private UiLocals() {
    }
}
