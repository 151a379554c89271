/*
 * Java proxy for a native drive callback object that is reached through a numeric handle and the
 * generated UniffiLib functions. Each drive operation (create, delete, list, mkdir, read, write,
 * rename, stat, truncate, close) follows the same steps. It adds one to a shared call counter with
 * a compare-and-set loop and clones the handle. It then calls the matching native function with
 * arguments lowered by the FfiConverter singletons and checks the call status. Finally it releases
 * its counter reference and lifts the returned buffer into a Java result. The counter starts at 1
 * for the object's own reference, and destroy or close removes that reference once. Whichever step
 * brings the counter to zero runs the cleanable, whose UniffiCleanAction frees the native handle;
 * later calls are refused through Preconditions.throwIllegalStateMessage.
 */
package sh.haven.rdp;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;
import unnamed.ResultCallback3;
import unnamed.Concat;

/**
 * Wrapper around a native drive callback handle. Every call clones the handle
 * while holding the call counter; the native object is freed once the counter
 * drops to zero after {@link #destroy()}.
 */

public class DriveCallbackImpl implements Disposable, AutoCloseable, DriveCallback {
    /**
     * Shared companion instance; the Companion class holds no state.
     */
    public static final DriveCallbackImpl.Companion Companion = new DriveCallbackImpl.Companion(null);
    /**
     * Set by the first destroy or close so that the object's own reference is dropped only once.
     * Without it, a repeat destroy would free too early: counter 1, a call starts (2), destroy
     * (1), destroy again (0), and the clean runs while that call still uses a clone.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the reference owned by the object itself; each running call adds 1 and
     * removes it in its finally block, and destroy removes the initial 1. Once it reaches 0 it
     * never rises again, because every increment path refuses a count of 0.
     */
    private final AtomicLong callCounter;
    /**
     * Handle 0 means there is no native object: uniffiCloneHandle throws InternalException for it
     * and UniffiCleanAction skips the free.
     */
    private final long handle;
    /**
     * Registration with the library's cleaner, carrying a UniffiCleanAction for the same handle;
     * it is null for NoHandle objects, which is why every clean site checks for null.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Creates an object without a native handle and without a cleaner.
     */
    public DriveCallbackImpl(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        // With handle 0, any operation reaches uniffiCloneHandle and throws there, so this object
        // can never call a native drive method; its finally block still releases the counter.
        this.handle = 0L;
        this.cleanable = null;
    }

    /**
     * Takes over an existing native handle. The registered UniffiCleanAction keeps only the long
     * handle value, not a reference to this object.
     */
    public DriveCallbackImpl(UniffiWithHandle uniffiWithHandle, final long handle) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Runs block with a fresh clone of the handle while holding a counter reference, and returns
     * whatever block returns. The loop repeats only when another thread changed the counter
     * between get and compareAndSet. The finally block releases the reference even if the clone or
     * block throws. If destroy ran meanwhile, the count goes 2, then 1 at destroy, then 0 here, so
     * this call triggers the free.
     */
    public final <R> R callWithHandle$rdp_kotlin(ResultCallback3 block) {
        while (true) {
            long count = this.callCounter.get();
            // Zero means the last reference is already gone and the clean has run or is running;
            // incrementing from 0 would reuse a freed native object.
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            // Refuses before the increment so the counter cannot wrap from Long.MAX_VALUE to a
            // negative value.
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            // The compare-and-set makes sure the count checked above is the one that gets
            // incremented; on failure the loop rereads and rechecks both limits.
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    return (R) block.invoke(Long.valueOf(uniffiCloneHandle()));
                } finally {
                    // decrementAndGet returns the new value, so only the thread whose decrement
                    // reaches 0 runs the clean.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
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
    public void closePath(String path) {
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                try {
                    // The native method receives a clone made for this call; this.handle itself is
                    // passed only to the clone and free functions.
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    // A new status object for each call, filled by the native function and checked
                    // right after it returns.
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_close_path(clonedHandle, FfiConverterString.INSTANCE.lower(path), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    // The return inside try still runs the finally block, so the counter reference
                    // is released on success as well as on a throw.
                    return;
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    @Override
    public RdpDriveStatus createFile(String path, boolean ifNotExist) {
        FfiConverterTypeRdpDriveStatus ffiConverterTypeRdpDriveStatus = FfiConverterTypeRdpDriveStatus.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_create_file(clonedHandle, FfiConverterString.INSTANCE.lower(path), FfiConverterBoolean.INSTANCE.lower(ifNotExist), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Lifting happens after the finally block has released the counter reference.
                // value is always assigned here, because a throw inside the try skips this line.
                return (RdpDriveStatus) ffiConverterTypeRdpDriveStatus.lift(value);
            }
        }
    }

    @Override
    public RdpDriveStatus deletePath(String path, boolean isDir) {
        FfiConverterTypeRdpDriveStatus ffiConverterTypeRdpDriveStatus = FfiConverterTypeRdpDriveStatus.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_delete_path(clonedHandle, FfiConverterString.INSTANCE.lower(path), FfiConverterBoolean.INSTANCE.lower(isDir), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveStatus) ffiConverterTypeRdpDriveStatus.lift(value);
            }
        }
    }

    @Override
    public void destroy() {
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the raw handle, not a clone, and takes no counter reference.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * True once destroy or close has run, even while running calls keep the counter above zero and
     * the native object alive.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    @Override
    public RdpDriveListResult listDir(String path) {
        FfiConverterTypeRdpDriveListResult ffiConverterTypeRdpDriveListResult = FfiConverterTypeRdpDriveListResult.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_list_dir(clonedHandle, FfiConverterString.INSTANCE.lower(path), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveListResult) ffiConverterTypeRdpDriveListResult.lift(value);
            }
        }
    }

    @Override
    public RdpDriveStatus mkdir(String path) {
        FfiConverterTypeRdpDriveStatus ffiConverterTypeRdpDriveStatus = FfiConverterTypeRdpDriveStatus.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_mkdir(clonedHandle, FfiConverterString.INSTANCE.lower(path), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveStatus) ffiConverterTypeRdpDriveStatus.lift(value);
            }
        }
    }

    @Override
    public RdpDriveReadResult readAt_7pzH9BY(String path, long offset, int maxLen) {
        FfiConverterTypeRdpDriveReadResult ffiConverterTypeRdpDriveReadResult = FfiConverterTypeRdpDriveReadResult.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_read_at(clonedHandle, FfiConverterString.INSTANCE.lower(path), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(maxLen), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveReadResult) ffiConverterTypeRdpDriveReadResult.lift(value);
            }
        }
    }

    @Override
    public RdpDriveStatus renamePath(String fromPath, String toPath, boolean replaceIfExists) {
        FfiConverterTypeRdpDriveStatus ffiConverterTypeRdpDriveStatus = FfiConverterTypeRdpDriveStatus.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    value = uniffiLib.uniffi_rdp_transport_fn_method_drivecallback_rename_path(clonedHandle, ffiConverterString.lower(fromPath), ffiConverterString.lower(toPath), FfiConverterBoolean.INSTANCE.lower(replaceIfExists), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveStatus) ffiConverterTypeRdpDriveStatus.lift(value);
            }
        }
    }

    @Override
    public RdpDriveEntry stat(String path) {
        FfiConverterOptionalTypeRdpDriveEntry ffiConverterOptionalTypeRdpDriveEntry = FfiConverterOptionalTypeRdpDriveEntry.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_stat(clonedHandle, FfiConverterString.INSTANCE.lower(path), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveEntry) ffiConverterOptionalTypeRdpDriveEntry.lift(value);
            }
        }
    }

    @Override
    public RdpDriveStatus truncate_2TYgG_w(String path, long size) {
        FfiConverterTypeRdpDriveStatus ffiConverterTypeRdpDriveStatus = FfiConverterTypeRdpDriveStatus.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_truncate(clonedHandle, FfiConverterString.INSTANCE.lower(path), FfiConverterULong.INSTANCE.lower_VKZWuLQ(size), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveStatus) ffiConverterTypeRdpDriveStatus.lift(value);
            }
        }
    }

    /**
     * Asks the native library for a new handle to the same object and returns it after checking
     * the call status. Every caller in this class holds a counter reference while cloning, so the
     * clean cannot free the source handle during the clone. Any throwable, including the
     * InternalException for handle 0, is rethrown unchanged.
     */
    public final long uniffiCloneHandle() {
        try {
            if (this.handle == 0) {
                throw new InternalException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long uniffi_rdp_transport_fn_clone_drivecallback = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_drivecallback(this.handle, uniffiRustCallStatus);
            Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
            return uniffi_rdp_transport_fn_clone_drivecallback;
        } catch (Throwable th) {
            // rethrow throws th itself, so the catch neither wraps nor converts checked
            // throwables; the outer throw is never reached with a returned value.
            throw rethrow(th);
        }
    }

    @Override
    public RdpDriveWriteResult writeAt_z13BHRw(String path, long offset, byte[] data) {
        FfiConverterTypeRdpDriveWriteResult ffiConverterTypeRdpDriveWriteResult = FfiConverterTypeRdpDriveWriteResult.INSTANCE;
        while (true) {
            long count = this.callCounter.get();
            if (count == 0) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " object has already been destroyed"));
                return null;
            }
            if (count == Long.MAX_VALUE) {
                Preconditions.throwIllegalStateMessage(Concat.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(count, 1 + count)) {
                RustBuffer.ByValue value;
                try {
                    long clonedHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_drivecallback_write_at(clonedHandle, FfiConverterString.INSTANCE.lower(path), FfiConverterULong.INSTANCE.lower_VKZWuLQ(offset), FfiConverterByteArray.INSTANCE.lower(data), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return (RdpDriveWriteResult) ffiConverterTypeRdpDriveWriteResult.lift(value);
            }
        }
    }

    /**
     * Runnable given to the cleaner at construction. It holds only the handle value, frees the
     * native object unless the handle is 0, and checks the free's call status.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_drivecallback(this.handle, uniffiRustCallStatus);
            Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    public static final class Companion {
        /**
         * Public constructor that takes the marker and delegates to the private no-argument
         * constructor; it is used to build the static Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked throwable leave through a method that declares
        // only the generic T.
        throw (T) th;
    }
}
