package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ExtraKeys.ActionButtons' restart: the row editor's two action buttons drawn again. */
public final class ActionButtonsRestartLambda implements Function2 {
    public final ValueProducer onFirst;
    public final ValueProducer onSecond;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ActionButtonsRestartLambda(ValueProducer onFirst, ValueProducer onSecond, Modifier modifier, int changed,
            int defaults) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        ExtraKeys.ActionButtons(onFirst, onSecond, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
