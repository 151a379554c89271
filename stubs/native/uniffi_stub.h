/*
 * Shared pieces of the two UniFFI library stand-ins (spice_transport.c, rdp_transport.c): the
 * RustBuffer and call-status layouts the bindings declare, and buffer handling.
 */
#ifndef UNIFFI_STUB_H
#define UNIFFI_STUB_H
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

static RustBuffer rb_alloc(uint64_t size) {
    RustBuffer b;
    b.capacity = size;
    b.len = size;
    b.data = calloc(size ? size : 1, 1);
    return b;
}

static void rb_free(RustBuffer b) { free(b.data); }

static RustBuffer rb_reserve(RustBuffer b, uint64_t additional) {
    if (b.len + additional > b.capacity) {
        b.capacity = b.len + additional;
        b.data = realloc(b.data, b.capacity ? b.capacity : 1);
    }
    return b;
}

static RustBuffer rb_from_bytes(ForeignBytes f) {
    RustBuffer b = rb_alloc((uint64_t) f.len);
    if (f.len > 0) memcpy(b.data, f.data, (size_t) f.len);
    return b;
}

static uint16_t get_u16(const uint8_t *p) { return (uint16_t) ((p[0] << 8) | p[1]); }
static void put_u16(uint8_t *p, uint16_t v) { p[0] = (uint8_t) (v >> 8); p[1] = (uint8_t) v; }
static void put_i32(uint8_t *p, int32_t v) {
    p[0] = (uint8_t) ((uint32_t) v >> 24); p[1] = (uint8_t) ((uint32_t) v >> 16);
    p[2] = (uint8_t) ((uint32_t) v >> 8); p[3] = (uint8_t) v;
}

/* A frame of w x h RGBA pixels, grey, serialised as u16 width, u16 height, i32 length, bytes. */
static RustBuffer frame_data(uint16_t w, uint16_t h) {
    uint32_t n = (uint32_t) w * h * 4u;
    RustBuffer b = rb_alloc(8u + n);
    put_u16(b.data, w);
    put_u16(b.data + 2, h);
    put_i32(b.data + 4, (int32_t) n);
    memset(b.data + 8, 0x80, n);
    return b;
}

__attribute__((unused)) static RustBuffer copy_string(const char *s) {
    RustBuffer b = rb_alloc(strlen(s));
    memcpy(b.data, s, strlen(s));
    return b;
}
#endif
