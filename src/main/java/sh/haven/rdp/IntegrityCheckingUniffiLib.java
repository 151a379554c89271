package sh.haven.rdp;

import com.sun.jna.Native;

/**
 * The rdp_transport functions that tell the library's contract version and API checksums. They
 * are bound and checked once, when this class is initialised.
 */
public final class IntegrityCheckingUniffiLib {
    public static final IntegrityCheckingUniffiLib INSTANCE;

    static {
        INSTANCE = new IntegrityCheckingUniffiLib();
        Native.register(IntegrityCheckingUniffiLib.class, Rdp_transportKt.findLibraryName("rdp_transport"));
        Rdp_transportKt.uniffiCheckContractApiVersion(INSTANCE);
        Rdp_transportKt.uniffiCheckApiChecksums(INSTANCE);
    }

    private IntegrityCheckingUniffiLib() {
    }

    // Calling this is enough to run the checks in the static initializer.
    public final void ensureInitialized$rdp_kotlin() {
    }

    public final native int ffi_rdp_transport_uniffi_contract_version();

    public final native short uniffi_rdp_transport_checksum_constructor_rdpclient_new();
    public final native short uniffi_rdp_transport_checksum_func_benchmark_avc_boundary();
    public final native short uniffi_rdp_transport_checksum_method_audiocallback_on_audio_close();
    public final native short uniffi_rdp_transport_checksum_method_audiocallback_on_audio_pcm();
    public final native short uniffi_rdp_transport_checksum_method_audiocallback_on_audio_volume();
    public final native short uniffi_rdp_transport_checksum_method_avc420decoder_decode_into();
    public final native short uniffi_rdp_transport_checksum_method_cameracallback_list_cameras();
    public final native short uniffi_rdp_transport_checksum_method_cameracallback_start_stream();
    public final native short uniffi_rdp_transport_checksum_method_cameracallback_stop_stream();
    public final native short uniffi_rdp_transport_checksum_method_clipboardcallback_on_remote_clipboard();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_close_path();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_create_file();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_delete_path();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_list_dir();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_mkdir();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_read_at();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_rename_path();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_stat();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_truncate();
    public final native short uniffi_rdp_transport_checksum_method_drivecallback_write_at();
    public final native short uniffi_rdp_transport_checksum_method_framecallback_on_frame_update();
    public final native short uniffi_rdp_transport_checksum_method_framecallback_on_resize();
    public final native short uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_close();
    public final native short uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_open();
    public final native short uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_bitmap();
    public final native short uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_default();
    public final native short uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_hidden();
    public final native short uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_position();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_bitmap_bridge_id();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_cancel_touches();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_connect();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_disconnect();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_get_dirty_rects();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer_region();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_has_pending_camera_request();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_is_connected();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_is_microphone_capturing();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_is_touch_ready();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_push_camera_sample();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_push_microphone_pcm();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_clipboard_text();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_key();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_location();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_button();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_move();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_wheel();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_touch_frame();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_send_unicode_key();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_audio_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_avc_decoder();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_camera_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_clipboard_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_drive_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_frame_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_microphone_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_pointer_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_set_session_callback();
    public final native short uniffi_rdp_transport_checksum_method_rdpclient_take_perf_log();
    public final native short uniffi_rdp_transport_checksum_method_sessioncallback_on_connected();
    public final native short uniffi_rdp_transport_checksum_method_sessioncallback_on_disconnected();
    public final native short uniffi_rdp_transport_checksum_method_sessioncallback_on_error();
    public final native short uniffi_rdp_transport_checksum_method_sessioncallback_on_server_cert();
}
