package unnamed;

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
}
