/*
 * One Function2 whose actionId chooses among four unrelated two-argument callbacks that share a
 * view model and a Boolean MutableState. Actions 0 and the default hand a task for the view model
 * to Coroutines.H and then set the state to false right after that call returns. Actions 1 and 2
 * are composable bodies that remember a SettingsAction and pass it to ContextsKt.m with different
 * content. Argument types depend on actionId, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class MultiActionHandler implements Function2 {
  /**
   * Chooses the branch in invoke; any value other than 0, 1 or 2 takes the default branch.
   */
  public final byte actionId;
  public final SettingsViewModel viewModel;
  /**
   * Set to false by actions 0 and the default, and captured in the SettingsAction of actions 1 and
   * 2.
   */
  public final MutableState loadingState;

  public MultiActionHandler(SettingsViewModel settingsViewModel, MutableState mutableState2, byte b) {
    this.actionId = b;
    this.viewModel = settingsViewModel;
    this.loadingState = mutableState2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    byte b = this.actionId;

    SettingsViewModel settingsViewModel = this.viewModel;

    UnitHolder unitHolder = UnitHolder.INSTANCE;

    MutableState mutableState2 = this.loadingState;
    switch (b) {
      case 0:
        // Action 0 takes a list of ListEntry values and a map.
        Iterable iterable = (List) obj;
        Map map = (Map) obj2;
        // getClass fails fast with NullPointerException on a null list or map.
        iterable.getClass();
        map.getClass();
        // Collects each entry's a in order into a list presized by CollectionExtensions.r0; three
        // entries give a three-element list.
        ArrayList arrayList = new ArrayList(CollectionExtensions.r0(iterable, 10));
        Iterator<ListEntry> it = iterable.iterator();
        while (it.hasNext()) {
          arrayList.add(it.next().a);
        }
        // The collected list and the original map go into a MultiStepContinuation of kind 15.
        Coroutines.H(CoroutineScopeProvider.t(settingsViewModel), null, null, new MultiStepContinuation(settingsViewModel, arrayList, map, null, (byte) 15), 3);
        mutableState2.setValue(Boolean.FALSE);
        return unitHolder;
      case 1:
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        Composer composerImpl = (Composer) composer;
        // The body runs unless the flags masked with 3 read exactly 2, meaning unchanged and not
        // forced. Flags of 0 or 3 run it, and flags of 2 let the composer skip.
        if (composerImpl.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
          // Keyed only on the view model instance, so a different view model rebuilds the action
          // while a different MutableState alone does not.
          boolean changed = composerImpl.changedInstance(settingsViewModel);
          Object action = composerImpl.rememberedValue();
          if (changed || action == ComposerEmptySlot.a) {
            action = new SettingsAction(settingsViewModel, mutableState2, (byte) 2);
            composerImpl.updateRememberedValue(action);
          }
          // CoroutineScopeProvider.E1 supplies the content lambda here; action 2 uses J1 and a
          // SettingsAction of kind 3 instead of 2.
          ContextsKt.m((ValueProducer) action, null, false, null, null, null, CoroutineScopeProvider.E1, composerImpl, 805306368, 510);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return unitHolder;
      case 2:
        Composer composer2 = (Composer) obj;
        int iIntValue2 = ((Integer) obj2).intValue();
        Composer composerImpl2 = (Composer) composer2;
        if (composerImpl2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
          boolean changed = composerImpl2.changedInstance(settingsViewModel);
          Object action = composerImpl2.rememberedValue();
          if (changed || action == ComposerEmptySlot.a) {
            action = new SettingsAction(settingsViewModel, mutableState2, (byte) 3);
            composerImpl2.updateRememberedValue(action);
          }
          ContextsKt.m((ValueProducer) action, null, false, null, null, null, CoroutineScopeProvider.J1, composerImpl2, 805306368, 510);
        } else {
          composerImpl2.skipToGroupEnd();
        }
        return unitHolder;
      default:
        // The default branch treats both arguments as Integers and hands them in order to a
        // SessionResizeTask of kind 3.
        int iIntValue3 = ((Integer) obj).intValue();
        int iIntValue4 = ((Integer) obj2).intValue();
        Coroutines.H(CoroutineScopeProvider.t(settingsViewModel), null, null, new SessionResizeTask(settingsViewModel, iIntValue3, iIntValue4, null, (byte) 3), 3);
        mutableState2.setValue(Boolean.FALSE);
        return unitHolder;
    }
  }
}
