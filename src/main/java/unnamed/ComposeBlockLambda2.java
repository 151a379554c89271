package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the group header's title (kind 0 of the (group, member count) form, which
 * ConnectionScreenKt.groupHeader builds). The waiting ComposeBlockLambda2.java holds the class's
 * kinds 0 to 28 of the three-value form (its kind 0 is another body, an image preview); they join
 * this one when they come in. Kind 24 of the three-value form is in: the key screens' text dialog
 * content (title, subtitle, the text state), KeyDialogFieldsKt.TitledTextField; kind 23 the new age identity
 * dialog's Generate button (ActionDispatcher6 kind 4). Kind 25 of the
 * restart form: the keys screen's restart of a TOTP secret's row (KeyScreensKt.FingerprintRow).
 */
public final class ComposeBlockLambda2 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeBlockLambda2(ConnectionGroup group, int memberCount, byte kind) {
        this.kind = kind;
        this.first = group;
        this.second = memberCount;
        this.third = null;
    }

    public ComposeBlockLambda2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** The restart form: the changed flags are not kept. */
    public ComposeBlockLambda2(Object first, Object second, Object third, int unused, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (this.kind == 25) {
            KeyScreensKt.FingerprintRow((TotpEntry) this.first, (ValueProducer) this.second, (ValueProducer) this.third, composer,
                    ComposeFlags.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.kind == 23) {
                // The keys screen's new age identity dialog's Generate (view model, dialog state, name state).
                boolean composerImplChanged = composer.changedInstance(this.first);
                Object rememberedValue = composer.rememberedValue();
                if (composerImplChanged || rememberedValue == ComposerEmptySlot.EMPTY) {
                    rememberedValue = new ActionDispatcher6(this.first, this.second, this.third, (byte) 4);
                    composer.updateRememberedValue(rememberedValue);
                }
                ContextsKt.Surface((ValueProducer) rememberedValue, null, false, null, null, null, KeyScreenSlots.generateLabel, composer, 805306368, 510);
                return Unit.INSTANCE;
            }
            if (this.kind == 24) {
                KeyDialogFieldsKt.TitledTextField((String) this.first, (String) this.second, (MutableState) this.third, composer, 0);
                return Unit.INSTANCE;
            }
            ConnectionGroup group = (ConnectionGroup) this.first;
            GroupHeaderPartsKt.groupHeadline(group.label, (Integer) this.second, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
