/*
 * Composable content lambda whose kind picks one of two bodies: kind 0 renders the list with
 * Objects2.listItems, and any other kind treats each item as a pair of label and ValueProducer and
 * emits one action item per pair.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

public final class ItemsContentLambda implements TriFunction {
   public final byte kind;
   public final List items;

   public ItemsContentLambda(byte kind, List items) {
      this.kind = kind;
      this.items = items;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      List items = this.items;
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRun = true;
            // When bit 0x10 of changed is set and bit 0x01 is clear, shouldRun is false, and
            // shouldExecute, also given bit 0, then decides whether to emit the content or skip to
            // the group end.
            if ((changed & 0x11) == 16) {
               shouldRun = false;
            }

            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
               Objects2.listItems(items, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return UnitHolder.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            boolean shouldRun = true;
            if ((changed & 0x11) == 16) {
               shouldRun = false;
            }

            Composer composerImpl = (Composer) composer;
            if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
               for (Pair2 pair : (List<Pair2>) items) {
                  String label = (String) pair.first;
                  // The label is wrapped in a LabelComposable and remembered under a fixed key,
                  // and pair.second is passed as the action item's first argument.
                  ActionItems.actionItem((ValueProducer) pair.second, CoroutineLauncher.rememberContentLambda(577178249, new LabelComposable(label, (byte) 11), composerImpl), null, false, Objects2.itemStyle, null,
                        null, null, null, null, composerImpl, 24624, 2028);
               }
            } else {
               composerImpl.skipToGroupEnd();
            }

            return UnitHolder.INSTANCE;
         }
      }
   }
}
