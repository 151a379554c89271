package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * A button's label over a shown flag, by kind; kind 5 is the Linux VM setup card's guide button
 * (RemoteAccessSetupContent mode 3): "Hide manual setup" while the steps show, "Show manual setup"
 * otherwise. The first commit's class is in no file.
 */
public final class ClearLambdaRef implements TriFunction {
    public final MutableState shown;
    public final byte kind;

    public ClearLambdaRef(MutableState shown, byte kind) {
        this.shown = shown;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            boolean open = Boolean.TRUE.equals(shown.getValue());
            RemoteAccessParts.label(open ? R.string.vm_setup_guide_hide : R.string.vm_setup_guide_show, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
