package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes NetworkUtils.ProxyDialog (kind 4) with the arguments it was called with. */
public final class SearchLambdaHolder implements Function2 {
    public final byte kind;
    public final int changed;
    public final Function1 onSelect;
    public final List profiles;

    public SearchLambdaHolder(byte kind, int changed, Function1 onSelect, List profiles) {
        this.kind = kind;
        this.changed = changed;
        this.onSelect = onSelect;
        this.profiles = profiles;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        NetworkUtils.ProxyDialog(profiles, onSelect, (Composer) composer, ComposerEmptySlot.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
