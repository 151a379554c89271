/*
 * Each task carries out the device side of one received packet and sends back its encoded reply.
 * Kind 1 forwards a control request through the TypedWrapper's controlTransfer. Kind 2 runs an
 * interrupt transfer on the wrapper's UsbConnection: it polls for IN data, or it sends OUT data
 * once. Both kinds build the reply before taking the write lock. Then they remove the packet's
 * endpoint value from the cancelled set, and they write and flush the reply only if that value was
 * not already there. The two constructors set kind to 1 or 2, the only values the switch handles.
 */
package unnamed;

import android.util.Log;

import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.Result.Failure;

/**
 * One Runnable for three jobs chosen by kind: 0 measures text, 1 answers a control packet and 2
 * answers an interrupt packet. The fields change meaning with kind. For kind 1, payload holds the
 * write lock and guard holds the cancelled set; for kind 2 it is the other way round.
 * Main's partial: the usbredir session's kinds 1 and 2 (ByteBufferPool.runSession hands them their
 * packets). Kind 0, Compose's background text measurement, waits with the whole in src/unbuilt.
 */
public final class UsbControlTask implements Runnable{
    public final byte kind;
    public final Object subject;
    public final Object handler;
    /**
     * Passed unchanged to every reply encoder call in run and read nowhere else.
     */
    public final boolean sync;
    public final Object payload;
    public final Object guard;
    /**
     * Stream shared by tasks that use the same write lock; run writes to it only while holding
     * that lock.
     */
    public final Object output;

    public void run() {
        switch(this.kind) {
            case 1: {
                byte[] reply;
                ControlPacket packet = (ControlPacket)this.subject;
                TypedWrapper handler = (TypedWrapper)this.handler;
                int length = packet.length;
                int request = packet.request;
                try {
                    byte[] payload;
                    int requestType = packet.requestType;
                    // For this one request shape, the device is asked for at least 255 bytes, the
                    // answer goes through filterTlvRecords, and the result is cut back to the
                    // requested length. For example, length 9 asks for 255 bytes and returns the
                    // first 9 filtered bytes, or fewer if filtering leaves fewer.
                    if (requestType == 128 && request == 6 && (packet.value >>> 8) == 2) {
                        byte[] descriptor = NetworkUtils.filterTlvRecords(handler.controlTransfer(new byte[0], 128, 6, packet.value, packet.index, Math.max(length, 255)));
                        payload = Arrays.copyOf(descriptor, Math.min(descriptor.length, length));
                    } else if (requestType == 0 && request == 9 || requestType == 2 && request == 1 && packet.value == 0) {
                        // failures of these requests are answered with an empty payload
                        Object result;
                        // Only these two shapes get this inner catch; a failure in any other
                        // request reaches the outer catch and is answered with status 4.
                        try {
                            result = handler.controlTransfer(packet.data, requestType, request, packet.value, packet.index, length);
                        } catch (Throwable t) {
                            result = new Failure(t);
                        }
                        // An empty payload here still produces a status 0 reply, so the peer sees
                        // success with no data.
                        payload = (byte[]) (result instanceof Failure ? new byte[0] : result);
                    } else {
                        payload = handler.controlTransfer(packet.data, requestType, request, packet.value, packet.index, length);
                    }
                    int id = packet.id;
                    // Bit 0x80 of id picks what the reply carries. When it is set, the reply
                    // carries the device's payload and its length. When it is clear, the reply
                    // carries no data and reports packet.data.length as the count.
                    reply = UsbRedirProtocolKt.encodeControl(packet, 0, (id & 128) != 0 ? payload.length : packet.data.length, (id & 128) != 0 ? payload : new byte[0], this.sync);
                } catch (Exception e) {
                    long endpoint = packet.endpoint;
                    DelayHelper.checkRadix(16);
                    String hex = Integer.toString(request, 16);
                    String message = e.getMessage();
                    Log.w("UsbRedirServer", StringFormatter.build("control id=", " req=0x", endpoint, hex).append(" failed: ").append(message).toString());
                    // Any Exception from the branches above becomes status 4 with zero length;
                    // Throwables that are not Exceptions leave run without writing anything.
                    reply = UsbRedirProtocolKt.encodeControl(packet, 4, 0, new byte[0], this.sync);
                }
                // The lock is taken only after the reply is built, so a slow device transfer never
                // holds it. Checking the set and writing under the lock keeps concurrent replies
                // from interleaving on the stream.
                synchronized (this.payload) {
                    ConcurrentHashMap.KeySetView cancelledIds = (ConcurrentHashMap.KeySetView)this.guard;
                    // remove both tests for the mark and clears it, so a marked endpoint value
                    // suppresses this reply and does not stay marked for later packets.
                    boolean bl = cancelledIds.remove(packet.endpoint);
                    if (!bl) {
                        DataOutputStream dataOutputStream = (DataOutputStream)this.output;
                        try {
                            dataOutputStream.write(reply);
                            dataOutputStream.flush();
                        } catch (Throwable ignored) {
                            // write failures are ignored
                        }
                    }
                    return;
                }
            }
            case 2: {
                byte[] reply = null;
                InterruptPacket packet = (InterruptPacket)this.subject;
                TypedWrapper handler = (TypedWrapper)this.handler;
                ConcurrentHashMap.KeySetView keySetView = (ConcurrentHashMap.KeySetView)this.payload;
                int id = packet.id;
                // Bit 0x80 of id selects polling for IN data; otherwise the packet's data is sent
                // once.
                if ((id & 128) != 0) {
                    // poll the IN endpoint until data arrives, the transfer is cancelled or the device is gone
                    while (!keySetView.contains(packet.endpoint) && !Thread.currentThread().isInterrupted()) {
                        UsbConnection usbConnection = (UsbConnection)handler.connection;
                        String string = (String)handler.deviceName;
                        // A device name missing from openDevices ends polling with reply still
                        // null, so no answer is written.
                        if (!usbConnection.openDevices.containsKey(string)) break;
                        byte[] received;
                        try {
                            UsbConnection usbConnection4 = (UsbConnection)handler.connection;
                            String string2 = (String)handler.deviceName;
                            int n = packet.id;
                            byte[] byArray = new byte[0];
                            // Each attempt passes 250 as the last transfer argument; an exception
                            // and an empty result both count as no data, and the loop retries with
                            // no other delay.
                            received = usbConnection4.transfer(byArray, string2, n, packet.length, 250).data;
                        } catch (Exception exception) {
                            received = new byte[0];
                        }
                        if (received.length == 0) continue;
                        reply = UsbRedirProtocolKt.encodeSimplePacket(packet.endpoint, packet.id, 0, received.length, received, this.sync);
                        break;
                    }
                } else {
                    byte[] data = packet.data;
                    try {
                        UsbConnection usbConnection = (UsbConnection)handler.connection;
                        String string = (String)handler.deviceName;
                        int n = packet.length;
                        // The OUT transfer passes 5000 as the last argument and is tried once; the
                        // data it returns does not go into the reply.
                        TransferResult result = usbConnection.transfer(data, string, id, n, 5000);
                        byte[] received = result.data;
                        // Success reports data.length as the count and sends no data back; any
                        // Exception instead gives status 4.
                        reply = UsbRedirProtocolKt.encodeSimplePacket(packet.endpoint, packet.id, 0, data.length, new byte[0], this.sync);
                    } catch (Exception e) {
                        long endpoint = packet.endpoint;
                        DelayHelper.checkRadix(16);
                        String hex = Integer.toString(id, 16);
                        String message = e.getMessage();
                        Log.w("UsbRedirServer", StringFormatter.build("interrupt OUT id=", " ep=0x", endpoint, hex).append(" failed: ").append(message).toString());
                        reply = UsbRedirProtocolKt.encodeSimplePacket(packet.endpoint, packet.id, 4, 0, new byte[0], this.sync);
                    }
                }
                // Here guard is the write lock. remove runs even when reply is null, so a mark for
                // this endpoint value is cleared whichever way polling stopped.
                synchronized (this.guard) {
                    boolean bl = keySetView.remove(packet.endpoint);
                    if (reply != null && !bl) {
                        DataOutputStream dataOutputStream = (DataOutputStream)this.output;
                        try {
                            dataOutputStream.write(reply);
                            dataOutputStream.flush();
                        } catch (Throwable ignored) {
                            // write failures are ignored
                        }
                    }
                    return;
                }
            }
        }
    }


    /**
     * Argument order differs from the control constructor: here the cancelled set comes before
     * sync and the write lock, there after them.
     */
    public UsbControlTask(final InterruptPacket interruptPacket, final TypedWrapper transfer, final ConcurrentHashMap.KeySetView cancelledIds, final boolean sync, final Object writeLock, final DataOutputStream out) {
        this.kind = 2;
        this.subject = interruptPacket;
        this.handler = transfer;
        this.payload = cancelledIds;
        this.sync = sync;
        this.guard = writeLock;
        this.output = out;
    }

    public UsbControlTask(final ControlPacket controlPacket, final TypedWrapper transfer, final boolean sync, final Object writeLock, final ConcurrentHashMap.KeySetView cancelledIds, final DataOutputStream out) {
        this.kind = 1;
        this.subject = controlPacket;
        this.handler = transfer;
        this.sync = sync;
        this.payload = writeLock;
        this.guard = cancelledIds;
        this.output = out;
    }
}
