/*
 * Runs one bulk USB transfer for a packet on a worker thread and writes the encoded reply to a
 * shared output stream. A final packet with no connection future is polled with short transfers
 * until data arrives, it is cancelled, the thread is interrupted or the device closes; every other
 * packet gets a single transfer whose failure is answered with status 4. The inFlight set holds
 * cancel marks per endpoint, and the write lock keeps replies from several tasks from mixing on
 * the stream.
 */
package unnamed;

import android.util.Log;

import java.io.DataOutputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class UsbBulkTransferTask implements Runnable {
    public final BulkPacket packet;
    public final boolean hasConnectionFuture;
    public final TypedWrapper connectionFuture;
    /**
     * Endpoints whose transfer has been marked cancelled; the poll loop stops when its endpoint
     * appears here, and run removes the entry at the end, discarding the reply if it was present.
     */
    public final ConcurrentHashMap.KeySetView inFlight;
    public final int timeout;
    public final boolean complete;
    /**
     * Shared with the other tasks that write to out, so encoded replies never interleave on the
     * stream.
     */
    public final Object writeLock;
    public final DataOutputStream out;

    public UsbBulkTransferTask(final BulkPacket packet, final boolean hasConnectionFuture, final TypedWrapper connectionFuture, final ConcurrentHashMap.KeySetView inFlight, final int timeout, final boolean complete, final Object writeLock, final DataOutputStream out) {
        this.packet = packet;
        this.hasConnectionFuture = hasConnectionFuture;
        this.connectionFuture = connectionFuture;
        this.inFlight = inFlight;
        this.timeout = timeout;
        this.complete = complete;
        this.writeLock = writeLock;
        this.out = out;
    }

    @Override
    public final void run() {
        BulkPacket packet = this.packet;
        boolean hasConnectionFuture = this.hasConnectionFuture;
        TypedWrapper futureheld = this.connectionFuture;
        ConcurrentHashMap.KeySetView inflight = this.inFlight;
        int timeout = this.timeout;
        boolean complete = this.complete;
        Object lock = this.writeLock;
        DataOutputStream out = this.out;
        byte[] response;
        // Only a final packet with no connection future takes the polling path; every other packet
        // does exactly one transfer.
        if (packet.isFinal() && !hasConnectionFuture) {
            // poll until data arrives, the transfer is cancelled or the device handle is gone
            while (true) {
                // Checked before each attempt, so a cancel mark or an interrupt ends polling with
                // a null reply and nothing is written.
                if (!inflight.contains(packet.endpoint) && !Thread.currentThread().isInterrupted()) {
                    UsbConnection usb = (UsbConnection) futureheld.connection;
                    String busId = (String) futureheld.deviceName;
                    // When the device name is no longer among the open devices, the loop falls
                    // through to a null reply.
                    if (usb.openDevices.containsKey(busId)) {
                        byte[] data;
                        try {
                            int id = packet.id;
                            byte[] emptyBytes = new byte[0];
                            int length = packet.length;
                            // Sends an empty buffer with the packet's length; the timeout of 250
                            // is short compared with the 5000 of the single transfer, so the
                            // cancel and interrupt checks come round often.
                            data = ((UsbConnection) futureheld.connection).transfer(emptyBytes, (String) futureheld.deviceName, id, length, 250).data;
                        } catch (Exception unused) {
                            // A failed attempt counts as no data, so it is retried like an empty
                            // read instead of ending the loop.
                            data = new byte[0];
                        }
                        if (data.length == 0) {
                            continue;
                        }
                        // Status 0 with the received bytes; the length argument always evaluates
                        // to data.length.
                        response = HavenUtils.encodeBulk(packet, 0, 0 == 0 ? data.length : 0, data, timeout, complete);
                        break;
                    }
                }
                response = null;
                break;
            }
        } else {
            byte[] srcDestB = packet.data;
            int idB = packet.id;
            try {
                int length = packet.length;
                byte[] data = ((UsbConnection) futureheld.connection).transfer(srcDestB, (String) futureheld.deviceName, idB, length, 5000).data;
                // For a final packet the reply carries the received bytes and their count;
                // otherwise it carries no bytes and reports the length of the data sent, so 512
                // bytes sent give length 512 with an empty payload.
                response = HavenUtils.encodeBulk(packet, 0, packet.isFinal() ? data.length : srcDestB.length, !packet.isFinal() ? new byte[0] : data, timeout, complete);
            } catch (Exception usbEx) {
                long endpoint = packet.endpoint;
                DelayHelper.checkRadix(16);
                String epHex = Integer.toString(idB, 16);
                String message = usbEx.getMessage();
                Log.w("UsbRedirServer",
                        StringHelpers.labeled("bulk id=", " ep=0x", endpoint, epHex).append(" failed: ").append(message).toString());
                // Status 4 with an empty payload answers the peer instead of leaving the request
                // without a reply.
                response = HavenUtils.encodeBulk(packet, 4, 0, new byte[0], timeout, complete);
            }
        }
        synchronized (lock) {
            // Removal runs even when the reply is null, so a cancel mark never outlives its
            // transfer; a true result means the transfer was cancelled and its reply is dropped.
            boolean removed = inflight.remove(packet.endpoint);
            if (response != null && !removed) {
                try {
                    out.write(response);
                    out.flush();
                } catch (Throwable ignored) {
                    // the peer is gone; there is nobody left to report to
                }
            }
        }
    }
}
