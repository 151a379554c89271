/*
 * Composable lambda that shows initialName as text when invoked with a Composer and change flags.
 * $arity picks the look: value 3 draws it full width in the theme's text style with the default
 * font family, padded and set on the palette's surface color with 8-unit corners. Every other
 * value shows the plain text with default parameters. Each branch either renders or calls
 * skipToGroupEnd so the earlier output is kept.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TextLabelContent implements Function2 {
    public final byte $arity;
    public final String initialName;

    /**
     * $arity is fixed here and read on every invoke, so one instance always renders the same
     * variant.
     */
    public TextLabelContent(String str, byte b) {
        this.$arity = b;
        this.initialName = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // z is false only when the two low bits of changed equal 2; z and bit 0 are what
                // shouldExecute receives to choose between rendering and skipping.
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, i)) {
                    Text.show(this.initialName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    // Skipping leaves the group's earlier output in place instead of emitting the
                    // text again.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, i)) {
                    Text.show(this.initialName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, i)) {
                    Text.show(this.initialName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, i)) {
                    // Starts from the theme's text style and passes FontFamilies.DEFAULT as the
                    // font family.
                    TextStyle textStyleCopy = TextStyleValue.copy(ThemeInfo.of(composer2, ThemeAccess.KEY).textStyle, 0L, 0L, null, FontFamilies.DEFAULT, 0L, 0L, null, 16777183);
                    // Built inside out: fill the full width, pad 16 horizontally and 8 vertically,
                    // apply the palette's surface color with 8-unit corners through then, and
                    // finally add 8 more padding.
                    Modifier modifierPadding = PaddingFactory.padding(ViewModelScope.then(PaddingFactory.paddingHorizontalVertical(Dp.fillWidth(Companion.INSTANCE, 1.0f), 16.0f, 8.0f), ((Palette) composer2.consume(ColorKey.KEY)).surface, CornerSizes.cornersOf(8.0f)), 8.0f);
                    // Unlike the other branches, this call passes the modifier and style built
                    // above instead of nulls.
                    Text.show(this.initialName, modifierPadding, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyleCopy, composer2, 0, 0, 131068);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                boolean z = (changed & 3) != 2;
                int i = changed & 1;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(z, i)) {
                    Text.show(this.initialName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
