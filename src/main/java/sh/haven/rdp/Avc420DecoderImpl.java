/*
 * Implements Avc420Decoder by forwarding decodeInto to a Rust-side decoder through UniffiLib,
 * using the same counted-handle scheme as AudioCallbackImpl. The counter starts at 1 for the
 * object itself, and each call holds one more count while it runs. Destroy drops the object's
 * count once, and the call or destroy that reaches zero runs the cleanable to free the decoder.
 */
package sh.haven.rdp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.ResultCallback3;

public class Avc420DecoderImpl implements Disposable, AutoCloseable, Avc420Decoder {

    private final AtomicBoolean wasDestroyed;

    /**
     * 0 means freed. Example: a running decode plus the initial count gives 2. If destroy runs
     * mid-decode, the decode's own decrement reaches 0 and frees the decoder.
     */
    private final AtomicLong callCounter;
    private final long handle;

    private final UniffiCleaner.Cleanable cleanable;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public Avc420DecoderImpl(UniffiWithHandle withHandle, long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new UniffiCleanAction(handle));
    }

    public final long getHandle() {
        return this.handle;
    }

    /**
     * Gives block a cloned handle, boxed as a Long, while the counter is held, then returns the
     * block's result cast to R.
     */
    public final <R> R callWithHandle$rdp_kotlin(ResultCallback3 block) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Refuses the call rather than let the increment wrap past Long.MAX_VALUE.
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            // A lost compare-and-set race means another thread moved the counter; the loop rereads
            // it and tries again.
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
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
     * Each decode passes a fresh clone of the handle from Rust, never the stored handle. Status
     * errors are rethrown unwrapped.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long clonedHandle = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_avc420decoder(this.handle, status);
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
     * NoHandle form: handle 0 and no cleanable, so decodeInto throws InternalException and a zero
     * counter frees nothing.
     */
    public Avc420DecoderImpl(NoHandle noHandle) {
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
        // CompareAndSet keeps repeated destroy or close calls from dropping the counter more than
        // once.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0 && (cleanable = this.cleanable) != null) {
            cleanable.clean();
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public int decodeInto_69kqypk(final byte[] nalus, final short width, final short height, final long argbAddr, final long argbLen) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " object has already been destroyed");
                return 0;
            }
            if (c == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName() + " call counter would overflow");
                return 0;
            }
            if (this.callCounter.compareAndSet(c, 1 + c)) {
                int result;
                try {
                    long uniffiHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Width and height are lowered as unsigned shorts, argbAddr and argbLen as
                    // unsigned longs, and the NAL bytes by the byte-array converter.
                    result = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_avc420decoder_decode_into(uniffiHandle, FfiConverterByteArray.INSTANCE.lower(nalus), FfiConverterUShort.INSTANCE.lower_xj2QHRw(width), FfiConverterUShort.INSTANCE.lower_xj2QHRw(height), FfiConverterULong.INSTANCE.lower_VKZWuLQ(argbAddr), FfiConverterULong.INSTANCE.lower_VKZWuLQ(argbLen), status);
                    Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
                } finally {
                    // Runs even when the native call or the status check throws, so this call's
                    // count is always given back.
                    long v = this.callCounter.decrementAndGet();
                    if (v == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The raw int from Rust is lifted back as an unsigned int value before it is
                // returned.
                return FfiConverterUInt.INSTANCE.lift_OGnWXxg(result);
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows checked and unchecked throwables alike, unchanged.
        throw (T) thrown;
    }

    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A zero handle has no decoder behind it, so nothing is freed.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_avc420decoder(this.handle, status);
            Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
        }
    }
}
