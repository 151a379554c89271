/*
 * Composable lambda that calls one of three composables with the stored owner and handler, chosen
 * by kind: 0 calls EntryRoute, 1 calls PromptDialog, and any other value calls EntryContent.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DispatchInvoker implements Function2 {
    public final byte kind;
    public final OptionalLabelSource owner;
    public final ValueProducer handler;

    public DispatchInvoker(OptionalLabelSource optionalLabelSource, ValueProducer onForwardPort, int changedFlags, byte kind) {
        this.kind = kind;
        this.owner = optionalLabelSource;
        this.handler = onForwardPort;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        ValueProducer onForwardPort = this.handler;
        OptionalLabelSource optionalLabelSource = this.owner;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The received integer is only cast-checked. Each call instead passes the constant 1
        // through updateChangedFlags as its flags, and the lambda always returns unit.
        switch (kind) {
            case 0:
                CommonUtils.EntryRoute(optionalLabelSource, onForwardPort, composer, AnimationDefaults.updateChangedFlags(1));
                break;
            case 1:
                CommonUtils.PromptDialog(optionalLabelSource, onForwardPort, composer, AnimationDefaults.updateChangedFlags(1));
                break;
            default:
                CommonUtils.EntryContent(optionalLabelSource, onForwardPort, composer, AnimationDefaults.updateChangedFlags(1));
                break;
        }
        return unitHolder;
    }
}
