/*
 * Adapts one InputStream class to three behaviours chosen by the constructor: reversing a
 * fixed-distance byte delta encoding, cancelling a scheduled task once data has been read, and
 * draining a pipe fed by an SFTP writer thread whose stored failure is reported at end of stream.
 * The mode byte is fixed at construction and every public method branches on it, so the three
 * untyped fields hold different objects per mode and must only be cast the way the matching branch
 * does. The public overrides route to private per-mode helpers, and checked exceptions leave
 * through sneakyThrow because read(byte[],int,int) and available() declare none.
 */
package unnamed;

import com.jcraft.jsch.ChannelSftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Input stream with three modes: a delta-decoding filter (mode 0), a stream whose
 * scheduled watchdog task is cancelled by the first read (mode 1), and the reading
 * end of an SFTP download pipe (mode 2).
 */
public final class SftpInputStream extends InputStream {
   /**
    * Set once by each constructor to 0, 1 or 2; every branch treats any value other than 0 or 1 as
    * mode 2.
    */
   public final byte mode;

   // mode 0: pending read failure; mode 1: first-read flag; mode 2: SFTP channel
   public Object state;

   // mode 0: one-byte read buffer; mode 1: watchdog executor; mode 2: writer failure
   public final Object resource;

   /**
    * Mode 0 sets this to null on close, which later reads and available() report as a closed
    * stream.
    */
   public InputStream source;

   // mode 0: delta history; mode 1: watchdog state; mode 2: writer thread
   public final Object context;

   /**
    * Delta-decoding filter over source with the given distance.
    */
   public SftpInputStream(InputStream source, int distance) {
      super();
      this.mode = (byte) 0;
      this.state = null;
      this.resource = new byte[1];

      // Fails with NullPointerException before any field depends on source.
      source.getClass(); // null-check
      this.source = source;

      ByteArrayWriter history = new ByteArrayWriter(0);
      // Accepted distances are 1 to 256, and the history array is exactly that long.
      if (distance < 1 || distance > 256) {
         Preconditions.throwIllegalArgumentMessage(
            Strings.concat("Invalid distance: ", distance));
         throw null;
      }
      history.size = distance;
      // The fresh history is all zero, so the first distance bytes of the stream decode to their
      // stored values unchanged.
      history.buffer = new byte[distance];
      this.context = history;
   }

   /**
    * Wraps source; the watchdog task runs after timeoutMs unless a read comes first.
    */
   public SftpInputStream(InputStream source, long timeoutMs,
                          WatchdogState watchdogState) {
      super();
      this.mode = (byte) 1;
      this.source = source;
      this.context = watchdogState;
      // Stays false until the first read, whose compareAndSet lets only one reader shut the
      // executor down.
      this.state = new AtomicBoolean(false);

      ScheduledExecutorService scheduled = Executors
         .newSingleThreadScheduledExecutor(
            new NamedThreadFactory((byte) 4)
         );
      this.resource = scheduled;
      // Fires once after timeoutMs; shutting the executor down before then drops the pending task,
      // so it only runs if no read has returned in time.
      scheduled.schedule(
         new TaskDispatcher(this, (byte) 27),
         timeoutMs, TimeUnit.MILLISECONDS);
   }

   /**
    * Reading end of the pipe filled by an SFTP writer thread.
    */
   public SftpInputStream(PipedInputStream pipedInputStream,
                          Thread writer, ChannelSftp channelSftp,
                          AtomicReference atomicReference) {
      super();
      this.mode = (byte) 2;
      this.source = pipedInputStream;
      this.context = writer;
      this.state = channelSftp;
      this.resource = atomicReference;
   }

   // ========================================================================
   //  mode 0 — delta filter
   // ========================================================================

   private int seekDistanceRead(byte[] buffer, int offset, int length)
         throws IOException {
      // A zero-length request returns 0 without touching the source, even after close or a stored
      // failure.
      if (length == 0) {
         return 0;
      }
      if (this.source == null) {
         throw new StreamClosedException("Stream closed");
      }
      // The first IOException from the source is kept and rethrown by every later read and
      // available(), so the stream stays failed.
      if (this.state != null) {
         throw (IOException) this.state;
      }

      int bytesRead;
      try {
         bytesRead = this.source.read(buffer, offset, length);
      } catch (IOException e) {
         this.state = e;
         throw e;
      }
      // End of stream leaves the history untouched.
      if (bytesRead == -1) {
         return -1;
      }

      // Each byte is stored as the difference to the byte ctxSize positions earlier;
      // the last ctxSize decoded bytes are kept for the next read.
      ByteArrayWriter ctx = (ByteArrayWriter) this.context;
      byte[] ctxBuf = ctx.buffer;
      int ctxSize = ctx.size;
      // Bytes below this index find their predecessor in the history; the rest find it earlier in
      // the same buffer, already decoded. Example: distance 1, history [0], stored bytes 5, 1, 1
      // decode to 5, 6, 7 and the history becomes [7].
      int seekRef = Math.min(bytesRead, ctxSize);
      int i;
      for (i = 0; i < seekRef; i++) {
         byte b = buffer[offset + i];
         int dataPos = ctxBuf[i];
         // The byte cast wraps the sum modulo 256, so 200 plus 100 gives 44.
         buffer[offset + i] = (byte) (b + dataPos);
      }
      while (i < bytesRead) {
         byte b = buffer[offset + i];
         int prevPos = buffer[offset + i - ctxSize];
         buffer[offset + i] = (byte) (b + prevPos);
         i++;
      }
      // Afterwards the history must hold the last ctxSize decoded bytes, oldest first.
      if (bytesRead >= ctxSize) {
         System.arraycopy(buffer, offset + bytesRead - ctxSize, ctxBuf, 0, ctxSize);
      } else {
         // On a short read i equals bytesRead here, so the oldest bytesRead history bytes are
         // shifted out and the new ones appended; distance 4, history [a,b,c,d] and decoded x, y
         // give [c,d,x,y].
         int j = ctxSize - i;
         System.arraycopy(ctxBuf, i, ctxBuf, 0, j);
         System.arraycopy(buffer, offset, ctxBuf, j, bytesRead);
      }
      return bytesRead;
   }

   private void seekDistanceClose() throws IOException {
      InputStream stream = this.source;
      if (stream != null) {
         // The finally clears source even when close throws, so a second close does nothing and
         // reads report the stream closed.
         try {
            stream.close();
            return;
         } finally {
            this.source = null;
         }
      }
      return;
   }

   // ========================================================================
   //  mode 1 — watchdog
   // ========================================================================

   private int watchdogRead(byte[] buffer, int offset, int length)
         throws IOException {
      // The source read completes before the timer is cancelled, so a first read that blocks does
      // not stop it and a read that throws leaves it running.
      int bytesRead = this.source.read(buffer, offset, length);
      ScheduledExecutorService watchdog = (ScheduledExecutorService) this.resource;
      AtomicBoolean done = (AtomicBoolean) this.state;
      // Only the first read to get here shuts down the executor; later reads skip the call.
      if (done.compareAndSet(false, true)) {
         watchdog.shutdownNow();
      }
      return bytesRead;
   }

   private void watchdogClose() throws IOException {
      InputStream stream = this.source;
      ((ScheduledExecutorService) this.resource).shutdownNow();
      stream.close();
   }

   // ========================================================================
   //  mode 2 — SFTP pipe
   // ========================================================================

   private int pipeRead(byte[] buffer, int offset, int length)
         throws IOException {
      int bytesRead = ((PipedInputStream) this.source).read(buffer, offset, length);
      // -1 from the pipe means the writer side has closed; only then is the writer's stored
      // failure checked.
      if (bytesRead < 0) {
         // A writer failure surfaces at end of stream, where it is logged and rethrown as an
         // IOException.
         logFailure();
         Throwable failure = (Throwable) ((AtomicReference) this.resource).get();
         if (failure != null) {
            // The writer's failure is kept as the cause.
            throw new IOException("SFTP read failed", failure);
         }
      }
      return bytesRead;
   }

   private void pipeClose() throws IOException, InterruptedException {
      ChannelSftp channel = (ChannelSftp) this.state;
      Thread writerThread = (Thread) this.context;
      try {
         ((PipedInputStream) this.source).close();
      } catch (IOException e) {
         // suppress
      }

      // The pipe is closed first so a writer blocked on it can fail out; the join then waits up to
      // 5 seconds.
      writerThread.join(5000L);
      if (writerThread.isAlive()) {
         // A writer still running after the wait is stopped by disconnecting its channel, then
         // given another 5 seconds, so close can take up to about 10 seconds.
         try {
            channel.disconnect();
         } catch (Exception e) {
            // suppress
         }
         writerThread.join(5000L);
      }

      try {
         // The channel is disconnected on every close, whether or not the writer finished;
         // failures here are ignored.
         channel.disconnect();
      } catch (Exception e) {
      }
   }

   /**
    * Logs the failure captured by the SFTP writer, if any.
    */
   public void logFailure() {
      // Only reads the reference and leaves the failure in place, so each end-of-stream read logs
      // and throws again.
      AtomicReference reference = (AtomicReference) this.resource;
      Throwable throwable = (Throwable) reference.get();
      if (throwable == null) {
         return;
      }
      AppLog.error(
         Strings.concat("SFTP read failed: ", throwable.getClass().getSimpleName(), ": ", throwable.getMessage()),
         throwable);
   }

   // ========================================================================
   //  InputStream overrides — dispatch on mode
   // ========================================================================

   @Override
   public final int available() {
      // Mode 0 reports closed and failed states the same way its reads do; modes 1 and 2 ask the
      // source directly.
      try {
         if (this.mode == 0) {
            if (this.source == null) {
               throw new StreamClosedException("Stream closed");
            }
            if (this.state != null) {
               throw (IOException) this.state;
            }
            return this.source.available();
         }
         if (this.mode == 1) {
            return this.source.available();
         }
         // mode 2
         return ((PipedInputStream) this.source).available();
      } catch (Throwable thrown) {
         // Rethrows the original exception unchanged rather than wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void close() throws IOException {
      try {
         if (this.mode == 0) {
            seekDistanceClose();
            return;
         }
         if (this.mode == 1) {
            watchdogClose();
            return;
         }
         // mode 2
         pipeClose();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final int read() throws IOException {
      if (this.mode == 0) {
         // Goes through the bulk path with the shared one-byte buffer so single bytes are
         // delta-decoded and update the history; the mask keeps a decoded 0xFF from reading as -1.
         byte[] tmp = (byte[]) this.resource;
         int n = read(tmp, 0, 1);
         return n == -1 ? -1 : tmp[0] & 0xFF;
      }
      if (this.mode == 1) {
         // Mirrors watchdogRead for single-byte reads.
         int b = this.source.read();
         AtomicBoolean done = (AtomicBoolean) this.state;
         if (done.compareAndSet(false, true)) {
            ((ScheduledExecutorService) this.resource).shutdownNow();
         }
         return b;
      }
      // mode 2
      int b = ((PipedInputStream) this.source).read();
      // Same end-of-stream failure check as pipeRead.
      if (b < 0) {
         logFailure();
         Throwable failure = (Throwable) ((AtomicReference) this.resource).get();
         if (failure != null) {
            throw new IOException("SFTP read failed", failure);
         }
      }
      return b;
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) {
      try {
         if (this.mode == 0) {
            return seekDistanceRead(buffer, offset, length);
         }
         if (this.mode == 1) {
            return watchdogRead(buffer, offset, length);
         }
         // mode 2
         return pipeRead(buffer, offset, length);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so checked exceptions pass out undeclared; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns.
      throw (T) thrown;
   }
}
