/*
 * Hides six bridge-specific UDP connection types behind one object, dispatching each of readFrom,
 * writeTo and close on kind with a switch whose default branch is the Yggdrasil type. readFrom
 * asks the bridge for a datagram, copies its bytes into the caller's buffer and returns the copied
 * length with the sender's host and port; readFrom2 and receive reuse it. writeTo2 and close2
 * forward to writeTo and close. The conn object must match the type its kind selects, because
 * every branch casts it directly; for kind 2 it is a ProxyCloser whose proxy field holds the
 * WireGuard connection.
 */
package unnamed;

import java.io.InterruptedIOException;

import sh.haven.rclone.binding.ocbridge.UDPConn;
import sh.haven.rclone.binding.ocbridge.UDPRead;

/**
 * Wraps the UDP connection of one of the gomobile bridges. {@code kind}
 * selects which bridge's UDPConn is held:
 * 0 = AnyConnect (ocbridge), 1 = OpenVPN (ovpnbridge),
 * 2 = WireGuard (wgbridge, wrapped in a ProxyCloser), 3 = NetBird (nbbridge),
 * 4 = Tailscale (tsbridge), anything else = Yggdrasil (yggbridge).
 * Read and write failures are logged, not thrown.
 */
public final class UdpBridgeConn {
    /**
     * Branch selector fixed at construction; any value outside 0 to 4, negatives included, takes
     * the default branch.
     */
    public final byte kind;
    /**
     * Bridge connection, held as Object, cast in each branch and never replaced after
     * construction.
     */
    public final Object conn;

    public UdpBridgeConn(Object conn, byte kind) {
        this.kind = kind;
        this.conn = conn;
    }

    public final void close() {
        // Each branch catches Throwable, so nothing a close throws reaches the caller; for kind 2
        // the ProxyCloser itself is closed rather than its proxy.
        switch (kind) {
            case 0: { try { ((UDPConn) conn).close(); } catch (Throwable ignore) { } break; }
            case 1: { try { ((sh.haven.rclone.binding.ovpnbridge.UDPConn) conn).close(); } catch (Throwable ignore) { } break; }
            case 2: { try { ((ProxyCloser) conn).close(); } catch (Throwable ignore) { } break; }
            case 3: { try { ((sh.haven.rclone.binding.nbbridge.UDPConn) conn).close(); } catch (Throwable ignore) { } break; }
            case 4: { try { ((sh.haven.rclone.binding.tsbridge.UDPConn) conn).close(); } catch (Throwable ignore) { } break; }
            default: { try { ((sh.haven.rclone.binding.yggbridge.UDPConn) conn).close(); } catch (Throwable ignore) { } break; }
        }
    }

    /**
     * Reads one datagram of at most {@code buf.length} bytes into {@code buf},
     * waiting up to the given timeout. Returns the copied length and sender,
     * or null on timeout, on an empty read or after a logged failure.
     */
    public final ReceivedPacket readFrom(int timeoutSeconds, byte[] buf) {
        switch (kind) {
            case 0: {
                // AnyConnect
                UDPRead r;
                // buf.length tells the bridge the largest datagram the caller can accept.
                try {
                    r = ((UDPConn) conn).readFrom(buf.length, timeoutSeconds);
                    if (r == null) {
                        return null;
                    }
                } catch (Exception e) {
                    // A timeout shows up either as InterruptedIOException or as a bridge error
                    // whose message contains i/o timeout or deadline exceeded; both mean no
                    // datagram arrived, so null is returned without calling throwIo.
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    // Any other exception goes to throwIo with the bridge name in the message; the
                    // return after it makes the method yield null if throwIo returns normally.
                    PrimitiveConfigFactory.throwIo("AnyConnect UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = r.getData();
                if (data == null) {
                    return null;
                }
                // At most buf.length bytes are copied: a 2000-byte datagram into a 1500-byte
                // buffer yields length 1500 with the tail dropped, while a shorter datagram leaves
                // the rest of buf untouched.
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = r.getFromHost();
                // The bridge's port value is narrowed to int, and the host is passed on as
                // returned, null included.
                return new ReceivedPacket(len, fromHost, (int) r.getFromPort());
            }
            case 1: {
                // OpenVPN
                sh.haven.rclone.binding.ovpnbridge.UDPRead r;
                try {
                    // Same flow as the AnyConnect branch, against the OpenVPN bridge types.
                    r = ((sh.haven.rclone.binding.ovpnbridge.UDPConn) conn).readFrom(buf.length, timeoutSeconds);
                    if (r == null) {
                        return null;
                    }
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    PrimitiveConfigFactory.throwIo("OpenVPN UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = r.getData();
                if (data == null) {
                    return null;
                }
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = r.getFromHost();
                return new ReceivedPacket(len, fromHost, (int) r.getFromPort());
            }
            case 2: {
                // WireGuard: the connection sits inside a ProxyCloser, and the
                // read is first copied into a TaggedValue (port, data, host).
                TaggedValue result;
                try {
                    // conn is the ProxyCloser here, and the WireGuard connection is its proxy
                    // field.
                    ProxyCloser closer = (ProxyCloser) conn;
                    int length = buf.length;
                    sh.haven.rclone.binding.wgbridge.UDPRead r = ((sh.haven.rclone.binding.wgbridge.UDPConn) closer.proxy)
                            .readFrom(length, timeoutSeconds);
                    if (r == null) {
                        result = null;
                    } else {
                        byte[] data = r.getData();
                        String fromHost = r.getFromHost();
                        int fromPort = (int) r.getFromPort();
                        // TaggedValue keeps the port as intValue, the data as first and the host
                        // as second, which is how the code after the catch reads them back.
                        result = new TaggedValue((byte) 12, fromPort, data, fromHost);
                    }
                    // A null read exits here so the code after the catch never dereferences a null
                    // result.
                    if (result == null) return null;
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    PrimitiveConfigFactory.throwIo("WireGuard UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = (byte[]) result.first;
                if (data == null) return null;
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = (String) result.second;
                // Only this branch replaces a null host with an empty string.
                String from = fromHost == null ? "" : fromHost;
                return new ReceivedPacket(len, from, result.intValue);
            }
            case 3: {
                // NetBird
                sh.haven.rclone.binding.nbbridge.UDPRead r;
                try {
                    // NetBird's bridge counts its timeout in whole seconds; the others take milliseconds.
                    r = ((sh.haven.rclone.binding.nbbridge.UDPConn) conn).readFrom(buf.length, (timeoutSeconds + 999) / 1000);
                    if (r == null) {
                        return null;
                    }
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    PrimitiveConfigFactory.throwIo("NetBird UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = r.getData();
                if (data == null) {
                    return null;
                }
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = r.getFromHost();
                return new ReceivedPacket(len, fromHost, (int) r.getFromPort());
            }
            case 4: {
                // Tailscale
                sh.haven.rclone.binding.tsbridge.UDPRead r;
                try {
                    // Same flow as the AnyConnect branch, against the Tailscale bridge types.
                    r = ((sh.haven.rclone.binding.tsbridge.UDPConn) conn).readFrom(buf.length, timeoutSeconds);
                    if (r == null) {
                        return null;
                    }
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    PrimitiveConfigFactory.throwIo("Tailscale UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = r.getData();
                if (data == null) {
                    return null;
                }
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = r.getFromHost();
                return new ReceivedPacket(len, fromHost, (int) r.getFromPort());
            }
            default: {
                // Yggdrasil
                sh.haven.rclone.binding.yggbridge.UDPRead r;
                try {
                    // Same flow as the AnyConnect branch, against the Yggdrasil bridge types,
                    // reached for every kind not matched above.
                    r = ((sh.haven.rclone.binding.yggbridge.UDPConn) conn).readFrom(buf.length, timeoutSeconds);
                    if (r == null) {
                        return null;
                    }
                } catch (Exception e) {
                    if (e instanceof InterruptedIOException) return null;
                    String msg = e.getMessage();
                    if (msg != null && (StringUtils.contains(msg, "i/o timeout", true)
                            || StringUtils.contains(msg, "deadline exceeded", true))) {
                        return null;
                    }
                    PrimitiveConfigFactory.throwIo("Yggdrasil UDP readFrom failed: " + e.getMessage(), e);
                    return null;
                }
                byte[] data = r.getData();
                if (data == null) {
                    return null;
                }
                int len = Math.min(data.length, buf.length);
                System.arraycopy(data, 0, buf, 0, len);
                String fromHost = r.getFromHost();
                return new ReceivedPacket(len, fromHost, (int) r.getFromPort());
            }
        }
    }

    /**
     * Sends data to host:port through the selected bridge; a failure goes to Failure.report with
     * the bridge name and endpoint as prefix plus the exception message, and the method then
     * returns normally if report does.
     */
    public final void writeTo(byte[] data, String host, int port) {
        switch (kind) {
            case 0: {
                try { ((UDPConn) conn).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("AnyConnect UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
            case 1: {
                try { ((sh.haven.rclone.binding.ovpnbridge.UDPConn) conn).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("OpenVPN UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
            case 2: {
                // For WireGuard the write goes to the ProxyCloser's proxy, matching readFrom.
                try { ((sh.haven.rclone.binding.wgbridge.UDPConn) ((ProxyCloser) conn).proxy).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("WireGuard UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
            case 3: {
                try { ((sh.haven.rclone.binding.nbbridge.UDPConn) conn).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("NetBird UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
            case 4: {
                try { ((sh.haven.rclone.binding.tsbridge.UDPConn) conn).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("Tailscale UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
            default: {
                try { ((sh.haven.rclone.binding.yggbridge.UDPConn) conn).writeTo(data, host, port); }
                catch (Exception e) { Failure.report("Yggdrasil UDP writeTo " + host + ":" + port + " failed: ", e.getMessage(), e); }
                break;
            }
        }
    }

    /** readFrom for the mosh socket adapter, giving the length and sender as a ReceivedDatagram. */
    public final ReceivedDatagram readFrom2(int timeoutMs, byte[] buf) {
        // The timeout is passed through unchanged, so on the NetBird branch it is still divided by
        // 1000 rounding up.
        ReceivedPacket packet = readFrom(timeoutMs, buf);
        // A null packet stays null; otherwise length, host and port are copied into a
        // ReceivedDatagram.
        return packet == null ? null : new ReceivedDatagram(packet.length, packet.srcHost, packet.srcPort);
    }

    /**
     * Alias of readFrom with the same buffer, timeout and null handling.
     */
    public final ReceivedPacket receive(int timeoutMs, byte[] buf) {
        return readFrom(timeoutMs, buf);
    }

    /**
     * Forwarding alias of writeTo.
     */
    public final void writeTo2(byte[] data, String host, int port) {
        writeTo(data, host, port);
    }

    /**
     * Forwarding alias of close, with its exceptions swallowed the same way.
     */
    public final void close2() {
        close();
    }
}
