package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/** foundation-layout's padding (all sides, in dp) under the holder name the desktop screen calls it by. */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** activity-compose's BackHandler: while enabled (bit 1 of defaults: the default, enabled), back runs onBack. */
    public static void backHandler(boolean enabled, ValueProducer onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler((defaults & 1) != 0 || enabled, onBack, composer, 0, 0);
    }

    /** Modifier.offset { IntOffset }: the content moved by the offset the lambda gives at layout. */
    public static Modifier offsetBy(Modifier modifier, Function1 offset) {
        return OffsetKt.offset(modifier, offset);
    }

    /** rememberScrollState(): a scroll state starting at 0, remembered (and saved) in the composition. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.horizontalScroll(state, reverseScrolling = reverse): enabled, the default fling. */
    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean reverse) {
        return ScrollKt.horizontalScroll(modifier, state, true, null, reverse);
    }

    public static Modifier padding(Modifier modifier, float all) {
        return Paddings.padding(modifier, all);
    }

    /** runtime-saveable's rememberSaveable(inputs, saver, init): the session canvas's viewport kept across recreation. */
    public static Object rememberSaveable(Object[] inputs, Saver saver, ValueProducer init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, Object>) saver, (Function0<Object>) init, composer, changed);
    }

    /** material3's AlertDialog under the name the toolbar's text-input dialog calls it by (ExtraKeysBar): hands on to {@link Dialogs#alertDialog}. */
    public static void alertDialog(ValueProducer onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object icon, Object title, Object text, Shape shape, long containerColor, long iconColor, long titleColor, long textColor, DialogProperties properties, Composer composer, int changed, int changed1, int defaults) {
        Dialogs.alertDialog(onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor, iconColor, titleColor, textColor, properties, composer, changed, changed1, defaults);
    }

    /** kotlinx's MutableStateFlow(value): a fresh flow holding the value. */
    public static kotlinx.coroutines.flow.MutableStateFlow<Object> mutableStateFlow(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
