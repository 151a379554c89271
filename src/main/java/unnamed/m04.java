package unnamed;

import androidx.compose.runtime.Composer;
import java.util.regex.Pattern;

import kotlin.ranges.RangesKt;

/**
 * Static helpers under a shrunk name: y is Kotlin's coerceIn for floats; H and S are material3's
 * MaterialTheme.colorScheme and MaterialTheme.typography, read through the holders whose fields
 * carry the shrunk role names (ColorValue, TextStyleHolder); G is kotlin.text.Regex's
 * ensureUnicodeCase (a case-insensitive flag also folds Unicode case).
 */
public final class m04 {
    private m04() {
    }

    public static float y(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static ColorValue H(Composer composer) {
        return ColorValue.of(composer, MaterialLocals.COLOR_SCHEME);
    }

    public static TextStyleHolder S(Composer composer) {
        return TextStyleHolder.of(composer, MaterialLocals.TYPOGRAPHY);
    }

    public static int G(int flags) {
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }

    /** material3's OutlinedTextField under the certificate-authority form's shrunk name (h); the mask's bit 17 leaves it multi-line. */
    public static void h(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            boolean readOnly, Object textStyle, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder,
            Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError, Object visualTransformation, KeyboardOptionsSpec keyboard,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            Composer composer, int changed, int changed1, int defaults) {
        CaFormFields.field(value, onValueChange, modifier, label, placeholder, keyboard, (defaults & (1 << 17)) == 0 && singleLine, composer, 0);
    }

    /** The same field with a plain-text label and placeholder, under the form's shrunk name (j). */
    public static void j(String value, kotlin.jvm.functions.Function1 onValueChange, String label, androidx.compose.ui.Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, Object visualTransformation, String placeholder, Object leadingIcon,
            Object trailingIcon, Object keyboard, Composer composer, int changed, int defaults) {
        CaFormFields.textField(value, onValueChange, label, modifier, placeholder, composer, 0);
    }
}
