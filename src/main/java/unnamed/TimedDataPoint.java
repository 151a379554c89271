package unnamed;

/**
 * A time paired with a value. Both fields are mutable, so changing one while the object sits in a
 * hash-based collection breaks lookups.
 */
public final class TimedDataPoint {
   public long time;
   public float dataPoint;

   @Override
   public final boolean equals(Object var1) {
      if(this == var1) {
         return true;
      } else if(!(var1 instanceof TimedDataPoint)) {
         return false;
      } else {
         TimedDataPoint var2 = (TimedDataPoint)var1;
         if(this.time != var2.time) {
            return false;
         } else {
            // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which keeps
            // equals consistent with hashCode.
            return Float.compare(this.dataPoint, var2.dataPoint) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
   }

   @Override
   public final String toString() {
      return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ")";
   }
}
