/*
 * A two-argument Compose lambda whose mode picks what it draws. mode also sets how value and
 * callback are cast: 0 treats them as PaddingValues and a ComposeFunction, 1 as a ResolveState and
 * a String label, and any other mode as a TextStyle and a Function2. Every branch first asks the
 * composer whether to run and skips the group when told not to. The long field is passed unchanged
 * to the style or colour helper in each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.material3.ButtonColors;

public final class CompositionBlock implements Function2
{
    public final byte mode;

    public final Object callback;
    public final Object value;
    public final long timestamp;

    /**
     * The caller chooses the mode directly, so value and callback must match the types that mode
     * casts to.
     */
    public CompositionBlock(byte mode, long timestamp, Object value, Object callback) {
        this.mode = mode;
        this.timestamp = timestamp;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (mode) {
            case 0:
                final Composer composer = (Composer)o;
                // shouldExecute gets whether the low two bits of the change flags differ from 2
                // and bit 0 of those flags; for flags of 6 the low bits are 2, so the first
                // argument is false.
                if (!((Composer)composer).shouldExecute((((Number)o2).intValue() & 0x3) != 0x2, ((Number)o2).intValue() & 0x1)) {
                    ((Composer)composer).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Wraps the padded content as a composable lambda under a fixed key and renders it
                // with the long value and the local theme's text style.
                MathUtils.withContentStyle(timestamp, ThemeInfo.of((Composer) composer, ThemeAccess.localTheme).textStyle, Coroutines.composableLambda(417635459, new PaddedContentLambda((PaddingValues) value, (ComposeFunction) callback, (byte) 1), composer), composer, 384);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                ResolveState call = (ResolveState) value;
                if (!((Composer) composer2).shouldExecute((((Number) o2).intValue() & 0x3) != 0x2, ((Number) o2).intValue() & 0x1)) {
                    ((Composer) composer2).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ButtonPadding contentPadding = ButtonStyles.contentPadding;
                ButtonColors colors = ButtonStyles.colors(timestamp, composer2);
                // The click action is rebuilt only when call changed or nothing was remembered
                // yet, so recompositions with the same ResolveState reuse one action instance.
                boolean changed = ((Composer) composer2).changed(call);
                Object onClick = ((Composer) composer2).rememberedValue();
                if (changed || onClick == Composables.EMPTY) {
                    onClick = new ResolveStateAction(call, (byte) 1);

                    ((Composer) composer2).updateRememberedValue(onClick);
                }
                // The label is the String held in callback, drawn through LabelContent inside the
                // button.
                ContextUtils.button((ValueProducer) onClick, null, false, null, colors, null, Coroutines.composableLambda(521110564, new LabelContent((String) callback, (byte) 1), composer2), composer2, 805306368, 494);
                break;
            default:
                final Composer composer3 = (Composer)o;
                if (!((Composer)composer3).shouldExecute((((Number)o2).intValue() & 0x3) != 0x2, ((Number)o2).intValue() & 0x1)) {
                    ((Composer)composer3).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Supplies the given TextStyle and long value around the callback's content.
                IoUtils.provideContentStyle(timestamp, (TextStyle) value, (Function2) callback, composer3, 0);
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
