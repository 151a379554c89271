/*
 * Bridges Java code and a native RDP transport library reached through UniffiLib and
 * IntegrityCheckingUniffiLib. Each outgoing native call gets a fresh UniffiRustCallStatus, which
 * the native side fills in; uniffiCheckCallStatus then returns normally or turns the status into a
 * thrown exception before any result is lifted. Callbacks running in the other direction go
 * through uniffiTraitInterfaceCall, which records a failure in the caller's status instead of
 * letting it escape. Startup helpers choose the library name and a cleaner implementation. The
 * version and checksum checks compare values reported by the native library with constants held
 * here, and stop at the first mismatch.
 */
package sh.haven.rdp;

import unnamed.CommonUtils;
import unnamed.Objects2;
import unnamed.ResultCallback3;
import unnamed.SignatureKeyDispatcher;
import unnamed.ValueProducer;

public final class Rdp_transportKt {
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    public static final int IDX_CALLBACK_FREE = 0;
    /**
     * Outcome codes for Java callbacks that report back to native code. uniffiTraitInterfaceCall
     * writes the literal byte 2 into the status, so that value must stay equal to
     * UNIFFI_CALLBACK_UNEXPECTED_ERROR and UNIFFI_CALL_UNEXPECTED_ERROR.
     */
    public static final int UNIFFI_CALLBACK_SUCCESS = 0;
    public static final int UNIFFI_CALLBACK_ERROR = 1;
    public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;
    /**
     * Byte forms of the same outcomes, matching the width of UniffiRustCallStatus.code.
     */
    public static final byte UNIFFI_CALL_SUCCESS = (byte)0;
    public static final byte UNIFFI_CALL_ERROR = (byte)1;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = (byte)2;

    /**
     * Runs a Java-side implementation for a native caller. makeCall produces the value and
     * writeReturn stores it. Any Exception is caught and never rethrown, so the native side learns
     * of the failure only through callStatus. On success the status is left as the caller passed
     * it. Throwables that are not Exceptions, such as Errors, are not caught and leave this
     * method.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, ValueProducer makeCall, ResultCallback3 writeReturn) {
        try {
            writeReturn.invoke(makeCall.produce());
        }
        catch (Exception e) {
            String message;
            // Turning the stack trace into text can fail in its own right. In that case the
            // message falls back to an empty string, so the status code is still set below and the
            // failure is not lost.
            try {
                message = CommonUtils.stackTraceToString(e);
            }
            catch (Throwable e1) {
                message = "";
            }
            // The code is set to the unexpected-error value, and the message is lowered into a
            // native string buffer in error_buf for the caller to read.
            callStatus.code = (byte)2;
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, ValueProducer makeCall, ResultCallback3 writeReturn, ResultCallback3 lowerError) {
        try {
            // On the success path the produced value goes straight to writeReturn, as in
            // uniffiTraitInterfaceCall.
            writeReturn.invoke(makeCall.produce());
        }
        catch (Exception e) {
            Objects2.throwUndefinedForReified();
            throw null;
        }
    }

    /**
     * Times the boundary crossing for an AVC decoder over iters iterations. Width and height
     * travel as the bit patterns of unsigned 16-bit values, so 65535 is passed as the short -1.
     * iters is likewise an unsigned 32-bit value carried in an int. The null error handler means
     * no typed error is expected from this call.
     */
    public static final AvcBoundaryTiming benchmarkAvcBoundary_H8zTcYg(Avc420Decoder decoder, short width, short height, int iters) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Each argument is lowered to its native form in parameter order, and the status object is
        // passed last for the native side to fill.
        RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_rdp_transport_fn_func_benchmark_avc_boundary(FfiConverterTypeAvc420Decoder.INSTANCE.lower(decoder), FfiConverterUShort.INSTANCE.lower_xj2QHRw(width), FfiConverterUShort.INSTANCE.lower_xj2QHRw(height), FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(iters), status);
        // The status is checked before the result is lifted. A failed call therefore throws, and
        // its returned buffer is never turned into an AvcBoundaryTiming.
        Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
        // Converts the returned buffer into the timing object. This only runs once the call is
        // known to have succeeded.
        return FfiConverterTypeAvcBoundaryTiming.INSTANCE.lift(value);
    }

    /**
     * Shared wrapper for native calls that can report a typed error. The callback receives a new
     * status object, makes the call and returns its raw result. If the status is not success,
     * errorHandler's exception is thrown and that raw result is dropped. The cast to U is
     * unchecked, so the callback must return the type the caller expects.
     */
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, ResultCallback3 callback) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object v = callback.invoke((Object)status);
        Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
        return (U)v;
    }

    /**
     * Same as uniffiRustCallWithError but uses the null handler, for calls that declare no error
     * type.
     */
    private static final <U> U uniffiRustCall(ResultCallback3 callback) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object v = callback.invoke((Object)status);
        Rdp_transportKt.uniffiCheckCallStatus(errorHandler, status);
        return (U)v;
    }

    /**
     * Checks the outcome in a fixed order. Success returns. Error has errorHandler lift error_buf
     * into an exception and throws it. A code that is neither error nor panic throws
     * InternalException naming the raw code, for example "Unknown rust call status: 7". A panic
     * throws InternalException carrying the panic text if there is any, and "Rust panic"
     * otherwise.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                throw (Throwable)errorHandler.lift(status.error_buf);
            }
            if (!status.isPanic()) {
                throw new InternalException("Unknown rust call status: " + status.code);
            }
            // A panic may come with an empty buffer. The length test avoids lifting it, and the
            // generic message is used instead.
            if (status.error_buf.len > 0L) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            }
            throw new InternalException("Rust panic");
        }
        catch (Throwable thrown) {
            throw Rdp_transportKt.rethrow(thrown);
        }
    }

    /**
     * Runs block with the resource and always calls destroy afterwards, whether block returns or
     * throws. A failure in destroy is swallowed, so it can neither replace block's exception nor
     * discard block's result. With a null receiver, block still runs with null and destroy is
     * skipped.
     */
    public static final <T extends Disposable, R> R use(T $this$use, ResultCallback3 block) {
        try {
            return (R)block.invoke((Object)$this$use);
        }
        finally {
            if ($this$use != null) {
                try {
                    $this$use.destroy();
                }
                catch (Throwable $this$suppressed$iv) {}
            }
        }
    }

    static final synchronized String findLibraryName(String componentName) {
        // A JVM system property can override the native library name for a component. For example,
        // setting uniffi.component.rdp_transport.libraryOverride to mylib makes this return mylib.
        // With no such property it returns rdp_transport.
        String string = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return string != null ? string : "rdp_transport";
    }

    /**
     * Picks a cleaner for releasing native resources. JavaLangRefCleaner is used when the standard
     * java.lang.ref.Cleaner class can be loaded, and UniffiJnaCleaner is the fallback when it is
     * absent.
     */
    static final UniffiCleaner create(UniffiCleaner.Companion $this$create) {
        try {
            // Only probes that the class exists; the loaded class is not used.
            Class.forName("java.lang.ref.Cleaner");
            return new JavaLangRefCleaner();
        }
        catch (ClassNotFoundException e) {
            return new UniffiJnaCleaner();
        }
    }

    /**
     * Calls ensureInitialized on the integrity-checking library handle first, then on the main
     * library handle.
     */
    public static final void uniffiEnsureInitialized() {
        IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$rdp_kotlin();
        UniffiLib.INSTANCE.ensureInitialized$rdp_kotlin();
    }

    /**
     * The native library reports its contract version, which must equal the value these bindings
     * were built against. Any other value raises a runtime error through throwRuntime asking for a
     * clean rebuild.
     */
    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        int bindingsVersion = 30;
        int scaffoldingVersion = lib.ffi_rdp_transport_uniffi_contract_version();
        if (bindingsVersion == scaffoldingVersion) {
            return;
        }
        SignatureKeyDispatcher.throwRuntime("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }

    // Compares the native library's API checksums with the ones these bindings expect.
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
        // Each native checksum is masked to its low 16 bits before comparison, because the
        // constants here are 16-bit. For example, a returned 0x12345 compares as 0x2345. Each
        // failed check is followed by return, so checking stops at the first mismatch.
        if ((lib.uniffi_rdp_transport_checksum_func_benchmark_avc_boundary() & 0xFFFF) != 6278) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Audio callback methods are checked one by one: PCM data, volume, and close.
        if ((lib.uniffi_rdp_transport_checksum_method_audiocallback_on_audio_pcm() & 0xFFFF) != 45566) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_audiocallback_on_audio_volume() & 0xFFFF) != 60978) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_audiocallback_on_audio_close() & 0xFFFF) != 34526) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // A single checksum covers the decoder's decode_into method.
        if ((lib.uniffi_rdp_transport_checksum_method_avc420decoder_decode_into() & 0xFFFF) != 19396) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_cameracallback_list_cameras() & 0xFFFF) != 48580) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_cameracallback_start_stream() & 0xFFFF) != 54851) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_cameracallback_stop_stream() & 0xFFFF) != 11917) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_clipboardcallback_on_remote_clipboard() & 0xFFFF) != 26900) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Drive callback methods each carry their own checksum. Adding or changing one of these
        // native signatures needs a matching constant here, or startup fails.
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_stat() & 0xFFFF) != 44082) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_list_dir() & 0xFFFF) != 56449) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_mkdir() & 0xFFFF) != 59433) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_create_file() & 0xFFFF) != 34173) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_read_at() & 0xFFFF) != 214) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_write_at() & 0xFFFF) != 11204) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_truncate() & 0xFFFF) != 52307) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_delete_path() & 0xFFFF) != 24143) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_rename_path() & 0xFFFF) != 5406) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_drivecallback_close_path() & 0xFFFF) != 20684) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Frame, microphone and pointer callback methods follow, each compared the same way.
        if ((lib.uniffi_rdp_transport_checksum_method_framecallback_on_frame_update() & 0xFFFF) != 22386) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_framecallback_on_resize() & 0xFFFF) != 62021) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_open() & 0xFFFF) != 35189) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_close() & 0xFFFF) != 49801) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_bitmap() & 0xFFFF) != 28142) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_hidden() & 0xFFFF) != 41643) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_default() & 0xFFFF) != 58241) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_position() & 0xFFFF) != 11369) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Every method on the client object has its own checksum, including input sending,
        // framebuffer reads and each callback setter.
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_bitmap_bridge_id() & 0xFFFF) != 60513) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_cancel_touches() & 0xFFFF) != 52614) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_connect() & 0xFFFF) != 62634) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_disconnect() & 0xFFFF) != 17462) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_get_dirty_rects() & 0xFFFF) != 64020) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer() & 0xFFFF) != 63545) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer_region() & 0xFFFF) != 57500) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_has_pending_camera_request() & 0xFFFF) != 58697) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_is_connected() & 0xFFFF) != 48249) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_is_microphone_capturing() & 0xFFFF) != 43535) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_is_touch_ready() & 0xFFFF) != 2489) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_push_camera_sample() & 0xFFFF) != 55961) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_push_microphone_pcm() & 0xFFFF) != 42140) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_clipboard_text() & 0xFFFF) != 1301) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_key() & 0xFFFF) != 18692) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_location() & 0xFFFF) != 59597) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_button() & 0xFFFF) != 8391) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_move() & 0xFFFF) != 41946) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_wheel() & 0xFFFF) != 44938) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_touch_frame() & 0xFFFF) != 32695) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_send_unicode_key() & 0xFFFF) != 63832) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_audio_callback() & 0xFFFF) != 57602) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_avc_decoder() & 0xFFFF) != 17028) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_camera_callback() & 0xFFFF) != 5989) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_clipboard_callback() & 0xFFFF) != 53381) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_drive_callback() & 0xFFFF) != 55617) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_frame_callback() & 0xFFFF) != 19537) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_microphone_callback() & 0xFFFF) != 36030) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_pointer_callback() & 0xFFFF) != 45574) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_set_session_callback() & 0xFFFF) != 53109) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_rdpclient_take_perf_log() & 0xFFFF) != 28309) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // Session callback methods are checked next.
        if ((lib.uniffi_rdp_transport_checksum_method_sessioncallback_on_connected() & 0xFFFF) != 30846) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_sessioncallback_on_error() & 0xFFFF) != 13402) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_sessioncallback_on_disconnected() & 0xFFFF) != 33844) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        if ((lib.uniffi_rdp_transport_checksum_method_sessioncallback_on_server_cert() & 0xFFFF) != 36446) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
        // The constructor is checked last. Order only decides which mismatch is reached first; the
        // message is the same for every entry.
        if ((lib.uniffi_rdp_transport_checksum_constructor_rdpclient_new() & 0xFFFF) != 19675) {
            SignatureKeyDispatcher.throwRuntime("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
            return;
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable $this$rethrow) throws T {
        // Generic casts are erased at run time, so this throws the original throwable unchanged,
        // checked or not. It never returns normally. The RuntimeException return type lets callers
        // write "throw rethrow(x)" so the compiler sees that path end.
        throw (T)$this$rethrow;
    }
}
