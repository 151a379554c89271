/*
 * One Function2 class serves two composable bodies, chosen by mode. Mode 0 shows content.text. Any
 * other mode shows one of two string resources, picked by whether content is null. Both bodies run
 * only when the composer agrees to execute, and otherwise skip to the end of the group. Both
 * return the UnitHolder instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda3 implements Function2 {
    public final byte mode;
    public final ComposeContent content;
    public ComposeSlotLambda3(ComposeContent content, byte mode) {
        this.mode = mode;
        this.content = content;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ComposeContent composeContent = this.content;
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composer;
                int changed1 = ((Integer) changed).intValue();
                // shouldRun is false only when the low two bits of changed are exactly 2, e.g.
                // changed 6 (6 & 3 = 2). shouldExecute then decides using this flag together with
                // bit 0.
                boolean shouldRun = (changed1 & 3) != 2;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(shouldRun, changed1 & 1)) {
                    TextComposable.Text(composeContent.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 0, 24960, 241662);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            default:
                Composer composer3 = (Composer) composer;
                int changed3 = ((Integer) changed).intValue();
                // The same check as mode 0: a low two-bit value of 2 marks the body as skippable.
                boolean shouldRun2 = (changed3 & 3) != 2;
                Composer composerImpl2 = (Composer) composer3;
                if (composerImpl2.shouldExecute(shouldRun2, changed3 & 1)) {
                    // A non-null content selects the first resource id and a null content the
                    // second.
                    int value = composeContent != null ? 2131822336 : 2131822335;
                    String stringResource = NetworkUtils.getStringResource(composerImpl2, value);
                    TextComposable.Text(stringResource, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl2, 0, 0, 262142);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unitHolder;
        }
    }
}
