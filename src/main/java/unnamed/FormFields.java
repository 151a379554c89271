package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The read-only field of the settings drop-down row (SettingsRowContent) as it calls it: the same
 * argument order as the preset menu's field, TextFieldWidgets.textField (material3's
 * OutlinedTextField, the default mask deciding which arguments are handed on).
 */
public final class FormFields {
    private FormFields() {
    }

    public static void SwitchRow(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object supportingText,
            boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed, int changed1,
            int defaults) {
        TextFieldWidgets.textField(value, onValueChange, modifier, enabled, readOnly, null, label, placeholder, leadingIcon,
                trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines,
                minLines, interactionSource, colors, composer, changed, changed1, defaults | 32);
    }
}
