/*
 * Composable lambda holding two strings and a click action; kind picks one of three bodies. Kind 0
 * draws a button that is enabled only when both strings are non-blank. Kind 1 renders through
 * MutableStates.render, and any other kind through ComposeNetworkUi.render. The three-argument
 * constructor always yields kind 0. The five-argument one sets kind explicitly and does not store
 * its int.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeLauncher implements Function2 {

    public final byte kind;

    public final String firstValue;

    public final String secondValue;

    public final ValueProducer onClick;

    public ComposeLauncher(ValueProducer onClick, String firstValue, String secondValue) {
        kind = 0;
        this.onClick = onClick;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                // shouldExecute gets whether the low two bits of changed differ from 2, plus bit
                // 0. When it returns false, the group is skipped instead of drawing the button.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ComposableLambda content = Objects2.buttonContent;
                    // the button is enabled only when both values are filled in
                    ContextsKt.button(onClick, null, !StringUtils.isBlank(firstValue) && !StringUtils.isBlank(secondValue), null, null, null, content, composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked; the callee receives the flags
                // produced by updateChangedFlags(1).
                MutableStates.render(firstValue, secondValue, onClick, composer2, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind values other than 0 and 1 all land here, with the same arguments as kind 1
                // but a different renderer.
                ComposeNetworkUi.render(firstValue, secondValue, onClick, composer3, AnimationDefaults.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
        }
    }

    public ComposeLauncher(String firstValue, String secondValue, ValueProducer onClick, int i, byte kind) {
        this.kind = kind;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.onClick = onClick;
    }
}
