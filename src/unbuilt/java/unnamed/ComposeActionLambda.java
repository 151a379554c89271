/*
 * Wraps one ActionState in a composable lambda whose branch the constructor fixes. One branch
 * composes an action button and remembers its click handler across recompositions. The other
 * re-enters PinEntryContent with the same action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final byte selector;
    public final ActionState action;

    public ComposeActionLambda(ActionState action) {
        this.selector = 1;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composable, Object changed) {
        switch (selector) {
            // Restart branch: the incoming flags are unboxed and dropped, and PinEntryContent
            // always gets updateChangedFlags(1).
            case 0 -> {
                Composer composer = (Composer) composable;
                ((Integer) changed).intValue();
                CommonUtils.PinEntryContent(this.action, composer, SnapshotStateKt.updateChangedFlags(1));
                return UnitHolder.INSTANCE;
            }
            default -> {
                int flags = (Integer) changed;
                Composer composer = (Composer) composable;
                // Runs unless the low two flag bits are exactly 2, in which case the whole group
                // is skipped.
                if (composer.shouldExecute((flags & 3) != 2, 1 & flags)) {
                    boolean actionChanged = composer.changed(this.action);
                    Object onClick = composer.rememberedValue();
                    // A new InvokeAction is built only when the action changed or nothing was
                    // remembered yet, so the button keeps one click handler between
                    // recompositions.
                    if (actionChanged || onClick == ComposerSentinel.EMPTY) {
                        onClick = new InvokeAction(this.action, (byte) 0);
                        composer.updateRememberedValue(onClick);
                    }
                    ContextsKt.ActionButton((ValueProducer) onClick, null, false, null, null, null, LayoutDefaults.ACTION_CONTENT, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            }
        }
    }

    public ComposeActionLambda(ActionState action, int variant) {
        this.selector = 0;
        this.action = action;
    }
}
