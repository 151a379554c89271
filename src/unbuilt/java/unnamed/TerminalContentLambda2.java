/*
 * Serves as a two-kind Compose content function. Kind 0 builds a kind 1 instance from the same
 * text, callback and theme, wraps it in a composable lambda and hands it to
 * MathUtils.provideContent. Kind 1 renders DividerDefaults.textField with those values and a
 * themed color set. Both kinds run their body only when shouldExecute allows it, and otherwise
 * call skipToGroupEnd.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.CornerBasedShape;

public final class TerminalContentLambda2 implements Function2 {
    /**
     * 0 selects the wrapper; any other value renders the field.
     */
    public final byte classId;
    public final ResultCallback3 callback;
    public final String text;
    public final FieldModifier theme;

    public TerminalContentLambda2(String text, ResultCallback3 callback, FieldModifier theme, byte b) {
        this.classId = b;
        this.text = text;
        this.callback = callback;
        this.theme = theme;
    }

    /**
     * invoke receives the Composer and an Integer of change flags.
     */
    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object composerArg, Object flagsArg) {
        byte b = this.classId;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        boolean changed = false;
        switch (b) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // changed stays false only when the low two bits of the flags equal 2;
                // shouldExecute combines it with the lowest bit to decide whether to run or skip.
                if ((intValue & 3) != 2) {
                    changed = true;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue & 1)) {
                    // The inner instance copies all three fields, so the field it shows sees the
                    // same text, callback and theme.
                    MathUtils.provideContent(Coroutines.composableLambda(1642859238, new TerminalContentLambda2(this.text, this.callback, this.theme, (byte) 1), composerImpl), composerImpl, 6);
                    break;
                } else {
                    composerImpl.skipToGroupEnd();
                    break;
                }
            default:
                Composer innerComposer = (Composer) composerArg;
                int innerFlags = ((Integer) flagsArg).intValue();
                if ((innerFlags & 3) != 2) {
                    changed = true;
                }
                Composer innerComposerImpl = (Composer) innerComposer;
                if (innerComposerImpl.shouldExecute(changed, innerFlags & 1)) {
                    KeyboardOptions keyboardOptions = new KeyboardOptions(1, 0, null, 120);
                    HavenUtils havenUtils = HavenUtils.KIND_ONE;
                    CompositionKey compositionKey = ColorKey.LOCAL;
                    // The focused and unfocused containers both take the theme's surfaceColor, so
                    // focus does not change the field background.
                    long focusedContainer = ColorValue.of(innerComposerImpl, compositionKey).surfaceColor;
                    long unfocusedContainer = ColorValue.of(innerComposerImpl, compositionKey).surfaceColor;
                    long indicator = AvatarColor.INDICATOR_COLOR;
                    long unset = AvatarColor.DEFAULT_COLOR;
                    // withColors is positional. Only the two container slots and the two indicator
                    // slots get explicit colors, one slot gets null, and every other slot gets
                    // DEFAULT_COLOR.
                    FieldColors UseThemeCached = HavenUtils.buildThemeCached(ColorValue.of(innerComposerImpl, compositionKey), (SelectionColors) innerComposerImpl.consume(SelectionColorsKey.LOCAL)).withColors(unset, unset, unset, unset, focusedContainer, unfocusedContainer, unset, unset, unset, unset, null, indicator, indicator,
                            unset, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                            unset, unset, unset, unset, unset, unset, unset, unset, unset, unset,
                            unset, unset, unset, unset, unset, unset, unset, unset, unset, unset);
                    // 12.0f is the only nonzero corner size given.
                    CornerBasedShape roundedCornerShape = CornerSizes.cornersWithDefaults(0.0f, 0.0f, 12.0f, 7);
                    ComposableContent labelContent = DispatcherKey.labelContent;
                    String text = this.text;
                    DividerDefaults.textField(text, this.callback, this.theme, false, null, labelContent, havenUtils, keyboardOptions, null, 0, 0, roundedCornerShape, UseThemeCached, innerComposerImpl, 12582912);
                    break;
                } else {
                    innerComposerImpl.skipToGroupEnd();
                    break;
                }
        }
        // Both kinds return UnitHolder.INSTANCE, whether they ran or skipped.
        return unitHolder;
    }
}
