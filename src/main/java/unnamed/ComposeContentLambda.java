package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * ConnectionScreenKt.newGroupDialog's restart lambda (kind 2): draws the dialog again with the same
 * arguments. The waiting ComposeContentLambda.java is the first commit's merged class under this
 * name (layout nodes over a content or an icon and a text), which lacks this form; the two meet
 * when it comes in. Built over an icon and a text (the terminal selection toolbar's buttons, variant 4)
 * it draws the icon labelled with the text, as the waiting class's default variant does.
 */
public final class ComposeContentLambda implements Function2 {
    public final ValueProducer onDismiss;
    public final Function1 onCreate;
    public final int changed;
    public final byte kind;
    // Selects which icon-and-text body this lambda runs; -1 when built over the dialog
    public final byte variant;
    public final ImageVector icon;
    public final String text;

    public ComposeContentLambda(ValueProducer onDismiss, Function1 onCreate, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.onCreate = onCreate;
        this.changed = changed;
        this.kind = kind;
        this.variant = -1;
        this.icon = null;
        this.text = null;
    }

    public ComposeContentLambda(ImageVector icon, String text, byte variant) {
        this.variant = variant;
        this.icon = icon;
        this.text = text;
        this.kind = -1;
        this.onDismiss = null;
        this.onCreate = null;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (variant >= 0) {
            Composer state = (Composer) composer;
            int changed = (Integer) changedArg;
            boolean changedAny = (changed & 3) != 2;
            int forceFlag = changed & 1;
            if (state.shouldExecute(changedAny, forceFlag)) {
                // Only the default variant draws a text label with an 18-sized modifier
                // instead of calling iconLabel.
                androidx.compose.ui.Modifier modifier = SizeModifiers.size(ComposeUnits.EMPTY, 18.0F);
                DividerComponent.drawTextLabel(this.icon, this.text, modifier, 0L, state, 384, 8);
            } else {
                state.skipToGroupEnd();
            }
            return UnitHolder.INSTANCE;
        }
        ((Integer) changedArg).getClass();
        ConnectionScreenKt.newGroupDialog(AnimationDefaults.updateChangedFlags(changed | 1), (Composer) composer, onDismiss, onCreate);
        return Unit.INSTANCE;
    }
}
