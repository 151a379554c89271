package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

/** Compose's rememberSaveable (the default saver) under the name the screens call it by. */
public final class ComposableEmpty {
    private ComposableEmpty() {
    }

    public static Object rememberSaveable(Object[] inputs, ValueProducer init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, (Function0) init, composer, changed);
    }
}
