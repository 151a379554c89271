package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * A tunnel form label (IconSourceD's field and button labels): the string resource's text. A
 * button's label ([arity] 3) takes the button row's scope first; Kotlin's function casts read the arity.
 */
public final class TunnelFormLabel implements Function2, Function3, FunctionBase {
    public final int res;
    public final int arity;

    public TunnelFormLabel(int res, int arity) {
        this.res = res;
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            TunnelFormFields.label(this.res, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }

    /** As a button's row content. */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            TunnelFormFields.label(this.res, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
