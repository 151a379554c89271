/*
 * Renders three option rows inside a row scope as a Compose content lambda, with the two captured
 * booleans and the status state deciding which rows are on. Each row's action is built once and
 * kept in the composer's remembered slots, so recompositions reuse the same ResetStateAction
 * objects; all three share the statusFlow and modeFlow states and differ only by their byte tag.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class ConnectionStatusRenderer implements TriFunction {
    public final boolean $showPrompt;
    public final boolean $pairInApp;
    public final MutableState $statusFlow;
    public final MutableState modeFlow;

    public ConnectionStatusRenderer(boolean showPrompt, boolean pairInApp, MutableState statusFlow, MutableState modeFlow) {
        this.$showPrompt = showPrompt;
        this.$pairInApp = pairInApp;
        this.$statusFlow = statusFlow;
        this.modeFlow = modeFlow;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope settingsCategory = (RowScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        settingsCategory.getClass();
        // Bits 0 and 4 of changed are tested together: only the value 16 in those bits, e.g.
        // changed = 16, gives dirty false; 0x11 or 0 give true.
        boolean dirty = (changed & 0x11) != 16;
        int skipFlag = changed & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(dirty, skipFlag)) {
            Object remembered = composerImpl.rememberedValue();
            MutableState statusFlow = this.$statusFlow;
            MutableState modeFlow = this.modeFlow;
            Object empty = ComposeSlots.EMPTY;
            // The EMPTY sentinel means this slot was never filled, so the action is created and
            // stored; the three slots are read in the same order on every composition so each
            // lines up with its own action.
            if (remembered == empty) {
                remembered = new ResetStateAction(statusFlow, modeFlow, (byte) 26);
                composerImpl.updateRememberedValue(remembered);
            }
            OptionRow.show(this.$showPrompt, (ValueProducer) remembered, MailScreensKt.clearLambda, null, false, null, null, null, null, composerImpl, 432, 4088);
            // The middle row is on only while the status state holds ForwardType.REMOTE; reading
            // the state here ties this lambda to its changes.
            boolean on = (ForwardType) statusFlow.getValue() == ForwardType.REMOTE;
            Object remembered2 = composerImpl.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new ResetStateAction(statusFlow, modeFlow, (byte) 27);
                composerImpl.updateRememberedValue(remembered2);
            }
            OptionRow.show(on, (ValueProducer) remembered2, MailScreensKt.printLambda, null, false, null, null, null, null, composerImpl, 432, 4088);
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new ResetStateAction(statusFlow, modeFlow, (byte) 28);
                composerImpl.updateRememberedValue(remembered3);
            }
            OptionRow.show(this.$pairInApp, (ValueProducer) remembered3, MailScreensKt.saveLambda, null, false, null, null, null, null, composerImpl, 432, 4088);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitHolder.INSTANCE;
    }
}
