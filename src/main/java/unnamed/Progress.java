/*
 * An immutable snapshot of a transfer: a file name and two byte counters. Equality and hashing
 * cover all three fields, so a repeated identical snapshot compares equal to the earlier one.
 * Nothing here computes a ratio or checks that transferredBytes stays within totalBytes.
 */
package unnamed;

public final class Progress {
   public final String fileName;
   public final long totalBytes;
   public final long transferredBytes;

   public Progress(String fileName, long totalBytes, long transferredBytes) {
      // Throws NullPointerException for a null name. hashCode calls fileName.hashCode() directly
      // and relies on this check.
      fileName.getClass();
      this.fileName = fileName;
      this.totalBytes = totalBytes;
      this.transferredBytes = transferredBytes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Progress)) {
         return false;
      } else {
         Progress progress = (Progress)other;
         if (!Objects2.equal(this.fileName, progress.fileName)) {
            return false;
         } else if (this.totalBytes != progress.totalBytes) {
            return false;
         } else {
            return this.transferredBytes == progress.transferredBytes;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.transferredBytes) + HashCombiner.combineLong(this.fileName.hashCode() * 31, 31, this.totalBytes);
   }

   @Override
   public final String toString() {
      String fileName = this.fileName;
      long totalBytes = this.totalBytes;
      long transferredBytes = this.transferredBytes;
      StringBuilder builder = Strings.startBuilder("Progress(fileName=", fileName, totalBytes, ", totalBytes=");
      return HashUtils.finishString(builder, ", transferredBytes=", transferredBytes, ")");
   }
}
