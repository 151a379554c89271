/*
 * Value object for one recognized text line, holding its id, text, confidence score, bounding box
 * and word list, with equality and hashing over all five fields.
 */
package unnamed;

import java.util.ArrayList;

public final class OcrLine {
   public final OcrBbox bbox;
   public final String id;
   public final float score;
   public final String text;
   public final ArrayList words;

   public OcrLine(String id, String text, float score, OcrBbox bbox, ArrayList words) {
      this.id = id;
      this.text = text;
      this.score = score;
      this.bbox = bbox;
      this.words = words;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OcrLine) {
            OcrLine line = (OcrLine) other;
            if (this.id.equals(line.id)
               && Objects2.areEqual(this.text, line.text)
               && Float.compare(this.score, line.score) == 0
               && this.bbox.equals(line.bbox)
               && this.words.equals(line.words)) {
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
      // Fields are folded in the order id, text, score, bbox, words; id, bbox and words are
      // dereferenced directly and must not be null.
      return this.words.hashCode()
         + (this.bbox.hashCode() + StringFormatter.combineFloat(this.score, HashUtils.combineString(this.id.hashCode() * 31, 31, this.text), 31)) * 31;
   }

   @Override
   public final String toString() {
      return "OcrLine(id=" + this.id + ", text=" + this.text + ", score=" + this.score + ", bbox=" + this.bbox + ", words=" + this.words + ')';
   }
}
