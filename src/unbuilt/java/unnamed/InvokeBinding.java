/*
 * Implements Function2 by rendering ItemListContent with the thirteen values captured at
 * construction. Nothing changes between calls: each invoke passes the fields through unchanged and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeBinding implements Function2 {
   /**
    * Read only by invoke, to choose a switch branch.
    */
   public final byte variant;
   public final List items;
   public final boolean firstFlag;
   public final float amount;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final boolean fourthFlag;
   public final Set selection;
   public final Callback firstCallback;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final Callback secondCallback;
   public final Callback thirdCallback;
   public final Callback fourthCallback;

   public InvokeBinding(List items, boolean firstFlag, float amount, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Set selection, Callback firstCallback, Function0 firstAction, Function0 secondAction, Callback secondCallback, Callback thirdCallback, Callback fourthCallback, int defaults, byte variant) {
      this.variant = variant;
      this.items = items;
      this.firstFlag = firstFlag;
      this.amount = amount;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.fourthFlag = fourthFlag;
      this.selection = selection;
      this.firstCallback = firstCallback;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.fourthCallback = fourthCallback;
   }

   /**
    * composerArg must be a Composer, since each branch casts it. changedArg is never read, and the
    * changed value for render comes from ChangedFlags.update(1) on every call.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      // every variant renders the same content
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = ChangedFlags.update(1);
            // Arguments go to render in field declaration order, followed by the composer and the
            // computed flags. Any change to the fields or to render's parameters has to keep this
            // order.
            ItemListContent.render(this.items, this.firstFlag, this.amount, this.secondFlag, this.thirdFlag, this.fourthFlag, this.selection, this.firstCallback, this.firstAction, this.secondAction, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, changed);
            return unit;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = ChangedFlags.update(1);
            ItemListContent.render(this.items, this.firstFlag, this.amount, this.secondFlag, this.thirdFlag, this.fourthFlag, this.selection, this.firstCallback, this.firstAction, this.secondAction, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, changed);
            return unit;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = ChangedFlags.update(1);
            ItemListContent.render(this.items, this.firstFlag, this.amount, this.secondFlag, this.thirdFlag, this.fourthFlag, this.selection, this.firstCallback, this.firstAction, this.secondAction, this.secondCallback, this.thirdCallback, this.fourthCallback, composer, changed);
            return unit;
         }
      }
   }
}
