package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's rememberSaveable under another name the composables call it by (see ComposableEmpty). */
public final class Saveables {
    private Saveables() {
    }

    public static Object rememberSaveable(Object[] inputs, ValueProducer init, Composer composer, int changed) {
        return ComposableEmpty.rememberSaveable(inputs, init, composer, changed);
    }
}
