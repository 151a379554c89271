package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * material3's OutlinedTextField under the holder the callers use, with the arguments they pass:
 * value, onValueChange, modifier, keyboard options and actions, singleLine, maxLines and minLines;
 * the other arguments are the text field's defaults (their bits set in defaults).
 */
public final class TextFields {
    public static void textField(EditableText value, Function1 onValueChange, Modifier modifier, boolean enabledDefault, Object textStyle,
            Object label, Object placeholder, Object leadingIcon, Object trailingIcon, KeyboardSpec keyboardOptions,
            KeyboardActionsSpec keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource, Object shape,
            Composer composer, int changed, int changed1, int defaults) {
        UiUtilsSlots.outlinedField(value, onValueChange, modifier, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, defaults,
                composer, 0);
    }

    private TextFields() {
    }

    /**
     * material3's OutlinedTextField over a String, as the proxy section's host, port and user fields
     * call it: value, change callback, modifier, label, placeholder, error flag, keyboard options and
     * single line; an argument whose bit is set in the default mask takes the field's default.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Function2 placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError,
            Object visualTransformation, KeyboardOptions keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        ProxyFormFields.outlinedField(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly,
                label, placeholder, isError, keyboardOptions, singleLine, composer, 0, 0);
    }

    /** The same OutlinedTextField under the name the mail rule and message draft forms call it by, with its trailing icon, supporting text and least line count. */
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, Object textStyle,
            Function2 label, Function2 placeholder, Object leadingIcon, Object trailingIcon, Object supportingText, boolean isError,
            Object visualTransformation, KeyboardOptions keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1, int defaults) {
        ProxyFormFields.outlinedField(value, onValueChange, modifier, (defaults & 8) != 0 || enabled, (defaults & 16) == 0 && readOnly,
                label, placeholder, trailingIcon, supportingText, isError, keyboardOptions, singleLine, minLines, composer, 0, 0);
    }

    /**
     * The proxy section's password field: value, change callback, label text and modifier (the host
     * authentication form's password field, MathUtils.passwordField, under this holder's name).
     */
    public static void labeledField(String value, Function1 onValueChange, String label, Modifier modifier, boolean enabled, boolean readOnly,
            int imeAction, Function0 onImeAction, Object leadingIcon, Object trailingIcon, Object supportingText, Object colors,
            Composer composer, int changed, int defaults) {
        MathUtils.passwordField(value, onValueChange, label, modifier, enabled, readOnly, imeAction, onImeAction, leadingIcon, trailingIcon,
                supportingText, colors, composer, changed, defaults);
    }
}
