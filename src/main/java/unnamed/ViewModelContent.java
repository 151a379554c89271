package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The connections screen's dialog buttons over its view model, each a text button whose tap runs the
 * view model's action (ViewModelAction) of the dialog it belongs to: kind 0 the connect confirmation's
 * Connect (ViewModelAction kind 18: the confirmation taken and its profile connected), kind 1 its Cancel
 * (kind 16: the confirmation cleared, as its dismissal, kind 2, does), kinds 4 and 5 the two notices'
 * Dismiss (kinds 17 and 19: the notice's flag cleared, as the notice's dismissal, kinds 14 and 15, does).
 * The screen's kinds 2 and 3 are suspend blocks (the sheet's confirm, the server details' effect), not
 * composables; they are not in this build, and compose nothing here.
 */
public final class ViewModelContent implements Function2, EffectBlock {
    public final ConnectionsViewModel viewModel;
    public final byte kind;

    public ViewModelContent(ConnectionsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.kind == 2 && !(composer instanceof Composer)) {
            // the keyboard-interactive sheet's submit (ScaffoldBase's onSubmitWithRemember): the answers typed
            ChallengeRequest request = this.viewModel.sheet.getValue();
            if (request != null) {
                request.response.complete((java.util.List<String>) composer);
            }
            return Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        int flags = (Integer) changed;
        if (c.shouldExecute((flags & 3) != 2, flags & 1)) {
            String label;
            byte action;
            switch (this.kind) {
                case 0:
                    label = "Connect";
                    action = 18;
                    break;
                case 1:
                    label = "Cancel";
                    action = 16;
                    break;
                case 4:
                    label = "Dismiss";
                    action = 17;
                    break;
                case 5:
                    label = "Dismiss";
                    action = 19;
                    break;
                default:
                    return Unit.INSTANCE;
            }
            boolean viewModelChanged = c.changedInstance(this.viewModel);
            Object onClick = c.rememberedValue();
            if (viewModelChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new ViewModelAction(this.viewModel, action);
                c.updateRememberedValue(onClick);
            }
            TerminalScreenParts.textButton(label, true, (Function0) onClick, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
