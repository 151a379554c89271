package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** Compose's composition locals under the holder names two layouts read them from: ui's LocalDensity and material3's LocalContentColor. */
public final class LocalValues {
    public static final ProvidableCompositionLocal<Density> LOCAL_DENSITY = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<Color> contentColor = ContentColorKt.getLocalContentColor();

    private LocalValues() {
    }
}
