/*
 * Turns chunks fetched through a StreamClient into a blocking InputStream. Each refill runs a
 * fetch on Dispatchers.IO and blocks the calling thread until the fetch finishes. Reads are served
 * from the current chunk. When the chunk is used up, fillBuffer fetches again until it gets a
 * non-empty chunk or a null that marks the end. close runs a second blocking coroutine, and only
 * on its first call.
 */
package unnamed;

import java.io.InputStream;

public final class ChunkedInputStream2 extends InputStream {
   public final StreamClient source;
   public final String sourceName;
   public final ByteArrayKey2 fetcher;
   public byte[] buffer;
   public int bufferPos;
   /**
    * Starts at the constructor's value and grows by each fetched chunk's length, so it counts
    * bytes fetched rather than bytes handed to callers.
    */
   public long bytesRead;
   public boolean endReached;
   public boolean closed;

   public ChunkedInputStream2(long bytesRead, StreamClient source, String sourceName, ByteArrayKey2 fetcher) {
      super();
      this.source = source;
      this.sourceName = sourceName;
      this.fetcher = fetcher;
      this.bytesRead = bytesRead;
      this.buffer = new byte[0];
   }

   public final boolean fillBuffer() {
      if (this.endReached) {
         return false;
      } else {
         // An empty chunk leaves the buffer as it is, so the loop fetches again. Only a null chunk
         // ends the stream, and endReached then stops any later fetch.
         while(this.bufferPos >= this.buffer.length) {
            ByteArrayKey2 fetcher = this.fetcher;
            StreamClient source = this.source;
            byte[] chunk = (byte[])StreamClient.unwrap((SftpResult)AndroidHelpers.blockingInContext(Dispatchers.IO, new MultiStepContinuation(source, fetcher, this, null, (byte)21)), "read " + this.sourceName);
            if (chunk == null) {
               this.endReached = true;
               return false;
            }

            if (chunk.length != 0) {
               this.buffer = chunk;
               this.bufferPos = 0;
               this.bytesRead += (long)chunk.length;
            }
         }

         return true;
      }
   }

   @Override
   public int available() {
      return this.buffer.length - this.bufferPos;
   }

   @Override
   public void close() {
      if (!this.closed) {
         this.closed = true;
         ByteArrayKey2 fetcher = this.fetcher;
         StreamClient source = this.source;
         AndroidHelpers.runBlocking(new SuspendWorkCoroutine(source, fetcher, null, (byte)23));
      }
   }

   @Override
   public int read(byte[] b, int off, int len) {
      b.getClass();
      if (len == 0) {
         return 0;
      } else {
         if (!this.fillBuffer()) {
            return -1;
         } else {
            // Copies only what is left of the current chunk, so a read can return fewer than len
            // bytes even before the end.
            int count = Math.min(len, this.buffer.length - this.bufferPos);
            System.arraycopy(this.buffer, this.bufferPos, b, off, count);
            this.bufferPos += count;
            return count;
         }
      }
   }

   @Override
   public int read() {
      if (!this.fillBuffer()) {
         return -1;
      } else {
         byte[] data = this.buffer;
         int position = this.bufferPos++;
         // The mask keeps the result in 0 to 255 so that -1 can mean end of stream; a stored byte
         // of -1 returns 255.
         return data[position] & 255;
      }
   }
}
