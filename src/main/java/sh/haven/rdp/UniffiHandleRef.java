package sh.haven.rdp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.Preconditions;

/**
 * A callback object that lives in the library, reached through its handle. Every call takes a
 * reference and a fresh clone of the handle; the handle is freed after destroy() once the last
 * running call has finished, or when the object becomes unreachable.
 */
public abstract class UniffiHandleRef implements Disposable, AutoCloseable {
    /** The library's clone and free functions for one kind of handle. */
    public interface HandleOps {
        long clone(long handle, UniffiRustCallStatus status);

        void free(long handle, UniffiRustCallStatus status);
    }

    /** One native call made with a cloned handle. */
    public interface HandleCall<R> {
        R call(long handle, UniffiRustCallStatus status);
    }

    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    private final AtomicLong callCounter = new AtomicLong(1L);
    private final long handle;
    private final HandleOps ops;
    private final UniffiCleaner.Cleanable cleanable;

    protected UniffiHandleRef(long handle, HandleOps ops) {
        this.handle = handle;
        this.ops = ops;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new FreeAction(handle, ops));
    }

    /** An object with no handle: nothing to free, and every call fails. */
    protected UniffiHandleRef(NoHandle noHandle, HandleOps ops) {
        this.handle = 0L;
        this.ops = ops;
        this.cleanable = null;
    }

    public final long getHandle() {
        return handle;
    }

    public final boolean getUniffiIsDestroyed() {
        return wasDestroyed.get();
    }

    public final long uniffiCloneHandle() {
        if (handle == 0L) {
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long cloned = ops.clone(handle, status);
        Rdp_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        return cloned;
    }

    protected final <R> R call(HandleCall<R> block) {
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                try {
                    long cloned = uniffiCloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    R result = block.call(cloned, status);
                    Rdp_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
                    return result;
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L && cleanable != null) {
            cleanable.clean();
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    /** Holds only the handle, so it can run after the owner has become unreachable. */
    private static final class FreeAction implements Runnable {
        private final long handle;
        private final HandleOps ops;

        FreeAction(long handle, HandleOps ops) {
            this.handle = handle;
            this.ops = ops;
        }

        @Override
        public void run() {
            if (handle != 0L) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                ops.free(handle, status);
                Rdp_transportKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable e) throws E {
        throw (E) e;
    }
}
