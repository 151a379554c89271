/*
 * Restartable composable body that calls ConnectionFormKt.connectionRow again with the label,
 * checked state, click callback and content it captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class CallbackLambda implements Function2 {
    public final String label;
    public final boolean checked;
    public final ValueProducer onClick;
    public final ComposableBlock content;
    public final short changedFlags;

    public CallbackLambda(String str, boolean z, ValueProducer valueProducer, ComposableBlock composableBlock, int flags) {
        this.label = str;
        this.checked = z;
        this.onClick = valueProducer;
        this.content = composableBlock;
        // flags is narrowed to a short here and widened back in invoke, where bit 0 is set before
        // AnimationDefaults.updateFlags is applied.
        this.changedFlags = (short) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iG = AnimationDefaults.updateFlags(this.changedFlags | 1);
        ConnectionFormKt.connectionRow(this.label, this.checked, this.onClick, this.content, composer, iG);
        return UnitHolder.INSTANCE;
    }
}
