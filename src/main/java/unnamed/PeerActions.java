package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 7: the certificate-authority row's trailing menu (SharedHelpers2.PeerItem), open while
 * menuState holds true: check the authority again (onCheck), edit it, delete it.
 */
public final class PeerActions implements Function2 {
    public final MutableState menuState;
    public final Function0 onCheck;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final byte kind;

    public PeerActions(MutableState menuState, Function0 onCheck, Function0 onEdit, Function0 onDelete, byte kind) {
        this.menuState = menuState;
        this.onCheck = onCheck;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            PeerListNamesKt.CaRowMenu(this.menuState, this.onCheck, this.onEdit, this.onDelete, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
