/*
 * Hello message for a Reticulum channel carrying a client version string and a protocol version
 * number. It travels as a two-element MessagePack array, and pack and unpack must keep the same
 * field order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import network.reticulum.channel.MessageBase;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

public final class RnshHelloMessage extends MessageBase {

    public final int msgType;
    public String clientVersion;
    public int protocolVersion;

    public RnshHelloMessage() {
        this.clientVersion = "rnsh-kt/0.1.0";
        this.protocolVersion = 1;
        this.msgType = HangulCodes.hangulAt5;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final byte[] pack() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(bos);
        try {
            // Two elements: the version string first, then the protocol integer; unpack reads them
            // back in this order.
            packer.packArrayHeader(2);
            packer.packString(this.clientVersion);
            packer.packInt(this.protocolVersion);
        } catch (Throwable e) {
            // On failure the packer is handed to closeFinally with the cause, and then the error
            // is rethrown undeclared.
            try {
                throw sneakyThrow(e);
            } finally {
                CloseUtils.closeFinally(packer, e);
            }
        }
        CloseUtils.closeFinally(packer, null);
        // MessagePacker buffers its output, so bos is read only after closeFinally has run on the
        // packer.
        byte[] byteArray = bos.toByteArray();
        return byteArray;
    }

    @Override
    public final void unpack(byte[] data) throws IOException {
        try {
            MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data);
            unpacker.unpackArrayHeader();
            String version = unpacker.unpackString();
            // Fields are overwritten in place, so unpack changes this instance rather than
            // building a new one.
            this.clientVersion = version;
            this.protocolVersion = unpacker.unpackInt();
        } catch (Throwable t) {
            // Any decoding error, including malformed data, escapes undeclared through
            // sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
