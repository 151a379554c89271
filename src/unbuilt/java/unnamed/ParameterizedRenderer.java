/*
 * Composable content lambda that draws a divider from captured sizes, style, colors, slots,
 * modifier and controller. Each call passes the given Composer and a changed mask to
 * DividerCompose.render and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ParameterizedRenderer implements Function2 {
    public final ComposableLambda content;
    public final Function2 slot;
    public final ComposeFunction callback;
    public final Modifier modifier;
    public final PlayerController controller;
    public final float width;
    public final float height;
    public final int style;
    public final long color;
    public final long contentColor;

    public ParameterizedRenderer(float width, float height, int style, int extraFlags, long color, long contentColor, ComposableLambda composableLambda, Function2 function2, ComposeFunction composeFunction, Modifier modifierChain, PlayerController textController) {
        this.width = width;
        this.height = height;
        this.style = style;
        this.color = color;
        this.contentColor = contentColor;
        this.content = composableLambda;
        this.slot = function2;
        this.callback = composeFunction;
        this.modifier = modifierChain;
        this.controller = textController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedFlags.updateChanged(805503025);
        // The arguments follow render's own order, in which the composer sits between content and
        // slot, unlike the constructor.
        DividerCompose.render(this.width, this.height, this.style, changed, this.color, this.contentColor, this.content, composer, this.slot, this.callback, this.modifier, this.controller);
        return Unit.INSTANCE;
    }
}
