/*
 * A composable that draws a surface holding a ConsentTextRender content lambda, with a semantics
 * callback built from a string resource. Render fills in defaults for size, shape, color and
 * modifier when they are not kept from the caller, and remembers the semantics callback per
 * string. On leaving its restart group it registers a callback that repeats the call with the
 * values chosen in this pass. Render never reads the three static dimensions.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class ConsentDialogLayout {
    public static final ConsentDialogLayout instance = new ConsentDialogLayout();
    public static final float maxWidth;
    public static final float rowHeight;
    public static final float iconSize;

    static {
        maxWidth = 640.0F;
        rowHeight = 56.0F;
        iconSize = 125.0F;
    }

    public final void Render(float width, float height, int i, long color, Composer composer, Modifier modifier, Shape shape) {
        Composer w = (Composer) composer;
        w.startRestartGroup(-1364277227);
        int i3 = i | 0x25b6;
        Modifier modifier1;
        Shape shape1;
        // shouldExecute decides from the adjusted flag bits whether the body runs; when it does
        // not, the group is skipped and the incoming values are passed on.
        if (w.shouldExecute((i3 & 0x2493) != 9362, i3 & 1)) {
            w.startDefaults();
            // When bit 0 of i is set and the defaults are still valid, the defaults group is
            // skipped and the passed modifier, shape, width, height and color stay as given.
            if ((i & 1) != 0 && !w.getDefaultsInvalid()) {
                w.skipToGroupEnd();
                modifier1 = modifier;
                shape1 = shape;
            } else {
                // Otherwise every styling argument is replaced: width and height come from
                // DialogTokens, shape from the current ShapeSet local's surface shape, color from
                // the theme, and the modifier is reset to ComposeUnits.INSTANCE.
                width = DialogTokens.defaultWidth;
                height = DialogTokens.defaultHeight;
                RoundedShape surfaceShape = ((ShapeSet) w.consume(ShapeLocals.local)).surfaceShape;
                color = ThemeColors.resolve(DialogTokens.containerColor, w);
                Modifier units = ComposeUnits.INSTANCE;
                shape1 = surfaceShape;
                modifier1 = units;
            }
            w.endDefaults();
            String stringResource = ResourceStrings.stringResource(w, 2131821807);
            StyleToken style = StyleDefaults.DEFAULT;
            Modifier modifier2 = MailScreensKt.paddingSymmetric(modifier1, 0.0F, 22.0F, 1);
            boolean changed = w.changed(stringResource);
            Object rememberedValue = w.rememberedValue();
            // The semantics callback is rebuilt only when the string changes or nothing is stored
            // yet, so recompositions with the same text reuse one instance.
            if (changed || rememberedValue == Async.EMPTY) {
                rememberedValue = new SnippetToolFunction(stringResource, (byte) 3);
                w.updateRememberedValue(rememberedValue);
            }
            ComposeBody2.surface(ClickableModifier.semantics(modifier2, false, (ResultCallback3) rememberedValue), shape1, color, 0L, 0.0F, 0.0F, null,
                    LambdaMemo.remember(-1039573072, new ConsentTextRender(width, height), w), w, 12582912, 120);
        } else {
            w.skipToGroupEnd();
            modifier1 = modifier;
            shape1 = shape;
        }
        ScopeUpdateScope z = w.endRestartGroup();
        if (z != null) {
            // The update lambda captures the final modifier, shape, sizes, color and flags, so a
            // recomposition restarted from this scope calls Render again with them.
            z.updateScope((kotlin.jvm.functions.Function2) new ConsentRenderUpdate(this, modifier1, width, height, shape1, color, i));
        }
    }
}
