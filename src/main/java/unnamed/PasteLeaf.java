package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for one file in a paste. Equality, hash and toString cover all five fields.
 */
public final class PasteLeaf {

   public final String destPath;
   public final boolean isTopLevel;
   public final String sourceName;
   public final String sourcePath;
   public final long size;


   public PasteLeaf(String sourcePath, String sourceName, long size, String destPath, boolean isTopLevel) {
      HashCombiner.checkNotNull(sourcePath, sourceName, destPath);
      this.sourcePath = sourcePath;
      this.sourceName = sourceName;
      this.size = size;
      this.destPath = destPath;
      this.isTopLevel = isTopLevel;
   }

   /**
    * Copies the leaf with a new destination path and keeps the other fields unchanged.
    */
   public static PasteLeaf withDestPath(PasteLeaf leaf, String destPath) {
      String sourcePath = leaf.sourcePath;
      String sourceName = leaf.sourceName;
      long size = leaf.size;
      boolean isTopLevel = leaf.isTopLevel;
      // The leaf, its strings and the new path are all checked before the copy is built.
      leaf.getClass();
      sourcePath.getClass();
      sourceName.getClass();
      destPath.getClass();
      return new PasteLeaf(sourcePath, sourceName, size, destPath, isTopLevel);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof PasteLeaf) {
            PasteLeaf leaf = (PasteLeaf)other;
            if(!Intrinsics.areEqual(this.sourcePath, leaf.sourcePath) || !Intrinsics.areEqual(this.sourceName, leaf.sourceName) || this.size != leaf.size || !Intrinsics.areEqual(this.destPath, leaf.destPath) || this.isTopLevel != leaf.isTopLevel) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Hash chain with multiplier 31 over sourcePath, sourceName, size and destPath, in that
      // order. The hash of isTopLevel is added last.
      int hash = HashCombiner.combine(FieldAppender.appendLong(HashCombiner.combine(this.sourcePath.hashCode() * 31, 31, this.sourceName), 31, this.size), 31, this.destPath);
      return Boolean.hashCode(this.isTopLevel) + hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PasteLeaf(sourcePath=");
      builder.append(this.sourcePath);
      builder.append(", sourceName=");
      builder.append(this.sourceName);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", destPath=");
      builder.append(this.destPath);
      builder.append(", isTopLevel=");
      builder.append(this.isTopLevel);
      builder.append(")");
      return builder.toString();
   }
}
