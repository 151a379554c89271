package unnamed;

import androidx.compose.runtime.Composer;
import java.util.regex.Pattern;

/**
 * Static helpers: colorScheme and typography are material3's MaterialTheme.colorScheme and
 * MaterialTheme.typography, read through the holders whose fields carry the shrunk role names
 * (ColorValue, TextStyleHolder); ensureUnicodeCase is kotlin.text.Regex's (a case-insensitive flag
 * also folds Unicode case); outlinedTextField and textField are the certificate-authority form's fields.
 */
public final class MaterialThemeAndFieldCalls {
    private MaterialThemeAndFieldCalls() {
    }

    public static ColorValue colorScheme(Composer composer) {
        return ColorValue.of(composer, MaterialLocals.COLOR_SCHEME);
    }

    public static TextStyleHolder typography(Composer composer) {
        return TextStyleHolder.of(composer, MaterialLocals.TYPOGRAPHY);
    }

    public static int ensureUnicodeCase(int flags) {
        return (flags & Pattern.CASE_INSENSITIVE) != 0 ? flags | Pattern.UNICODE_CASE : flags;
    }

    /** material3's OutlinedTextField as the certificate-authority form calls it; the mask's bit 17 leaves it multi-line. */
    public static void outlinedTextField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean enabled,
            boolean readOnly, Object textStyle, kotlin.jvm.functions.Function2 label, kotlin.jvm.functions.Function2 placeholder,
            Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError, Object visualTransformation, KeyboardOptionsSpec keyboard,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            Composer composer, int changed, int changed1, int defaults) {
        CaFormFields.field(value, onValueChange, modifier, label, placeholder, keyboard, (defaults & (1 << 17)) == 0 && singleLine, composer, 0);
    }

    /** The same field with a plain-text label and placeholder. */
    public static void textField(String value, kotlin.jvm.functions.Function1 onValueChange, String label, androidx.compose.ui.Modifier modifier,
            boolean enabled, boolean readOnly, int maxLines, Object visualTransformation, String placeholder, Object leadingIcon,
            Object trailingIcon, Object keyboard, Composer composer, int changed, int defaults) {
        CaFormFields.textField(value, onValueChange, label, modifier, placeholder, composer, 0);
    }
}
