/*
 * Decides whether a pointer event counts as coming only from pointer devices. Changes of type 2
 * are accepted as they are; at the first change of any other type, the answer depends only on the
 * sources of the events returned by nextEvent().
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerSourceCheck {
   public static final TextSpec DEFAULT_SPEC;

   static {
      DEFAULT_SPEC = CryptoKind.SECOND_KIND;
   }

   public static final boolean isPointerOnly(CoroutineScopeHolder $this$isPointerOnly) {
      List changes = $this$isPointerOnly.changes;
      int size = changes.size();
      int index = 0;
      while (index < size) {
         if (((PointerChangeItem) changes.get(index)).type == 2) {
            index++;
            continue;
         }

         // otherwise the event has to come from a mouse (8194) or a touchpad (1048584)
         InputEvent event = $this$isPointerOnly.nextEvent();
         if (event == null || !event.isFromSource(8194)) {
            InputEvent nextEvent = $this$isPointerOnly.nextEvent();
            if (nextEvent == null || !nextEvent.isFromSource(1048584)) {
               return false;
            }
         }
         break;
      }

      // An empty change list, or one holding only type 2 changes, gives true.
      return true;
   }
}
