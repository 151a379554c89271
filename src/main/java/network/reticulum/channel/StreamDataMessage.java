package network.reticulum.channel;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * One frame of a byte stream on a channel (system type 0xFF00). Wire form: a big-endian 16-bit
 * header (bit 15 eof, bit 14 compressed, bits 0-13 the stream id), then the data. The writer puts
 * data in already compressed (BZ2) when it sets the flag; unpack gives it back decompressed.
 */
public final class StreamDataMessage extends MessageBase {
    public static final int MSGTYPE = 0xFF00;

    private int streamId;
    private byte[] data = new byte[0];
    private boolean eof;
    private boolean compressed;

    @Override
    public int getMsgType() {
        return MSGTYPE;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public boolean getEof() {
        return eof;
    }

    public void setEof(boolean eof) {
        this.eof = eof;
    }

    public boolean getCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public byte[] pack() {
        int header = streamId & 0x3FFF;
        if (eof) header |= 0x8000;
        if (compressed) header |= 0x4000;
        byte[] raw = new byte[2 + data.length];
        raw[0] = (byte) (header >> 8);
        raw[1] = (byte) header;
        System.arraycopy(data, 0, raw, 2, data.length);
        return raw;
    }

    @Override
    public void unpack(byte[] raw) throws IOException {
        int header = ((raw[0] & 0xFF) << 8) | (raw[1] & 0xFF);
        streamId = header & 0x3FFF;
        eof = (header & 0x8000) != 0;
        compressed = (header & 0x4000) != 0;
        byte[] body = new byte[raw.length - 2];
        System.arraycopy(raw, 2, body, 0, body.length);
        if (compressed) {
            try (BZip2CompressorInputStream in = new BZip2CompressorInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        data = body;
    }
}
