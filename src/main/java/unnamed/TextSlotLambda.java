package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * A composable slot showing a text: kind 16 a button's label (row content, taking its RowScope),
 * kind 19 a dialog's title. Its arity (what Kotlin's function casts check) follows the kind.
 */
public final class TextSlotLambda implements Function2, Function3, FunctionBase {
    public final String text;
    public final byte kind;

    public TextSlotLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public int getArity() {
        return kind == 16 ? 3 : 2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            UiUtilsSlots.label(text, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            UiUtilsSlots.label(text, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
