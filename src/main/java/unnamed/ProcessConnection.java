/*
 * Handle to another process, holding its pid, a service id, a control and a data descriptor, and a
 * future for its exit. Only the first terminate call acts. It closes the data descriptor, then the
 * control descriptor, then kills the process unless the exit future is already done.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.Process;

import java.util.concurrent.CompletableFuture;

public final class ProcessConnection extends RemoteProcess {
   public final int pid;
   public final int serviceId;
   public final ParcelFileDescriptor controlFd;
   public final ParcelFileDescriptor dataFd;
   public final CompletableFuture exitFuture;
   public volatile boolean closed;

   public ProcessConnection(int pid, int serviceId, ParcelFileDescriptor controlFd, ParcelFileDescriptor dataFd) {
      super();
      this.pid = pid;
      this.serviceId = serviceId;
      this.controlFd = controlFd;
      this.dataFd = dataFd;
      this.exitFuture = new CompletableFuture();
   }

   @Override
   public final void terminate() {
      // closed is volatile, so a flag set on one thread is seen by terminate on another. Each
      // close has its own try block, so one failure does not stop the rest.
      if (!this.closed) {
         this.closed = true;

         try {
            this.dataFd.close();
         } catch (Throwable ignored) {
         }

         try {
            this.controlFd.close();
         } catch (Throwable ignored) {
         }

         // Kill the process only if it has not exited on its own
         if (!this.exitFuture.isDone()) {
            int pid = this.pid;
            if (pid > 0) {
               try {
                  Process.killProcess(pid);
               } catch (Throwable ignored) {
               }
            }
         }
      }
   }

   @Override
   public final CompletableFuture getExitFuture() {
      return this.exitFuture;
   }
}
