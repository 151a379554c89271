/*
 * Compose body invoked with a Composer and a changed-bits Integer. When variant is 2 it draws
 * three SelectableChips.chip calls in a row; any other variant throws IllegalStateException naming
 * the variant. Which chip is selected follows the Number held in state (0, 1 or 2), and each
 * chip's click handler is a StateAction kept in a remembered slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;

/**
 * Partial: variant 2, the mail rules screen's three tab chips (Rules, Activity, and Pending with its
 * count). The first commit's whole class, whose other variants (a dialog's message and field, a
 * collapsible section) wait on names built nowhere yet, waits in src/unbuilt.
 */
public final class DialogContentLambda implements Function2 {
   public final byte variant;
   public final String label;
   public final MutableState state;

   public DialogContentLambda(MutableState state, String label, byte variant) {
      this.variant = variant;
      this.state = state;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      String label = this.label;
      Object empty = ComposerEmptySlot.EMPTY;
      UnitHolder unit = UnitHolder.INSTANCE;
      MutableState state = this.state;
      switch (variant) {
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // shouldRun is false only when bits 0-1 of changed are exactly binary 10: changed = 6
            // gives 6 & 3 = 2 and false, while changed = 1 gives 1 and true. changed & 1 goes to
            // shouldExecute as its second argument.
            boolean shouldRun = (changed & 3) != 2;
            int flags = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, flags)) {
               boolean firstSelected = ((Number)state.getValue()).intValue() == 0;
               // rememberedValue reads the next slot in call order, so the three remember steps
               // must keep this order. A handler is built only while its slot still holds EMPTY,
               // which is on first composition, and is reused after that.
               Object firstClick = impl.rememberedValue();
               if (firstClick == empty) {
                  firstClick = new StateAction(state, (byte)2);
                  impl.updateRememberedValue(firstClick);
               }

               SelectableChips.chip(firstSelected, (ValueProducer)firstClick, null, false, ShapeFactory.firstOptionLabel, 0L, 0L, impl, 24624);
               boolean secondSelected = ((Number)state.getValue()).intValue() == 1;
               Object secondClick = impl.rememberedValue();
               if (secondClick == empty) {
                  secondClick = new StateAction(state, (byte)3);
                  impl.updateRememberedValue(secondClick);
               }

               SelectableChips.chip(secondSelected, (ValueProducer)secondClick, null, false, ShapeFactory.secondOptionLabel, 0L, 0L, impl, 24624);
               // Selection compares against 2 here, so a state of 3 or more, or a negative one,
               // leaves all three chips unselected.
               boolean thirdSelected = ((Number)state.getValue()).intValue() == 2;
               Object thirdClick = impl.rememberedValue();
               if (thirdClick == empty) {
                  thirdClick = new StateAction(state, (byte)4);
                  impl.updateRememberedValue(thirdClick);
               }

               // Only this chip's text uses the label field. It is wrapped in a LabelComposable
               // and memoized by rememberLambda under a fixed key.
               SelectableChips.chip(thirdSelected, (ValueProducer)thirdClick, null, false, CoroutineLauncher.rememberLambda(-2125368420, new LabelComposable(label, (byte)29), impl), 0L, 0L, impl, 24624);
            } else {
               // Skipping leaves the previously composed chips and handlers in place without
               // reading state.
               impl.skipToGroupEnd();
            }

            return unit;
         }
         default:
            throw new IllegalStateException("DialogContentLambda variant " + variant + " is not in the build");
      }
   }
}
