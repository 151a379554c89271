/*
 * Wraps one native client object, identified by a long handle, behind Java methods. Each method
 * lowers its arguments with FfiConverter singletons, calls the matching UniffiLib entry point with
 * a fresh UniffiRustCallStatus, checks that status and lifts the result back. All of them share
 * one lifetime guard. callCounter starts at 1 for the object itself, each call raises it for its
 * duration, and destroy drops that initial 1, so the cleanable frees the native object only when
 * the count reaches zero. The expected order is construct, call methods, then close or destroy;
 * calls made after the count reaches zero take the destroyed path and never touch the handle.
 */
package sh.haven.rdp;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.HashCombiner;
import unnamed.StateChecks;
import unnamed.ResultCallback3;

/**
 * Keeps no Java-side session state beyond the handle and the lifetime fields; every operation is
 * delegated to native code. The methods required by its three interfaces are all served by the
 * same counting pattern.
 */
public class RdpClient implements Disposable, AutoCloseable, RdpClientInterface {

    /**
     * Single instance created when the class loads; Companion declares no members beyond its
     * constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once, by the first destroy call, and never reset. It stops a second destroy or close
     * from releasing the initial count again, which would push callCounter below the number of
     * calls still running.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Count of holders of the native object: 1 for the object itself plus one per call in
     * progress. For example, an idle object holds 1 and two concurrent calls make it 3. A destroy
     * while both still run leaves 2, and the two calls finishing take it to 1 and then 0, when the
     * last call's finally block runs clean. Zero is terminal, because no method increments from
     * zero.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle returned by the constructor, or 0 for an object built with NoHandle. Inside
     * this class it reaches native code only through uniffiCloneHandle and the clean action, never
     * directly through a method entry point.
     */
    private final long handle;
    /**
     * Cleaner registration whose clean call runs UniffiCleanAction for this handle. It is null for
     * the NoHandle constructor, which is why every release site tests it for null before calling
     * clean.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Returns a long read from the native object, converted only by FfiConverterLong.lift, so its
     * meaning is set on the native side. The loop below is the pattern every other method here
     * repeats; only the entry point and the conversions change.
     */
    @Override
    public long bitmapBridgeId() {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // The loop exits in one of two ways: it wins the compare-and-set and returns from the try
        // block, or it reads zero and breaks out to the destroyed error.
        while (true) {
            long current = callCounter.get();
            // Zero means either destroy ran with no call in flight, or the last in-flight call has
            // already freed the object; in both cases the handle must not be used again.
            if (current == 0) {
                break;
            }
            // Checked before incrementing, because current + 1 at Long.MAX_VALUE wraps to
            // Long.MIN_VALUE, a nonzero count that would break the release-at-zero rule.
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return 0L;
            }
            // Uses compare-and-set rather than incrementAndGet so that a count that fell to zero
            // between the get and the increment is never revived. On failure another thread
            // changed the count, and the loop rereads it.
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    // Asks native code for a new handle for each call instead of passing the
                    // field. On a NoHandle object this throws InternalException, and the finally
                    // block below still undoes the increment.
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // Native code reports failure through uniffiRustCallStatus, not through the
                    // returned long. The status object is created fresh for this call and is
                    // checked before the long is used.
                    long uniffi_rdp_transport_fn_method_rdpclient_bitmap_bridge_id = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_bitmap_bridge_id(uniffiCloneHandle, uniffiRustCallStatus);
                    // Uses UniffiNullRustCallStatusErrorHandler rather than the typed handler that
                    // connect uses. The check comes before lift, so a reported failure is examined
                    // before any value is produced.
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    // FfiConverterLong.lift turns the raw native long into the returned value;
                    // this is the only point where the result leaves the try block.
                    return ffiConverterLong.lift(uniffi_rdp_transport_fn_method_rdpclient_bitmap_bridge_id);
                } finally {
                    // Runs on success and on exception alike. If destroy happened while this call
                    // was running, this decrement is the one that reaches zero and frees the
                    // native object; skipping it would keep the object alive indefinitely.
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only after the count was read as zero. HashCombiner.append builds the message
        // from this object and the text, and the result goes to
        // StateChecks.throwIllegalStateMessage; the 0L after it is returned only if that call
        // returns normally.
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return 0L;
    }

    /**
     * Runs block with a freshly cloned handle under the same count guard as the interface methods,
     * so the native object cannot be freed while block runs. The result is cast unchecked to R, so
     * a block that returns another type fails only where the caller uses the value. If the state
     * check returns, the error paths return null.
     */
    public final <R> R callWithHandle$rdp_kotlin(ResultCallback3 block) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    // The count is raised only while block runs. Once finally decrements it, the
                    // object may already be freed, and nothing here keeps it alive for a handle
                    // that block stored elsewhere.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Takes no arguments and returns nothing, so only the call status is checked. The plain return
     * inside try still passes through finally, which releases the count.
     */
    @Override
    public void cancelTouches() {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The native entry point has no result to lift, so the status check on the
                    // next line is the only outcome this method observes.
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_cancel_touches(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Delegates to destroy so that try-with-resources releases the native object. The synchronized
     * modifier serialises close calls with each other only; destroy itself stays lock-free, and a
     * repeated call does nothing.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    /**
     * Sends host, port and optional proxy settings to the native client. The method returns only
     * after the native call does, and it reports failure only through the status check.
     */
    @Override
    public void connect_qEOnv9Y(String host, short port, SocksProxyConfig socksProxyConfig) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    // connect is the only method in this class that checks its status with
                    // RdpException.ErrorHandler. Failures reported by native code are therefore
                    // mapped through that handler instead of the null handler used everywhere
                    // else.
                    RdpException.ErrorHandler errorHandler = RdpException.ErrorHandler;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // Each argument is lowered inline: host by FfiConverterString, port by
                    // FfiConverterUShort, and socksProxyConfig by the optional converter, which
                    // receives it as Object, so a null config reaches that converter unchanged. A
                    // port such as 40000 held in a Java short reads as -25536 but keeps the same
                    // 16 bits.
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_connect(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(host), FfiConverterUShort.INSTANCE.lower_xj2QHRw(port), ((FfiConverterRustBuffer) FfiConverterOptionalTypeSocksProxyConfig.INSTANCE).lower((Object) socksProxyConfig), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Releases the object's own count exactly once. With no call in flight the count goes from 1
     * to 0 and clean runs here. With one call running the count goes from 2 to 1, and that call's
     * finally block frees the object when it finishes.
     */
    @Override
    public void destroy() {
        // The && matters here. Only the thread that flips wasDestroyed from false to true
        // decrements, so a second destroy or close cannot take a count held by a running call and
        // free the handle under it.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
            if (cleanableCleanable != null) {
                cleanableCleanable.clean();
            }
        }
    }

    /**
     * Calls the native disconnect entry point only; wasDestroyed, callCounter and the handle are
     * left untouched. Freeing the native object still goes through destroy, close or the cleaner.
     */
    @Override
    public void disconnect() {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // Same no-result pattern as cancelTouches. Any failure is known only from the
                    // status checked on the next line.
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_disconnect(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Exposes the cleaner registration, which is null for a NoHandle object. Calling clean on it
     * directly bypasses both callCounter and wasDestroyed.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Fetches a list of rectangles from the native client. The data comes back as a
     * RustBuffer.ByValue and is decoded into RdpRect values by the sequence converter.
     */
    @Override
    public List<RdpRect> getDirtyRects() {
        FfiConverterSequenceTypeRdpRect ffiConverterSequenceTypeRdpRect = FfiConverterSequenceTypeRdpRect.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_dirty_rects = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_get_dirty_rects(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    // The converter is used through its FfiConverterRustBuffer type and lift
                    // returns Object, hence the raw List cast. Decoding happens only after the
                    // status check on the line above.
                    return (List) ((FfiConverterRustBuffer) ffiConverterSequenceTypeRdpRect).lift(uniffi_rdp_transport_fn_method_rdpclient_get_dirty_rects);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Reads the whole framebuffer as one FrameData decoded by FfiConverterOptionalTypeFrameData.
     * Null also comes back on the error paths if the state check returns, so callers should expect
     * it.
     */
    @Override
    public FrameData getFramebuffer() {
        FfiConverterOptionalTypeFrameData ffiConverterOptionalTypeFrameData = FfiConverterOptionalTypeFrameData.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    // Same raw-buffer decoding as getDirtyRects, but through the optional
                    // FrameData converter, with an explicit cast because lift returns Object.
                    return (FrameData) ((FfiConverterRustBuffer) ffiConverterOptionalTypeFrameData).lift(uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Works like getFramebuffer but passes four extra shorts, all through FfiConverterUShort. A
     * value of 40000 passed as the short -25536 keeps its 16-bit pattern.
     */
    @Override
    public FrameData getFramebufferRegion_bG7qQr4(short x, short y, short w, short h) {
        FfiConverterOptionalTypeFrameData ffiConverterOptionalTypeFrameData = FfiConverterOptionalTypeFrameData.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
                    // The four values are lowered in x, y, w, h order to match the native entry
                    // point. All four are shorts, so the compiler would not catch swapped
                    // arguments here.
                    RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer_region = uniffiLib.uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer_region(uniffiCloneHandle, ffiConverterUShort.lower_xj2QHRw(x), ffiConverterUShort.lower_xj2QHRw(y), ffiConverterUShort.lower_xj2QHRw(w), ffiConverterUShort.lower_xj2QHRw(h), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return (FrameData) ((FfiConverterRustBuffer) ffiConverterOptionalTypeFrameData).lift(uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer_region);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Returns the raw handle, not a clone, and does not touch callCounter. The value therefore
     * says nothing about whether the native object is still alive.
     */
    public final long getHandle() {
        return this.handle;
    }

    /**
     * Becomes true as soon as destroy or close runs, even while calls are still in flight and the
     * native object has not yet been freed.
     */
    public final boolean getUniffiIsDestroyed() {
        return this.wasDestroyed.get();
    }

    /**
     * Lowers streamId with FfiConverterString and asks the native client about it. The byte that
     * comes back is turned into a boolean by FfiConverterBoolean.lift.
     */
    @Override
    public boolean hasPendingCameraRequest(String streamId) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    byte uniffi_rdp_transport_fn_method_rdpclient_has_pending_camera_request = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_has_pending_camera_request(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(streamId), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_has_pending_camera_request);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Queries native state with no arguments. The destroyed and overflow paths also return false
     * if the state check returns, so false alone does not show that this object is still usable.
     */
    @Override
    public boolean isConnected() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The native result is a single byte; only after the status check is it lifted
                    // to a boolean on the return line.
                    byte uniffi_rdp_transport_fn_method_rdpclient_is_connected = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_is_connected(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_is_connected);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Uses the same byte-to-boolean path as isConnected, passing nothing but the cloned handle.
     */
    @Override
    public boolean isMicrophoneCapturing() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    byte uniffi_rdp_transport_fn_method_rdpclient_is_microphone_capturing = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_is_microphone_capturing(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_is_microphone_capturing);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Each query is a separate native round trip. sendTouchFrame does not call this method itself,
     * so any readiness check is left to the caller.
     */
    @Override
    public boolean isTouchReady() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    byte uniffi_rdp_transport_fn_method_rdpclient_is_touch_ready = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_is_touch_ready(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_is_touch_ready);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Sends one byte buffer tagged with streamId and returns the boolean that native code reports
     * for it.
     */
    @Override
    public boolean pushCameraSample(String streamId, byte[] data) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // streamId is lowered as a string and data through FfiConverterByteArray into
                    // a RustBuffer, in that order, matching the entry point's parameters.
                    byte uniffi_rdp_transport_fn_method_rdpclient_push_camera_sample = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_push_camera_sample(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(streamId), ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) data), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_push_camera_sample);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Works like pushCameraSample without a stream id. The whole samples array is lowered as one
     * RustBuffer, so each call crosses to native code once, whatever the array length.
     */
    @Override
    public boolean pushMicrophonePcm(byte[] samples) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    // The cast to FfiConverterRustBuffer selects the lower method that takes
                    // Object, so samples is passed to it without copying on the Java side first.
                    byte uniffi_rdp_transport_fn_method_rdpclient_push_microphone_pcm = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_push_microphone_pcm(uniffiCloneHandle, ((FfiConverterRustBuffer) FfiConverterByteArray.INSTANCE).lower((Object) samples), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return ffiConverterBoolean.lift(uniffi_rdp_transport_fn_method_rdpclient_push_microphone_pcm);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return false;
    }

    /**
     * Hands text to the native client as a lowered string. Nothing is returned, so the status
     * check is the only sign of whether the call went through.
     */
    @Override
    public void sendClipboardText(String text) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_clipboard_text(uniffiCloneHandle, FfiConverterString.INSTANCE.lower(text), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * scancode goes through FfiConverterUShort and isDown through FfiConverterBoolean. A press and
     * its release are two separate calls that differ only in isDown.
     */
    @Override
    public void sendKey_vckuEUM(short scancode, boolean isDown) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_key(uniffiCloneHandle, FfiConverterUShort.INSTANCE.lower_xj2QHRw(scancode), FfiConverterBoolean.INSTANCE.lower(isDown), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Lowers latitude and longitude with one FfiConverterDouble instance and altitudeM with
     * FfiConverterInt. No range check is made here, so any double, including NaN, is handed to the
     * converter as is.
     */
    @Override
    public void sendLocation(double latitude, double longitude, int altitudeM) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterDouble ffiConverterDouble = FfiConverterDouble.INSTANCE;
                    uniffiLib.uniffi_rdp_transport_fn_method_rdpclient_send_location(uniffiCloneHandle, ffiConverterDouble.lower(latitude), ffiConverterDouble.lower(longitude), FfiConverterInt.INSTANCE.lower(altitudeM), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * button is an object type lowered into a RustBuffer by FfiConverterTypeMouseButton, while
     * isDown is lowered as a scalar boolean.
     */
    @Override
    public void sendMouseButton(MouseButton button, boolean isDown) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_mouse_button(uniffiCloneHandle, ((FfiConverterRustBuffer) FfiConverterTypeMouseButton.INSTANCE).lower((Object) button), FfiConverterBoolean.INSTANCE.lower(isDown), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * x and y both go through FfiConverterUShort, so the position travels as two 16-bit values; a
     * coordinate such as 1920 fits in a short unchanged.
     */
    @Override
    public void sendMouseMove_HQPci0I(short x, short y) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib uniffiLib = UniffiLib.INSTANCE;
                    FfiConverterUShort ffiConverterUShort = FfiConverterUShort.INSTANCE;
                    uniffiLib.uniffi_rdp_transport_fn_method_rdpclient_send_mouse_move(uniffiCloneHandle, ffiConverterUShort.lower_xj2QHRw(x), ffiConverterUShort.lower_xj2QHRw(y), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * delta goes through FfiConverterShort, not the UShort converter used for mouse coordinates,
     * so it keeps its sign: -120 stays -120. vertical is sent as a separate boolean.
     */
    @Override
    public void sendMouseWheel(boolean vertical, short delta) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_mouse_wheel(uniffiCloneHandle, FfiConverterBoolean.INSTANCE.lower(vertical), FfiConverterShort.INSTANCE.lower(delta), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Lowers the whole points list into one RustBuffer with the sequence converter, so every point
     * in the list reaches native code in a single call.
     */
    @Override
    public void sendTouchFrame(List<RdpTouchPoint> points) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_touch_frame(uniffiCloneHandle, ((FfiConverterRustBuffer) FfiConverterSequenceTypeRdpTouchPoint.INSTANCE).lower((Object) points), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * codepoint is an int lowered through FfiConverterUInt and sent as one 32-bit value, with
     * isDown lowered as a separate boolean flag.
     */
    @Override
    public void sendUnicodeKey_qim9Vi0(int codepoint, boolean isDown) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_send_unicode_key(uniffiCloneHandle, FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(codepoint), FfiConverterBoolean.INSTANCE.lower(isDown), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Passes onAudio through FfiConverterTypeAudioCallback.lower, whose result goes to native code
     * in place of the Java object. Only the status is checked afterwards.
     */
    @Override
    public void setAudioCallback(AudioCallback onAudio) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_audio_callback(uniffiCloneHandle, FfiConverterTypeAudioCallback.INSTANCE.lower(onAudio), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Passes decoder through FfiConverterTypeAvc420Decoder in the same way the callback setters
     * pass their callbacks. It returns nothing and checks only the status.
     */
    @Override
    public void setAvcDecoder(Avc420Decoder decoder) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_avc_decoder(uniffiCloneHandle, FfiConverterTypeAvc420Decoder.INSTANCE.lower(decoder), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * onCameraRequest is lowered with FfiConverterTypeCameraCallback; each setter in this class
     * uses its own converter type, chosen by parameter type.
     */
    @Override
    public void setCameraCallback(CameraCallback onCameraRequest) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_camera_callback(uniffiCloneHandle, FfiConverterTypeCameraCallback.INSTANCE.lower(onCameraRequest), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Lowers callback with FfiConverterTypeClipboardCallback. Calling the setter again makes
     * another native call; what happens to the earlier callback is decided on the native side.
     */
    @Override
    public void setClipboardCallback(ClipboardCallback callback) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_clipboard_callback(uniffiCloneHandle, FfiConverterTypeClipboardCallback.INSTANCE.lower(callback), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * onDriveRequest goes through FfiConverterTypeDriveCallback and is then sent to the
     * set_drive_callback entry point.
     */
    @Override
    public void setDriveCallback(DriveCallback onDriveRequest) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_drive_callback(uniffiCloneHandle, FfiConverterTypeDriveCallback.INSTANCE.lower(onDriveRequest), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Passes callback through FfiConverterTypeFrameCallback. getFramebuffer and getDirtyRects work
     * without it, since they pull data with explicit calls.
     */
    @Override
    public void setFrameCallback(FrameCallback callback) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_frame_callback(uniffiCloneHandle, FfiConverterTypeFrameCallback.INSTANCE.lower(callback), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * onMicrophoneStart is lowered with FfiConverterTypeMicrophoneCallback. pushMicrophonePcm and
     * isMicrophoneCapturing do not depend on this setter in the Java code shown.
     */
    @Override
    public void setMicrophoneCallback(MicrophoneCallback onMicrophoneStart) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_microphone_callback(uniffiCloneHandle, FfiConverterTypeMicrophoneCallback.INSTANCE.lower(onMicrophoneStart), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Passes callback through FfiConverterTypePointerCallback to the set_pointer_callback entry
     * point, under the same count guard as every other setter.
     */
    @Override
    public void setPointerCallback(PointerCallback callback) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_pointer_callback(uniffiCloneHandle, FfiConverterTypePointerCallback.INSTANCE.lower(callback), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Lowers callback with FfiConverterTypeSessionCallback. As with the other setters, a destroyed
     * object reaches the destroyed path before anything is lowered.
     */
    @Override
    public void setSessionCallback(SessionCallback callback) {
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_set_session_callback(uniffiCloneHandle, FfiConverterTypeSessionCallback.INSTANCE.lower(callback), uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return;
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
    }

    /**
     * Returns strings decoded by FfiConverterSequenceString from a RustBuffer. Whether a second
     * call repeats earlier entries is decided by native code; this method only decodes what it
     * receives.
     */
    @Override
    public List<String> takePerfLog() {
        FfiConverterSequenceString ffiConverterSequenceString = FfiConverterSequenceString.INSTANCE;
        while (true) {
            long current = callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(current, current + 1)) {
                try {
                    long uniffiCloneHandle = uniffiCloneHandle();
                    UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_take_perf_log = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_method_rdpclient_take_perf_log(uniffiCloneHandle, uniffiRustCallStatus);
                    Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
                    return (List) ((FfiConverterRustBuffer) ffiConverterSequenceString).lift(uniffi_rdp_transport_fn_method_rdpclient_take_perf_log);
                } finally {
                    if (callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanableCleanable = this.cleanable;
                        if (cleanableCleanable != null) {
                            cleanableCleanable.clean();
                        }
                    }
                }
            }
        }
        StateChecks.throwIllegalStateMessage(HashCombiner.append(this, " object has already been destroyed"));
        return null;
    }

    /**
     * The cleanup action that the cleaner runs. It stores only the handle value, not the
     * RdpClient, so the action holds no reference back to the client.
     */
    public static final class UniffiCleanAction implements Runnable {
        /**
         * A copy of the client's handle taken at registration time; it stays fixed for the
         * action's lifetime.
         */
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // Zero means there is no native object to free. This covers an action built with 0, as
            // the withHandle constructor would build if given pointer 0.
            long handle = this.handle;
            if (handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // Calls the native free entry point for this handle and checks the status with the
            // null handler. After this, no clone of the handle should be requested.
            UniffiLib.INSTANCE.uniffi_rdp_transport_fn_free_rdpclient(handle, uniffiRustCallStatus);
            Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        }
    }

    /**
     * Empty holder with a private constructor. The public constructor that takes
     * DefaultConstructorMarker only forwards to it, and the static Companion field is its one
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Returns a new handle from the native clone entry point for this.handle, checking the status
     * before the value is returned. Every caller in this class raises callCounter first, so the
     * original cannot be freed while the clone is made.
     */
    public final long uniffiCloneHandle() {
        // A NoHandle object has handle 0 and nothing to clone. Any method called on such an object
        // ends in this exception, after its finally block has put the count back to 1.
        if (this.handle == 0) {
            throw new InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The field itself is passed here and only here for calls; the clone it returns is what
        // each method hands to its native entry point.
        long uniffi_rdp_transport_fn_clone_rdpclient = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_clone_rdpclient(this.handle, uniffiRustCallStatus);
        Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return uniffi_rdp_transport_fn_clone_rdpclient;
    }

    /**
     * Builds a placeholder with no native object: handle 0 and no cleaner registration. The count
     * still starts at 1, so destroy takes it to 0 and then finds cleanable null.
     */
    public RdpClient(NoHandle noHandle) {
        this.wasDestroyed = new AtomicBoolean(false);
        // Starts at 1 for the same reason as in the other constructors, so the NoHandle object
        // follows the usual destroy sequence.
        this.callCounter = new AtomicLong(1L);
        this.handle = 0;
        this.cleanable = null;
    }

    /**
     * Creates the native object from config, then sets up counting and cleanup in that order.
     */
    public RdpClient(RdpConfig config) {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // config is lowered into a RustBuffer, and the returned long becomes the handle. This call
        // and its status check run before any field is assigned or the cleaner registration is
        // made.
        long uniffi_rdp_transport_fn_constructor_rdpclient_new = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_constructor_rdpclient_new(((FfiConverterRustBuffer) FfiConverterTypeRdpConfig.INSTANCE).lower((Object) config), uniffiRustCallStatus);
        Rdp_transportKt.uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        this.wasDestroyed = new AtomicBoolean(false);
        // The initial 1 is this object's own share and is released only by destroy. Without it,
        // the first call to finish would drop the count to 0 and free the object.
        this.callCounter = new AtomicLong(1L);
        this.handle = uniffi_rdp_transport_fn_constructor_rdpclient_new;
        // Registers this object with the library cleaner together with an action that frees the
        // handle. The returned Cleanable is what destroy and the last finishing call release
        // through.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new UniffiCleanAction(this.handle));
    }

    /**
     * Wraps a handle obtained elsewhere. pointer is taken as is, with no clone, and its cleaner
     * registration frees that handle, so this object owns it from here on.
     */
    public RdpClient(UniffiWithHandle withHandle, long pointer) {
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.handle = pointer;
        // The registration is made even when pointer is 0; in that case UniffiCleanAction.run
        // returns without calling free.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$rdp_kotlin().register(this, new UniffiCleanAction(this.handle));
    }
}
