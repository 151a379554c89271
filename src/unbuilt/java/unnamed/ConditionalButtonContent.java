package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ConditionalButtonContent implements Function2 {
    public final TriFunction $content;
    public final MutableState $state1;
    public final MutableState $state10;
    public final MutableState $state11;
    public final MutableState $state12;
    public final MutableState $state2;
    public final MutableState $state3;
    public final MutableState $state4;
    public final MutableState $state5;
    public final MutableState $state6;
    public final MutableState $state7;
    public final MutableState $state8;
    public final MutableState $state9;

    public ConditionalButtonContent(TriFunction triFunction, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, MutableState mutableState211, MutableState mutableState212) {
        this.$content = triFunction;
        this.$state1 = mutableState2;
        this.$state2 = mutableState22;
        this.$state3 = mutableState23;
        this.$state4 = mutableState24;
        this.$state5 = mutableState25;
        this.$state6 = mutableState26;
        this.$state7 = mutableState27;
        this.$state8 = mutableState28;
        this.$state9 = mutableState29;
        this.$state10 = mutableState210;
        this.$state11 = mutableState211;
        this.$state12 = mutableState212;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return UnitHolder.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // z is false only when the low two bits are exactly binary 10. Together with bit 0 it
        // decides whether this body runs or is skipped.
        boolean z = (i & 3) != 2;
        Composer w2 = (Composer) composer;
        if (w2.shouldExecute(z, i & 1)) {
            // Only $content is compared. The twelve state holders are captured when the action is
            // first built and reused until $content changes.
            boolean changed = w2.changed(this.$content);
            Object remembered = w2.rememberedValue();
            // Builds a new action on first composition, when the slot is EMPTY, or when $content
            // changed. Otherwise the same instance is reused.
            if (changed || remembered == ComposerEmptySlot.EMPTY) {
                remembered = new ConditionalButtonAction(this.$content, this.$state1, this.$state2, this.$state3, this.$state4, this.$state5, this.$state6, this.$state7, this.$state8, this.$state9, this.$state10, this.$state11, this.$state12);
                w2.updateRememberedValue(remembered);
            }
            // The button is enabled only while $state3 holds non-blank text. That value must be a
            // String.
            ContextsKt.ActionButton((ValueProducer) remembered, null, !StringUtils.isBlank((String) this.$state3.getValue()), null, null, null, ActionRunner2.BUTTON_CONTENT, w2, 805306368, 506);
        } else {
            // Nothing is emitted on this pass, and the previous output is kept.
            w2.skipToGroupEnd();
        }
    }
}
