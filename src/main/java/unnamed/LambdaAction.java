package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row's edit (kind 0) or delete (kind 1) action in the authority list: puts the row's authority
 * into the editing or pending-delete state.
 */
public final class LambdaAction implements Function0 {
    public final CaAuthority authority;
    public final MutableState state;
    public final byte kind;

    public LambdaAction(CaAuthority authority, MutableState state, byte kind) {
        this.authority = authority;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(authority);
        return Unit.INSTANCE;
    }
}
