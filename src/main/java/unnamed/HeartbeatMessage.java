package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import network.reticulum.channel.MessageBase;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

/**
 * The rnsh error message (type 6): the server's error text and whether it ends the session. The
 * wire form is a MessagePack array (message, fatal, data); data is written as nil and skipped on read.
 */
public final class HeartbeatMessage extends MessageBase {
    public final int msgType;
    public String message;
    public boolean fatal;

    public HeartbeatMessage() {
        this.msgType = HangulCodes.hangulAt6;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final byte[] pack() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (MessagePacker packer = MessagePack.newDefaultPacker(bos)) {
            packer.packArrayHeader(3);
            if (message == null) {
                packer.packNil();
            } else {
                packer.packString(message);
            }
            packer.packBoolean(fatal);
            packer.packNil();
        }
        return bos.toByteArray();
    }

    @Override
    public final void unpack(byte[] data) throws IOException {
        try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data)) {
            int count = unpacker.unpackArrayHeader();
            this.message = unpacker.tryUnpackNil() ? null : unpacker.unpackString();
            this.fatal = unpacker.unpackBoolean();
            for (int i = 2; i < count; i++) {
                unpacker.skipValue();
            }
        }
    }
}
