/*
 * Message carrying four ints, which pack writes as a msgpack array and unpack reads back into the
 * same fields. The type id is taken from HangulCodes.hangulAt2 at construction and never changes
 * afterwards.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import network.reticulum.channel.MessageBase;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

public final class PackedIntQuadMessage extends MessageBase {
    public int firstValue;
    public final int msgType;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;

    /**
     * Only the first two values are set here, and the third and fourth start at 0 until they are
     * assigned or unpacked.
     */
    public PackedIntQuadMessage(int firstValue, int secondValue) {
        this.msgType = HangulCodes.hangulAt2;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    // Serialized as a msgpack array of the four values.
    @Override // network.reticulum.channel.MessageBase
    public byte[] pack() throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(byteArrayOutputStream);
        // On both failure and success, CloseUtils.closeFinally is called with the packer before
        // the bytes are read out. It receives the thrown error on failure and null on success.
        try {
            packer.packArrayHeader(4);
            packer.packInt(this.firstValue);
            packer.packInt(this.secondValue);
            packer.packInt(this.thirdValue);
            packer.packInt(this.fourthValue);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseUtils.closeFinally(packer, th);
            }
        }
        CloseUtils.closeFinally(packer, null);
        return byteArrayOutputStream.toByteArray();
    }

    @Override // network.reticulum.channel.MessageBase
    public void unpack(byte[] raw) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(raw);
        // The header is consumed, and then exactly four ints are read in the order pack writes
        // them, so the two methods must change together.
        unpacker.unpackArrayHeader();
        this.firstValue = unpacker.unpackInt();
        this.secondValue = unpacker.unpackInt();
        this.thirdValue = unpacker.unpackInt();
        this.fourthValue = unpacker.unpackInt();
    }

    @Override // network.reticulum.channel.MessageBase
    public int getMsgType() {
        return this.msgType;
    }
}
