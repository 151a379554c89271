package sh.haven.spice;

/**
 * The spice_transport bindings' top-level helpers: which library to load, the checks made when it
 * is loaded, and the reading of a call's status.
 */
public final class Spice_transportKt {
    /** The contract version these bindings speak; the library must report the same. */
    static final int UNIFFI_CONTRACT_VERSION = 26;

    private Spice_transportKt() {
    }

    /** The system property "uniffi.component.<name>.libraryOverride" names another library. */
    static synchronized String findLibraryName(String componentName) {
        String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return override != null ? override : "spice_transport";
    }

    static void uniffiCheckContractApiVersion(UniffiLib lib) {
        if (lib.ffi_spice_transport_uniffi_contract_version() != UNIFFI_CONTRACT_VERSION) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    /**
     * Asks the library for the checksum of every function these bindings call. JNA resolves a
     * symbol on its first call, so a library that lacks one of them fails here, when it is
     * loaded, rather than in the middle of a session.
     */
    static void uniffiCheckApiChecksums(UniffiLib lib) {
        lib.uniffi_spice_transport_checksum_constructor_spiceclient_new();
        lib.uniffi_spice_transport_checksum_method_cursorcallback_on_cursor();
        lib.uniffi_spice_transport_checksum_method_framecallback_on_frame();
        lib.uniffi_spice_transport_checksum_method_sessioncallback_on_connected();
        lib.uniffi_spice_transport_checksum_method_sessioncallback_on_disconnected();
        lib.uniffi_spice_transport_checksum_method_sessioncallback_on_error();
        lib.uniffi_spice_transport_checksum_method_spiceclient_connect();
        lib.uniffi_spice_transport_checksum_method_spiceclient_disconnect();
        lib.uniffi_spice_transport_checksum_method_spiceclient_is_connected();
        lib.uniffi_spice_transport_checksum_method_spiceclient_send_key();
        lib.uniffi_spice_transport_checksum_method_spiceclient_send_mouse_button();
        lib.uniffi_spice_transport_checksum_method_spiceclient_send_mouse_move();
        lib.uniffi_spice_transport_checksum_method_spiceclient_send_mouse_wheel();
        lib.uniffi_spice_transport_checksum_method_spiceclient_set_cursor_callback();
        lib.uniffi_spice_transport_checksum_method_spiceclient_set_frame_callback();
        lib.uniffi_spice_transport_checksum_method_spiceclient_set_session_callback();
    }

    static UniffiCleaner create(UniffiCleaner.Companion companion) {
        return new JavaLangRefCleaner();
    }

    /**
     * Success returns; a declared error is lifted by the handler and thrown; a panic throws
     * InternalException with the library's message, or "Rust panic" when it sent none.
     */
    static <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        if (status.isSuccess()) {
            return;
        }
        if (status.isError()) {
            throw rethrow(errorHandler.lift(status.error_buf));
        }
        if (!status.isPanic()) {
            throw rethrow(new InternalException("Unknown rust call status: " + status.code));
        }
        if (status.error_buf.len > 0L) {
            throw rethrow(new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf)));
        }
        throw rethrow(new InternalException("Rust panic"));
    }

    /** Throws a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
