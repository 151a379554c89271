/*
 * Tracks activity against a fixed timeout. The constructor launches a coroutine named "Timeout "
 * plus the given name, and hands it this instance. Callers then record activity with markActive
 * and pause tracking with stop, both through the two volatile fields.
 */
package unnamed;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

public final class ActivityTimeout {
   public final long timeoutMillis;
   public final ResultCallback3 onTimeout;
   public final ReportingErrorHandler timeoutJob;
   public final ValueProducer clock;
   /**
    * Clock reading taken at the last markActive. It is volatile so reads on other threads, such as
    * in the launched job, see the latest write.
    */
   volatile long lastActivityTime;
   /**
    * Set to 1 by markActive, and 0 at construction and after stop.
    */
   volatile int isStarted;

   public ActivityTimeout(String name, long timeoutMillis, ValueProducer clock, CoroutineScope scope, ResultCallback3 onTimeout) {
      super();
      this.timeoutMillis = timeoutMillis;
      this.clock = clock;
      this.onTimeout = onTimeout;
      this.lastActivityTime = 0L;
      this.isStarted = 0;
      // No watchdog job is started for an infinite timeout.
      ReportingErrorHandler job = null;
      if(this.timeoutMillis != Long.MAX_VALUE) {
         job = Coroutines.launch(scope, scope.getCoroutineContext().plus(new CoroutineName("Timeout ".concat(name))), null, new ResumableCoroutine(this, null, (byte)0), 2);
      }

      this.timeoutJob = job;
   }

   public final void markActive() {
      this.lastActivityTime = ((Number)this.clock.produce()).longValue();
      this.isStarted = 1;
   }

   public final void stop() {
      this.isStarted = 0;
   }
}
