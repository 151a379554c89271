/*
 * Adapts a plain Executor into a coroutine dispatcher that can also schedule delays. Tasks go to
 * execute. Timeouts and delayed resumes use the executor's own scheduling when it is a
 * ScheduledExecutorService, and otherwise fall back to DefaultExecutorHolder.INSTANCE. A rejected
 * task cancels the coroutine context before the fallback runs it. Two instances are equal exactly
 * when they wrap the same executor object.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

public final class ExecutorDispatcher extends CoroutineDispatcherBase implements DelayScheduler {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      // When the reflected policy method exists and the executor is a ScheduledThreadPoolExecutor,
      // the method is invoked with true; any failure is swallowed, so construction never fails on
      // this step.
      Method policyMethod = ExecutorPolicyCompat.removeOnCancelPolicy;

      if(policyMethod != null) {
         try {
            Executor current = this.executor;
            ScheduledThreadPoolExecutor poolExecutor;
            if(current instanceof ScheduledThreadPoolExecutor) {
               poolExecutor = (ScheduledThreadPoolExecutor)current;
            } else {
               poolExecutor = null;
            }

            if(poolExecutor != null) {
               Method setter = ExecutorPolicyCompat.removeOnCancelPolicy;
               if(setter != null) {
                  setter.invoke(poolExecutor, new Object[]{Boolean.valueOf(true)});
               }
            }
         } catch (Throwable e) {}
      }

   }

   @Override
   public final Disposable2 invokeOnTimeout(long pTimeMillis, Runnable pBlock, CoroutineContext pContext) {
      Executor current = this.executor;
      ScheduledExecutorService scheduler;
      if(current instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)current;
      } else {
         scheduler = null;
      }

      ScheduledFuture future = null;
      if(scheduler != null) {
         try {
            // On rejection the context is cancelled, future stays null and the timeout still goes
            // to the default executor.
            future = scheduler.schedule(pBlock, pTimeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException rejected) {
            ContextsKt.cancel(pContext, Broadcast.cancellationException("The task was rejected", rejected));
         }
      }

      Disposable2 handle;
      if(future != null) {
         handle = new ScheduledFutureHandle(future);
      } else {
         handle = DefaultExecutorHolder.INSTANCE.invokeOnTimeout(pTimeMillis, pBlock, pContext);
      }

      return handle;
   }

   @Override
   public final void scheduleResumeAfterDelay(long pTimeMillis, CancellableContinuation pContinuation) {
      Executor current = this.executor;
      ScheduledExecutorService scheduler;
      if(current instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)current;
      } else {
         scheduler = null;
      }

      ScheduledFuture future = null;
      if(scheduler != null) {
         // BackgroundTask3 of kind 8 carries this dispatcher and the continuation into the
         // scheduled run.
         BackgroundTask3 resumeTask = new BackgroundTask3(this, false, pContinuation, (byte) 8);

         try {
            future = scheduler.schedule(resumeTask, pTimeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException rejected) {
            ContextsKt.cancel(pContinuation.context, Broadcast.cancellationException("The task was rejected", rejected));
         }
      }

      if(future != null) {
         // A CancelHandlerWrapper around the future is registered with the continuation, and only
         // when scheduling succeeded.
         pContinuation.invokeOnCancellation(new CancelHandlerWrapper(future, (byte) 0));
      } else {
         // This is reached both for executors without scheduling and after a rejected schedule.
         DefaultExecutorHolder.INSTANCE.scheduleResumeAfterDelay(pTimeMillis, pContinuation);
      }

   }

   public final void close() {
      Executor current = this.executor;
      ExecutorService service;
      if(current instanceof ExecutorService) {
         service = (ExecutorService)current;
      } else {
         service = null;
      }

      if(service != null) {
         // shutdown lets already submitted tasks finish but accepts no new ones; executors that
         // are not ExecutorServices are left alone.
         service.shutdown();
      }

   }

   public final boolean equals(Object other) {
      boolean result = false;
      // Compares executors by reference, matching hashCode's identityHashCode so equal dispatchers
      // share a hash.
      if(other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor) {
         result = true;
      }

      return result;
   }

   public final int hashCode() {
      return System.identityHashCode(this.executor);
   }

   public final String toString() {
      return this.executor.toString();
   }

   @Override
   public final void dispatch(CoroutineContext pContext, Runnable pBlock) {
      try {
         this.executor.execute(pBlock);
      } catch (RejectedExecutionException rejected) {
         // The context is cancelled first, and then the block still runs on
         // IoDispatcher2.INSTANCE.
         ContextsKt.cancel(pContext, Broadcast.cancellationException("The task was rejected", rejected));
         Dispatchers2 dispatchers = Dispatchers2.defaultDispatcher;
         IoDispatcher2.INSTANCE.dispatch(pContext, pBlock);
      }

   }
}
