/*
 * Value object pairing a filter operation with an optional destination folder id; the one-argument
 * constructor leaves the folder null. Equality, hashing and the text form all use both fields, so
 * two filters with the same op and folder id are interchangeable as map keys.
 */
package unnamed;

public final class ImapFilter implements MailFilter {
   public final FilterOp op;
   public final String destFolderId;

   public ImapFilter(FilterOp op) {
      this.op = op;
      this.destFolderId = null;
   }

   public ImapFilter(FilterOp op, String destFolderId) {
      this.op = op;
      this.destFolderId = destFolderId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImapFilter)) {
         return false;
      } else {
         ImapFilter filter = (ImapFilter)other;
         // op is compared by reference, so equal filters must hold the same FilterOp instance.
         if (this.op != filter.op) {
            return false;
         } else {
            return Objects2.equal(this.destFolderId, filter.destFolderId);
         }
      }
   }

   @Override
   public int hashCode() {
      int opHash = this.op.hashCode();
      String folderId = this.destFolderId;
      int folderHash;
      if (folderId == null) {
         folderHash = 0;
      } else {
         folderHash = folderId.hashCode();
      }

      // Standard 31-multiplier combination; a null folder contributes 0, so ImapFilter(op) hashes
      // to op.hashCode() * 31.
      return opHash * 31 + folderHash;
   }

   @Override
   public String toString() {
      FilterOp op = this.op;
      String folderId = this.destFolderId;
      StringBuilder sb = new StringBuilder("ImapFilter(op=");
      sb.append(op);
      sb.append(", destFolderId=");
      sb.append(folderId);
      sb.append(")");
      return sb.toString();
   }
}
