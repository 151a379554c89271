package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import network.reticulum.channel.MessageBase;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;

/**
 * The rnsh command-exited message (type 7): the remote command's exit code, packed as one
 * MessagePack integer.
 */
public final class TerminalMessage extends MessageBase {
    public final int msgType;
    public int exitCode;

    public TerminalMessage() {
        this.msgType = HangulCodes.hangulAt7;
    }

    @Override
    public final int getMsgType() {
        return this.msgType;
    }

    @Override
    public final byte[] pack() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (MessagePacker packer = MessagePack.newDefaultPacker(bos)) {
            packer.packInt(exitCode);
        }
        return bos.toByteArray();
    }

    @Override
    public final void unpack(byte[] data) throws IOException {
        try (MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(data)) {
            this.exitCode = unpacker.unpackInt();
        }
    }
}
