package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-enters render with the captured state, modifier and flags. The second argument is ignored.
 */
public final class RecomposeLambda implements Function2 {
    public final byte kind;
    public final RecomposeState receiver;
    public final Modifier resourceManager;
    public final int flags;

    public RecomposeLambda(RecomposeState recomposeState, Modifier composeModifier, int i, byte b) {
        this.kind = b;
        this.receiver = recomposeState;
        this.resourceManager = composeModifier;
        this.flags = i;
    }

    @Override // unnamed.DesktopToolHandler
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = this.flags;
        Modifier composeModifier = this.resourceManager;
        RecomposeState recomposeState = this.receiver;
        Composer composer = (Composer) obj;
        switch (b) {
            case 0:
                // Bit 0 is always set on the stored flags before they are updated and passed on.
                // Both kinds take this identical path.
                ComposerKt.render(recomposeState, composeModifier, composer, AnimationDefaults.updateChangedFlags(i | 1));
                break;
            default:
                ComposerKt.render(recomposeState, composeModifier, composer, AnimationDefaults.updateChangedFlags(i | 1));
                break;
        }
        return unit;
    }
}
