package unnamed;

import android.net.LocalSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import sh.haven.core.local.ShizukuPtyUserService;

/**
 * Runs one of several unrelated tasks. The value of kind decides how first, second and third are
 * cast, so an argument of the wrong type for its kind fails with ClassCastException when the task
 * runs. The kinds whose bodies build are here (6, the GPS guest bridge's line writer, and 11,
 * which copies a stream to another, closes both and runs the end callback); the first commit's
 * whole class, with its other kinds, waits in src/unbuilt.
 */
public final class DispatchTask2 implements Runnable {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public DispatchTask2(Object first, Object second, Object third, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      switch(kind) {
      case 6: {
         LocalAbstractSocketTask task = (LocalAbstractSocketTask)this.first;
         LocalSocket socket = (LocalSocket)this.second;
         BoundedQueueState state = (BoundedQueueState)this.third;
         OutputStream outputStream;
         try {
            outputStream = socket.getOutputStream();
         } catch (Exception e) {
            task.close(socket);
            return;
         }

         try {
            // take blocks until a line is queued, and running is only checked between lines. Each
            // line is written as UTF-8 and flushed at once. The socket is closed on every way out
            // of the loop.
            while(task.running) {
               String line = (String)state.queue.take();
               byte[] bytes = line.getBytes(Charsets.UTF_8);
               outputStream.write(bytes);
               outputStream.flush();
            }
         } catch (InterruptedException | IOException e) {
            // writer stopped or the socket went away
         } catch (Exception e) {
            Log.w("HavenGps", "guest bridge writer failed: " + e.getMessage());
         } finally {
            task.close(socket);
         }
         return;
      }
      case 11:
         ShizukuPtyUserService.runPump((InputStream) first, (Action0) second, (OutputStream) third);
         return;
      default:
         throw new IllegalStateException("DispatchTask2 kind " + kind + " is not in the build");
      }
   }
}
