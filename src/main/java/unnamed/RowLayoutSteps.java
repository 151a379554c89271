package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * A step the inlined Rows share: setModifierThenWeight sets the row node's modifier (the last
 * Updater.set of the Layout) and gives the weight modifier its first child takes.
 */
public final class RowLayoutSteps {
    private RowLayoutSteps() {
    }

    public static Modifier setModifierThenWeight(Composer composer, Modifier modifier, Function2 setModifier, float weight, boolean fill) {
        Updater.set(composer, setModifier, modifier);
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
