/*
 * Holds one guide page as its path, title, content blocks and plain text, with value equality over
 * those four fields. The constructor fails on a null path or plain text, then stores each argument
 * and copies blocks and path into two alias fields. equals, hashCode and toString read only the
 * four primary fields, so the aliases never affect identity or printing.
 */
package unnamed;

import java.util.ArrayList;

public final class GuidePage {
   public final String path;
   public final String title;
   public final ArrayList blocks;
   public final String plainText;
   /** The same list as blocks, under the name the page's scroll effect reads. */
   public final ArrayList elements;
   /** The same text as path, under the name a search hit's click reads. */
   public final String value;

   public GuidePage(String path, String title, ArrayList blocks, String plainText) {
      // Calling getClass on a null argument throws NullPointerException, so construction fails
      // before any field is set.
      path.getClass();
      plainText.getClass();
      this.path = path;
      this.title = title;
      this.blocks = blocks;
      this.plainText = plainText;
      this.elements = blocks;
      this.value = path;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof GuidePage) {
            GuidePage content = (GuidePage)other;
            // Two pages are equal only when path, title, blocks and plain text all match.
            return Objects2.equal(this.path, content.path) && this.title.equals(content.title) && this.blocks.equals(content.blocks) && Objects2.equal(this.plainText, content.plainText);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Folds path, title, blocks and plainText in that order with multiplier 31, the same fields
      // equals compares.
      int result = HashUtils.combine(this.path.hashCode() * 31, 31, this.title);
      result = (this.blocks.hashCode() + result) * 31;
      return this.plainText.hashCode() + result;
   }

   public final String toString() {
      StringBuilder builder = Concat.concatFields("GuidePage(path=", this.path, ", title=", this.title, ", blocks=");
      builder.append(this.blocks).append(", plainText=").append(this.plainText).append(")");
      return builder.toString();
   }
}
