/*
 * Binds the native spice_transport library through JNA and gives out a loaded library proxy and a
 * cleaner. The nested Companion holds two delegate objects whose getValue results are cast to
 * UniffiLib and UniffiCleaner, while loadInstance and newCleaner run the load or the cleaner
 * creation directly on every call. Loading looks up the library name, calls Native.load, runs a
 * contract-version check and a checksum check, then registers the cursor, frame and session
 * callback vtables with the new proxy. The interface methods fall into groups: future cancel,
 * complete, free and poll per result type, buffer management, version and checksum queries, object
 * clone, free and constructor, vtable setup, and the methods on the client and callback objects,
 * many of which report their outcome through a UniffiRustCallStatus.
 */
package sh.haven.spice;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import unnamed.LazyClient;
import unnamed.Provider3;
import unnamed.LoaderPolicy;

/**
 * Extending JNA's Library lets Native.load return a proxy in which each abstract method calls the
 * native symbol of the same name, so renaming a method or changing a parameter type breaks that
 * binding.
 */
public interface UniffiLib extends Library {
    /**
     * Interface fields are implicitly static and final, so this is one shared reference to the
     * Companion singleton.
     */
    Companion Companion_2 = Companion.$$INSTANCE;

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();
        /**
         * Two separate Provider3 objects, built with different LoaderPolicy byte arguments, back
         * the library getter and the cleaner getter; those getters only call getValue and cast the
         * result.
         */
        private static final LazyClient INSTANCE$delegate = new Provider3(new LoaderPolicy((byte) 9));
        private static final LazyClient CLEANER$delegate = new Provider3(new LoaderPolicy((byte) 10));

        private Companion() {
        }

        /**
         * If the delegate yields an object that is not a UniffiLib, the cast throws
         * ClassCastException.
         */
        public static UniffiLib getINSTANCE$spice_kotlin() {
            return (UniffiLib) INSTANCE$delegate.getValue();
        }

        // Loads the native library, verifies its contract and checksums, and registers the callback vtables.
        private static final UniffiLib INSTANCE_delegate$lambda$1() {
            // If JNA cannot load the library it throws, and neither the checks nor the
            // registrations below run.
            UniffiLib lib = Native.load(Spice_transportKt.findLibraryName("spice_transport"), UniffiLib.class);
            // The two checks and the three registrations run in sequence on the same proxy before
            // it is returned, so a caller only receives a library on which all five calls finished
            // without throwing.
            Spice_transportKt.uniffiCheckContractApiVersion(lib);
            Spice_transportKt.uniffiCheckApiChecksums(lib);
            uniffiCallbackInterfaceCursorCallback.INSTANCE.register$spice_kotlin(lib);
            uniffiCallbackInterfaceFrameCallback.INSTANCE.register$spice_kotlin(lib);
            uniffiCallbackInterfaceSessionCallback.INSTANCE.register$spice_kotlin(lib);
            return lib;
        }

        /**
         * This method only reads the delegate; it does not call CLEANER_delegate$lambda$2 itself.
         */
        public static UniffiCleaner getCLEANER$spice_kotlin() {
            return (UniffiCleaner) CLEANER$delegate.getValue();
        }

        private static final UniffiCleaner CLEANER_delegate$lambda$2() {
            return Spice_transportKt.create(UniffiCleaner.Companion_2);
        }

        /**
         * Unlike getCLEANER, each call builds a new cleaner instead of reading the delegate.
         */
        public static UniffiCleaner newCleaner() {
            return CLEANER_delegate$lambda$2();
        }

        /**
         * Each call repeats the full load, check and registration sequence and returns a new
         * proxy, not the delegate's value.
         */
        public static UniffiLib loadInstance() {
            return INSTANCE_delegate$lambda$1();
        }
    }

    /**
     * Cancel, complete, free and poll each come in thirteen variants whose suffix names the result
     * type; all of them take the future as a long handle.
     */
    void ffi_spice_transport_rust_future_cancel_f32(long handle);

    void ffi_spice_transport_rust_future_cancel_f64(long handle);

    void ffi_spice_transport_rust_future_cancel_i16(long handle);

    void ffi_spice_transport_rust_future_cancel_i32(long handle);

    void ffi_spice_transport_rust_future_cancel_i64(long handle);

    void ffi_spice_transport_rust_future_cancel_i8(long handle);

    void ffi_spice_transport_rust_future_cancel_pointer(long handle);

    void ffi_spice_transport_rust_future_cancel_rust_buffer(long handle);

    void ffi_spice_transport_rust_future_cancel_u16(long handle);

    void ffi_spice_transport_rust_future_cancel_u32(long handle);

    void ffi_spice_transport_rust_future_cancel_u64(long handle);

    void ffi_spice_transport_rust_future_cancel_u8(long handle);

    void ffi_spice_transport_rust_future_cancel_void(long handle);

    /**
     * Complete returns the future's result in the Java type for its suffix and reports the outcome
     * through the status structure, which JNA passes by reference and reads back after the call.
     */
    float ffi_spice_transport_rust_future_complete_f32(long handle, UniffiRustCallStatus status);

    double ffi_spice_transport_rust_future_complete_f64(long handle, UniffiRustCallStatus status);

    short ffi_spice_transport_rust_future_complete_i16(long handle, UniffiRustCallStatus status);

    int ffi_spice_transport_rust_future_complete_i32(long handle, UniffiRustCallStatus status);

    long ffi_spice_transport_rust_future_complete_i64(long handle, UniffiRustCallStatus status);

    byte ffi_spice_transport_rust_future_complete_i8(long handle, UniffiRustCallStatus status);

    Pointer ffi_spice_transport_rust_future_complete_pointer(long handle, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_spice_transport_rust_future_complete_rust_buffer(long handle, UniffiRustCallStatus status);

    /**
     * Java has no unsigned types, so the u8, u16, u32 and u64 variants return byte, short, int and
     * long holding the same bits; a u16 of 65535 reads here as -1 until it is masked with 0xFFFF.
     */
    short ffi_spice_transport_rust_future_complete_u16(long handle, UniffiRustCallStatus status);

    int ffi_spice_transport_rust_future_complete_u32(long handle, UniffiRustCallStatus status);

    long ffi_spice_transport_rust_future_complete_u64(long handle, UniffiRustCallStatus status);

    byte ffi_spice_transport_rust_future_complete_u8(long handle, UniffiRustCallStatus status);

    void ffi_spice_transport_rust_future_complete_void(long handle, UniffiRustCallStatus status);

    void ffi_spice_transport_rust_future_free_f32(long handle);

    void ffi_spice_transport_rust_future_free_f64(long handle);

    void ffi_spice_transport_rust_future_free_i16(long handle);

    void ffi_spice_transport_rust_future_free_i32(long handle);

    void ffi_spice_transport_rust_future_free_i64(long handle);

    void ffi_spice_transport_rust_future_free_i8(long handle);

    void ffi_spice_transport_rust_future_free_pointer(long handle);

    void ffi_spice_transport_rust_future_free_rust_buffer(long handle);

    void ffi_spice_transport_rust_future_free_u16(long handle);

    void ffi_spice_transport_rust_future_free_u32(long handle);

    void ffi_spice_transport_rust_future_free_u64(long handle);

    void ffi_spice_transport_rust_future_free_u8(long handle);

    void ffi_spice_transport_rust_future_free_void(long handle);

    /**
     * Poll takes a continuation callback and a long callbackData; JNA requires the callback object
     * to stay strongly reachable for as long as native code may call it.
     */
    void ffi_spice_transport_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_pointer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    void ffi_spice_transport_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long callbackData);

    /**
     * Alloc takes a long size, reserve takes an existing buffer plus a long extra amount, and
     * from_bytes takes a ForeignBytes struct by value; all three return a RustBuffer.ByValue and
     * take a status.
     */
    RustBuffer.ByValue ffi_spice_transport_rustbuffer_alloc(long size, UniffiRustCallStatus status);

    void ffi_spice_transport_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_spice_transport_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus status);

    RustBuffer.ByValue ffi_spice_transport_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus status);

    /**
     * The contract version and the sixteen checksum functions take no status argument; each
     * checksum comes back as a Java short.
     */
    int ffi_spice_transport_uniffi_contract_version();

    short uniffi_spice_transport_checksum_constructor_spiceclient_new();

    short uniffi_spice_transport_checksum_method_cursorcallback_on_cursor();

    short uniffi_spice_transport_checksum_method_framecallback_on_frame();

    short uniffi_spice_transport_checksum_method_sessioncallback_on_connected();

    short uniffi_spice_transport_checksum_method_sessioncallback_on_disconnected();

    short uniffi_spice_transport_checksum_method_sessioncallback_on_error();

    short uniffi_spice_transport_checksum_method_spiceclient_connect();

    short uniffi_spice_transport_checksum_method_spiceclient_disconnect();

    short uniffi_spice_transport_checksum_method_spiceclient_is_connected();

    short uniffi_spice_transport_checksum_method_spiceclient_send_key();

    short uniffi_spice_transport_checksum_method_spiceclient_send_mouse_button();

    short uniffi_spice_transport_checksum_method_spiceclient_send_mouse_move();

    short uniffi_spice_transport_checksum_method_spiceclient_send_mouse_wheel();

    short uniffi_spice_transport_checksum_method_spiceclient_set_cursor_callback();

    short uniffi_spice_transport_checksum_method_spiceclient_set_frame_callback();

    short uniffi_spice_transport_checksum_method_spiceclient_set_session_callback();

    /**
     * Clone and free exist once for each of the four object kinds, namely the cursor, frame and
     * session callbacks and the client, and each takes the object as a raw Pointer.
     */
    Pointer uniffi_spice_transport_fn_clone_cursorcallback(Pointer ptr, UniffiRustCallStatus status);

    Pointer uniffi_spice_transport_fn_clone_framecallback(Pointer ptr, UniffiRustCallStatus status);

    Pointer uniffi_spice_transport_fn_clone_sessioncallback(Pointer ptr, UniffiRustCallStatus status);

    Pointer uniffi_spice_transport_fn_clone_spiceclient(Pointer ptr, UniffiRustCallStatus status);

    /**
     * The client constructor receives its single argument as a RustBuffer.ByValue and returns a
     * Pointer to the new object.
     */
    Pointer uniffi_spice_transport_fn_constructor_spiceclient_new(RustBuffer.ByValue buffer, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_free_cursorcallback(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_free_framecallback(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_free_sessioncallback(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_free_spiceclient(Pointer ptr, UniffiRustCallStatus status);

    /**
     * A plain Structure parameter is passed by reference, so the native side receives the address
     * of the vtable structure's memory.
     */
    void uniffi_spice_transport_fn_init_callback_vtable_cursorcallback(UniffiVTableCallbackInterfaceCursorCallback vtable);

    void uniffi_spice_transport_fn_init_callback_vtable_framecallback(UniffiVTableCallbackInterfaceFrameCallback vtable);

    void uniffi_spice_transport_fn_init_callback_vtable_sessioncallback(UniffiVTableCallbackInterfaceSessionCallback vtable);

    void uniffi_spice_transport_fn_method_cursorcallback_on_cursor(Pointer ptr, RustBuffer.ByValue cursor, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_framecallback_on_frame(Pointer ptr, RustBuffer.ByValue frame, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_sessioncallback_on_connected(Pointer ptr, short width, short height, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_sessioncallback_on_disconnected(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_sessioncallback_on_error(Pointer ptr, RustBuffer.ByValue message, UniffiRustCallStatus status);

    /**
     * The port is a Java short, so a port above 32767 must be narrowed: (short) 50000 is 50000 -
     * 65536 = -15536, with the same 16 bits.
     */
    void uniffi_spice_transport_fn_method_spiceclient_connect(Pointer ptr, RustBuffer.ByValue host, short port, RustBuffer.ByValue password, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_disconnect(Pointer ptr, UniffiRustCallStatus status);

    /**
     * The connected flag returned here and the pressed flags of send_key and send_mouse_button
     * travel as raw bytes, not Java booleans.
     */
    byte uniffi_spice_transport_fn_method_spiceclient_is_connected(Pointer ptr, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_send_key(Pointer ptr, int scancode, byte pressed, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_send_mouse_button(Pointer ptr, RustBuffer.ByValue button, byte pressed, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_send_mouse_move(Pointer ptr, int x, int y, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_send_mouse_wheel(Pointer ptr, int delta, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_set_cursor_callback(Pointer ptr, Pointer callback, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_set_frame_callback(Pointer ptr, Pointer callback, UniffiRustCallStatus status);

    void uniffi_spice_transport_fn_method_spiceclient_set_session_callback(Pointer ptr, Pointer callback, UniffiRustCallStatus status);
}
