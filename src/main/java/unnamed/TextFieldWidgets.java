package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

/**
 * material3's OutlinedTextField over a String in the argument order the preset menu's field
 * (ScreenContent2) calls it: value, change callback, modifier, enabled, read-only, text style,
 * label, placeholder, leading and trailing icons, then the rest; an argument whose bit is set in
 * the default mask takes the field's default. Value, callback, modifier, enabled, read-only, style,
 * label and trailing icon are handed on (TextFieldBridges.field); the others are the field's own.
 */
public final class TextFieldWidgets {
    private TextFieldWidgets() {
    }

    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            TextStyle textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText,
            boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1,
            int defaults) {
        TextFieldBridges.field(value, onValueChange, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 || enabled,
                (defaults & 16) == 0 && readOnly, (defaults & 32) != 0 ? null : textStyle, (defaults & 64) != 0 ? null : label,
                (defaults & 512) != 0 ? null : trailingIcon, composer, 0);
    }
}
