/*
 * Channel message that puts a two-byte big-endian header before its payload. The header holds a
 * 14-bit sequence in its low bits, splitFlag in bit 15 and compressedFlag in bit 14. unpack reads
 * the same layout back and, when the compressed flag is set, replaces the payload with what
 * InflateInputStream reads from it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import network.reticulum.channel.MessageBase;

public final class SequencedMessage extends MessageBase {

    public int sequence;
    public boolean splitFlag;
    public boolean compressedFlag;
    public final int msgType;
    public byte[] payload;

    public SequencedMessage() {
        int baseType = MessageTypes.BASE;
        this.msgType = MessageTypes.SEQUENCED;
        payload = new byte[0];
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    public byte[] pack() {
        // Sequences wrap at 14 bits, so 16385 (0x4001) is packed as 1.
        int header = sequence & 0x3fff;
        if (splitFlag) {
            header |= 0x8000;
        }
        if (compressedFlag) {
            header |= 0x4000;
        }

        byte highByte = (byte) ((header >> 8) & 0xff);
        byte lowByte = (byte) (header & 0xff);

        byte[] headerBytes = {highByte, lowByte};
        return ByteArrays.concat(headerBytes, payload);
    }

    @Override
    public void unpack(byte[] raw) throws IOException {
        // getClass throws NullPointerException on null input.
        raw.getClass();

        // Input shorter than two bytes leaves every field as it was.
        if (raw.length < 2) return;

        int header = ((raw[0] & 0xff) << 8) | (raw[1] & 0xff);
        this.sequence = header & 0x3fff;
        this.splitFlag = (header & 0x8000) != 0;
        this.compressedFlag = (header & 0x4000) != 0;

        byte[] data = raw.length > 2 ?
                ByteArrays.copyRange(raw, 2, raw.length) :
                new byte[0];
        this.payload = data;

        // An empty payload is kept as is even when the flag is set.
        if (compressedFlag && data.length != 0) {
            ByteArrayInputStream bis = new ByteArrayInputStream(payload);
            InflateInputStream iis = new InflateInputStream(bis);
            payload = CommonUtils.readAllBytes(iis);
        }
    }
}
