/*
 * Routes OutputStream writes by the kind byte fixed at construction. Each bridge kind slices the
 * requested range into its own array when needed and hands it to the Conn reached through target.
 * A failure goes to raiseIo with a message naming the bridge. Kind 6 passes calls straight to a
 * FileOutputStream, and kind 7 queues each chunk as a frame on a tunnel WebSocket. Single-byte and
 * whole-array writes end up in the ranged write for every kind except 6, and only kind 6 flushes
 * anything.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import sh.haven.rclone.binding.ocbridge.Conn;

/**
 * OutputStream adapter whose behavior is chosen by kind. Kinds 0–3, 5 and the default write to a
 * bridge connection (a TunnelConnection's handle: 0 AnyConnect, 1 OpenVPN, 2 WireGuard, 3 NetBird,
 * 5 Tailscale, default Yggdrasil). Kind 4 runs a coroutine, kind 6 passes through to a
 * FileOutputStream, and kind 7 sends over a tunnel WebSocket.
 * Partial: every kind but 4, whose coroutine waits; the first commit's whole class waits in src/unbuilt.
 */
public final class BridgeOutputStream extends OutputStream {
    /**
     * Chooses the branch in every method. It never changes after construction and must match
     * target's runtime type, or the casts below fail with ClassCastException.
     */
    public final byte kind;
    /**
     * Kinds 0 to 5 and the default expect a TunnelConnection, kind 6 a FileOutputStream and kind 7
     * a TunnelWebSocket.
     */
    public final Object target;

    /**
     * Stores the connection as target unchanged; which casts succeed later depends only on the
     * kind passed here.
     */
    public BridgeOutputStream(StreamConnection streamConnection, byte kind) {
        super();
        this.kind = kind;
        this.target = streamConnection;
    }

    private final void doNothing() {
    }

    /**
     * Writes count bytes starting at offset. Bridge kinds pass the caller's own array when the
     * range covers it exactly, and otherwise a trimmed copy: offset 2 and count 3 on a 10-byte
     * array copy indexes 2 to 4 into a new 3-byte array.
     */
    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int count) {
        try {
            switch (this.kind) {
                case 0:
                    // Calling getClass throws NullPointerException for a null array before any
                    // slicing or bridge call.
                    bytes.getClass();
                    byte[] chunk = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    try {
                        ((Conn) ((TunnelConnection) this.target).handle).write(chunk);
                    } catch (Exception e) {
                        // The caught exception is passed to raiseIo together with a message that
                        // adds the bridge name in front of the exception's own message.
                        PrimitiveConfigFactory.raiseIo(Strings.concat("AnyConnect write failed: ", e.getMessage()), e);
                    }
                    return;
                case 1:
                    bytes.getClass();
                    byte[] chunk2 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    try {
                        ((sh.haven.rclone.binding.ovpnbridge.Conn) ((TunnelConnection) this.target).handle).write(chunk2);
                    } catch (Exception e2) {
                        PrimitiveConfigFactory.raiseIo(Strings.concat("OpenVPN write failed: ", e2.getMessage()), e2);
                    }
                    return;
                case 2:
                    bytes.getClass();
                    byte[] chunk3 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    // For kind 2 the handle is a ProxyCloser, and the Conn that receives the bytes
                    // is its proxy field rather than the handle itself.
                    try {
                        ((sh.haven.rclone.binding.wgbridge.Conn) ((ProxyCloser) ((TunnelConnection) this.target).handle).proxy).write(chunk3);
                    } catch (Exception e3) {
                        PrimitiveConfigFactory.raiseIo(Strings.concat("WireGuard write failed: ", e3.getMessage()), e3);
                    }
                    return;
                case 3:
                    bytes.getClass();
                    byte[] chunk4 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    try {
                        ((sh.haven.rclone.binding.nbbridge.Conn) ((TunnelConnection) this.target).handle).write(chunk4);
                    } catch (Exception e4) {
                        PrimitiveConfigFactory.raiseIo(Strings.concat("NetBird write failed: ", e4.getMessage()), e4);
                    }
                    return;
                case 4:
                    bytes.getClass();
                    if (count != 0) {
                        byte[] chunk5 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                        // The chunk goes to a SuspendWorkCoroutine (kind 27) run through runBlockingTask;
                        // that coroutine waits in src/unbuilt (SuspendWorkCoroutine.kt), and no built
                        // file makes a stream of this kind.
                        throw new IllegalStateException("BridgeOutputStream kind 4 is not in the build");
                    }
                    return;
                case 5:
                    bytes.getClass();
                    byte[] chunk6 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    try {
                        ((sh.haven.rclone.binding.tsbridge.Conn) ((TunnelConnection) this.target).handle).write(chunk6);
                    } catch (Exception e5) {
                        PrimitiveConfigFactory.raiseIo(Strings.concat("Tailscale write failed: ", e5.getMessage()), e5);
                    }
                    return;
                // Kind 6 hands the unsliced range straight to the file, which checks offset and
                // count itself and skips the null check used by the other kinds.
                case 6:
                    ((FileOutputStream) this.target).write(bytes, offset, count);
                    return;
                case 7:
                    bytes.getClass();
                    // The closed flag is tested before the length, so even a zero-length write
                    // raises once the tunnel is closed.
                    if (!((TunnelWebSocket) this.target).closed) {
                        if (count != 0) {
                            // A null socket means the WebSocket is not connected yet; the write
                            // raises at once and does not buffer the bytes.
                            WebSocket socket = (WebSocket) ((TunnelWebSocket) this.target).socket.get();
                            if (socket != null) {
                                if (offset != 0 || count != bytes.length) {
                                    bytes = ByteArrays.copyRange(bytes, offset, count + offset);
                                }
                                // Copying before wrapping means the queued frame never shares the
                                // caller's array, so the caller may reuse its buffer right after
                                // write returns.
                                byte[] copy = Arrays.copyOf(bytes, bytes.length);
                                // A false result from enqueue means the send queue no longer takes
                                // frames, and it is reported as an error and not ignored.
                                if (!socket.enqueue(2, new ByteString3(Arrays.copyOf(copy, copy.length)))) {
                                    IoErrors.raise("Cloudflare Tunnel WebSocket send queue closed");
                                }
                            } else {
                                IoErrors.raise("Cloudflare Tunnel WebSocket not yet open");
                            }
                        }
                    } else {
                        IoErrors.raise("Cloudflare Tunnel closed");
                    }
                    return;
                default:
                    bytes.getClass();
                    // Every kind value not listed above, not only one value, lands here and treats
                    // the TunnelConnection handle as a yggbridge Conn.
                    byte[] chunk7 = (offset != 0 || count != bytes.length) ? ByteArrays.copyRange(bytes, offset, count + offset) : bytes;
                    try {
                        ((sh.haven.rclone.binding.yggbridge.Conn) ((TunnelConnection) this.target).handle).write(chunk7);
                    } catch (Exception e6) {
                        PrimitiveConfigFactory.raiseIo(Strings.concat("Yggdrasil write failed: ", e6.getMessage()), e6);
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including whatever raiseIo throws, leaves unchanged through
            // sneakyThrow, so checked IOExceptions escape even though this overload declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the low 8 bits are written: 0x1FF writes the byte 0xFF. Kind 6 goes straight to the
     * file; all other kinds wrap the byte in a one-element array and use the ranged write.
     */
    @Override // java.io.OutputStream
    public final void write(int value) throws IOException {
        switch (this.kind) {
            case 0:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            case 1:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            case 2:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            case 3:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            case 4:
                write(new byte[]{(byte) value}, 0, 1);
                return;
            case 5:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            case 6:
                ((FileOutputStream) this.target).write(value);
                return;
            case 7:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
            default:
                write(new byte[]{(byte) (value & 255)}, 0, 1);
                return;
        }
    }

    /**
     * For kinds other than 6, OutputStream.write(byte[]) calls write(bytes, 0, bytes.length), so
     * the range covers the whole array and no copy is made.
     */
    @Override // java.io.OutputStream
    public void write(byte[] bytes) throws IOException {
        switch (this.kind) {
            case 6:
                bytes.getClass();
                ((FileOutputStream) this.target).write(bytes);
                return;
            default:
                super.write(bytes);
                return;
        }
    }

    /**
     * No kind closes its target: kind 6 returns at once, and OutputStream's own close does
     * nothing.
     */
    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        switch (this.kind) {
            case 6:
                break;
            default:
                super.close();
                break;
        }
    }

    /**
     * Only kind 6 flushes anything. The other kinds reach OutputStream's flush, which does
     * nothing, because their bytes are handed on as soon as write is called.
     */
    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        switch (this.kind) {
            case 6:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                super.flush();
                return;
        }
    }

    /**
     * General constructor for targets that are not a StreamConnection, such as a FileOutputStream
     * or a TunnelWebSocket.
     */
    public BridgeOutputStream(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
