/*
 * Holds one file conflict: the file name, the source and destination sizes, whether resuming is
 * possible, and a two-argument callback for the choice made. equals and hashCode compare the data
 * fields by value and the callback by reference.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ConflictPrompt {
   public final String fileName;
   public final long sourceSize;
   public final long destSize;
   public final boolean canResume;
   public final Function2 onChoice;

   public ConflictPrompt(String fileName, long sourceSize, long destSize, boolean canResume, Function2 onChoice) {
      super();
      // getClass here only throws if fileName is null. The other object field is stored without a
      // check.
      fileName.getClass();
      this.fileName = fileName;
      this.sourceSize = sourceSize;
      this.destSize = destSize;
      this.canResume = canResume;
      this.onChoice = onChoice;
   }

   @Override
   public String toString() {
      return "ConflictPrompt(fileName=" + this.fileName + ", sourceSize=" + this.sourceSize + ", destSize=" + this.destSize + ", canResume=" + this.canResume + ", onChoice=" + this.onChoice + ")";
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with factor 31. Prompts that are equal share the
      // same callback object and so get the same hash.
      int result = this.fileName.hashCode();
      result = result * 31 + Long.hashCode(this.sourceSize);
      result = result * 31 + Long.hashCode(this.destSize);
      result = result * 31 + Boolean.hashCode(this.canResume);
      result = result * 31 + this.onChoice.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConflictPrompt)) {
         return false;
      } else {
         ConflictPrompt prompt = (ConflictPrompt)other;
         if (!Objects2.areEqual(this.fileName, prompt.fileName)) {
            return false;
         } else if (this.sourceSize != prompt.sourceSize) {
            return false;
         } else if (this.destSize != prompt.destSize) {
            return false;
         } else if (this.canResume != prompt.canResume) {
            return false;
         } else {
            // Two prompts with equal data but separate callback instances are unequal.
            return this.onChoice == prompt.onChoice;
         }
      }
   }
}
