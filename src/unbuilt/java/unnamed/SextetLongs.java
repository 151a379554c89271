/*
 * Immutable value of six longs whose equality is decided field by field, from valueA to valueF, by
 * UnsignedLongOps.unsignedEquals, stopping at the first mismatch.
 */
package unnamed;

public final class SextetLongs {
   public final long valueA;
   public final long valueB;
   public final long valueC;
   public final long valueD;
   public final long valueE;
   public final long valueF;

   public SextetLongs(long _a, long _b, long _c, long _d, long _e, long _f) {
      super();
      this.valueA = _a;
      this.valueB = _b;
      this.valueC = _c;
      this.valueD = _d;
      this.valueE = _e;
      this.valueF = _f;
   }

   @Override
   public final boolean equals(Object _other) {
      // An identical reference is equal at once; null or any object that is not a SextetLongs is
      // never equal.
      if(this != _other) {
         if(_other != null && _other instanceof SextetLongs) {
            SextetLongs thatCheck0 = (SextetLongs)_other;
            long otherA = thatCheck0.valueA;
            int stable = ColorValues.STABLE;
            if(!UnsignedLongOps.unsignedEquals(this.valueA, otherA)) {
               return false;
            } else if(!UnsignedLongOps.unsignedEquals(this.valueB, thatCheck0.valueB)) {
               return false;
            } else if(!UnsignedLongOps.unsignedEquals(this.valueC, thatCheck0.valueC)) {
               return false;
            } else if(!UnsignedLongOps.unsignedEquals(this.valueD, thatCheck0.valueD)) {
               return false;
            } else if(!UnsignedLongOps.unsignedEquals(this.valueE, thatCheck0.valueE)) {
               return false;
            } else {
               return UnsignedLongOps.unsignedEquals(this.valueF, thatCheck0.valueF);
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorValues.STABLE;
      // Starts from valueA's hash times 31 and folds valueB through valueE with
      // HashCombiner.combine at multiplier 31. valueF's hash is then added with no final multiply,
      // so every field used by equals goes into the hash.
      int combined = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.valueA) * 31, 31, this.valueB), 31, this.valueC), 31, this.valueD), 31, this.valueE);
      return Long.hashCode(this.valueF) + combined;
   }
}
