package unnamed;

public final class SyncState {

   public SyncEntry entry;
   public long packedSize;
   public float[] matrix;
   public final PendingQueue queue;
   public long generation;
   public long size;
   public long position;


   public SyncState() {
      PendingQueue defaults = PendingDefaults.INSTANCE;
      this.queue = new PendingQueue();
      this.generation = -1L;
      this.size = 0L;
      this.position = 0L;
   }

   /**
    * The entry is applied only for a newer stamp. The subtraction keeps ordering right across
    * wraparound, and Long.MIN_VALUE marks an entry that was never applied.
    */
   public final void dispatch(SyncEntry entry, long first, long second, float[] matrix, long stamp) {
      long previous = entry.stamp;
      if(stamp - previous > 0L || previous == Long.MIN_VALUE) {
         entry.stamp = stamp;
         entry.apply(entry.lastFirst, entry.lastSecond, first, second, matrix);
      }

   }

   /**
    * Returns true if anything changed. A non-null matrix always counts as a change.
    */
   public final boolean update(long position, long size, float[] matrix, int width, int height) {
      boolean changed;
      if(!LongUtils.equal(size, this.size)) {
         this.size = size;
         changed = true;
      } else {
         changed = false;
      }

      if(!LongUtils.equal(position, this.position)) {
         this.position = position;
         changed = true;
      }

      if(matrix != null) {
         this.matrix = matrix;
         changed = true;
      }

      // Pack both ints into one long: width in the high half, height in the low half.
      long packed = (long)width << 32 | height & 4294967295L;
      // Masking stops a negative height from sign-extending over the width half. For example,
      // width 2 and height 3 pack to 0x0000000200000003.
      if(packed != this.packedSize) {
         this.packedSize = packed;
         return true;
      }

      return changed;
   }
}
