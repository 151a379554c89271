/*
 * Value object pairing an int index with any value, including null, whose equality, hash and text
 * all cover both fields.
 */
package unnamed;

public final class IndexedValue {
   public final int index;
   public final Object value;

   public IndexedValue(int index, Object value) {
      this.index = index;
      this.value = value;
   }

   @Override
   public boolean equals(Object other) {
      return this == other
         ? true
         : (!(other instanceof IndexedValue) ? false : this.index == ((IndexedValue)other).index && Objects2.areEqual(this.value, ((IndexedValue)other).value));
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.hashCode(this.index);
      Object value = this.value;
      int valueHash;
      // A null value hashes as 0, so IndexedValue(2, null) hashes to 2 * 31 + 0 = 62.
      if (value == null) {
         valueHash = 0;
      } else {
         valueHash = value.hashCode();
      }

      return indexHash * 31 + valueHash;
   }

   @Override
   public String toString() {
      return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
   }
}
