/*
 * Composable lambda that draws one of four buttons, chosen by kind, over two MutableState strings
 * and a ResultCallback3. Each branch remembers a StateFlowBody, built from the callback and both
 * states, as the click action. It rebuilds that body only when nothing is stored yet or the
 * composer reports a change: of the callback, and for kind 2 also of the first state. Kinds 0, 1
 * and any value above 2 enable the button only when both strings are non-blank. The three-argument
 * constructor always yields kind 2.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StateFlowAction implements Function2 {

    public final byte kind;

    public final MutableState firstValue;

    public final ResultCallback3 callback;

    public final MutableState secondValue;

    public StateFlowAction(MutableState firstValue, ResultCallback3 callback, MutableState secondValue) {
        this.kind = 2;
        this.firstValue = firstValue;
        this.callback = callback;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Only a change of callback forces a new StateFlowBody. The state values are
                    // read again on every execution for the enabled check.
                    boolean callbackChanged = composerImpl.changed(this.callback);
                    Object remembered = composerImpl.rememberedValue();
                    // An empty slot, as on first composition, also triggers creation and storage
                    // of the body.
                    if (callbackChanged || remembered == ComposerEmptySlot.EMPTY) {
                        remembered = new StateFlowBody(this.callback, this.firstValue, this.secondValue, (byte) 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The enabled argument reads secondValue before firstValue; both must be
                    // non-blank for the button to be enabled.
                    ContextsKt.button((ValueProducer) remembered, null, !StringUtils.isBlank((String) this.secondValue.getValue()) && !StringUtils.isBlank((String) this.firstValue.getValue()), null, null, null, IconSourceD.buttonContent, composerImpl, 805306368, 506);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) composer2;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    boolean callbackChanged2 = composerImpl2.changed(this.callback);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (callbackChanged2 || remembered2 == ComposerEmptySlot.EMPTY) {
                        // Kind 1 builds the body with tag 2, kind 0 with tag 0, kind 2 with tag 3
                        // and the default branch with tag 4.
                        remembered2 = new StateFlowBody(this.callback, this.firstValue, this.secondValue, (byte) 2);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    ContextsKt.button((ValueProducer) remembered2, null, !StringUtils.isBlank((String) this.secondValue.getValue()) && !StringUtils.isBlank((String) this.firstValue.getValue()), null, null, null, CoroutineScopeProvider.buttonContent, composerImpl2, 805306368, 506);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                Composer composerImpl3 = (Composer) composer3;
                boolean z = true;
                if (composerImpl3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    // Here a change in firstValue also rebuilds the body, besides a callback
                    // change. Because firstChanged is computed first, both changed calls run every
                    // time, in the same order.
                    boolean firstChanged = composerImpl3.changed(this.firstValue);
                    if (!composerImpl3.changed(this.callback) && !firstChanged) {
                        z = false;
                    }
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (z || remembered3 == ComposerEmptySlot.EMPTY) {
                        remembered3 = new StateFlowBody(this.callback, this.firstValue, this.secondValue, (byte) 3);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    // This branch passes a literal false and a different mask in place of the
                    // string check, so its button does not depend on the two strings.
                    ContextsKt.button((ValueProducer) remembered3, null, false, null, null, null, CoroutineScopeProvider.alwaysEnabledButtonContent, composerImpl3, 805306368, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and builds the body with tag 4.
            default:
                Composer composer4 = (Composer) obj;
                int changed4 = (Integer) obj2;
                Composer composerImpl4 = (Composer) composer4;
                if (composerImpl4.shouldExecute((changed4 & 3) != 2, changed4 & 1)) {
                    boolean callbackChanged4 = composerImpl4.changed(this.callback);
                    Object remembered4 = composerImpl4.rememberedValue();
                    if (callbackChanged4 || remembered4 == ComposerEmptySlot.EMPTY) {
                        remembered4 = new StateFlowBody(this.callback, this.firstValue, this.secondValue, (byte) 4);
                        composerImpl4.updateRememberedValue(remembered4);
                    }
                    ContextsKt.button((ValueProducer) remembered4, null, !StringUtils.isBlank((String) this.secondValue.getValue()) && !StringUtils.isBlank((String) this.firstValue.getValue()), null, null, null, Globals.buttonContent, composerImpl4, 805306368, 506);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
        }
    }

    /**
     * Stores kind as given; values other than 0, 1 and 2 fall to the default branch.
     */
    public StateFlowAction(ResultCallback3 callback, MutableState firstValue, MutableState secondValue, byte b) {
        this.kind = b;
        this.callback = callback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
