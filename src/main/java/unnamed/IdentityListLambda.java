package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The group identity dialog's list (ConnectionScreenKt.groupIdentityDialog): a pick hands the identity's id, or null for none, to onSelect. */
public final class IdentityListLambda implements Function2 {
    public final Function1 onSelect;
    public final String selectedIdentityId;
    public final List identities;

    public IdentityListLambda(Function1 onSelect, String selectedIdentityId, List identities) {
        this.onSelect = onSelect;
        this.selectedIdentityId = selectedIdentityId;
        this.identities = identities;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            GroupHeaderPartsKt.groupIdentityList(id -> {
                onSelect.invoke(id);
                return Unit.INSTANCE;
            }, selectedIdentityId, identities, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
