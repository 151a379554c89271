package unnamed;

import java.io.DataOutputStream;
import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/**
 * The kind of the merged two-argument action that builds: kind 7, the usbredir isochronous stream's
 * packet callback (invoked with the packet's status code and its bytes), which sends one iso packet
 * to the peer, or queues it while the stream is not ready. The first commit's whole class, with
 * its Compose kinds 0-6 (on composables no file defines), waits in src/unbuilt.
 */
public final class FrameSendAction implements Function2 {
    public final byte kind;
    public final Object onCancel;
    public final int flags;
    public final boolean checked;
    public final Object friendlyName;
    public final Object onApply;
    public final Object tooltip;
    public final Object pendingProv;

    /**
     * Kind 7 sends one frame. Its arguments are stored untyped here and cast back in the default
     * branch of invoke.
     */
    public FrameSendAction(int i, boolean z, Object lock, ReadyFlag readyFlag, ArrayList pendingFrames, Object channel, DataOutputStream out) {
        this.kind = (byte) 7;
        this.flags = i;
        this.checked = z;
        this.onCancel = lock;
        this.friendlyName = readyFlag;
        this.tooltip = pendingFrames;
        this.onApply = channel;
        this.pendingProv = out;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Any kind without its own case, including 7, sends a frame. obj must be a non-null
            // Integer code and obj2 a non-null byte array, or the unboxing or length read throws.
            default: {
                UnitHolder unit = UnitHolder.INSTANCE;
                int header = this.flags;
                boolean flag = this.checked;
                Object lock = this.onCancel;
                ReadyFlag readyFlag = (ReadyFlag) this.friendlyName;
                ArrayList pendingFrames = (ArrayList) this.tooltip;
                Object channel = this.onApply;
                DataOutputStream out = (DataOutputStream) this.pendingProv;
                int code = (Integer) obj;
                byte[] payload = (byte[]) obj2;
                int length = payload.length;
                int hasPayload;
                // Bit 0x80 of the header decides whether a payload body is sent.
                if ((header & 0x80) != 0) {
                    hasPayload = 1;
                } else {
                    hasPayload = 0;
                }
                // The body is kept only when bit 0x80 is set and the code is 0. In every other
                // case an empty body is sent.
                if (hasPayload == 0 || code != 0) {
                    payload = new byte[0];
                }
                // The length field does not always match the body. With bit 0x80 clear and code 0,
                // it keeps the caller's payload length while no body follows. With header 0x81,
                // code 0 and 10 bytes, the frame is 14 bytes with length 10. With header 0x01,
                // code 0 and 10 bytes, it is 4 bytes with length 10. Any nonzero code gives 4
                // bytes with length 0.
                if (hasPayload != 0) {
                    length = payload.length;
                } else if (code != 0) {
                    length = 0;
                }
                // Frame layout: header byte, code byte, 16-bit length, then the payload
                byte[] frame = new byte[payload.length + 4];
                // Header and code are narrowed to one byte each, so only their low 8 bits are
                // written.
                frame[0] = (byte) header;
                frame[1] = (byte) code;
                // Only the low 16 bits of the length are kept, written into frame bytes 2 and 3.
                PacketCodec.putUInt16(2, 0xffff & length, frame);
                if (payload.length != 0) {
                    System.arraycopy(payload, 0, frame, 4, payload.length);
                }
                byte[] packet = PacketCodec.encodeFrame(0L, 102, flag, frame);
                // Queue the packet while the channel is not ready yet
                synchronized (lock) {
                    if (!readyFlag.ready) {
                        pendingFrames.add(packet);
                        return unit;
                    }
                }
                // Any Throwable from the write is discarded. The packet is not queued again, and
                // the caller gets unit just as on success.
                try {
                    FrameWriter.write(channel, out, packet);
                } catch (Throwable ignored) {
                }
                return unit;
            }
        }
    }
}
