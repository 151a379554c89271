/*
 * Value type whose equality, hash and text form each cover the three string fields in the order
 * label, send, description.
 */
package unnamed;

/**
 * A macro preset: a label, the text to send and a description.
 */
public final class MacroPreset {
   public final String label;
   public final String send;
   public final String description;
   public MacroPreset(String label, String send, String description) {
      this.label = label;
      this.send = send;
      this.description = description;
   }

   @Override
   public final boolean equals(Object p1) {
      if (this != p1) {
         if (p1 instanceof MacroPreset) {
            MacroPreset other = (MacroPreset) p1;
            // Calls equals on this object's strings, so all three fields must be non-null. A
            // difference in any one field makes the presets unequal.
            if (this.label.equals(other.label) && this.send.equals(other.send) && this.description.equals(other.description)) {
            return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The label's hash times 31 is mixed with send through HashUtils, and the description's hash
      // is added on top.
      int hash = HashUtils.mixString(this.label.hashCode() * 31, 31, this.send);
      return this.description.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return HashUtils.appendClose(TextBuilders.builderOf("MacroPreset(label=", this.label, ", send=", this.send, ", description="), this.description, ")");
   }
}
