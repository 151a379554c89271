/*
 * Keeps byte arrays for reuse in four indexed pools. obtainBuffer returns the last array of the
 * chosen pool when it is large enough, and otherwise a new array of at least 4000 bytes.
 * recycleBuffer appends an array to the pool at an index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Optional;

public final class BufferPool {
   /**
    * Defaults to true when the system property is absent; orElse supplies that value.
    */
   public static final boolean RECYCLING_ENABLED = (Boolean)Optional.ofNullable(System.getProperty("james.mime4j.buffer.recycling.enabled"))
      .map(new MappingFunction((byte)5))
      .orElse(true);
   public final ArrayList[] pools = new ArrayList[4];
   public final ArrayList[] reservePools = new ArrayList[4];
   public final ArrayList spareBuffers = new ArrayList(0);

   public BufferPool() {
      for(int i = 0; i < 4; ++i) {
         this.pools[i] = new ArrayList(0);
      }

      for(int i = 0; i < 4; ++i) {
         this.reservePools[i] = new ArrayList(0);
      }
   }

   public final byte[] obtainBuffer(int poolIndex, int minSize) {
      // Buffers are never smaller than 4000 bytes.
      int size = minSize;
      if (minSize < 4000) {
         size = 4000;
      }

      // poolIndex must be 0 to 3, the length of pools; any other value throws
      // ArrayIndexOutOfBoundsException.
      ArrayList pool = this.pools[poolIndex];
      byte[] buffer = null;
      if (pool.size() > 0) {
         buffer = (byte[])Concat.takeFromEnd(1, pool);
      }

      // Example: minSize 100 gives size 4000. A pooled 4096-byte array is returned, but a pooled
      // 2048-byte one is not, and a fresh 4000-byte array is made instead.
      return buffer != null && buffer.length >= size ? buffer : new byte[size];
   }

   public final void recycleBuffer(int poolIndex, byte[] buffer) {
      if (buffer == null) {
         return;
      }

      this.pools[poolIndex].add(buffer);
   }
}
