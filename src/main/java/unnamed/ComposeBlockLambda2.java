package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Partial: the group header's title (kind 0 of the (group, member count) form, which
 * ConnectionScreenKt.groupHeader builds). The waiting ComposeBlockLambda2.java holds the class's
 * kinds 0 to 28 of the three-value form (its kind 0 is another body, an image preview); they join
 * this one when they come in. Kind 24 of the three-value form is in: the key screens' text dialog
 * content (title, subtitle, the text state), KeyDialogFieldsKt.TitledTextField; kind 23 the new age identity
 * dialog's Generate button (ActionDispatcher6 kind 4). Kind 25 of the
 * restart form: the keys screen's restart of a TOTP secret's row (KeyScreensKt.FingerprintRow). Kind 29 (the
 * first commit's default branch): the mail tab's title, the account chips over the folders, else the
 * open folder's name over the active account's.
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

    private final Object renderMailTitle(Object obj, Object obj2) {
        UiNodeFactory nodeConstructor = LayoutNode2.CONSTRUCTOR;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Object empty = Composables.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        MailViewModel vm = (MailViewModel) first;
        MutableState listState = (MutableState) second;
        String title = (String) third;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean skipping = (intValue & 3) != 2;
        int changed = intValue & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(skipping, changed)) {
            if (((UiState) listState.getValue()).mode() == MailPaneMode.FOLDERS) {
                composerImpl.startReplaceableGroup(58850485);
                List accounts = ((UiState) listState.getValue()).accounts;
                MailSession selected = ((UiState) listState.getValue()).selected();
                boolean composerImplChanged = composerImpl.changedInstance(vm);
                Object rememberedValue = composerImpl.rememberedValue();
                if (composerImplChanged || rememberedValue == empty) {
                    rememberedValue = new ActionDispatcher(1, vm, MailViewModel.class, "selectAccount", "selectAccount(Ljava/lang/String;)V", 0,
                            (byte) 22);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                PaddingFactory.folderList(accounts, selected, (ResultCallback3) rememberedValue, composerImpl, 0);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(58997797);
                MeasurePolicy column = ItemStateFactory.create(ColorScheme.arrangementTop, ComposeKeys.alignStart, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                Modifier materialized = Broadcast.materialize(composerImpl, companion);
                CommonDefaults.DEFAULT.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, column);
                NodeUpdater.set(composerImpl, ComposeKeys.setLocalScope, localScope);
                Integer integer = hashCode;
                NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, integer);
                NodeUpdater.commitKeyHash(composerImpl);
                NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materialized);
                Text.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, composerImpl, 0, 24960,
                        241662);
                MailSession selected = ((UiState) listState.getValue()).selected();
                if (selected == null) {
                    composerImpl.startReplaceableGroup(-495162256);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-495162255);
                    String name = selected.label;
                    TextStyle textStyle = TextStyleHolder.of(composerImpl, ThemeAccess.LOCAL).labelSmall;
                    Text.text(name, null, ColorValue.of(composerImpl, ColorKey.LOCAL).secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1,
                            0, textStyle, composerImpl, 0, 24960, 110586);
                    composerImpl.endReplaceableGroup();
                }
                composerImpl.endNode();
                composerImpl.endReplaceableGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (this.kind == 29) {
            return renderMailTitle(composerArg, changedArg);
        }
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
