/*
 * Stand-in for the rdp_transport native library (an RDP protocol engine, not served), built with
 * gcc by the tests and bound by the sh.haven.rdp bindings through JNA in its place. It answers the
 * contract version and API checksums the bindings check, takes a connection request, reports the
 * session connected at the configured size, tells the frame callback of a resize and of a frame
 * covering the whole desktop, hands the audio callback (when set) 100 ms of 48 kHz stereo 16-bit
 * PCM, hands the clipboard callback (when set) the server's clipboard text (set by
 * rdp_stub_set_server_clipboard; none by default), hands framebuffers of that size, and takes key,
 * mouse, touch and clipboard input (counted, readable through rdp_stub_input_count; keys also logged,
 * rdp_stub_key_log). No RDP
 * traffic is sent.
 * JNA's direct mapping binds every function the bindings declare, so each one is here; the other
 * audio, microphone, drive and video-decoder entries do nothing and answer nothing.
 */
#include <stdio.h>
#include "uniffi_stub.h"

typedef void (*free_fn)(uint64_t);
typedef uint64_t (*clone_fn)(uint64_t);
typedef void (*size_fn)(uint64_t, uint16_t, uint16_t, void *, RustCallStatus *);
typedef void (*buffer_fn)(uint64_t, RustBuffer, void *, RustCallStatus *);
typedef void (*plain_fn)(uint64_t, void *, RustCallStatus *);
typedef void (*rect_fn)(uint64_t, uint16_t, uint16_t, uint16_t, uint16_t, void *, RustCallStatus *);

typedef struct { free_fn free; clone_fn clone; size_fn on_connected; buffer_fn on_error; plain_fn on_disconnected; buffer_fn on_server_cert; } SessionVTable;
typedef struct { free_fn free; clone_fn clone; rect_fn on_frame_update; size_fn on_resize; } FrameVTable;
typedef void (*pcm_fn)(uint64_t, RustBuffer, int32_t, int16_t, void *, RustCallStatus *);
typedef struct { free_fn free; clone_fn clone; pcm_fn on_audio_pcm; } AudioVTable;
static const AudioVTable *audio_vtable;
typedef struct { free_fn free; clone_fn clone; buffer_fn on_remote_clipboard; } ClipboardVTable;
static const ClipboardVTable *clipboard_vtable;

static const SessionVTable *session_vtable;
static const FrameVTable *frame_vtable;

typedef struct {
    int refs;
    uint16_t width, height;
    int connected;
    int64_t session_cb, frame_cb, audio_cb, clipboard_cb;
    int has_session, has_frame, has_audio, has_clipboard;
} Client;

#define CLIENT(handle) ((Client *) (intptr_t) (handle))

static long input_count;

long rdp_stub_input_count(void) { return input_count; }

/* The key input taken, in order: "s1e+" a scancode pressed, "s1e-" released, "u61+" a Unicode key
 * pressed, each followed by a space; readable through rdp_stub_key_log, cleared by rdp_stub_clear_keys. */
static char key_log[4096];

static void log_key(char kind, int code, int pressed) {
    size_t used = strlen(key_log);
    if (used + 16 < sizeof key_log) snprintf(key_log + used, sizeof key_log - used, "%c%x%c ", kind, code, pressed ? '+' : '-');
}

const char *rdp_stub_key_log(void) { return key_log; }

void rdp_stub_clear_keys(void) { key_log[0] = 0; }

/* The text the stand-in server holds on its clipboard; NULL (the default) announces none. */
static char *server_clipboard;

void rdp_stub_set_server_clipboard(const char *text) {
    free(server_clipboard);
    server_clipboard = text ? strdup(text) : NULL;
}

static uint32_t get_u32(const uint8_t *p) { return ((uint32_t) p[0] << 24) | ((uint32_t) p[1] << 16) | ((uint32_t) p[2] << 8) | p[3]; }

/* The config buffer starts with username, password and domain (each a 4-byte length and UTF-8
 * bytes), then width and height as big-endian u16; the library owns and frees it. */
static int64_t client_new(RustBuffer config) {
    Client *c = calloc(1, sizeof(Client));
    uint64_t at = 0;
    int i;
    c->refs = 1;
    for (i = 0; i < 3 && at + 4 <= config.len; i++) at += 4 + get_u32(config.data + at);
    if (at + 4 <= config.len) {
        c->width = get_u16(config.data + at);
        c->height = get_u16(config.data + at + 2);
    }
    rb_free(config);
    return (int64_t) (intptr_t) c;
}

/* An empty host is refused with RdpError.ConnectionFailed (its variant number alone). */
static void client_connect(Client *c, RustBuffer host, RustBuffer proxy, RustCallStatus *s) {
    RustCallStatus cs;
    uint64_t host_len = host.len;
    rb_free(host);
    rb_free(proxy);
    if (host_len == 0) {
        RustBuffer e = rb_alloc(4);
        put_i32(e.data, 1);
        s->code = 1;
        s->error_buf = e;
        return;
    }
    c->connected = 1;
    if (c->has_session && session_vtable) {
        memset(&cs, 0, sizeof cs);
        session_vtable->on_connected((uint64_t) c->session_cb, c->width, c->height, NULL, &cs);
    }
    if (c->has_frame && frame_vtable) {
        memset(&cs, 0, sizeof cs);
        frame_vtable->on_resize((uint64_t) c->frame_cb, c->width, c->height, NULL, &cs);
        memset(&cs, 0, sizeof cs);
        frame_vtable->on_frame_update((uint64_t) c->frame_cb, 0, 0, c->width, c->height, NULL, &cs);
    }
    if (c->has_audio && audio_vtable) {
        /* Vec<u8>: a 4-byte length, then the samples; the bindings free it. */
        RustBuffer pcm = rb_alloc(4 + 19200);
        memset(pcm.data, 0, pcm.len);
        put_i32(pcm.data, 19200);
        memset(&cs, 0, sizeof cs);
        audio_vtable->on_audio_pcm((uint64_t) c->audio_cb, pcm, 48000, 2, NULL, &cs);
    }
    if (c->has_clipboard && clipboard_vtable && server_clipboard) {
        /* A String argument: its UTF-8 bytes alone; the bindings free it. */
        size_t n = strlen(server_clipboard);
        RustBuffer text = rb_alloc(n);
        if (n > 0) memcpy(text.data, server_clipboard, n);
        memset(&cs, 0, sizeof cs);
        clipboard_vtable->on_remote_clipboard((uint64_t) c->clipboard_cb, text, NULL, &cs);
    }
}

static void client_disconnect(Client *c) {
    RustCallStatus cs;
    if (!c->connected) return;
    c->connected = 0;
    if (c->has_session && session_vtable) {
        memset(&cs, 0, sizeof cs);
        session_vtable->on_disconnected((uint64_t) c->session_cb, NULL, &cs);
    }
}

/* Option<FrameData>: none before the session is connected, else 1 and a grey w x h frame. */
static RustBuffer optional_frame(Client *c, uint16_t x, uint16_t y, uint16_t w, uint16_t h) {
    RustBuffer frame, b;
    (void) x;
    (void) y;
    if (!c->connected) {
        b = rb_alloc(1);
        return b;
    }
    frame = frame_data(w, h);
    b = rb_alloc(1 + frame.len);
    b.data[0] = 1;
    memcpy(b.data + 1, frame.data, frame.len);
    rb_free(frame);
    return b;
}

/* The whole desktop as the one changed rectangle, once connected. */
static RustBuffer dirty_rects(Client *c) {
    RustBuffer b = rb_alloc(c->connected ? 12 : 4);
    put_i32(b.data, c->connected ? 1 : 0);
    if (c->connected) {
        put_u16(b.data + 4, 0);
        put_u16(b.data + 6, 0);
        put_u16(b.data + 8, c->width);
        put_u16(b.data + 10, c->height);
    }
    return b;
}

int64_t uniffi_rdp_transport_fn_clone_rdpclient(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; CLIENT(ptr)->refs++; return ptr; }
void uniffi_rdp_transport_fn_free_rdpclient(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; if (--CLIENT(ptr)->refs == 0) free(CLIENT(ptr)); }
int64_t uniffi_rdp_transport_fn_constructor_rdpclient_new(RustBuffer config, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return client_new(config); }
void uniffi_rdp_transport_fn_method_rdpclient_cancel_touches(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_connect(int64_t ptr, RustBuffer host, int16_t port, RustBuffer config, RustCallStatus *uniffi_out_err) { client_connect(CLIENT(ptr), host, config, uniffi_out_err); (void) port; }
void uniffi_rdp_transport_fn_method_rdpclient_disconnect(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; client_disconnect(CLIENT(ptr)); }
int64_t uniffi_rdp_transport_fn_method_rdpclient_bitmap_bridge_id(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; return 0; }
RustBuffer uniffi_rdp_transport_fn_method_rdpclient_get_dirty_rects(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return dirty_rects(CLIENT(ptr)); }
RustBuffer uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return optional_frame(CLIENT(ptr), 0, 0, CLIENT(ptr)->width, CLIENT(ptr)->height); }
RustBuffer uniffi_rdp_transport_fn_method_rdpclient_get_framebuffer_region(int64_t ptr, int16_t crop_x, int16_t crop_y, int16_t crop_w, int16_t crop_h, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return optional_frame(CLIENT(ptr), (uint16_t) crop_x, (uint16_t) crop_y, (uint16_t) crop_w, (uint16_t) crop_h); }
int8_t uniffi_rdp_transport_fn_method_rdpclient_has_pending_camera_request(int64_t ptr, RustBuffer camera_id, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; rb_free(camera_id); return 0; }
int8_t uniffi_rdp_transport_fn_method_rdpclient_is_connected(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return (int8_t) CLIENT(ptr)->connected; }
int8_t uniffi_rdp_transport_fn_method_rdpclient_is_microphone_capturing(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; return 0; }
int8_t uniffi_rdp_transport_fn_method_rdpclient_is_touch_ready(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; return 0; }
int8_t uniffi_rdp_transport_fn_method_rdpclient_push_camera_sample(int64_t ptr, RustBuffer camera_id, RustBuffer sample, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; rb_free(camera_id); rb_free(sample); return 0; }
int8_t uniffi_rdp_transport_fn_method_rdpclient_push_microphone_pcm(int64_t ptr, RustBuffer pcm_le, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; rb_free(pcm_le); return 0; }
void uniffi_rdp_transport_fn_method_rdpclient_send_clipboard_text(int64_t ptr, RustBuffer text, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; rb_free(text); input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_key(int64_t ptr, int16_t scancode, int8_t pressed, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; log_key('s', (uint16_t) scancode, pressed); input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_location(int64_t ptr, double latitude, double longitude, int32_t horizontal_accuracy, RustCallStatus *uniffi_out_err) { (void) ptr; (void) latitude; (void) longitude; (void) horizontal_accuracy; (void) uniffi_out_err; input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_button(int64_t ptr, RustBuffer button, int8_t pressed, RustCallStatus *uniffi_out_err) { (void) ptr; (void) pressed; (void) uniffi_out_err; rb_free(button); input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_move(int64_t ptr, int16_t x, int16_t y, RustCallStatus *uniffi_out_err) { (void) ptr; (void) x; (void) y; (void) uniffi_out_err; input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_mouse_wheel(int64_t ptr, int8_t vertical, int16_t delta, RustCallStatus *uniffi_out_err) { (void) ptr; (void) vertical; (void) delta; (void) uniffi_out_err; input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_touch_frame(int64_t ptr, RustBuffer frame, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; rb_free(frame); input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_send_unicode_key(int64_t ptr, int32_t code_unit, int8_t pressed, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; log_key('u', code_unit, pressed); input_count++; }
void uniffi_rdp_transport_fn_method_rdpclient_set_audio_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; CLIENT(ptr)->audio_cb = callback; CLIENT(ptr)->has_audio = 1; }
void uniffi_rdp_transport_fn_method_rdpclient_set_avc_decoder(int64_t ptr, int64_t decoder, RustCallStatus *uniffi_out_err) { (void) ptr; (void) decoder; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_rdpclient_set_camera_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) ptr; (void) callback; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_rdpclient_set_clipboard_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; CLIENT(ptr)->clipboard_cb = callback; CLIENT(ptr)->has_clipboard = 1; }
void uniffi_rdp_transport_fn_method_rdpclient_set_drive_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) ptr; (void) callback; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_rdpclient_set_frame_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; CLIENT(ptr)->frame_cb = callback; CLIENT(ptr)->has_frame = 1; }
void uniffi_rdp_transport_fn_method_rdpclient_set_microphone_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) ptr; (void) callback; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_rdpclient_set_pointer_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) ptr; (void) callback; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_rdpclient_set_session_callback(int64_t ptr, int64_t callback, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; CLIENT(ptr)->session_cb = callback; CLIENT(ptr)->has_session = 1; }
RustBuffer uniffi_rdp_transport_fn_method_rdpclient_take_perf_log(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; return rb_alloc(4); /* an empty list */ }
RustBuffer uniffi_rdp_transport_fn_func_benchmark_avc_boundary(int64_t input, int16_t width, int16_t height, int32_t iterations, RustCallStatus *uniffi_out_err) { (void) input; (void) width; (void) height; (void) iterations; (void) uniffi_out_err; return rb_alloc(0); }
int64_t uniffi_rdp_transport_fn_clone_audiocallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_audiocallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_audiocallback(const void *vtable) { audio_vtable = vtable; }
void uniffi_rdp_transport_fn_method_audiocallback_on_audio_close(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_audiocallback_on_audio_volume(int64_t uniffi_handle, float left, float right, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) left; (void) right; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_audiocallback_on_audio_pcm(int64_t uniffi_handle, RustBuffer pcm, int32_t format, int16_t channels, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) format; (void) channels; (void) uniffi_out_err; rb_free(pcm); }
int64_t uniffi_rdp_transport_fn_clone_avc420decoder(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_avc420decoder(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_avc420decoder(const void *vtable) { (void) vtable; }
int32_t uniffi_rdp_transport_fn_method_avc420decoder_decode_into(int64_t uniffi_handle, RustBuffer data, int16_t dst_w, int16_t dst_h, int64_t output, int64_t output_capacity, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) dst_w; (void) dst_h; (void) output; (void) output_capacity; (void) uniffi_out_err; rb_free(data); return 0; }
int64_t uniffi_rdp_transport_fn_clone_cameracallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_cameracallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_cameracallback(const void *vtable) { (void) vtable; }
RustBuffer uniffi_rdp_transport_fn_method_cameracallback_list_cameras(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; return rb_alloc(0); }
int8_t uniffi_rdp_transport_fn_method_cameracallback_start_stream(int64_t uniffi_handle, RustBuffer camera_id, RustBuffer config, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(camera_id); rb_free(config); return 0; }
void uniffi_rdp_transport_fn_method_cameracallback_stop_stream(int64_t uniffi_handle, RustBuffer camera_id, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(camera_id); }
int64_t uniffi_rdp_transport_fn_clone_clipboardcallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_clipboardcallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_clipboardcallback(const void *vtable) { clipboard_vtable = vtable; }
void uniffi_rdp_transport_fn_method_clipboardcallback_on_remote_clipboard(int64_t uniffi_handle, RustBuffer text, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(text); }
int64_t uniffi_rdp_transport_fn_clone_drivecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_drivecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_drivecallback(const void *vtable) { (void) vtable; }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_list_dir(int64_t uniffi_handle, RustBuffer path, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_stat(int64_t uniffi_handle, RustBuffer path, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_create_file(int64_t uniffi_handle, RustBuffer path, int8_t mode, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) mode; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_read_at(int64_t uniffi_handle, RustBuffer path, int64_t offset, int32_t length, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) offset; (void) length; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_write_at(int64_t uniffi_handle, RustBuffer path, int64_t offset, RustBuffer data, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) offset; (void) uniffi_out_err; rb_free(path); rb_free(data); return rb_alloc(0); }
void uniffi_rdp_transport_fn_method_drivecallback_close_path(int64_t uniffi_handle, RustBuffer path, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(path); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_mkdir(int64_t uniffi_handle, RustBuffer path, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_delete_path(int64_t uniffi_handle, RustBuffer path, int8_t recursive, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) recursive; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_rename_path(int64_t uniffi_handle, RustBuffer from, RustBuffer to, int8_t replace_if_exists, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) replace_if_exists; (void) uniffi_out_err; rb_free(from); rb_free(to); return rb_alloc(0); }
RustBuffer uniffi_rdp_transport_fn_method_drivecallback_truncate(int64_t uniffi_handle, RustBuffer path, int64_t size, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) size; (void) uniffi_out_err; rb_free(path); return rb_alloc(0); }
int64_t uniffi_rdp_transport_fn_clone_framecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_framecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_framecallback(const void *vtable) { frame_vtable = vtable; }
void uniffi_rdp_transport_fn_method_framecallback_on_frame_update(int64_t uniffi_handle, int16_t x, int16_t y, int16_t width, int16_t height, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) x; (void) y; (void) width; (void) height; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_framecallback_on_resize(int64_t uniffi_handle, int16_t width, int16_t height, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) width; (void) height; (void) uniffi_out_err; }
int64_t uniffi_rdp_transport_fn_clone_microphonecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_microphonecallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_microphonecallback(const void *vtable) { (void) vtable; }
int8_t uniffi_rdp_transport_fn_method_microphonecallback_on_mic_open(int64_t uniffi_handle, int32_t sample_rate, int16_t channels, int32_t format, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) sample_rate; (void) channels; (void) format; (void) uniffi_out_err; return 0; }
void uniffi_rdp_transport_fn_method_microphonecallback_on_mic_close(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; }
int64_t uniffi_rdp_transport_fn_clone_pointercallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_pointercallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_pointercallback(const void *vtable) { (void) vtable; }
void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_default(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_hidden(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_position(int64_t uniffi_handle, int16_t x, int16_t y, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) x; (void) y; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_pointercallback_on_pointer_bitmap(int64_t uniffi_handle, int16_t width, int16_t height, int16_t hot_x, int16_t hot_y, RustBuffer rgba, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) width; (void) height; (void) hot_x; (void) hot_y; (void) uniffi_out_err; rb_free(rgba); }
int64_t uniffi_rdp_transport_fn_clone_sessioncallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return ptr; }
void uniffi_rdp_transport_fn_free_sessioncallback(int64_t ptr, RustCallStatus *uniffi_out_err) { (void) ptr; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_init_callback_vtable_sessioncallback(const void *vtable) { session_vtable = vtable; }
void uniffi_rdp_transport_fn_method_sessioncallback_on_connected(int64_t uniffi_handle, int16_t width, int16_t height, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) width; (void) height; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_sessioncallback_on_disconnected(int64_t uniffi_handle, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; }
void uniffi_rdp_transport_fn_method_sessioncallback_on_error(int64_t uniffi_handle, RustBuffer message, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(message); }
void uniffi_rdp_transport_fn_method_sessioncallback_on_server_cert(int64_t uniffi_handle, RustBuffer fingerprint_hex, RustCallStatus *uniffi_out_err) { (void) uniffi_handle; (void) uniffi_out_err; rb_free(fingerprint_hex); }
void ffi_rdp_transport_rust_future_poll_u8(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_u8(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_u8(int64_t handle) { (void) handle; }
uint8_t ffi_rdp_transport_rust_future_complete_u8(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_i8(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_i8(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_i8(int64_t handle) { (void) handle; }
int8_t ffi_rdp_transport_rust_future_complete_i8(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_u16(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_u16(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_u16(int64_t handle) { (void) handle; }
uint16_t ffi_rdp_transport_rust_future_complete_u16(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_i16(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_i16(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_i16(int64_t handle) { (void) handle; }
int16_t ffi_rdp_transport_rust_future_complete_i16(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_u32(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_u32(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_u32(int64_t handle) { (void) handle; }
int32_t ffi_rdp_transport_rust_future_complete_u32(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_i32(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_i32(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_i32(int64_t handle) { (void) handle; }
int32_t ffi_rdp_transport_rust_future_complete_i32(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_u64(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_u64(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_u64(int64_t handle) { (void) handle; }
int64_t ffi_rdp_transport_rust_future_complete_u64(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_i64(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_i64(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_i64(int64_t handle) { (void) handle; }
int64_t ffi_rdp_transport_rust_future_complete_i64(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_f32(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_f32(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_f32(int64_t handle) { (void) handle; }
float ffi_rdp_transport_rust_future_complete_f32(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_f64(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_f64(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_f64(int64_t handle) { (void) handle; }
double ffi_rdp_transport_rust_future_complete_f64(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return 0; }
void ffi_rdp_transport_rust_future_poll_rust_buffer(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_rust_buffer(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_rust_buffer(int64_t handle) { (void) handle; }
RustBuffer ffi_rdp_transport_rust_future_complete_rust_buffer(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; return rb_alloc(0); }
void ffi_rdp_transport_rust_future_poll_void(int64_t handle, void *callback, int64_t callbackData) { (void) handle; (void) callback; (void) callbackData; }
void ffi_rdp_transport_rust_future_cancel_void(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_free_void(int64_t handle) { (void) handle; }
void ffi_rdp_transport_rust_future_complete_void(int64_t handle, RustCallStatus *uniffi_out_err) { (void) handle; (void) uniffi_out_err; }
RustBuffer ffi_rdp_transport_rustbuffer_alloc(int64_t size, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return rb_alloc((uint64_t) size); }
RustBuffer ffi_rdp_transport_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return rb_from_bytes(bytes); }
void ffi_rdp_transport_rustbuffer_free(RustBuffer buf, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; rb_free(buf); }
RustBuffer ffi_rdp_transport_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *uniffi_out_err) { (void) uniffi_out_err; return rb_reserve(buf, (uint64_t) additional); }
int32_t ffi_rdp_transport_uniffi_contract_version(void) { return 30; }
int16_t uniffi_rdp_transport_checksum_constructor_rdpclient_new(void) { return 19675; }
int16_t uniffi_rdp_transport_checksum_func_benchmark_avc_boundary(void) { return 6278; }
int16_t uniffi_rdp_transport_checksum_method_audiocallback_on_audio_close(void) { return 34526; }
int16_t uniffi_rdp_transport_checksum_method_audiocallback_on_audio_pcm(void) { return 45566; }
int16_t uniffi_rdp_transport_checksum_method_audiocallback_on_audio_volume(void) { return 60978; }
int16_t uniffi_rdp_transport_checksum_method_avc420decoder_decode_into(void) { return 19396; }
int16_t uniffi_rdp_transport_checksum_method_cameracallback_list_cameras(void) { return 48580; }
int16_t uniffi_rdp_transport_checksum_method_cameracallback_start_stream(void) { return 54851; }
int16_t uniffi_rdp_transport_checksum_method_cameracallback_stop_stream(void) { return 11917; }
int16_t uniffi_rdp_transport_checksum_method_clipboardcallback_on_remote_clipboard(void) { return 26900; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_close_path(void) { return 20684; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_create_file(void) { return 34173; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_delete_path(void) { return 24143; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_list_dir(void) { return 56449; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_mkdir(void) { return 59433; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_read_at(void) { return 214; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_rename_path(void) { return 5406; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_stat(void) { return 44082; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_truncate(void) { return 52307; }
int16_t uniffi_rdp_transport_checksum_method_drivecallback_write_at(void) { return 11204; }
int16_t uniffi_rdp_transport_checksum_method_framecallback_on_frame_update(void) { return 22386; }
int16_t uniffi_rdp_transport_checksum_method_framecallback_on_resize(void) { return 62021; }
int16_t uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_close(void) { return 49801; }
int16_t uniffi_rdp_transport_checksum_method_microphonecallback_on_mic_open(void) { return 35189; }
int16_t uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_bitmap(void) { return 28142; }
int16_t uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_default(void) { return 58241; }
int16_t uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_hidden(void) { return 41643; }
int16_t uniffi_rdp_transport_checksum_method_pointercallback_on_pointer_position(void) { return 11369; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_bitmap_bridge_id(void) { return 60513; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_cancel_touches(void) { return 52614; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_connect(void) { return 62634; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_disconnect(void) { return 17462; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_get_dirty_rects(void) { return 64020; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer(void) { return 63545; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_get_framebuffer_region(void) { return 57500; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_has_pending_camera_request(void) { return 58697; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_is_connected(void) { return 48249; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_is_microphone_capturing(void) { return 43535; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_is_touch_ready(void) { return 2489; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_push_camera_sample(void) { return 55961; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_push_microphone_pcm(void) { return 42140; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_clipboard_text(void) { return 1301; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_key(void) { return 18692; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_location(void) { return 59597; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_button(void) { return 8391; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_move(void) { return 41946; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_mouse_wheel(void) { return 44938; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_touch_frame(void) { return 32695; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_send_unicode_key(void) { return 63832; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_audio_callback(void) { return 57602; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_avc_decoder(void) { return 17028; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_camera_callback(void) { return 5989; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_clipboard_callback(void) { return 53381; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_drive_callback(void) { return 55617; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_frame_callback(void) { return 19537; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_microphone_callback(void) { return 36030; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_pointer_callback(void) { return 45574; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_set_session_callback(void) { return 53109; }
int16_t uniffi_rdp_transport_checksum_method_rdpclient_take_perf_log(void) { return 28309; }
int16_t uniffi_rdp_transport_checksum_method_sessioncallback_on_connected(void) { return 30846; }
int16_t uniffi_rdp_transport_checksum_method_sessioncallback_on_disconnected(void) { return 33844; }
int16_t uniffi_rdp_transport_checksum_method_sessioncallback_on_error(void) { return 13402; }
int16_t uniffi_rdp_transport_checksum_method_sessioncallback_on_server_cert(void) { return 36446; }
