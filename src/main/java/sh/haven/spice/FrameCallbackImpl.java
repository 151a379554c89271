/*
 * Wraps a native frame-callback object, reached through a JNA Pointer, so Java code can call
 * onFrame on it and have the native object freed when it is no longer used. A call counter starts
 * at 1 for the wrapper's own hold. Every pointer-using method raises the counter for the length of
 * its call and lowers it in a finally block, and destroy() or close() drops the initial hold.
 * Whichever decrement reaches zero runs the cleanable, whose action calls the native free
 * function; the cleaner can also run that action for a wrapper that becomes unreachable.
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
 * Frame callback backed by a Rust object that is reached through a reference-counted FFI pointer.
 */
public class FrameCallbackImpl implements Disposable, AutoCloseable, FrameCallback {

    /**
     * Holds on the native object: 1 for the wrapper until destroy(), plus one per call in
     * progress; zero means the free action has been triggered and the pointer must not be used.
     */
    private final AtomicLong callCounter;
    private final UniffiCleaner.Cleanable cleanable;
    private final Pointer pointer;
    /**
     * Makes repeated destroy() or close() calls release the initial hold only once, so the counter
     * can never drop below the number of calls still running.
     */
    private final AtomicBoolean wasDestroyed;
    public static final Companion Companion = new Companion(null);

    /**
     * No native object here: the pointer stays null, the free action does nothing, and
     * pointer-using methods fail at the requireNonNull in uniffiClonePointer.
     */
    public FrameCallbackImpl(NoPointer pointer) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(null));
    }

    /**
     * Runs block with a cloned pointer while holding a counter reference, so the native object
     * cannot be freed mid-call, and returns block's result; the loop retries when another thread
     * changes the counter between get() and compareAndSet().
     */
    public final <R> R callWithPointer$spice_kotlin(ResultCallback3 block) {
        while (true) {
            long currentValue = this.callCounter.get();
            if (currentValue == 0) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" object has already been destroyed"));
                return null;
            }
            // Incrementing Long.MAX_VALUE would wrap to a negative count, so the call is refused
            // instead.
            if (currentValue == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(getClass().getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(currentValue, 1 + currentValue)) {
                try {
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    // Example: a call raises 1 to 2, destroy() meanwhile leaves 1, and this
                    // decrement reaches 0, so the last caller out frees the native object.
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
        // Only the first caller wins compareAndSet; it frees at once when no call is running (1 to
        // 0), otherwise the last finishing call frees.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            this.cleanable.clean();
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    public final Pointer getPointer() {
        return this.pointer;
    }

    @Override
    public void onFrame(FrameData data) {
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
                        // Lowers data through the FrameData converter and passes it with the
                        // cloned pointer and a fresh status object, which the next line checks.
                        UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_method_framecallback_on_frame(uniffiClonePointer, ((FfiConverterRustBuffer) FfiConverterTypeFrameData.INSTANCE).lower(data), uniffiRustCallStatus);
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
     * Gets the pointer handed to each native call from the native clone function instead of
     * passing the stored one; requireNonNull rejects wrappers built with NoPointer.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Pointer uniffiPointer = this.pointer;
        Objects.requireNonNull(uniffiPointer);
        Pointer pointerUniffi_spice_transport_fn_clone_framecallback = UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_clone_framecallback(uniffiPointer, uniffiRustCallStatus);
        Spice_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return pointerUniffi_spice_transport_fn_clone_framecallback;
    }

    public FrameCallbackImpl(Pointer pointer) {
        // getClass() on null throws NullPointerException, so a missing pointer fails before
        // anything is registered.
        pointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = pointer;
        // The action receives only the pointer; an action referring to this wrapper would keep it
        // reachable and the cleaner would never run it.
        this.cleanable = UniffiLib.Companion_2.getCLEANER$spice_kotlin().register(this, new UniffiCleanAction(getPointer()));
    }

    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                UniffiLib.Companion_2.getINSTANCE$spice_kotlin().uniffi_spice_transport_fn_free_framecallback(pointer, uniffiRustCallStatus);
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
