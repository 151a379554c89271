package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One handler backs many small lambdas: caseId picks the body, and state is the single value each
 * body reads or writes. Partial: case 5 (the drop-down arrow of the settings drop-down row,
 * SettingsRowContent kind 0), case 11 (the connection list's filter field clear button) and cases 25-29 (the keys
 * screen's dialogs' dismiss buttons and name fields); the first commit's whole class waits in src/unbuilt and its other
 * cases join this one when it comes in.
 */
public final class ComposeContentLambda8 implements Function2 {
    public final byte caseId;
    public final MutableState state;

    public ComposeContentLambda8(MutableState mutableState2, byte b) {
        this.caseId = b;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 5:
                Composer composer6 = (Composer) obj;
                if (((Composer) composer6).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Boolean bool6 = (Boolean) this.state.getValue();
                    DropdownArrowIcon.instance.drawDropdownArrow(bool6, null, (Composer) composer6, 384);
                } else {
                    ((Composer) composer6).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if (((Composer) composer12).shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    // The button appears only for a non-empty string. An empty value renders
                    // nothing.
                    if (((String) this.state.getValue()).length() > 0) {
                        Composer composerImpl6 = (Composer) composer12;
                        // Each branch opens a group with its own key, so the slot table stays
                        // aligned when the string flips between empty and non-empty. Every start
                        // must be matched by endReplaceableGroup.
                        composerImpl6.startReplaceableGroup(-71420931);
                        boolean changed3 = composerImpl6.changed(this.state);
                        Object rememberedValue3 = composerImpl6.rememberedValue();
                        if (changed3 || rememberedValue3 == ComposerEmptySlot.EMPTY) {
                            rememberedValue3 = new ResetStateAction4(this.state, (byte) 14);
                            composerImpl6.updateRememberedValue(rememberedValue3);
                        }
                        ArrayUtils.textButton((ValueProducer) rememberedValue3, null, false, null, null, CoroutineScopeProvider.GREETING, composerImpl6, 1572864, 62);
                        composerImpl6.endReplaceableGroup();
                    } else {
                        ((Composer) composer12).startReplaceableGroup(-71172993);
                        ((Composer) composer12).endReplaceableGroup();
                    }
                } else {
                    ((Composer) composer12).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 25:
            case 26:
            case 27:
                // The keys screen's dialogs' dismiss buttons: the shown vault entry's (25), the key
                // selection's (26) and the text dialog's (27); each closes its dialog through the
                // screen's own dismissal (ToggleLambda kinds 2, 3 and 6).
                Composer composer25 = (Composer) obj;
                if (((Composer) composer25).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    Composer composerImpl13 = (Composer) composer25;
                    Object rememberedValue9 = composerImpl13.rememberedValue();
                    if (rememberedValue9 == ComposerEmptySlot.EMPTY) {
                        rememberedValue9 = new ToggleLambda(this.state, this.caseId == 25 ? (byte) 2 : this.caseId == 26 ? (byte) 3 : (byte) 6);
                        composerImpl13.updateRememberedValue(rememberedValue9);
                    }
                    ContextsKt.Surface((ValueProducer) rememberedValue9, null, false, null, null, null, ColorScheme.surfaceLambda, composerImpl13, 805306374, 510);
                } else {
                    ((Composer) composer25).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 28:
            case 29:
                // The keys screen's name fields: the text dialog's (28) and a rename dialog's (29,
                // ErrorText), each writing its state.
                Composer composer26 = (Composer) obj;
                if (((Composer) composer26).shouldExecute((((Number) obj2).intValue() & 3) != 2 ? true : false, ((Number) obj2).intValue() & 1)) {
                    String str8 = (String) this.state.getValue();
                    Modifier dp4 = DimensionUtils.FILL_WIDTH;
                    Composer composerImpl17 = (Composer) composer26;
                    Object rememberedValue13 = composerImpl17.rememberedValue();
                    if (rememberedValue13 == ComposerEmptySlot.EMPTY) {
                        rememberedValue13 = new StateSetterFunction(this.state, this.caseId == 28 ? (byte) 14 : (byte) 13);
                        composerImpl17.updateRememberedValue(rememberedValue13);
                    }
                    MathUtils.textField(str8, (Function1) rememberedValue13, dp4, false, false, null, KeyScreenSlots.nameLabel, null, null, null, null, false, null, (KeyboardOptions) null, null, true, 0, 0, null, null, composerImpl17, 1573296, 12582912, 8257464);
                } else {
                    ((Composer) composer26).skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            default:
                throw new IllegalStateException("ComposeContentLambda8 case " + this.caseId + " is not in the build");
        }
    }
}
