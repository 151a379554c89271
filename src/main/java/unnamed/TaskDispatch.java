package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.Socket;

/**
 * The kinds of the merged producer that the usbredir server uses (the first commit's full class, with
 * its other kinds, waits in src/unbuilt): kind 12 serves one usbredir client, arg1 the UsbRedirServer
 * and arg2 the client's socket. Kind 7 closes a UDP bridge's socket and connection, kind 9 hands a
 * tunnel port-forward rule's id to a callback, kind 11 serves one USB/IP client.
 */
public final class TaskDispatch implements ValueProducer {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public TaskDispatch(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 12: {
                UsbRedirServer server = (UsbRedirServer) this.arg1;
                Socket socket = (Socket) this.arg2;
                server.connectionCount.incrementAndGet();
                server.connections.add(socket);
                try (Socket client = socket) {
                    client.setTcpNoDelay(true);
                    String deviceId = server.exportedDeviceId;
                    // A session runs only for an exported id the broker still lists, with
                    // descriptors that load and hold at least the 18-byte device descriptor.
                    if (deviceId != null && server.broker.devices.containsKey(deviceId)) {
                        byte[] descriptors;
                        try {
                            descriptors = server.broker.descriptorsFor(deviceId);
                        } catch (Throwable failed) {
                            descriptors = null;
                        }
                        if (descriptors != null && descriptors.length >= 18) {
                            InputStream input = client.getInputStream();
                            BufferedInputStream buffered = input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input, 8192);
                            ByteBufferPool.runSession(buffered, client.getOutputStream(), descriptors, new TypedWrapper(server.broker, deviceId));
                        }
                    }
                } catch (Exception e) {
                    Log.w("UsbRedirServer", "usbredir client session ended: " + e.getMessage());
                } finally {
                    server.connections.remove(socket);
                    server.connectionCount.decrementAndGet();
                }
                return UnitHolder.INSTANCE;
            }
            case 7:
                DatagramSocket datagramSocket = (DatagramSocket) this.arg1;
                UdpBridgeConn udpBridgeConn = (UdpBridgeConn) this.arg2;
                // Each close has its own try, so a failing socket close still lets the bridge
                // close.
                try {
                    datagramSocket.close();
                } catch (Throwable ignored) {
                }
                try {
                    udpBridgeConn.close2();
                } catch (Throwable ignored) {
                }
                return UnitHolder.INSTANCE;
            case 9:
                ((ResultCallback3) this.arg1).invoke(((TunnelPortForwardRule) this.arg2).id);
                return UnitHolder.INSTANCE;
            case 11:
                UsbIpServer usbIpServer = (UsbIpServer) this.arg1;
                Socket socket = (Socket) this.arg2;
                // The count and socket set are updated before handling and undone in finally,
                // so they stay balanced when handleConnection throws.
                usbIpServer.connectionCount.incrementAndGet();
                usbIpServer.openSockets.add(socket);
                try {
                    usbIpServer.handleConnection(socket);
                    return UnitHolder.INSTANCE;
                } finally {
                    usbIpServer.openSockets.remove(socket);
                    usbIpServer.connectionCount.decrementAndGet();
                }
            default:
                throw new IllegalStateException("TaskDispatch kind " + this.kind);
        }
    }
}
