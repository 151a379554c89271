/*
 * Base class for an object that owns a list of registered resources and a list of child
 * subscribers, and can switch itself and its children on or off. closeAll releases each resource
 * by its type, clears that list, then closes and clears the children. setEnabledRecursive sets
 * this object's flag and passes each child the combined flag. Subclasses supply handle() and may
 * override the empty onStart, onEnter and onExit hooks.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ResourceOwner {
    public final ArrayList children;
    /**
     * Copy-on-write, so the loop in closeAll iterates over a fixed snapshot even if entries are
     * added meanwhile.
     */
    public final CopyOnWriteArrayList closeables;
    public boolean enabled;

    public ResourceOwner(boolean z) {
        this.enabled = z;
        this.children = new ArrayList();
        CopyOnWriteArrayList closers = new CopyOnWriteArrayList();
        this.closeables = closers;
    }

    public abstract void handle();
    public void onStart() {
    }
    public void onEnter(BackEventData backEventData) {
    }
    public void onExit(BackEventData backEventData) {
    }

    public final void closeAll() {
        for (Object obj : this.closeables) {
            // Each entry is released by type: AutoCloseable, ExecutorService, TypedArray,
            // MediaMetadataRetriever or MediaDrm; any other type goes to throwIllegalArgument, and
            // the method returns without clearing either list.
            if (obj instanceof AutoCloseable) {
                try {
                    ((AutoCloseable) obj).close();
                } catch (Exception e) {
                    // An exception from close() is rethrown unchanged, which ends the loop before
                    // the remaining entries are released.
                    throw ResourceOwner.<RuntimeException>rethrow(e);
                }
            } else if (obj instanceof ExecutorService) {
                ExecutorService executorService = (ExecutorService) obj;
                // The common pool is never shut down, and an executor that has already terminated
                // is skipped.
                if (executorService != ForkJoinPool.commonPool() && !executorService.isTerminated()) {
                    executorService.shutdown();
                    boolean terminated = false;
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            // Waits in one-day slices; the loop ends only when the executor
                            // reports termination.
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                // On the first interrupt, running tasks are cancelled with
                                // shutdownNow, but waiting goes on until termination.
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        // Restores the interrupt status swallowed above, so the caller still sees
                        // it.
                        Thread.currentThread().interrupt();
                    }
                }
            } else if (obj instanceof TypedArray) {
                ((TypedArray) obj).recycle();
            } else if (obj instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) obj).release();
            } else if (!(obj instanceof MediaDrm)) {
                SignatureKeyDispatcher.throwIllegalArgument();
                return;
            } else {
                ((MediaDrm) obj).release();
            }
        }
        this.closeables.clear();
        // Children are closed only after every resource has been released.
        for (ForwardingSubscriber item : (ArrayList<ForwardingSubscriber>) this.children) {
            item.close();
        }
        this.children.clear();
    }

    public final void setEnabledRecursive(boolean z) {
        this.enabled = z;
        for (ForwardingSubscriber item : (ArrayList<ForwardingSubscriber>) this.children) {
            boolean childEnabled = item.enabled;
            // A child ends up enabled only if its own flag and this owner's new flag are both
            // true; a disabled child stays disabled when the owner is enabled.
            item.propagateEnabled(childEnabled && z);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast isn't checked at run
        // time, so the original exception is thrown as is and nothing is returned.
        throw (T) thrown;
    }
}
