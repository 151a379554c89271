package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * One handler backs many small lambdas: caseId picks the body, and state is the single value each
 * body reads or writes. Partial: case 5 (the drop-down arrow of the settings drop-down row,
 * SettingsRowContent kind 0); the first commit's whole class waits in src/unbuilt and its other
 * cases join this one when it comes in.
 */
public final class ComposeContentLambda8 implements Function2 {
    public final byte caseId;
    public final MutableState state;

    public ComposeContentLambda8(MutableState mutableState2, byte b) {
        this.caseId = b;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 5:
                Composer composer6 = (Composer) obj;
                if (((Composer) composer6).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool6 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool6, null, (Composer) composer6, 384);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("ComposeContentLambda8 case " + this.caseId + " is not in the build");
        }
    }
}
