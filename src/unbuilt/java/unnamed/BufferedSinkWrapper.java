/*
 * Gathers writes in a local buffer before passing them to an underlying sink. Every write goes
 * into the buffer and then through emitCompleteSegments, which forwards all bytes except a partly
 * filled tail segment that the buffer still owns, so small writes are grouped into full segments.
 * flush pushes everything and then flushes the sink. close does the same once and then closes the
 * sink. After close, every method except close, timeout, isOpen and toString reports "closed"
 * through Preconditions.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedSinkWrapper implements BufferSink {
   public final Sink3 sink;
   public final Buffer3 buffer;
   /**
    * Set only by close and never cleared. Every write, flush and emit checks it first.
    */
   public boolean closed = false;

   public BufferedSinkWrapper(Sink3 sink) {
      this.sink = sink;
      this.buffer = new Buffer3();
   }

   @Override
   public Timeout3 timeout() {
      return this.sink.timeout();
   }

   @Override
   public void write(Buffer3 source, long byteCount) {
      // closed ^ true is the negation of closed.
      if (this.closed ^ true) {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
      }
   }

   @Override
   public void flush() {
      if (this.closed ^ true) {
         Buffer3 buffer = this.buffer;
         long size = buffer.size;
         if (size > 0L) {
            this.sink.write(buffer, size);
         }

         // The sink is flushed even when the buffer was empty, so every flush call reaches the
         // underlying sink.
         this.sink.flush();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
      }
   }

   @Override
   public void close() {
      if (!this.closed) {
         // Keeps the first failure, so a failed final write still lets the sink be closed before
         // the error is rethrown.
         Throwable thrown = null;

         try {
            Buffer3 buffer = this.buffer;
            long size = buffer.size;
            if (size > 0L) {
               this.sink.write(buffer, size);
            }
         } catch (Throwable e) {
            thrown = e;
         }

         try {
            this.sink.close();
         } catch (Throwable e) {
            // A failure from closing the sink is kept only when the final write succeeded, so the
            // earlier error wins.
            if (thrown == null) {
               thrown = e;
            }
         }

         // The wrapper is marked closed even when an error is about to be thrown, so a second
         // close call does nothing.
         this.closed = true;
         if (thrown != null) {
            throw rethrow(thrown);
         }
      }
   }

   @Override
   public boolean isOpen() {
      return this.closed ^ true;
   }

   @Override
   public int write(ByteBuffer source) {
      if (this.closed ^ true) {
         int result = this.buffer.write(source);
         this.emitCompleteSegments();
         return result;
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return 0;
      }
   }

   @Override
   public BufferSink write(byte[] source) {
      if (this.closed ^ true) {
         this.buffer.write(source, source.length);
         return this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   @Override
   public BufferSink writeUtf8(String string) {
      if (this.closed ^ true) {
         this.buffer.writeUtf8(string);
         return this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   @Override
   public BufferSink writeByteString(ByteString3 byteString) {
      if (this.closed ^ true) {
         this.buffer.writeAll(byteString);
         return this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   public BufferSink writeByte(int b) {
      if (this.closed ^ true) {
         this.buffer.writeByte(b);
         return this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   public BufferSink writeInt(int i) {
      if (this.closed ^ true) {
         this.buffer.writeInt(i);
         return this.emitCompleteSegments();
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   public BufferSink emitCompleteSegments() {
      if (this.closed ^ true) {
         Buffer3 buffer = this.buffer;
         long byteCount = buffer.size;
         if (byteCount == 0L) {
            byteCount = 0L;
         } else {
            // a partly filled, still writable tail segment stays buffered
            BufferSegment tail = buffer.head.prev;
            int limit = tail.limit;
            // Example: with 10000 bytes buffered and an owned tail segment at pos 0 and limit
            // 1808, 8192 bytes are written and 1808 stay buffered. A full tail (limit 8192) or a
            // tail the buffer does not own is sent whole.
            if (limit < 8192 && tail.owner) {
               byteCount -= (long)(limit - tail.pos);
            }
         }

         if (byteCount > 0L) {
            this.sink.write(buffer, byteCount);
         }

         return (BufferSink)this;
      } else {
         Preconditions.throwIllegalStateMessage("closed");
         return null;
      }
   }

   @Override
   public String toString() {
      return "buffer(" + this.sink + ')';
   }

   /**
    * Rethrows any Throwable, checked or not, without wrapping it, through an unchecked cast to a
    * type parameter. The declared RuntimeException return type only lets callers write throw in
    * front of the call.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
