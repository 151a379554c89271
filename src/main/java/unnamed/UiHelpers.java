package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** foundation-layout's padding (all sides, in dp) under the holder name the desktop screen calls it by. */
public final class UiHelpers {
    private UiHelpers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    /** runtime-saveable's rememberSaveable(inputs, saver, init): the session canvas's viewport kept across recreation. */
    public static Object rememberSaveable(Object[] inputs, Saver saver, ValueProducer init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, Object>) saver, (Function0<Object>) init, composer, changed);
    }
}
