/*
 * Binds the rdp_transport native library to Java through JNA direct mapping and exposes each entry
 * point as an instance native method on the single UniffiLib.INSTANCE. The static initializer
 * builds the cleaner holder, creates INSTANCE, binds the natives and then hands INSTANCE to each
 * callback interface's register method, so no native method is usable until the class has been
 * initialized. The calls fall into families: RdpClient construction and methods,
 * callback-interface vtables and methods, async future polling by return type, and RustBuffer
 * management. Most calls end with a UniffiRustCallStatus out-parameter that the native side fills
 * and the caller must inspect afterwards.
 */
package sh.haven.rdp;

import com.sun.jna.Native;

import unnamed.LazyClient;
import unnamed.LoaderPolicy;
import unnamed.Provider3;

public final class UniffiLib {
    /**
     * The only instance; every native method here is an instance method, so callers reach the
     * library through this object.
     */
    public static final UniffiLib INSTANCE;

    /**
     * Holds the cleaner handed out by getCLEANER; it is built once in the static initializer from
     * a LoaderPolicy, before INSTANCE exists.
     */
    private static final LazyClient cleanerDelegate;

    // Binds the native methods and registers every callback vtable with the library.
    static {
        LoaderPolicy policy;
        policy = new LoaderPolicy((byte) 8);
        cleanerDelegate = new Provider3(policy);
        // INSTANCE has to be assigned before the register calls below, which receive it; moving
        // this line after them would pass them null.
        INSTANCE = new UniffiLib();
        // Binds every native method of this class to the library whose name findLibraryName
        // derives from "rdp_transport"; until this runs, calling one throws UnsatisfiedLinkError.
        // If loading fails, the whole static initializer fails: the first use of the class gets
        // ExceptionInInitializerError and later uses get NoClassDefFoundError.
        Native.register(UniffiLib.class, Rdp_transportKt.findLibraryName("rdp_transport"));
        // Each callback interface object is handed INSTANCE only after binding, so any native call
        // it makes on INSTANCE is already linked.
        uniffiCallbackInterfaceAudioCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceAvc420Decoder.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceCameraCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceClipboardCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceDriveCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceFrameCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceMicrophoneCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfacePointerCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
        uniffiCallbackInterfaceSessionCallback.INSTANCE.register$rdp_kotlin(INSTANCE);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private UniffiLib() {
    }

    /**
     * Builds a cleaner directly through Rdp_transportKt.create without going through
     * cleanerDelegate, so its result is not necessarily the object getCLEANER returns.
     */
    private static final UniffiCleaner createCleanerInstance() {
        UniffiCleaner.Companion companion;
        companion = UniffiCleaner.Companion;
        return Rdp_transportKt.create(companion);
    }

    public static UniffiCleaner createCleaner() {
        return createCleanerInstance();
    }

    // Calling this is enough to run the static initializer.
    public final void ensureInitialized$rdp_kotlin() {

    }

    /**
     * Returns what cleanerDelegate's getValue yields, cast to UniffiCleaner; a value of another
     * type would throw ClassCastException here. Reaching this method requires INSTANCE, so the
     * static initializer has already run.
     */
    public final UniffiCleaner getCLEANER$rdp_kotlin() {
        LazyClient lazyClient;
        lazyClient = cleanerDelegate;
        return (UniffiCleaner) lazyClient.getValue();
    }

    /**
     * RdpClient handles travel as long values. clone returns a second handle to the same native
     * object and free releases one; each handle from the constructor or from clone is freed
     * exactly once and not passed to any method afterwards.
     */
    public final native long uniffi_rdp_transport_fn_clone_rdpclient(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_rdpclient(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Takes the configuration as a serialized RustBuffer and returns the new client's handle;
     * check the status before using that handle.
     */
    public final native long uniffi_rdp_transport_fn_constructor_rdpclient_new(final RustBuffer.ByValue config, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_cancel_touches(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Java short is signed, so a port above 32767 such as 50000 goes in as (short) 50000, which
     * reads as -15536 in Java but carries the same 16 bits; 3389 passes unchanged.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_connect(final long ptr, final RustBuffer.ByValue host, final short port, final RustBuffer.ByValue config, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_disconnect(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_method_rdpclient_bitmap_bridge_id(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * RustBuffer results belong to the caller, which reads them and then releases them with
     * ffi_rdp_transport_rustbuffer_free; dropping one without freeing leaks native memory.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_dirty_rects(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * The crop rectangle is four shorts, so coordinates and sizes above 32767 must be passed by
     * their 16-bit pattern, as with the port in connect.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer_region(final long ptr, final short crop_x, final short crop_y, final short crop_w, final short crop_h, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Booleans cross the boundary as a byte, 1 for true and 0 for false by the UniFFI convention,
     * so the result is read as byte != 0 rather than as a Java boolean.
     */
    public final native byte uniffi_rdp_transport_fn_method_rdpclient_has_pending_camera_request(final long ptr, final RustBuffer.ByValue camera_id, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_rdpclient_is_connected(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_rdpclient_is_microphone_capturing(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_rdpclient_is_touch_ready(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_rdpclient_push_camera_sample(final long ptr, final RustBuffer.ByValue camera_id, final RustBuffer.ByValue sample, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_rdpclient_push_microphone_pcm(final long ptr, final RustBuffer.ByValue pcm_le, final UniffiRustCallStatus uniffi_out_err);

    /**
     * RustBuffer arguments passed by value are handed over to the native side, which takes
     * ownership; the caller must not free or reuse that buffer afterwards.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_clipboard_text(final long ptr, final RustBuffer.ByValue text, final UniffiRustCallStatus uniffi_out_err);

    /**
     * pressed is a byte-lowered boolean, 1 for a press and 0 for a release; the scancode is a
     * short with the same signed-range caveat as the port.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_key(final long ptr, final short scancode, final byte pressed, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Latitude and longitude pass as raw doubles and the accuracy as a 32-bit int; no conversion
     * happens on this side.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_location(final long ptr, final double latitude, final double longitude, final int horizontal_accuracy, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_button(final long ptr, final RustBuffer.ByValue button, final byte pressed, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Pointer coordinates are shorts, so positions past 32767 need their 16-bit pattern, and
     * negative Java values pass through as their two's-complement bits.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_move(final long ptr, final short x, final short y, final UniffiRustCallStatus uniffi_out_err);

    /**
     * vertical is a byte-lowered boolean; delta is a signed short, so both -120 and 120 pass as
     * they are.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_wheel(final long ptr, final byte vertical, final short delta, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_touch_frame(final long ptr, final RustBuffer.ByValue frame, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_send_unicode_key(final long ptr, final int code_unit, final byte pressed, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Callbacks cross as long handles, not Java references, so the caller turns its implementation
     * into a handle before calling a setter.
     */
    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_audio_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_avc_decoder(final long ptr, final long decoder, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_camera_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_clipboard_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_drive_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_frame_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_microphone_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_pointer_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_rdpclient_set_session_callback(final long ptr, final long callback, final UniffiRustCallStatus uniffi_out_err);

    /**
     * take_perf_log returns an owned RustBuffer like the getters above, which must be freed after
     * reading.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_rdpclient_take_perf_log(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * A free function with no client handle; input is a raw long rather than a buffer, and width
     * and height are shorts with the usual 16-bit caveat.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_func_benchmark_avc_boundary(final long input, final short width, final short height, final int iterations, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Each callback interface below has the same shape: clone and free for handles, an
     * init_callback_vtable entry, and one native function per interface method taking the handle
     * first and the status last.
     */
    public final native long uniffi_rdp_transport_fn_clone_audiocallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_audiocallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Takes the vtable Structure by reference and has no status out-parameter, so nothing here can
     * report a failure back.
     */
    public final native void uniffi_rdp_transport_fn_init_callback_vtable_audiocallback(final UniffiVTableCallbackInterfaceAudioCallback vtable);

    public final native void uniffi_rdp_transport_fn_method_audiocallback_on_audio_close(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_audiocallback_on_audio_volume(final long uniffi_handle, final float left, final float right, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_audiocallback_on_audio_pcm(final long uniffi_handle, final RustBuffer.ByValue pcm, final int format, final short channels, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_avc420decoder(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_avc420decoder(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_avc420decoder(final UniffiVTableCallbackInterfaceAvc420Decoder vtable);

    /**
     * The output destination is a raw address plus a capacity, both longs, so the memory at that
     * address must stay valid for the whole call; the int result is returned unchanged.
     */
    public final native int uniffi_rdp_transport_fn_method_avc420decoder_decode_into(final long uniffi_handle, final RustBuffer.ByValue data, final short dst_w, final short dst_h, final long output, final long output_capacity, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_cameracallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_cameracallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_cameracallback(final UniffiVTableCallbackInterfaceCameraCallback vtable);

    /**
     * list_cameras returns an owned RustBuffer the caller frees, and start_stream answers with a
     * byte-lowered boolean.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_cameracallback_list_cameras(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native byte uniffi_rdp_transport_fn_method_cameracallback_start_stream(final long uniffi_handle, final RustBuffer.ByValue camera_id, final RustBuffer.ByValue config, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_cameracallback_stop_stream(final long uniffi_handle, final RustBuffer.ByValue camera_id, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_clipboardcallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_clipboardcallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_clipboardcallback(final UniffiVTableCallbackInterfaceClipboardCallback vtable);

    public final native void uniffi_rdp_transport_fn_method_clipboardcallback_on_remote_clipboard(final long uniffi_handle, final RustBuffer.ByValue text, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_drivecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_drivecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_drivecallback(final UniffiVTableCallbackInterfaceDriveCallback vtable);

    /**
     * The drive methods take paths as RustBuffer values and, all but close_path, return owned
     * RustBuffers that each need ffi_rdp_transport_rustbuffer_free after they are read.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_list_dir(final long uniffi_handle, final RustBuffer.ByValue path, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_stat(final long uniffi_handle, final RustBuffer.ByValue path, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_create_file(final long uniffi_handle, final RustBuffer.ByValue path, final byte mode, final UniffiRustCallStatus uniffi_out_err);

    /**
     * offset is a 64-bit long, so file positions beyond 2 GiB fit, while length is a 32-bit int.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_read_at(final long uniffi_handle, final RustBuffer.ByValue path, final long offset, final int length, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_write_at(final long uniffi_handle, final RustBuffer.ByValue path, final long offset, final RustBuffer.ByValue data, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_drivecallback_close_path(final long uniffi_handle, final RustBuffer.ByValue path, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_mkdir(final long uniffi_handle, final RustBuffer.ByValue path, final UniffiRustCallStatus uniffi_out_err);

    /**
     * recursive here and replace_if_exists on rename are byte-lowered booleans, while mode in
     * create_file is a plain byte.
     */
    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_delete_path(final long uniffi_handle, final RustBuffer.ByValue path, final byte recursive, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_rename_path(final long uniffi_handle, final RustBuffer.ByValue from, final RustBuffer.ByValue to, final byte replace_if_exists, final UniffiRustCallStatus uniffi_out_err);

    public final native RustBuffer.ByValue uniffi_rdp_transport_fn_method_drivecallback_truncate(final long uniffi_handle, final RustBuffer.ByValue path, final long size, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_framecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_framecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_framecallback(final UniffiVTableCallbackInterfaceFrameCallback vtable);

    /**
     * Rectangle fields are shorts, so a width of 40000 has to be passed as (short) 40000, which is
     * -25536 in Java.
     */
    public final native void uniffi_rdp_transport_fn_method_framecallback_on_frame_update(final long uniffi_handle, final short x, final short y, final short width, final short height, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_framecallback_on_resize(final long uniffi_handle, final short width, final short height, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_microphonecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_microphonecallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_microphonecallback(final UniffiVTableCallbackInterfaceMicrophoneCallback vtable);

    /**
     * on_mic_open answers with a byte-lowered boolean; sample_rate and format are ints and
     * channels a short.
     */
    public final native byte uniffi_rdp_transport_fn_method_microphonecallback_on_mic_open(final long uniffi_handle, final int sample_rate, final short channels, final int format, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_microphonecallback_on_mic_close(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_pointercallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_pointercallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_pointercallback(final UniffiVTableCallbackInterfacePointerCallback vtable);

    public final native void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_default(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_hidden(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_position(final long uniffi_handle, final short x, final short y, final UniffiRustCallStatus uniffi_out_err);

    /**
     * The cursor image travels as an RGBA RustBuffer next to its size and hotspot shorts, and
     * passing it by value hands the buffer to the native side.
     */
    public final native void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_bitmap(final long uniffi_handle, final short width, final short height, final short hot_x, final short hot_y, final RustBuffer.ByValue rgba, final UniffiRustCallStatus uniffi_out_err);

    public final native long uniffi_rdp_transport_fn_clone_sessioncallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_free_sessioncallback(final long ptr, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_init_callback_vtable_sessioncallback(final UniffiVTableCallbackInterfaceSessionCallback vtable);

    public final native void uniffi_rdp_transport_fn_method_sessioncallback_on_connected(final long uniffi_handle, final short width, final short height, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_sessioncallback_on_disconnected(final long uniffi_handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_sessioncallback_on_error(final long uniffi_handle, final RustBuffer.ByValue message, final UniffiRustCallStatus uniffi_out_err);

    public final native void uniffi_rdp_transport_fn_method_sessioncallback_on_server_cert(final long uniffi_handle, final RustBuffer.ByValue fingerprint_hex, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Async results use four functions per return type. Call poll with a continuation callback and
     * data; the callback later receives that data and a poll result; poll again until it reports
     * ready, then call complete once to read the value and status, and finally free the handle.
     * cancel stops a pending future, but free is still needed afterwards.
     */
    public final native void ffi_rdp_transport_rust_future_poll_u8(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_u8(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_u8(final long handle);

    /**
     * u8 and i8 both come back as a Java byte, so an unsigned 200 reads as -56 and (b & 0xFF)
     * recovers 200.
     */
    public final native byte ffi_rdp_transport_rust_future_complete_u8(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_i8(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_i8(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_i8(final long handle);

    public final native byte ffi_rdp_transport_rust_future_complete_i8(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_u16(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_u16(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_u16(final long handle);

    /**
     * u16 comes back as a signed short: 40000 arrives as -25536, and (s & 0xFFFF) gives 40000
     * again.
     */
    public final native short ffi_rdp_transport_rust_future_complete_u16(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_i16(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_i16(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_i16(final long handle);

    public final native short ffi_rdp_transport_rust_future_complete_i16(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_u32(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_u32(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_u32(final long handle);

    /**
     * u32 shares int with i32: 3000000000 arrives as -1294967296, and Integer.toUnsignedLong
     * restores it.
     */
    public final native int ffi_rdp_transport_rust_future_complete_u32(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_i32(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_i32(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_i32(final long handle);

    public final native int ffi_rdp_transport_rust_future_complete_i32(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_u64(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_u64(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_u64(final long handle);

    /**
     * u64 comes back as a long, so values at or above 2^63 read negative; Long.toUnsignedString or
     * Long.compareUnsigned handle them.
     */
    public final native long ffi_rdp_transport_rust_future_complete_u64(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_i64(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_i64(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_i64(final long handle);

    public final native long ffi_rdp_transport_rust_future_complete_i64(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_f32(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_f32(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_f32(final long handle);

    public final native float ffi_rdp_transport_rust_future_complete_f32(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_f64(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_f64(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_f64(final long handle);

    public final native double ffi_rdp_transport_rust_future_complete_f64(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_rust_buffer(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_rust_buffer(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_rust_buffer(final long handle);

    /**
     * The completed buffer is owned by the caller like any other returned RustBuffer and is freed
     * after lifting.
     */
    public final native RustBuffer.ByValue ffi_rdp_transport_rust_future_complete_rust_buffer(final long handle, final UniffiRustCallStatus uniffi_out_err);

    public final native void ffi_rdp_transport_rust_future_poll_void(final long handle, final UniffiRustFutureContinuationCallback callback, final long callbackData);

    public final native void ffi_rdp_transport_rust_future_cancel_void(final long handle);

    public final native void ffi_rdp_transport_rust_future_free_void(final long handle);

    /**
     * Returns nothing, yet the status still has to be checked, since it is the only place an error
     * from a void future shows up.
     */
    public final native void ffi_rdp_transport_rust_future_complete_void(final long handle, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Allocates a buffer of size bytes on the native side; the caller owns it until it passes it
     * to a call or frees it.
     */
    public final native RustBuffer.ByValue ffi_rdp_transport_rustbuffer_alloc(final long size, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Turns a ForeignBytes value into a RustBuffer that the caller then owns.
     */
    public final native RustBuffer.ByValue ffi_rdp_transport_rustbuffer_from_bytes(final ForeignBytes.ByValue bytes, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Release point for every RustBuffer the caller owns; each owned buffer comes here exactly
     * once.
     */
    public final native void ffi_rdp_transport_rustbuffer_free(final RustBuffer.ByValue buf, final UniffiRustCallStatus uniffi_out_err);

    /**
     * Consumes buf and returns a buffer with room for additional more bytes; only the returned
     * value may be used afterwards.
     */
    public final native RustBuffer.ByValue ffi_rdp_transport_rustbuffer_reserve(final RustBuffer.ByValue buf, final long additional, final UniffiRustCallStatus uniffi_out_err);
}
