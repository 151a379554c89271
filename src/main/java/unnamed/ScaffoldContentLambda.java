/*
 * Composable header content whose invoke works only for classId 1, which the single constructor
 * always sets; any other id throws. Callbacks handed to the bars are kept in the composer's
 * remember slots and rebuilt only when their inputs change, so recomposition reuses the same
 * objects.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;

/**
 * Partial: the vault list's SSH keys header (classId 1, from the first constructor): while keys are
 * being selected (the selection set not null) a selection bar with the count (select all, remove
 * the selected, leave selection), else the section's title bar (its count, a tap toggling the "ssh"
 * section, the key order's menu). The first commit types the order holder ScreenController; it is
 * the ValueHolder5 the vault list hands on. classId 0 (a picker's body) waits with the whole in
 * src/unbuilt.
 */
public final class ScaffoldContentLambda implements TriFunction {
   /**
    * Always 1 here; invoke switches on it.
    */
   public final byte classId;
   /**
    * These slots are typed Object and cast back in invoke; for id 1 they hold the view model, the
    * icon state, the selection state and the controller.
    */
   public final Object labelText;
   public final Object iconSlot;
   public final Object subtitle;
   public final boolean enabled;
   public final Object actionSlot;
   /**
    * Only its size is read, as the count in the title.
    */
   public final List items;
   /**
    * Passed to the clear action and checked with changed to decide when that action is rebuilt.
    */
   public final State state;

   public ScaffoldContentLambda(State state, List items, boolean enabled, KeyManagerViewModel labelText, MutableState subtitle, MutableState iconSlot, ValueHolder5 actionSlot) {
      this.classId = 1;
      this.state = state;
      this.items = items;
      this.enabled = enabled;
      this.labelText = labelText;
      this.subtitle = subtitle;
      this.iconSlot = iconSlot;
      this.actionSlot = actionSlot;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      byte id = this.classId;
      UnitHolder unit = UnitHolder.INSTANCE;
      Object empty = ComposerDefaults.EMPTY;
      switch(id) {
         case 1: {
            KeyManagerViewModel viewModel = (KeyManagerViewModel)this.labelText;
            MutableState selectedState = (MutableState)this.subtitle;
            MutableState iconState = (MutableState)this.iconSlot;
            ValueHolder5 controller = (ValueHolder5)this.actionSlot;
            int flags = (Integer)changed;
            // Example: flags 16 gives 16 & 0x11 = 16, so shouldRun is false and the composer may
            // skip; flags 17 or 0 make it true. skipBit is bit 0 of flags.
            boolean shouldRun = (flags & 0x11) != 16;
            int skipBit = flags & 1;
            Composer comp = (Composer)composer;
            if (comp.shouldExecute(shouldRun, skipBit)) {
               Set selected = (Set)selectedState.getValue();
               if (selected != null) {
                  // The two branches use different group keys, so switching between the selection
                  // bar and the title bar replaces the group instead of reusing its slots.
                  comp.startReplaceGroup(-1537755130);
                  int size = selected.size();
                  // changed and rememberedValue each advance the composer's slot cursor, so these
                  // checks and reads must keep this order on every pass.
                  boolean stateChanged = comp.changed(this.state);
                  Object onClear = comp.rememberedValue();
                  if (stateChanged || onClear == empty) {
                     onClear = new StatePairLambda(this.state, selectedState, (byte)17);
                     comp.updateRememberedValue(onClear);
                  }

                  ValueProducer clearAction = (ValueProducer)onClear;
                  boolean selectionChanged = comp.changedInstance(selected);
                  Object onSelect = comp.rememberedValue();
                  if (selectionChanged || onSelect == empty) {
                     onSelect = new SelectionLambda(selected, iconState, (byte)1);
                     comp.updateRememberedValue(onSelect);
                  }

                  ValueProducer selectAction = (ValueProducer)onSelect;
                  Object onReset = comp.rememberedValue();
                  // Depends only on selectedState, which never changes for this instance, so it is
                  // built once.
                  if (onReset == empty) {
                     onReset = new StateResetLambda(selectedState, (byte)28);
                     comp.updateRememberedValue(onReset);
                  }

                  SelectionBars.selectionBar(size, clearAction, selectAction, (ValueProducer)onReset, comp, 3072);
                  comp.endReplaceGroup();
               } else {
                  comp.startReplaceGroup(-1537357183);
                  // The string resource gets the item count, e.g. 3 items pass 3 into the title.
                  String title = StringResources.format(2131821749, new Object[]{this.items.size()}, comp);
                  boolean modelChanged = comp.changedInstance(viewModel);
                  Object onAction = comp.rememberedValue();
                  if (modelChanged || onAction == empty) {
                     onAction = new ViewModelAction(viewModel, (byte)0);
                     comp.updateRememberedValue(onAction);
                  }

                  ValueProducer action = (ValueProducer)onAction;
                  ComposableLambda actions = ComposableLambdas.remember(1244758721, new ActionsLambda(viewModel, controller, (byte)20), comp);
                  SelectionBars.titleBar(title, this.enabled, action, actions, comp, 3072, 0);
                  comp.endReplaceGroup();
               }
            } else {
               // When the composer allows skipping, the previous output is kept as it is.
               comp.skipToGroupEnd();
            }

            return unit;
         }
         default:
            // Any id other than 1 fails with an exception instead of drawing nothing.
            throw new IllegalStateException("ScaffoldContentLambda classId " + id + " is not in the build");
      }
   }
}
