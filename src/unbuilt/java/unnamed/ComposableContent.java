/*
 * Composable lambda that draws a single text field from values captured at construction. When the
 * composer does not skip, it sizes the caller's modifier to 280 by 56, turns colors.cursorColor
 * into a solid cursor brush and wraps the value, enabled state, visual transformation, interaction
 * source, trailing content, decoration options and colors into a decoration lambda. Everything
 * then goes to TextFields.textField in one call.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.ui.text.input.VisualTransformation;

public final class ComposableContent implements Function2 {
    public final Modifier modifier;
    public final FieldColors colors;
    public final String value;
    public final Function1 onValueChange;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final int maxLines;
    /**
     * Kept as a boolean although the constructor takes an int, and turned back into 1 or 0 when
     * passed to textField.
     */
    public final boolean minLinesFlag;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final Function2 trailingContent;
    public final DecorationOptions decorationOptions;

    public ComposableContent(Modifier modifier, FieldColors colors, String value, Function1 onValueChange, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, int maxLines, int minLinesFlag, VisualTransformation visualTransformation, InteractionSource interactionSource, Function2 trailingContent, DecorationOptions decorationOptions) {
        this.modifier = modifier;
        this.colors = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.maxLines = maxLines;
        // Any nonzero input becomes true; for example 0 stays false, while 3 becomes true and
        // later reaches textField as 1.
        this.minLinesFlag = minLinesFlag != 0;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.trailingContent = trailingContent;
        this.decorationOptions = decorationOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        boolean z = (changed & 3) != 2;
        int i = changed & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(z, i)) {
            StringResources.stringResource(composer2, 2131821569);
            // The fixed 280 by 56 size is applied on top of whatever the caller's modifier already
            // holds.
            Modifier sizedModifier = Dp.size(this.modifier, 280.0f, 56.0f);
            FieldColors colors = this.colors;
            long cursorColor = colors.cursorColor;
            // The cursor is painted with the single solid color taken from the field colors.
            ColorBrush cursorBrush = new ColorBrush(cursorColor);
            // The decoration receives the same value, enabled flag, transformation and interaction
            // source as textField, so both stay in step.
            ComposableLambda decorationBox = Coroutines.composableLambda(1451491557, new TextFieldDecoration(this.value, this.enabled, this.visualTransformation, this.interactionSource, this.trailingContent, this.decorationOptions, colors), composer2);
            TextFields.textField(this.value, this.onValueChange, sizedModifier, this.enabled, false, this.textStyle, this.keyboardOptions, this.keyboardActions, false, this.maxLines, this.minLinesFlag ? 1 : 0, this.visualTransformation, null, this.interactionSource, cursorBrush, decorationBox, composer2, 0, 196608, 4096);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
