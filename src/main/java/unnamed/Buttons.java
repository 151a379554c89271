package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * material3's Button, TextButton and OutlinedButton under the holder name and the shrunk forms the
 * composables call: click action, modifier, enabled and the row content, with 3 to 5 null slots
 * between (shape, colours, elevation, border, padding, interaction source always take their
 * defaults), then the callers' changed flags and default-argument mask.
 */
public final class Buttons {
    /** Mask bits 3-8: shape, colours, elevation, border, content padding, interaction source. */
    private static final int DEFAULTED = 0x1F8;

    private Buttons() {
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Object unused4, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    /** The form UiUtils calls: two null slots, then the content; the caller's mask is Button's defaults with no modifier. */
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object content, Composer composer,
            int changed, int defaults) {
        int mask = 0x1f8 | (modifier == null ? 2 : 0);
        ButtonKt.Button(onClick, modifier, enabled, null, null, null, null, null, null, (Function3) content, composer, 0, mask);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void textButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Object unused4, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }

    public static void outlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Object unused0, Object unused1, Object unused2, Object unused3, Object unused4, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, mask | DEFAULTED);
    }
}
