package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;

/** A composition local's current value (Compose's CompositionLocal.current: the composer's consume) under the holder name a lambda reads it from. */
public final class LocalReader {
    private LocalReader() {
    }

    public static Object read(Composer composer, CompositionLocal local) {
        return composer.consume(local);
    }
}
