package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Partial: variant 1, the ProxyDialog call (the variable menu that inserts a variable into the
 * text state). The first commit's whole ComposeContentBlock, whose variant 0 (the tag column)
 * waits on names built nowhere yet, waits in src/unbuilt; variant 0 joins this one when it comes
 * in.
 */
public final class ComposeContentBlock implements Function2 {
    public final byte variant;
    public final List tags;
    public final MutableState titleState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                boolean changed2 = (iIntValue2 & 3) != 2;
                Composer composerImpl5 = (Composer) composer2;
                if (composerImpl5.shouldExecute(changed2, iIntValue2 & 1)) {
                    Object objP2 = composerImpl5.rememberedValue();
                    Object base64Encoder2 = ComposerEmptySlot.EMPTY;
                    // Variant 1 creates the updater once and never replaces it, even if titleState
                    // changes later.
                    if (objP2 == base64Encoder2) {
                        objP2 = new StateUpdater(this.titleState, (byte) 1);
                        composerImpl5.updateRememberedValue(objP2);
                    }
                    NetworkUtils.ProxyDialog(this.tags, (Function1) objP2, composerImpl5, 48);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeContentBlock(List list, MutableState mutableState2) {
        this.variant = (byte) 1;
        this.tags = list;
        this.titleState = mutableState2;
    }
}
