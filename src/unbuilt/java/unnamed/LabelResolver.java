/*
 * Produces a new MutableState holding a label on each call. Mode 0 takes the source's primaryText
 * and any other mode takes its secondaryText; "copy" is used when the source or the chosen text is
 * null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class LabelResolver implements ValueProducer {
   public final byte mode;
   public final TextSource source;

   public LabelResolver(TextSource source, byte mode) {
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object produce() {
      byte selector = this.mode;
      // Fallback shared by both modes.
      String label = "copy";
      TextSource textSource = this.source;
      MutableState state;
      switch(selector) {
      case 0:
         if (textSource != null) {
            String primary = textSource.primaryText;
            if (primary != null) {
               label = primary;
            }
         }

         state = MutableStates.stateOf(label);
         return state;
      default:
         if (textSource != null) {
            String secondary = textSource.secondaryText;
            if (secondary != null) {
               label = secondary;
            }
         }

         state = MutableStates.stateOf(label);
         return state;
      }
   }
}
