/*
 * Writes output to a base file and, on rotate, switches to the next numbered sibling, keeping the
 * file just finished and deleting the one before it. index counts rotations and picks the current
 * file's name, and bytesWritten goes back to zero for each new file. close is synchronized and
 * runs its work only once, guarded by closed.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class RollingFileWriter implements Closeable {
   public long bytesWritten;
   public int index;
   public boolean closed;
   public final File baseFile;
   public final long createdAt;
   public BufferedOutputStream output;
   public final byte[] buffer;

   public RollingFileWriter(File baseFile) {
      try {
         this.baseFile = baseFile;
         this.createdAt = System.currentTimeMillis();
         // Opening truncates any existing base file, and a FileNotFoundException is rethrown
         // unchecked through sneakyThrow.
         this.output = new BufferedOutputStream(new FileOutputStream(baseFile));
         this.buffer = new byte[8];
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final File rotatedFile(int i) {
      File base = this.baseFile;
      // Index 0 and below name the base file itself.
      if (i <= 0) {
         return base;
      } else {
         String name = FileNames.nameWithoutExtension(base);
         String extension = FileNames.extension(base);
         // FileNames splits the base name into stem and extension, and the result is rebuilt as
         // stem.i.extension in the base file's parent directory.
         return new File(base.getParent(), name + "." + i + "." + extension);
      }
   }

   @Override
   public final synchronized void close() {
      if (this.closed) {
         return;
      }

      // closed is set before flushing, so a failing flush or close is swallowed and a second call
      // still returns at once.
      this.closed = true;
      try {
         this.output.flush();
         this.output.close();
      } catch (Exception ignored) {
      }

   }

   public final void rotate() throws FileNotFoundException {
      try {
         // Errors while closing the old stream are ignored so that rotation goes on to the next
         // file.
         this.output.flush();
         this.output.close();
      } catch (Exception ignored) {
      }

      // With index 2 before the call, the file numbered 1 is deleted and writing moves to the file
      // numbered 3. On the first rotation nothing is deleted, so the base file is kept.
      int previous = this.index++;
      if (previous > 0) {
         this.rotatedFile(previous - 1).delete();
      }
      File next = this.rotatedFile(this.index);
      // A failure to open here propagates as FileNotFoundException after index has already
      // advanced.
      this.output = new BufferedOutputStream(new FileOutputStream(next));
      this.bytesWritten = 0L;
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
