/*
 * Implements AudioCallback by forwarding each call to a Rust-side object through UniffiLib, keyed
 * by a native handle. A call counter that starts at 1 guards the handle. Every method raises it
 * before using the handle and lowers it afterwards, and destroy lowers it once. Whoever brings it
 * to zero triggers the cleanable, whose UniffiCleanAction frees the Rust object, so destroy can
 * run while calls are in flight without freeing the handle under them.
 */
package sh.haven.rdp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.ResultCallback3;

public class AudioCallbackImpl implements Disposable, AutoCloseable, AudioCallback {

    /**
     * Set once by destroy, so the counter's initial 1 is given up only a single time however often
     * destroy or close is called.
     */
    private final AtomicBoolean wasDestroyed;

    /**
     * Starts at 1 for the object's own reference, and 0 means the handle has been freed. Example:
     * with two calls running it reads 3, and destroy drops it to 2. The calls then finish,
     * dropping it to 1 and then 0, so the second one to finish frees the handle.
     */
    private final AtomicLong callCounter;
    private final long handle;

    /**
     * Null in the NoHandle form, in which case reaching zero frees nothing.
     */
    private final UniffiCleaner.Cleanable cleanable;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public AudioCallbackImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        // Registers a UniffiCleanAction for this handle with the shared cleaner; the counter path
        // calls clean() on the result.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new UniffiCleanAction(handle));
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Runs block with a cloned handle, boxed as a Long, under the same counter guard as the
     * interface methods, and returns its result cast to R.
     */
    public final <R> R callWithHandle$rdp_kotlin(ResultCallback3 block) {
        while (true) {
            long c = this.callCounter.get();
            // Zero means destroy already ran and every call has finished, so the handle is gone.
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Incrementing at Long.MAX_VALUE would wrap to a negative count, so the call is
            // refused.
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // The compare-and-set fails if another thread changed the counter since it was read;
            // the loop then rereads and tries again.
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    // Undoes this call's increment even when an exception is thrown. If destroy
                    // happened meanwhile, this call may be the last holder and must free the
                    // handle.
                    long v = this.callCounter.decrementAndGet();
                    if (v == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks Rust for a second handle to the same object; every forwarded call passes this clone,
     * never the stored handle. Failures reported in the call status are rethrown unchanged through
     * sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        try {
            // Handle 0 comes from the NoHandle constructor, so there is nothing to clone.
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_audiocallback(this.handle, status);
            Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
            return clonedHandle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Builds an instance with no Rust object behind it: handle 0 and no cleanable. Any forwarded
     * call therefore throws InternalException from uniffiCloneHandle.
     */
    public AudioCallbackImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = 0L;
        this.cleanable = null;
    }

    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public void destroy() {
        UniffiCleaner.Cleanable cleanable;
        // The first condition makes destroy idempotent, and the decrement removes the object's own
        // count. Cleanup runs here only when no call is in flight.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0 && (cleanable = this.cleanable) != null) {
            cleanable.clean();
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public void onAudioPcm_PGSB9v0(final byte[] pcm, final int sampleRate, final short channels) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                try {
                    long uniffiHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The arguments are lowered to FFI form: the PCM bytes by the byte-array
                    // converter, sampleRate as an unsigned int and channels as an unsigned short.
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_audiocallback_on_audio_pcm(uniffiHandle, FfiConverterByteArray.INSTANCE.lower(pcm), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(sampleRate), FfiConverterUShort.INSTANCE.lower_xj2QHRw(channels), status);
                    Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    long v = this.callCounter.decrementAndGet();
                    if (v == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Leaves the retry loop after one successful call; only a failed compare-and-set
                // loops again.
                return;
            }
        }
    }

    @Override
    public void onAudioVolume(final float left, final float right) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                try {
                    long uniffiHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_audiocallback_on_audio_volume(uniffiHandle, FfiConverterFloat.INSTANCE.lower(left), FfiConverterFloat.INSTANCE.lower(right), status);
                    Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    long v = this.callCounter.decrementAndGet();
                    if (v == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAudioClose() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return;
            }
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return;
            }
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                try {
                    long uniffiHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Passes only the cloned handle and the status, with no other arguments.
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_audiocallback_on_audio_close(uniffiHandle, status);
                    Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    long v = this.callCounter.decrementAndGet();
                    if (v == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Keeps only the raw handle and no reference to the wrapper, which a cleaner action needs so
     * the wrapper can become unreachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Skips the free for a zero handle, since there is no Rust object to release.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_audiocallback(this.handle, status);
            Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
        }
    }
}
