/*
 * Turns two-argument callbacks from a desktop screen into actions on its DesktopViewModel, with
 * the constructor's kind byte choosing the branch. Kinds 0 and 4 start coroutines in the view
 * model's scope, each carrying an app or a text together with a boolean. Kinds 3, 5, 6 and 7 are
 * composable bodies. Each of them remembers one button action object bound to the view model and
 * passes it, with a fixed content lambda, to ActionButton.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import sh.haven.core.local.proot.Arch;
import sh.haven.core.local.proot.Distro;
import sh.haven.core.local.proot.RootfsSource;

public final class ProotActionLambda implements Function2 {
    public final byte classId;
    /**
     * The view model every branch acts on; the Compose branches also use it as the remember key.
     */
    public final DesktopViewModel this$0;

    public ProotActionLambda(DesktopViewModel desktopViewModel, byte b) {
        this.classId = b;
        this.this$0 = desktopViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int iIntValue;
        switch (this.classId) {
            case 0:
                InstalledApp installedApp = (InstalledApp) obj;
                // obj2 is unboxed here, so a null flag throws before the coroutine is launched.
                boolean zBooleanValue = ((Boolean) obj2).booleanValue();
                LaunchScope scope = ContextsKt.scopeOf(this.this$0);
                TaskDispatcher dispatcher = DispatcherProvider.dispatcher;
                // The block is given IoTaskDispatcher.instance as its context, unlike kind 4,
                // which passes null.
                CoroutineLauncher.launch$default(scope, IoTaskDispatcher.instance, null, new ClientActionCallback(this.this$0, installedApp, zBooleanValue, null), 2);
                return UnitHolder.INSTANCE;
            case 3:
                composer = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl = (Composer) composer;
                // Runs the body unless the composer may skip; e.g. flags 3 give 3 & 3 = 3, so the
                // body runs, while flags 2 let the composer skip to the group end.
                if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // changed is called before rememberedValue on every pass, so the slots are
                    // read in the same order whether or not a new object is needed.
                    boolean zChanged = composerImpl.changed(this.this$0);
                    Object objRememberedValue = composerImpl.rememberedValue();
                    // A new ProotButtonAction is made on first composition or when the view model
                    // instance changes; otherwise the stored one is reused across recompositions.
                    if (zChanged || objRememberedValue == ComposerCompanion.empty) {
                        objRememberedValue = new ProotButtonAction(this.this$0, (byte) 2);
                        composerImpl.updateRememberedValue(objRememberedValue);
                    }
                    // The remembered object is cast to ValueProducer, so whatever was stored in
                    // this slot must implement it.
                    ActionButtonsKt.ActionButton((ValueProducer) objRememberedValue, null, false, null, null, null, Objects2.actionPlaceholder, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 4:
                String text = (String) obj;
                // Unboxes the flag, so obj2 must be a non-null Boolean.
                boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                DesktopViewModel desktopViewModel3 = this.this$0;
                // Launches SyncContinuation kind 2 in the view model's scope with the text and the
                // flag; no dispatcher is given here.
                CoroutineLauncher.launch$default(ContextsKt.scopeOf(desktopViewModel3), null, null, new SyncContinuation(desktopViewModel3, text, zBooleanValue2, null, (byte) 2), 3);
                return UnitHolder.INSTANCE;
            case 5:
                composer = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl2 = (Composer) composer;
                if (composerImpl2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean zChanged2 = composerImpl2.changed(this.this$0);
                    Object objRememberedValue2 = composerImpl2.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == ComposerCompanion.empty) {
                        // Same remember pattern as kind 3, with ProotButtonAction kind 3 and
                        // actionContent as the button body.
                        objRememberedValue2 = new ProotButtonAction(this.this$0, (byte) 3);
                        composerImpl2.updateRememberedValue(objRememberedValue2);
                    }
                    ActionButtonsKt.ActionButton((ValueProducer) objRememberedValue2, null, false, null, null, null, Objects2.actionContent, composerImpl2, 805306368, 510);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 6:
                composer = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl3 = (Composer) composer;
                if (composerImpl3.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean zChanged3 = composerImpl3.changed(this.this$0);
                    Object objRememberedValue3 = composerImpl3.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == ComposerCompanion.empty) {
                        // Here the remembered action is a DesktopButtonAction of kind 4, with
                        // actionDefault as content.
                        objRememberedValue3 = new DesktopButtonAction(this.this$0, (byte) 4);
                        composerImpl3.updateRememberedValue(objRememberedValue3);
                    }
                    ActionButtonsKt.ActionButton((ValueProducer) objRememberedValue3, null, false, null, null, null, Objects2.actionDefault, composerImpl3, 805306368, 510);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
            case 7:
                composer = (Composer) obj;
                iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl4 = (Composer) composer;
                if (composerImpl4.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    DesktopViewModel desktopViewModel8 = this.this$0;
                    // Same remember pattern, keyed on the local copy of the view model, building
                    // ProotButtonAction kind 0 for the actionOverflow button.
                    boolean zChanged4 = composerImpl4.changed(desktopViewModel8);
                    Object objRememberedValue4 = composerImpl4.rememberedValue();
                    if (zChanged4 || objRememberedValue4 == ComposerCompanion.empty) {
                        objRememberedValue4 = new ProotButtonAction(desktopViewModel8, (byte) 0);
                        composerImpl4.updateRememberedValue(objRememberedValue4);
                    }
                    ActionButtonsKt.ActionButton((ValueProducer) objRememberedValue4, null, false, null, null, null, Objects2.actionOverflow, composerImpl4, 805306368, 510);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return UnitHolder.INSTANCE;
        }
    }
}
