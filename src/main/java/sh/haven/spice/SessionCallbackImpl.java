/*
 * Gives Java code a SessionCallback whose connected, disconnected and error events are forwarded
 * to a native session-callback object behind a JNA Pointer. Each forwarding method takes a hold on
 * the call counter, gets a pointer from the native clone function, lowers its arguments with the
 * FFI converters, calls the matching native method and checks the call status, then releases the
 * hold in a finally block. destroy() and close() release the wrapper's own initial hold. The
 * decrement that reaches zero runs the cleanable, whose action calls the native free function, and
 * methods called after that point are refused.
 */
package sh.haven.spice;

import com.sun.jna.Pointer;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.ResultCallback3;

/**
 * Session callback backed by a Rust object that is reached through a reference-counted FFI pointer.
 */
public class SessionCallbackImpl implements Disposable, AutoCloseable, SessionCallback {

    /**
     * Starts at 1 for the wrapper itself; each forwarding call adds one while it runs, so the
     * count equals the holds that must end before the native object may be freed.
     */
    private final AtomicLong callCounter;
    /**
     * Cleaner registration for this wrapper; clean() runs the UniffiCleanAction, and every path
     * that drops the counter to zero calls it.
     */
    private final UniffiCleaner.Cleanable cleanable;
    private final Pointer pointer;
    /**
     * Set by the first destroy() only, so the initial hold is released once even if destroy() and
     * close() are both called or called from several threads.
     */
    private final AtomicBoolean wasDestroyed;
    public static final Companion Companion = new Companion(null);

    /**
     * Creates a wrapper without a native object: the free action is given null and does nothing,
     * and every event method stops at the requireNonNull in uniffiClonePointer, still releasing
     * its hold in the finally block.
     */
    public SessionCallbackImpl(NoPointer pointer) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(null));
    }

    /**
     * Generic form of the hold-call-release pattern: block gets a cloned pointer and its result is
     * returned, cast to R. The counter is re-read and compareAndSet retried until no other thread
     * has changed it in between.
     */
    public final <R> R callWithPointer$spice_kotlin(ResultCallback3 block) {
        while (true) {
            long currentValue = this.callCounter.get();
            // Zero is only reached through decrements that call clean(), so the native object has
            // already been freed and the pointer cannot be used.
            if (currentValue == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
            // One more increment would overflow to a negative value and break the zero test, so
            // the call is refused here.
            if (currentValue == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(currentValue, 1 + currentValue)) {
                try {
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    // If destroy() ran while this call was in progress, this decrement is the one
                    // that reaches zero and frees the native object.
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
            }
        }
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public void destroy() {
        // With no call in progress the counter goes from 1 to 0 and the object is freed here; with
        // two calls running it goes from 3 to 2 and the second call to finish frees it.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            this.cleanable.clean();
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Raw pointer returned without a hold, so it can be freed while the caller still has it;
     * callWithPointer takes a hold and passes a cloned pointer instead.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    @Override
    public void onConnected_HQPci0I(short width, short height) {
        while (true) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" object has already been destroyed"));
                return;
            } else {
                if (currentValue == Long.MAX_VALUE) {
                    Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                // Takes the hold before cloning the pointer, so a concurrent destroy() cannot free
                // the native object between the clone and the native call.
                if (this.callCounter.compareAndSet(currentValue, 1 + currentValue)) {
                    try {
                        Pointer uniffiClonePointer = uniffiClonePointer();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // Each dimension is lowered through FfiConverterUShort before the native
                        // on_connected call, which fills the fresh status object checked on the
                        // next line.
                        UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_method_sessioncallback_on_connected(uniffiClonePointer, FfiConverterUShort.INSTANCE.lower_xj2QHRw(width), FfiConverterUShort.INSTANCE.lower_xj2QHRw(height), uniffiRustCallStatus);
                        Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            this.cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDisconnected() {
        while (true) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" object has already been destroyed"));
                return;
            } else {
                if (currentValue == Long.MAX_VALUE) {
                    Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (this.callCounter.compareAndSet(currentValue, 1 + currentValue)) {
                    try {
                        Pointer uniffiClonePointer = uniffiClonePointer();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // The native on_disconnected call takes only the cloned pointer and the
                        // status object.
                        UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_method_sessioncallback_on_disconnected(uniffiClonePointer, uniffiRustCallStatus);
                        Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            this.cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        while (true) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" object has already been destroyed"));
                return;
            } else {
                if (currentValue == Long.MAX_VALUE) {
                    Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (this.callCounter.compareAndSet(currentValue, 1 + currentValue)) {
                    try {
                        Pointer uniffiClonePointer = uniffiClonePointer();
                        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // The message is lowered through FfiConverterString before it is passed,
                        // with the cloned pointer, to the native on_error function.
                        UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_method_sessioncallback_on_error(uniffiClonePointer, FfiConverterString.INSTANCE.lower(message), uniffiRustCallStatus);
                        Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                        return;
                    } finally {
                        if (this.callCounter.decrementAndGet() == 0) {
                            this.cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Every native call receives a pointer from the native clone function rather than the stored
     * field; a wrapper built with NoPointer fails at requireNonNull before any native call is
     * made.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Pointer uniffiPointer = this.pointer;
        Objects.requireNonNull(uniffiPointer);
        Pointer pointerUniffi_spice_transport_fn_clone_sessioncallback = UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_clone_sessioncallback(uniffiPointer, uniffiRustCallStatus);
        Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return pointerUniffi_spice_transport_fn_clone_sessioncallback;
    }

    public SessionCallbackImpl(Pointer pointer) {
        // getClass() throws NullPointerException for a null pointer, so a wrapper is never
        // registered with the cleaner without a native object.
        pointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = pointer;
        // getPointer() is read after the field is set, so the action frees the same pointer the
        // wrapper uses.
        this.cleanable = UniffiLib.Companion_2.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(getPointer()));
    }

    /**
     * Static and holding only the pointer, so the registered action keeps no reference to the
     * wrapper and the cleaner can still run it once the wrapper becomes unreachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // Null only for wrappers built with NoPointer, which have no native object to free.
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_free_sessioncallback(pointer, uniffiRustCallStatus);
                Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
