package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * The ui's LocalDensity under the names the callers use; they read it as a DensityConverter.
 */
public final class DensityLocals {
    public static final CompositionKey localDensity =
            CompositionKey.alias(CompositionLocalsKt.getLocalDensity(), DensityConverter::of);

    private DensityLocals() {
    }
}
