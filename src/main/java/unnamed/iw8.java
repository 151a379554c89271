package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's AlertDialog under its shrunk name (a): handed on to ScaffoldViews.scaffold, the same dialog. */
public final class iw8 {
    private iw8() {
    }

    @SuppressWarnings("rawtypes")
    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, DialogProperties properties, Composer composer, int changed,
            int changed1, int defaults) {
        ScaffoldViews.scaffold(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, properties, composer, changed,
                changed1, defaults);
    }

    /** foundation's Modifier.verticalScroll(state, enabled) under the form's shrunk name (K). */
    public static Modifier K(Modifier modifier, androidx.compose.foundation.ScrollState state, boolean enabled) {
        return ScrollModifiers.verticalScroll(modifier, state, enabled);
    }

    /** foundation's rememberScrollState() (initial 0) under the form's shrunk name (H). */
    public static androidx.compose.foundation.ScrollState H(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }
}
