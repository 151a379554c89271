package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The desktop setup card's (ProotSetupScreen) text fields, colours and type styles, as it calls them: material3's
 * OutlinedTextField (ProotSetupFields), the theme's colour scheme (ColorValue) and typography (ThemeInfo).
 */
public final class TextFieldFactory {
    private TextFieldFactory() {
    }

    /** A single-line field labelled [hint]; the other arguments are the defaults its mask marks. */
    public static void hintedField(String value, Function1 onValueChange, String hint, Modifier modifier, boolean enabled,
                                   boolean readOnly, int maxLines, Object textStyle, Object placeholder, Object leadingIcon,
                                   Object trailingIcon, Object options, Composer composer, int changed, int defaults) {
        ProotSetupFields.hintedField(value, onValueChange, hint, modifier, composer, 0);
    }

    /**
     * A field with a label and a supporting text (composable lambdas), enabled as [enabled] says, single-line as
     * [singleLine] says; the other arguments are the defaults its mask marks.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabledDefault, boolean readOnly,
                                 Object textStyle, ComposableLambda label, Object placeholder, Object leadingIcon, Object trailingIcon,
                                 ComposableLambda supportingText, boolean enabled, Object visualTransformation, Object options,
                                 Object actions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
                                 Object colors, Composer composer, int changed, int changed1, int defaults) {
        ProotSetupFields.slotField(value, onValueChange, modifier, enabled, label, supportingText, singleLine, composer, 0);
    }

    /** The theme's colour scheme, its roles as packed Longs. */
    public static ColorValue colors(Composer composer) {
        return ColorValue.of(composer, ColorKey.local);
    }

    /** The theme's typography. */
    public static ThemeInfo typography(Composer composer) {
        return ThemeInfo.of(composer, ThemeAccess.typographyKey);
    }
}
