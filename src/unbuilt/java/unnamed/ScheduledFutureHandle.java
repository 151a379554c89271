/*
 * Disposable wrapper around a ScheduledFuture. dispose cancels it without interrupting a run
 * already in progress, so a pending task never starts while a running one is allowed to finish.
 * Calling dispose again, or after the task has completed, has no effect.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements Disposable2 {
   public final ScheduledFuture<?> future;

   public ScheduledFutureHandle(ScheduledFuture<?> future) {
      this.future = future;
   }

   @Override
   public final void dispose() {
      this.future.cancel(false);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DisposableFutureHandle[");
      builder.append(this.future);
      builder.append(']');
      return builder.toString();
   }
}
