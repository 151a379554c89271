/*
 * Stand-in for the spice_transport native library (a SPICE protocol engine, not served), built
 * with gcc by the tests and loaded by the sh.haven.spice bindings through JNA in its place. It
 * speaks the UniFFI calls those bindings make: it takes a connection request, reports the
 * session connected at the configured size, hands one grey frame of that size to the frame
 * callback, and takes key and mouse input (counted, readable through spice_stub_input_count).
 * No SPICE traffic is sent.
 */
#include "uniffi_stub.h"

typedef void (*on_connected_fn)(uint64_t, uint16_t, uint16_t, void *, RustCallStatus *);
typedef void (*on_error_fn)(uint64_t, RustBuffer, void *, RustCallStatus *);
typedef void (*on_disconnected_fn)(uint64_t, void *, RustCallStatus *);
typedef void (*on_buffer_fn)(uint64_t, RustBuffer, void *, RustCallStatus *);
typedef void (*free_fn)(uint64_t);

typedef struct { on_connected_fn on_connected; on_error_fn on_error; on_disconnected_fn on_disconnected; free_fn free; } SessionVTable;
typedef struct { on_buffer_fn on_frame; free_fn free; } FrameVTable;
typedef struct { on_buffer_fn on_cursor; free_fn free; } CursorVTable;

static const SessionVTable *session_vtable;
static const FrameVTable *frame_vtable;
static const CursorVTable *cursor_vtable;

typedef struct {
    int refs;
    uint16_t width, height;
    int connected;
    uint64_t session_cb, frame_cb, cursor_cb;
    int has_session, has_frame, has_cursor;
} Client;

static long input_count;

long spice_stub_input_count(void) { return input_count; }

int32_t ffi_spice_transport_uniffi_contract_version(void) { return 26; }

#define CHECKSUM(name) uint16_t uniffi_spice_transport_checksum_##name(void) { return 0; }
CHECKSUM(constructor_spiceclient_new)
CHECKSUM(method_cursorcallback_on_cursor)
CHECKSUM(method_framecallback_on_frame)
CHECKSUM(method_sessioncallback_on_connected)
CHECKSUM(method_sessioncallback_on_disconnected)
CHECKSUM(method_sessioncallback_on_error)
CHECKSUM(method_spiceclient_connect)
CHECKSUM(method_spiceclient_disconnect)
CHECKSUM(method_spiceclient_is_connected)
CHECKSUM(method_spiceclient_send_key)
CHECKSUM(method_spiceclient_send_mouse_button)
CHECKSUM(method_spiceclient_send_mouse_move)
CHECKSUM(method_spiceclient_send_mouse_wheel)
CHECKSUM(method_spiceclient_set_cursor_callback)
CHECKSUM(method_spiceclient_set_frame_callback)
CHECKSUM(method_spiceclient_set_session_callback)

RustBuffer ffi_spice_transport_rustbuffer_alloc(uint64_t size, RustCallStatus *s) { (void) s; return rb_alloc(size); }
void ffi_spice_transport_rustbuffer_free(RustBuffer b, RustCallStatus *s) { (void) s; rb_free(b); }
RustBuffer ffi_spice_transport_rustbuffer_from_bytes(ForeignBytes f, RustCallStatus *s) { (void) s; return rb_from_bytes(f); }
RustBuffer ffi_spice_transport_rustbuffer_reserve(RustBuffer b, uint64_t add, RustCallStatus *s) { (void) s; return rb_reserve(b, add); }

void uniffi_spice_transport_fn_init_callback_vtable_sessioncallback(const SessionVTable *v) { session_vtable = v; }
void uniffi_spice_transport_fn_init_callback_vtable_framecallback(const FrameVTable *v) { frame_vtable = v; }
void uniffi_spice_transport_fn_init_callback_vtable_cursorcallback(const CursorVTable *v) { cursor_vtable = v; }

/* The config buffer holds width and height as big-endian u16; the library owns and frees it. */
Client *uniffi_spice_transport_fn_constructor_spiceclient_new(RustBuffer config, RustCallStatus *s) {
    (void) s;
    Client *c = calloc(1, sizeof(Client));
    c->refs = 1;
    if (config.len >= 4) {
        c->width = get_u16(config.data);
        c->height = get_u16(config.data + 2);
    }
    rb_free(config);
    return c;
}

Client *uniffi_spice_transport_fn_clone_spiceclient(Client *c, RustCallStatus *s) { (void) s; c->refs++; return c; }
void uniffi_spice_transport_fn_free_spiceclient(Client *c, RustCallStatus *s) { (void) s; if (--c->refs == 0) free(c); }

void uniffi_spice_transport_fn_method_spiceclient_set_session_callback(Client *c, uint64_t cb, RustCallStatus *s) { (void) s; c->session_cb = cb; c->has_session = 1; }
void uniffi_spice_transport_fn_method_spiceclient_set_frame_callback(Client *c, uint64_t cb, RustCallStatus *s) { (void) s; c->frame_cb = cb; c->has_frame = 1; }
void uniffi_spice_transport_fn_method_spiceclient_set_cursor_callback(Client *c, uint64_t cb, RustCallStatus *s) { (void) s; c->cursor_cb = cb; c->has_cursor = 1; }

/* host and password are owned buffers; an empty host is refused as an error the binding maps. */
void uniffi_spice_transport_fn_method_spiceclient_connect(Client *c, RustBuffer host, uint16_t port, RustBuffer password, RustCallStatus *s) {
    RustCallStatus cs;
    uint64_t host_len = host.len;
    rb_free(host);
    rb_free(password);
    (void) port;
    if (host_len == 0) {
        /* SpiceError.ConnectionFailed: the variant number alone, as the binding reads it */
        RustBuffer e = rb_alloc(4);
        put_i32(e.data, 1);
        s->code = 1;
        s->error_buf = e;
        return;
    }
    c->connected = 1;
    if (c->has_session && session_vtable) {
        memset(&cs, 0, sizeof cs);
        session_vtable->on_connected(c->session_cb, c->width, c->height, NULL, &cs);
    }
    if (c->has_frame && frame_vtable) {
        memset(&cs, 0, sizeof cs);
        frame_vtable->on_frame(c->frame_cb, frame_data(c->width, c->height), NULL, &cs);
    }
}

void uniffi_spice_transport_fn_method_spiceclient_disconnect(Client *c, RustCallStatus *s) {
    RustCallStatus cs;
    (void) s;
    if (!c->connected) return;
    c->connected = 0;
    if (c->has_session && session_vtable) {
        memset(&cs, 0, sizeof cs);
        session_vtable->on_disconnected(c->session_cb, NULL, &cs);
    }
}

int8_t uniffi_spice_transport_fn_method_spiceclient_is_connected(Client *c, RustCallStatus *s) { (void) s; return (int8_t) c->connected; }
void uniffi_spice_transport_fn_method_spiceclient_send_key(Client *c, uint32_t scancode, int8_t pressed, RustCallStatus *s) { (void) c; (void) scancode; (void) pressed; (void) s; input_count++; }
void uniffi_spice_transport_fn_method_spiceclient_send_mouse_button(Client *c, RustBuffer button, int8_t pressed, RustCallStatus *s) { (void) c; (void) pressed; (void) s; rb_free(button); input_count++; }
void uniffi_spice_transport_fn_method_spiceclient_send_mouse_move(Client *c, int32_t x, int32_t y, RustCallStatus *s) { (void) c; (void) x; (void) y; (void) s; input_count++; }
void uniffi_spice_transport_fn_method_spiceclient_send_mouse_wheel(Client *c, int32_t delta, RustCallStatus *s) { (void) c; (void) delta; (void) s; input_count++; }
