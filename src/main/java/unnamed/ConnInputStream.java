/*
 * Adapts a tunnel connection to java.io.InputStream by pulling byte arrays from a bridge Conn and
 * copying them into the caller's buffer. The single-byte read goes through the array read. The
 * array read picks the cast for the stored variant, and on an exception or an empty chunk it sets
 * eof, so the stream stays ended. Variant and connection are fixed at construction, and eof is the
 * only state that changes.
 */
package unnamed;

import java.io.InputStream;

import sh.haven.rclone.binding.ocbridge.Conn;

/**
 * InputStream over one of several bridge connections, chosen by variant. Variants 0 to 4 cast the
 * connection's handle to a different bridge Conn type, and any other variant reads Yggdrasil's
 * Conn (TunnelConnection's kinds). Once eof is set, every later read returns -1.
 */
public final class ConnInputStream extends InputStream {
    /**
     * End flag that stays set once raised: a read exception or a null or empty chunk sets it, and
     * nothing here clears it.
     */
    public boolean eof;
    public final byte variant;
    /**
     * Must be a TunnelConnection whose handle matches the variant. Otherwise the cast inside the
     * try block throws ClassCastException, which read turns into end of stream.
     */
    public final StreamConnection connection;

    public ConnInputStream(StreamConnection streamConnection, byte variant) {
        super();
        this.variant = variant;
        this.connection = streamConnection;
    }

    @Override // java.io.InputStream
    public final int read() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            default:
                // Every variant takes this same path, so the switch chooses nothing here.
                byte[] single = new byte[1];
                // Masking with 255 keeps data bytes in 0..255, so a 0xFF byte comes back as 255
                // instead of colliding with the -1 end marker.
                return read(single, 0, 1) != -1 ? single[0] & 255 : -1;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        switch (this.variant) {
            case 0:
                {
                    // The null check on buffer runs first, so a null buffer throws even after end
                    // of stream.
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    // A zero-length request returns 0 without touching the connection, as the
                    // InputStream contract requires.
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        // Asks the ocbridge Conn for at most length bytes; any exception,
                        // including a failed cast, ends the stream instead of propagating.
                        chunk = ((Conn) ((TunnelConnection) this.connection).handle).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        // Copies no more than was requested, even if the bridge returned more. For
                        // example, length 4096 with a 1500-byte chunk copies and returns 1500.
                        // arraycopy throws if offset plus count runs past the end of buffer.
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    // A null or empty chunk counts as end of stream, not as a zero-byte read.
                    this.eof = true;
                    return -1;
                }
            // Same steps as variant 0, reading from an ovpnbridge Conn held directly as the
            // handle.
            case 1:
                {
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        chunk = ((sh.haven.rclone.binding.ovpnbridge.Conn) ((TunnelConnection) this.connection).handle).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    this.eof = true;
                    return -1;
                }
            // Same steps as variant 0, but the handle is a ProxyCloser and the wgbridge Conn sits
            // one level deeper, in its proxy field.
            case 2:
                {
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        chunk = ((sh.haven.rclone.binding.wgbridge.Conn) ((ProxyCloser) ((TunnelConnection) this.connection).handle).proxy).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    this.eof = true;
                    return -1;
                }
            // Same steps as variant 0, with an nbbridge Conn as the handle.
            case 3:
                {
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        chunk = ((sh.haven.rclone.binding.nbbridge.Conn) ((TunnelConnection) this.connection).handle).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    this.eof = true;
                    return -1;
                }
            // Same steps as variant 0, with a tsbridge Conn as the handle.
            case 4:
                {
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        chunk = ((sh.haven.rclone.binding.tsbridge.Conn) ((TunnelConnection) this.connection).handle).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    this.eof = true;
                    return -1;
                }
            // Any variant outside 0..4, including negative bytes, lands here and reads from a
            // yggbridge Conn handle.
            default:
                {
                    buffer.getClass();
                    if (this.eof) {
                        return -1;
                    }
                    if (length == 0) {
                        return 0;
                    }
                    byte[] chunk;
                    try {
                        chunk = ((sh.haven.rclone.binding.yggbridge.Conn) ((TunnelConnection) this.connection).handle).read(length);
                    } catch (Exception e) {
                        this.eof = true;
                        return -1;
                    }
                    if (chunk != null && chunk.length != 0) {
                        int count = Math.min(chunk.length, length);
                        System.arraycopy(chunk, 0, buffer, offset, count);
                        return count;
                    }
                    this.eof = true;
                    return -1;
                }
        }
    }
}
