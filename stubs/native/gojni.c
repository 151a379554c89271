/*
 * Stand-in for the gomobile native library (libgojni) behind the first commit's generated bridges
 * sh.haven.rclone.binding.{mailbridge,rcbridge,wgbridge,tsbridge,nbbridge,yggbridge}: the Go
 * engines (the Proton mail engine, rclone, WireGuard, Tailscale, NetBird, Yggdrasil) are not
 * served. It implements the bridges' JNI native methods and keeps the objects their Java proxies
 * name by reference number (go.Seq counts the references): result records, whose fields live
 * here, and engine objects, which are the Java stand-ins under stubs/go called back through JNI
 * (StandInTunnel and its sockets, StandInMail, StandInRclone).
 * Built by the Maven build with gcc against the JDK's JNI headers; go.Seq.touch loads it.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdlib.h>
#include <string.h>

#define FIELDS 5
#define TUNNEL "go/StandInTunnel"

/* One object held for the Java side. refs 0 marks a free slot. */
typedef struct {
    int refs;
    jobject engine;         /* the Java stand-in doing the work, or NULL for a record */
    jobject val[FIELDS];    /* a record's String and byte[] fields */
    jlong num[FIELDS];      /* a record's integer fields */
} object;

static object *objects;
static int capacity;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void throw_io(JNIEnv *env, const char *message) {
    jclass c = (*env)->FindClass(env, "java/io/IOException");
    if (c != NULL) {
        (*env)->ThrowNew(env, c, message);
    }
}

/* The reference number of a proxy (its refnum field). */
static int refnum_of(JNIEnv *env, jobject self) {
    jfieldID f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "refnum", "I");
    return f == NULL ? 0 : (*env)->GetIntField(env, self, f);
}

/* The slot of a live reference number; called with lock held. */
static object *slot(int refnum) {
    if (refnum < 1 || refnum > capacity || objects[refnum - 1].refs == 0) {
        return NULL;
    }
    return &objects[refnum - 1];
}

/* Holds engine (may be NULL) as a new object with one reference; gives its number. */
static int new_object(JNIEnv *env, jobject engine) {
    jobject global = engine == NULL ? NULL : (*env)->NewGlobalRef(env, engine);
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < capacity && objects[i].refs != 0; i++) {
    }
    if (i == capacity) {
        int grown = capacity == 0 ? 64 : capacity * 2;
        object *more = realloc(objects, grown * sizeof(object));
        if (more == NULL) {
            pthread_mutex_unlock(&lock);
            if (global != NULL) {
                (*env)->DeleteGlobalRef(env, global);
            }
            (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "gojni objects");
            return 0;
        }
        memset(more + capacity, 0, (grown - capacity) * sizeof(object));
        objects = more;
        capacity = grown;
    }
    memset(&objects[i], 0, sizeof(object));
    objects[i].refs = 1;
    objects[i].engine = global;
    pthread_mutex_unlock(&lock);
    return i + 1;
}

JNIEXPORT void JNICALL Java_go_Seq_incRef(JNIEnv *env, jclass c, jint refnum) {
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL) {
        o->refs++;
    }
    pthread_mutex_unlock(&lock);
}

/* Drops one reference; the last one frees the object's Java references. */
JNIEXPORT void JNICALL Java_go_Seq_destroyRef(JNIEnv *env, jclass c, jint refnum) {
    object gone;
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o == NULL || --o->refs > 0) {
        pthread_mutex_unlock(&lock);
        return;
    }
    gone = *o;
    memset(o, 0, sizeof(object));
    pthread_mutex_unlock(&lock);
    if (gone.engine != NULL) {
        (*env)->DeleteGlobalRef(env, gone.engine);
    }
    for (int i = 0; i < FIELDS; i++) {
        if (gone.val[i] != NULL) {
            (*env)->DeleteGlobalRef(env, gone.val[i]);
        }
    }
}

/* The Java stand-in behind a proxy, or NULL with an IOException pending. */
static jobject engine_of(JNIEnv *env, jobject self) {
    int refnum = refnum_of(env, self);
    jobject engine = NULL;
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL && o->engine != NULL) {
        engine = (*env)->NewLocalRef(env, o->engine);
    }
    pthread_mutex_unlock(&lock);
    if (engine == NULL && !(*env)->ExceptionCheck(env)) {
        throw_io(env, "not a running object");
    }
    return engine;
}

static jobject get_val(JNIEnv *env, jobject self, int i) {
    int refnum = refnum_of(env, self);
    jobject v = NULL;
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL && o->val[i] != NULL) {
        v = (*env)->NewLocalRef(env, o->val[i]);
    }
    pthread_mutex_unlock(&lock);
    return v;
}

static void put_val(JNIEnv *env, int refnum, int i, jobject v) {
    jobject global = v == NULL ? NULL : (*env)->NewGlobalRef(env, v);
    jobject old = NULL;
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL) {
        old = o->val[i];
        o->val[i] = global;
    } else {
        old = global;
    }
    pthread_mutex_unlock(&lock);
    if (old != NULL) {
        (*env)->DeleteGlobalRef(env, old);
    }
}

static jlong get_num(JNIEnv *env, jobject self, int i) {
    int refnum = refnum_of(env, self);
    jlong v = 0;
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL) {
        v = o->num[i];
    }
    pthread_mutex_unlock(&lock);
    return v;
}

static void put_num(int refnum, int i, jlong v) {
    pthread_mutex_lock(&lock);
    object *o = slot(refnum);
    if (o != NULL) {
        o->num[i] = v;
    }
    pthread_mutex_unlock(&lock);
}

/* A byte[] of its own, as Go copies slices across the bridge. */
static jbyteArray copy_bytes(JNIEnv *env, jbyteArray from, jint length) {
    if (from == NULL) {
        return NULL;
    }
    jbyteArray to = (*env)->NewByteArray(env, length);
    jbyte *bytes = (*env)->GetByteArrayElements(env, from, NULL);
    (*env)->SetByteArrayRegion(env, to, 0, length, bytes);
    (*env)->ReleaseByteArrayElements(env, from, bytes, JNI_ABORT);
    return to;
}

static jbyteArray get_bytes(JNIEnv *env, jobject self, int i) {
    jbyteArray v = get_val(env, self, i);
    return v == NULL ? NULL : copy_bytes(env, v, (*env)->GetArrayLength(env, v));
}

static void put_bytes(JNIEnv *env, jobject self, int i, jbyteArray v) {
    put_val(env, refnum_of(env, self), i, v == NULL ? NULL : copy_bytes(env, v, (*env)->GetArrayLength(env, v)));
}

/* A new proxy of class cls (its (int refnum) constructor) for object refnum. */
static jobject proxy(JNIEnv *env, const char *cls, int refnum) {
    jclass c = (*env)->FindClass(env, cls);
    if (c == NULL) {
        return NULL;
    }
    return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(I)V"), refnum);
}

/* Holds the engine a stand-in call gave and hands out a proxy of cls for it. */
static jobject wrap(JNIEnv *env, const char *cls, jobject engine) {
    if (engine == NULL || (*env)->ExceptionCheck(env)) {
        return NULL;
    }
    int refnum = new_object(env, engine);
    return refnum == 0 ? NULL : proxy(env, cls, refnum);
}

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    return (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, sig);
}

static jobject call_obj(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m;
    jobject r;
    va_list args;
    if (obj == NULL || (m = method(env, obj, name, sig)) == NULL) {
        return NULL;
    }
    va_start(args, sig);
    r = (*env)->CallObjectMethodV(env, obj, m, args);
    va_end(args);
    return r;
}

static jlong call_long(JNIEnv *env, jobject obj, const char *name, const char *sig, ...) {
    jmethodID m;
    jlong r;
    va_list args;
    if (obj == NULL || (m = method(env, obj, name, sig)) == NULL) {
        return 0;
    }
    va_start(args, sig);
    r = (*env)->CallLongMethodV(env, obj, m, args);
    va_end(args);
    return r;
}

static void call_void(JNIEnv *env, jobject obj, const char *name, const char *sig) {
    jmethodID m;
    if (obj != NULL && (m = method(env, obj, name, sig)) != NULL) {
        (*env)->CallVoidMethod(env, obj, m);
    }
}

static jobject static_obj(JNIEnv *env, const char *cls, const char *name, const char *sig, ...) {
    jclass c;
    jmethodID m;
    jobject r;
    va_list args;
    if ((*env)->ExceptionCheck(env) || (c = (*env)->FindClass(env, cls)) == NULL
            || (m = (*env)->GetStaticMethodID(env, c, name, sig)) == NULL) {
        return NULL;
    }
    va_start(args, sig);
    r = (*env)->CallStaticObjectMethodV(env, c, m, args);
    va_end(args);
    return r;
}

static void static_void(JNIEnv *env, const char *cls, const char *name, const char *sig, ...) {
    jclass c;
    jmethodID m;
    va_list args;
    if ((*env)->ExceptionCheck(env) || (c = (*env)->FindClass(env, cls)) == NULL
            || (m = (*env)->GetStaticMethodID(env, c, name, sig)) == NULL) {
        return;
    }
    va_start(args, sig);
    (*env)->CallStaticVoidMethodV(env, c, m, args);
    va_end(args);
}

/* A result record (status, output) of cls from an engine's go.StandInReply. */
static jobject reply_record(JNIEnv *env, const char *cls, jobject reply) {
    if (reply == NULL || (*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jclass c = (*env)->GetObjectClass(env, reply);
    jlong status = (*env)->GetLongField(env, reply, (*env)->GetFieldID(env, c, "status", "J"));
    jobject output = (*env)->GetObjectField(env, reply, (*env)->GetFieldID(env, c, "output", "Ljava/lang/String;"));
    int refnum = new_object(env, NULL);
    if (refnum == 0) {
        return NULL;
    }
    put_num(refnum, 0, status);
    put_val(env, refnum, 0, output);
    return proxy(env, cls, refnum);
}

/* ---- tunnels: a TunnelHandle's engine is a go.StandInTunnel, a Conn's a java.net.Socket, a
 * Listener's a ServerSocket, a UDPConn's a DatagramSocket ---- */

static jobject start_tunnel(JNIEnv *env, const char *cls, jstring config) {
    jclass c = (*env)->FindClass(env, TUNNEL);
    if (c == NULL) {
        return NULL;
    }
    return wrap(env, cls, (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V"), config));
}

/* The parts of a tunnel's settings as one config text, a line each. */
static jstring joined(JNIEnv *env, int n, jstring *parts) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jobjectArray array = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/CharSequence"), NULL);
    for (int i = 0; i < n; i++) {
        (*env)->SetObjectArrayElement(env, array, i, parts[i]);
    }
    return (*env)->CallStaticObjectMethod(env, string,
            (*env)->GetStaticMethodID(env, string, "join", "(Ljava/lang/CharSequence;[Ljava/lang/CharSequence;)Ljava/lang/String;"),
            (*env)->NewStringUTF(env, "\n"), array);
}

static jobject tunnel_dial(JNIEnv *env, jobject self, jstring host, jlong port, jlong timeoutMs, const char *cls) {
    return wrap(env, cls, call_obj(env, engine_of(env, self), "dialSocket", "(Ljava/lang/String;JJ)Ljava/net/Socket;", host, port, timeoutMs));
}

static jobject tunnel_listen_tcp(JNIEnv *env, jobject self, jlong port, const char *cls) {
    return wrap(env, cls, call_obj(env, engine_of(env, self), "listenSocket", "(J)Ljava/net/ServerSocket;", port));
}

static jobject tunnel_listen_udp(JNIEnv *env, jobject self, const char *cls) {
    return wrap(env, cls, call_obj(env, engine_of(env, self), "udpSocket", "()Ljava/net/DatagramSocket;"));
}

static jlong tunnel_socks(JNIEnv *env, jobject self) {
    return call_long(env, engine_of(env, self), "startSocksListener", "()J");
}

static jstring tunnel_text(JNIEnv *env, jobject self, const char *name) {
    return call_obj(env, engine_of(env, self), name, "()Ljava/lang/String;");
}

static void tunnel_close(JNIEnv *env, jobject self) {
    call_void(env, engine_of(env, self), "close", "()V");
}

static jstring conn_remote(JNIEnv *env, jobject self) {
    jobject socket = engine_of(env, self);
    return socket == NULL ? NULL : static_obj(env, TUNNEL, "remoteHost", "(Ljava/net/Socket;)Ljava/lang/String;", socket);
}

static jbyteArray conn_read(JNIEnv *env, jobject self, jlong max) {
    jobject socket = engine_of(env, self);
    return socket == NULL ? NULL : static_obj(env, TUNNEL, "read", "(Ljava/net/Socket;J)[B", socket, max);
}

static void conn_write(JNIEnv *env, jobject self, jbyteArray data) {
    jobject socket = engine_of(env, self);
    if (socket != NULL) {
        static_void(env, TUNNEL, "write", "(Ljava/net/Socket;[B)V", socket, data);
    }
}

/* Closes a Conn's, Listener's or UDPConn's socket. */
static void socket_close(JNIEnv *env, jobject self) {
    jobject socket = engine_of(env, self);
    if (socket != NULL) {
        static_void(env, TUNNEL, "close", "(Ljava/io/Closeable;)V", socket);
    }
}

static jobject listener_accept(JNIEnv *env, jobject self, const char *cls) {
    jobject server = engine_of(env, self);
    return server == NULL ? NULL : wrap(env, cls, static_obj(env, TUNNEL, "accept", "(Ljava/net/ServerSocket;)Ljava/net/Socket;", server));
}

static jstring listener_addr(JNIEnv *env, jobject self) {
    jobject server = engine_of(env, self);
    return server == NULL ? NULL : static_obj(env, TUNNEL, "addr", "(Ljava/net/ServerSocket;)Ljava/lang/String;", server);
}

static void udp_write(JNIEnv *env, jobject self, jbyteArray data, jstring host, jlong port) {
    jobject socket = engine_of(env, self);
    if (socket != NULL) {
        static_void(env, TUNNEL, "writeTo", "(Ljava/net/DatagramSocket;[BLjava/lang/String;J)V", socket, data, host, port);
    }
}

/* The next datagram as a UDPRead record (Data, FromHost, FromPort), or null when none came in time. */
static jobject udp_read(JNIEnv *env, jobject self, jlong max, jlong timeoutMs, const char *cls) {
    jobject socket = engine_of(env, self);
    jobject packet = socket == NULL ? NULL
            : static_obj(env, TUNNEL, "readFrom", "(Ljava/net/DatagramSocket;JJ)Ljava/net/DatagramPacket;", socket, max, timeoutMs);
    if (packet == NULL || (*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jint length = (*env)->CallIntMethod(env, packet, method(env, packet, "getLength", "()I"));
    jbyteArray data = copy_bytes(env, call_obj(env, packet, "getData", "()[B"), length);
    jobject address = call_obj(env, packet, "getAddress", "()Ljava/net/InetAddress;");
    jstring host = call_obj(env, address, "getHostAddress", "()Ljava/lang/String;");
    jint port = (*env)->CallIntMethod(env, packet, method(env, packet, "getPort", "()I"));
    int refnum = new_object(env, NULL);
    if (refnum == 0) {
        return NULL;
    }
    put_val(env, refnum, 0, data);
    put_val(env, refnum, 1, host);
    put_num(refnum, 0, port);
    return proxy(env, cls, refnum);
}

/* ---- the JNI names ---- */

#define FN(pkg, cls, m) Java_sh_haven_rclone_binding_##pkg##_##cls##_##m
#define CLS(pkg, cls) "sh/haven/rclone/binding/" #pkg "/" #cls

/* A package's _init; the object table is made on first use. */
#define INIT(pkg, cls) \
    JNIEXPORT void JNICALL FN(pkg, cls, _1init)(JNIEnv *env, jclass c) { }

/* A new object of a proxy's own making (its no-argument constructor). */
#define NEW(pkg, cls) \
    JNIEXPORT jint JNICALL FN(pkg, cls, _1_1New)(JNIEnv *env, jclass c) { return new_object(env, NULL); }

#define STRING_FIELD(pkg, cls, name, i) \
    JNIEXPORT jstring JNICALL FN(pkg, cls, get##name)(JNIEnv *env, jobject self) { return get_val(env, self, i); } \
    JNIEXPORT void JNICALL FN(pkg, cls, set##name)(JNIEnv *env, jobject self, jstring v) { put_val(env, refnum_of(env, self), i, v); }

#define BYTES_FIELD(pkg, cls, name, i) \
    JNIEXPORT jbyteArray JNICALL FN(pkg, cls, get##name)(JNIEnv *env, jobject self) { return get_bytes(env, self, i); } \
    JNIEXPORT void JNICALL FN(pkg, cls, set##name)(JNIEnv *env, jobject self, jbyteArray v) { put_bytes(env, self, i, v); }

#define LONG_FIELD(pkg, cls, name, i) \
    JNIEXPORT jlong JNICALL FN(pkg, cls, get##name)(JNIEnv *env, jobject self) { return get_num(env, self, i); } \
    JNIEXPORT void JNICALL FN(pkg, cls, set##name)(JNIEnv *env, jobject self, jlong v) { put_num(refnum_of(env, self), i, v); }

#define RESULT(pkg, cls) \
    NEW(pkg, cls) \
    LONG_FIELD(pkg, cls, Status, 0) \
    STRING_FIELD(pkg, cls, Output, 0)

/* Conn, UDPConn and UDPRead of a tunnel package; timeouts of readFrom in units of unitMs. */
#define TUNNEL_OBJECTS(pkg, unitMs) \
    NEW(pkg, Conn) NEW(pkg, UDPConn) NEW(pkg, UDPRead) NEW(pkg, TunnelHandle) \
    JNIEXPORT jbyteArray JNICALL FN(pkg, Conn, read)(JNIEnv *env, jobject self, jlong max) { return conn_read(env, self, max); } \
    JNIEXPORT void JNICALL FN(pkg, Conn, write)(JNIEnv *env, jobject self, jbyteArray data) { conn_write(env, self, data); } \
    JNIEXPORT void JNICALL FN(pkg, Conn, close)(JNIEnv *env, jobject self) { socket_close(env, self); } \
    JNIEXPORT void JNICALL FN(pkg, UDPConn, writeTo)(JNIEnv *env, jobject self, jbyteArray data, jstring host, jlong port) { \
        udp_write(env, self, data, host, port); } \
    JNIEXPORT jobject JNICALL FN(pkg, UDPConn, readFrom)(JNIEnv *env, jobject self, jlong max, jlong timeout) { \
        return udp_read(env, self, max, timeout * (unitMs), CLS(pkg, UDPRead)); } \
    JNIEXPORT void JNICALL FN(pkg, UDPConn, close)(JNIEnv *env, jobject self) { socket_close(env, self); } \
    BYTES_FIELD(pkg, UDPRead, Data, 0) \
    STRING_FIELD(pkg, UDPRead, FromHost, 1) \
    LONG_FIELD(pkg, UDPRead, FromPort, 0) \
    JNIEXPORT jobject JNICALL FN(pkg, TunnelHandle, dial)(JNIEnv *env, jobject self, jstring host, jlong port, jlong timeoutMs) { \
        return tunnel_dial(env, self, host, port, timeoutMs, CLS(pkg, Conn)); } \
    JNIEXPORT jobject JNICALL FN(pkg, TunnelHandle, listenUDP)(JNIEnv *env, jobject self) { \
        return tunnel_listen_udp(env, self, CLS(pkg, UDPConn)); } \
    JNIEXPORT jlong JNICALL FN(pkg, TunnelHandle, startSocksListener)(JNIEnv *env, jobject self) { return tunnel_socks(env, self); } \
    JNIEXPORT void JNICALL FN(pkg, TunnelHandle, close)(JNIEnv *env, jobject self) { tunnel_close(env, self); }

#define CONN_REMOTE(pkg) \
    JNIEXPORT jstring JNICALL FN(pkg, Conn, remoteAddrHost)(JNIEnv *env, jobject self) { return conn_remote(env, self); }

/* A tunnel package's Listener and TunnelHandle.listenTCP. */
#define LISTENER(pkg) \
    NEW(pkg, Listener) \
    JNIEXPORT jobject JNICALL FN(pkg, Listener, accept)(JNIEnv *env, jobject self) { return listener_accept(env, self, CLS(pkg, Conn)); } \
    JNIEXPORT void JNICALL FN(pkg, Listener, close)(JNIEnv *env, jobject self) { socket_close(env, self); } \
    JNIEXPORT jobject JNICALL FN(pkg, TunnelHandle, listenTCP)(JNIEnv *env, jobject self, jlong port) { \
        return tunnel_listen_tcp(env, self, port, CLS(pkg, Listener)); }

#define LISTENER_ADDR(pkg) \
    JNIEXPORT jstring JNICALL FN(pkg, Listener, addr)(JNIEnv *env, jobject self) { return listener_addr(env, self); }

#define TUNNEL_TEXT(pkg, name) \
    JNIEXPORT jstring JNICALL FN(pkg, TunnelHandle, name)(JNIEnv *env, jobject self) { return tunnel_text(env, self, #name); }

/* mailbridge: the Proton engine is go.StandInMail. */
INIT(mailbridge, Mailbridge)
RESULT(mailbridge, MbResult)

JNIEXPORT jobject JNICALL FN(mailbridge, Mailbridge, mbRPC)(JNIEnv *env, jclass c, jstring cmd, jstring argsJSON) {
    return reply_record(env, CLS(mailbridge, MbResult),
            static_obj(env, "go/StandInMail", "rpc", "(Ljava/lang/String;Ljava/lang/String;)Lgo/StandInReply;", cmd, argsJSON));
}

/* rcbridge: rclone is go.StandInRclone (Debian's rclone rcd). */
#define RCLONE "go/StandInRclone"
#define RC_REPLY ")Lgo/StandInReply;"
INIT(rcbridge, Rcbridge)
RESULT(rcbridge, RbResult)

JNIEXPORT void JNICALL FN(rcbridge, Rcbridge, rbInitialize)(JNIEnv *env, jclass c, jstring configFile) {
    static_void(env, RCLONE, "rbInitialize", "(Ljava/lang/String;)V", configFile);
}

JNIEXPORT void JNICALL FN(rcbridge, Rcbridge, rbFinalize)(JNIEnv *env, jclass c) {
    static_void(env, RCLONE, "rbFinalize", "()V");
}

JNIEXPORT void JNICALL FN(rcbridge, Rcbridge, rbSetProxy)(JNIEnv *env, jclass c, jstring proxyURL) {
    static_void(env, RCLONE, "rbSetProxy", "(Ljava/lang/String;)V", proxyURL);
}

JNIEXPORT jobject JNICALL FN(rcbridge, Rcbridge, rbRPC)(JNIEnv *env, jclass c, jstring method, jstring inJSON) {
    return reply_record(env, CLS(rcbridge, RbResult),
            static_obj(env, RCLONE, "rbRPC", "(Ljava/lang/String;Ljava/lang/String;" RC_REPLY, method, inJSON));
}

JNIEXPORT jobject JNICALL FN(rcbridge, Rcbridge, rbMediaServerStatus)(JNIEnv *env, jclass c) {
    return reply_record(env, CLS(rcbridge, RbResult), static_obj(env, RCLONE, "rbMediaServerStatus", "(" RC_REPLY));
}

JNIEXPORT jobject JNICALL FN(rcbridge, Rcbridge, rbStartMediaServer)(JNIEnv *env, jclass c, jstring configJSON, jlong vfsID) {
    return reply_record(env, CLS(rcbridge, RbResult),
            static_obj(env, RCLONE, "rbStartMediaServer", "(Ljava/lang/String;J" RC_REPLY, configJSON, vfsID));
}

JNIEXPORT jobject JNICALL FN(rcbridge, Rcbridge, rbStopMediaServer)(JNIEnv *env, jclass c) {
    return reply_record(env, CLS(rcbridge, RbResult), static_obj(env, RCLONE, "rbStopMediaServer", "(" RC_REPLY));
}

/* A Go ReadSeekCloser held for Java: its engine is a Java object with the same three calls. */
JNIEXPORT void JNICALL FN(rcbridge, Rcbridge_00024proxyReadSeekCloser, close)(JNIEnv *env, jobject self) {
    call_void(env, engine_of(env, self), "close", "()V");
}

JNIEXPORT jlong JNICALL FN(rcbridge, Rcbridge_00024proxyReadSeekCloser, read)(JNIEnv *env, jobject self, jbyteArray p) {
    return call_long(env, engine_of(env, self), "read", "([B)J", p);
}

JNIEXPORT jlong JNICALL FN(rcbridge, Rcbridge_00024proxyReadSeekCloser, seek)(JNIEnv *env, jobject self, jlong offset, jlong whence) {
    return call_long(env, engine_of(env, self), "seek", "(JJ)J", offset, whence);
}

/* wgbridge: WireGuard. */
INIT(wgbridge, Wgbridge)
TUNNEL_OBJECTS(wgbridge, 1)
CONN_REMOTE(wgbridge)
LISTENER(wgbridge)
LISTENER_ADDR(wgbridge)

JNIEXPORT jstring JNICALL FN(wgbridge, TunnelHandle, bindAddr)(JNIEnv *env, jobject self) {
    return tunnel_text(env, self, "localAddress");
}

JNIEXPORT jobject JNICALL FN(wgbridge, Wgbridge, startTunnel)(JNIEnv *env, jclass c, jstring configJSON) {
    return start_tunnel(env, CLS(wgbridge, TunnelHandle), configJSON);
}

/* The network handle picks the underlay; the stand-in's one underlay is this host. */
JNIEXPORT jobject JNICALL FN(wgbridge, Wgbridge, startTunnelOnNetwork)(JNIEnv *env, jclass c, jstring configJSON, jlong networkHandle) {
    return start_tunnel(env, CLS(wgbridge, TunnelHandle), configJSON);
}

/* tsbridge: Tailscale; no control server is asked. */
INIT(tsbridge, Tsbridge)
TUNNEL_OBJECTS(tsbridge, 1)
CONN_REMOTE(tsbridge)

JNIEXPORT jobject JNICALL FN(tsbridge, Tsbridge, startTunnel)(JNIEnv *env, jclass c, jstring stateDir, jstring hostname, jstring authKey, jstring controlURL) {
    jstring parts[] = {stateDir, hostname, authKey, controlURL};
    return start_tunnel(env, CLS(tsbridge, TunnelHandle), joined(env, 4, parts));
}

/* nbbridge: NetBird; no management server is asked, its readFrom timeout is in seconds. NetBird's
 * SSH sign-in is a sign-in service: the stand-in holds no token and offers no sign-in. */
INIT(nbbridge, Nbbridge)
TUNNEL_OBJECTS(nbbridge, 1000)
LISTENER(nbbridge)
TUNNEL_TEXT(nbbridge, localAddress)
NEW(nbbridge, SSHAuthInfo)
STRING_FIELD(nbbridge, SSHAuthInfo, VerificationURI, 0)
STRING_FIELD(nbbridge, SSHAuthInfo, VerificationURIComplete, 1)
STRING_FIELD(nbbridge, SSHAuthInfo, UserCode, 2)
STRING_FIELD(nbbridge, SSHAuthInfo, DeviceCode, 3)
LONG_FIELD(nbbridge, SSHAuthInfo, ExpiresIn, 0)

JNIEXPORT jobject JNICALL FN(nbbridge, Nbbridge, startTunnel)(JNIEnv *env, jclass c, jstring setupKey, jstring stateDir, jstring sshHost, jstring user, jboolean enabled) {
    jstring parts[] = {setupKey, stateDir, sshHost, user, (*env)->NewStringUTF(env, enabled ? "true" : "false")};
    return start_tunnel(env, CLS(nbbridge, TunnelHandle), joined(env, 5, parts));
}

JNIEXPORT jstring JNICALL FN(nbbridge, TunnelHandle, cachedSSHJWT)(JNIEnv *env, jobject self) {
    return engine_of(env, self) == NULL ? NULL : (*env)->NewStringUTF(env, "");
}

JNIEXPORT jobject JNICALL FN(nbbridge, TunnelHandle, startSSHAuth)(JNIEnv *env, jobject self, jstring clientID, jlong timeoutSeconds) {
    throw_io(env, "NetBird SSH sign-in is not available");
    return NULL;
}

JNIEXPORT jstring JNICALL FN(nbbridge, TunnelHandle, waitSSHAuth)(JNIEnv *env, jobject self, jstring clientID, jlong timeoutSeconds) {
    throw_io(env, "NetBird SSH sign-in is not available");
    return NULL;
}

/* yggbridge: Yggdrasil; no peer is contacted. */
INIT(yggbridge, Yggbridge)
TUNNEL_OBJECTS(yggbridge, 1)
CONN_REMOTE(yggbridge)
LISTENER(yggbridge)
LISTENER_ADDR(yggbridge)
TUNNEL_TEXT(yggbridge, localAddress)
TUNNEL_TEXT(yggbridge, publicKey)
TUNNEL_TEXT(yggbridge, subnet)

JNIEXPORT jobject JNICALL FN(yggbridge, Yggbridge, startTunnel)(JNIEnv *env, jclass c, jstring identityPEM) {
    return start_tunnel(env, CLS(yggbridge, TunnelHandle), identityPEM);
}
