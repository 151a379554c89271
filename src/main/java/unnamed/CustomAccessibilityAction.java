/*
 * Pairs an accessibility label with the action function to run for it, with value-style equals,
 * hashCode and toString. equals compares labels by value but actions by reference, so two
 * instances match only when they share the same function object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomAccessibilityAction {
   public final String label;
   public final Function0 action;

   public CustomAccessibilityAction(String label, Function0 action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public final String toString() {
      return "CustomAccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced here, so hashing needs a non-null label and a non-null
      // action.
      int labelHash = this.label.hashCode();
      int actionHash = this.action.hashCode();
      return labelHash * 31 + actionHash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomAccessibilityAction)) {
         return false;
      } else {
         CustomAccessibilityAction action = (CustomAccessibilityAction)other;
         if (!Intrinsics.areEqual(this.label, action.label)) {
            return false;
         } else {
            return this.action == action.action;
         }
      }
   }
}
