package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverKt;

/** runtime-saveable's rememberSaveable(inputs, init) (the default saver) under the name the keys screen calls. */
public final class ComposableUtils {
    private ComposableUtils() {
    }

    public static Object C(Object[] inputs, ValueProducer init, Composer composer, int changed) {
        return UiHelpers.rememberSaveable(inputs, SaverKt.autoSaver(), init, composer, changed);
    }
}
