/*
 * Three-argument actions bound to one SftpViewModel, picked by a byte fixed at construction.
 * Variants 0 and 1 act only while the view model's state flow holds a LoadedState. They first
 * replace that state with an ErrorState carrying a resource string, then launch a coroutine in the
 * view model's scope and hand it the captured LoadedState. Any other variant is composable content
 * that shows a clickable action button wired to the view model.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Objects;
import androidx.compose.foundation.gestures.ScrollScope;

public final class SftpLambda implements TriFunction {
    public final byte variant;
    public final SftpViewModel viewModel;

    public SftpLambda(SftpViewModel sftpViewModel, byte b) {
        this.variant = b;
        this.viewModel = sftpViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SftpViewModel sftpViewModel = this.viewModel;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        switch (this.variant) {
            case 0: {
                List list = (List) obj;
                int intValue = (Integer) obj2;
                int intValue2 = (Integer) obj3;
                // A null list throws NullPointerException here, before the state is read or
                // changed.
                list.getClass();
                SftpViewModel sftpViewModel2 = this.viewModel;
                ValueStateFlow valueStateFlow = sftpViewModel2.stateFlow;
                ScreenState screenState = (ScreenState) valueStateFlow.getValue();
                // The state is read once and kept, so the launched task gets the loaded state as
                // it was before updateState replaced it; in any other state the call does nothing.
                if (screenState instanceof LoadedState) {
                    // Objects.requireNonNull throws if getString returns null, which stops the
                    // call before the launch.
                    valueStateFlow.updateState(null, new ErrorState(Objects.requireNonNull(sftpViewModel2.resources.getString(2131822913))));
                    // PerspectiveTransformTask receives the list, both ints, the captured state
                    // and the view model; case 1 launches RotateImageCoroutine with the float from
                    // p0 in the same way.
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeFor(sftpViewModel2), null, null, new PerspectiveTransformTask(list, intValue, intValue2, (LoadedState) screenState, sftpViewModel2, null), 3);
                }
                return unitHolder;
            }
            case 1: {
                float floatValue = (Float) obj;
                ((Integer) obj2).getClass();
                ((Integer) obj3).getClass();
                ValueStateFlow valueStateFlow2 = sftpViewModel.stateFlow;
                ScreenState screenState2 = (ScreenState) valueStateFlow2.getValue();
                if (screenState2 instanceof LoadedState) {
                    valueStateFlow2.updateState(null, new ErrorState(Objects.requireNonNull(sftpViewModel.resources.getString(2131822914))));
                    CoroutineLauncher.launch(CoroutineScopeProvider.scopeFor(sftpViewModel), null, null, new RotateImageCoroutine(floatValue, sftpViewModel, (LoadedState) screenState2, null), 3);
                }
                return unitHolder;
            }
            default: {
                ScrollScope scrollScope = (ScrollScope) obj;
                Composer composer = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                scrollScope.getClass();
                // Flags of 16 let the body be skipped, while flags of 17 always run it.
                boolean changed = (intValue3 & 17) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(changed, intValue3 & 1)) {
                    boolean changedValue = composerImpl.changed(sftpViewModel);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The ViewActionTask is remembered in the composition and rebuilt only when
                    // the view model differs from last time or the slot is empty, so
                    // recompositions keep the same click handler.
                    if (changedValue || rememberedValue == ComposerEmptySlot.EMPTY) {
                        rememberedValue = new ViewActionTask(sftpViewModel, (byte) 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    ValueProducer valueProducer = (ValueProducer) rememberedValue;
                    Modifier clickable = Globals.clickable(ComposeUnits.INSTANCE, false, null, null, valueProducer, 15);
                    AnimationDefaults.actionButton(ActionRunner2.LABEL, clickable, ActionRunner2.ICON, ActionRunner2.COLOR, null, null, composerImpl, 27654, 484);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unitHolder;
            }
        }
    }
}
