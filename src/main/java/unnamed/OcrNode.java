/*
 * Immutable value holding a text element's id, level, text, score, box, and the ids of its block
 * and line. equals and hashCode both cover all seven fields, so two nodes are equal only when
 * every field matches.
 */
package unnamed;

public final class OcrNode {
   public final String id;
   public final TextGranularity level;
   public final String text;
   public final float score;
   public final OcrBbox bbox;
   public final String blockId;
   public final String lineId;

   public OcrNode(String id, TextGranularity level, String text, float score, OcrBbox bbox, String blockId, String lineId) {
      super();
      this.id = id;
      this.level = level;
      this.text = text;
      this.score = score;
      this.bbox = bbox;
      this.blockId = blockId;
      this.lineId = lineId;
   }

   @Override
   public String toString() {
      return HashUtils.closeString(new StringBuilder("OcrNode(id=").append(this.id).append(", level=").append(this.level)
            .append(", text=").append(this.text).append(", score=").append(this.score).append(", bbox=").append(this.bbox)
            .append(", blockId=").append(this.blockId).append(", lineId="), this.lineId, ")");
   }

   @Override
   public int hashCode() {
      // Uses a 31-multiplier chain in the order id, level, text, score, bbox, blockId, lineId. id,
      // level, bbox and lineId are dereferenced directly, so they must be non-null for hashing.
      int idHash = this.id.hashCode() * 31;
      int textHash = HashUtils.combineHash((this.level.hashCode() + idHash) * 31, 31, this.text);
      int scoreHash = HashHelpers.combineFloatHash(this.score, textHash, 31);
      int blockHash = HashUtils.combineHash((this.bbox.hashCode() + scoreHash) * 31, 31, this.blockId);
      return this.lineId.hashCode() + blockHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof OcrNode) {
            OcrNode node = (OcrNode)other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            // id, blockId and lineId are dereferenced directly, so this node's values must be
            // non-null.
            if (this.id.equals(node.id) && this.level == node.level && Equality.areEqual(this.text, node.text) && Float.compare(this.score, node.score) == 0 && Equality.areEqual(this.bbox, node.bbox) && this.blockId.equals(node.blockId) && this.lineId.equals(node.lineId)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
