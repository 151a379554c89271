/*
 * Composable lambda body with two variants chosen by kind. Kind 0 draws an action button whose
 * first argument is a remembered StateProducer bound to toggleState and whose content is a keyed
 * BookmarkToolbarContent on statusState. Any other kind draws an icon with a text label picked
 * from the two Boolean states. Both variants skip when the change bits say nothing changed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ComposableLambda4 implements Function2 {
    public final byte kind;
    /**
     * Must hold a Boolean; the label variant unboxes it twice, and it takes precedence over
     * statusState.
     */
    public final MutableState toggleState;
    /**
     * Also read as a Boolean; the label variant reads it only when toggleState is false.
     */
    public final StateHolder2 statusState;

    public ComposableLambda4(MutableState toggleState, StateHolder2 statusState, byte kind) {
        this.kind = kind;
        this.toggleState = toggleState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object obj, Object changedObj) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) changedObj).intValue();
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        MutableState toggleState = this.toggleState;
        StateHolder2 statusState = this.statusState;
        switch (kind) {
            case 0: {
                // Low bits equal to 2 mark unchanged inputs. For example, changed = 2 allows
                // skipping, while 0 or 3 always runs the body.
                boolean shouldRun = (changed & 3) != 2;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(shouldRun, changed & 1)) {
                    Object rememberedValue = composer2.rememberedValue();
                    // The StateProducer is built on the first composition only, and the same
                    // instance is reused afterwards.
                    if (rememberedValue == ComposerEmptySlot.EMPTY) {
                        rememberedValue = new StateProducer(toggleState, (byte) 16);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    CoroutineLauncher.actionButton(
                            (ValueProducer) rememberedValue,
                            null, null, 0L, 0L, null,
                            CoroutineLauncher.composableLambda(1273554360, new BookmarkToolbarContent(statusState, (byte) 5), composer2),
                            composer2,
                            12582918, 126);
                    return unitHolder;
                } else {
                    composer2.skipToGroupEnd();
                    return unitHolder;
                }
            }
            default: {
                boolean shouldRun = (changed & 3) != 2;
                Composer composer2 = (Composer) composer;
                if (composer2.shouldExecute(shouldRun, changed & 1)) {
                    ImageVector imageVector;
                    // Icon by priority: toggle true gives the new-folder icon, else status true
                    // gives the play-arrow icon, else the upload icon. Example: toggle false and
                    // status true give the play-arrow icon with the second label.
                    if (((Boolean) toggleState.getValue()).booleanValue()) {
                        imageVector = VncIconsAndUtils.getCreateNewFolderIcon();
                    } else if (((Boolean) statusState.getValue()).booleanValue()) {
                        imageVector = TerminalUtils.getPlayArrowIcon();
                    } else {
                        imageVector = UploadIconHolder.getUploadIcon();
                    }
                    int groupKey;
                    int labelRes;
                    // The label follows toggleState alone, and each choice has its own group key
                    // and string resource.
                    if (((Boolean) toggleState.getValue()).booleanValue()) {
                        groupKey = -84696458;
                        labelRes = 2131822811;
                    } else {
                        groupKey = -84695016;
                        labelRes = 2131822810;
                    }
                    // Reads the label string inside its own replaceable group.
                    String str = CodeHelpers.groupedStringResource(composer2, groupKey, labelRes, composer2, false);
                    DividerComponent.drawTextLabel(imageVector, str, null, 0L, composer2, 0, 12);
                } else {
                    composer2.skipToGroupEnd();
                }

                return unitHolder;
            }
        }
    }
}
