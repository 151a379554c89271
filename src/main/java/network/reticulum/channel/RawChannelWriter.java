package network.reticulum.channel;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ByteArrays;
import unnamed.CompressingOutputStream;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Preconditions;

/**
 * OutputStream for writing raw bytes to a [Channel] as [StreamDataMessage]s.
 */
public final class RawChannelWriter extends OutputStream implements Closeable {

    /**
     * Empty holder; the marker constructor below only selects an overload and ignores its
     * argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Copied into every StreamDataMessage so frames from different writers on one channel stay
     * apart.
     */
    private final int streamId;
    private final Channel channel;

    /**
     * closed gates write() and lets close() run once; eofSent is copied into each outgoing frame's
     * eof flag.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private final AtomicBoolean eofSent = new AtomicBoolean(false);

    private final int mdu;

    /**
     * Creates a writer.
     *
     * @param streamId stream identifier multiplexed alongside other channels.
     * @param channel the channel to send messages through.
     */
    public RawChannelWriter(int streamId, Channel channel) {
        this.streamId = streamId;
        this.channel = channel;
        // Per-message byte budget: the channel MDU minus the framing overhead.
        this.mdu = channel.getMdu() - 2;

        // Register the message type on the channel so incoming StreamDataMessages
        // are accepted. If it is already registered we get ChannelException
        // and ignore it.
        try {
            channel.registerMessageType(0xFF00, () -> (MessageBase) new StreamDataMessage(), true);
        } catch (ChannelException ignored) {
            // already registered
        }
    }

    /**
     * Sends the given bytes as one or more [StreamDataMessage]s, each fitting
     * the channel MDU, compressing with BZ2 when the compressed payload
     * is smaller.
     */
    @Override
    public void write(byte[] bytes, int off, int len) {
        if (closed.get()) {
            Preconditions.throwIllegalState("Stream is closed");
            return;
        }
        byte[] data = ByteArrays.copyOfRange(bytes, off, off + len);
        int sent = 0;
        while (sent < data.length) {
            int n = writeInternal(Arrays.copyOfRange(data, sent, data.length));
            if (n == 0) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    throw sneakyThrow(ex);
                }
            }
            sent += n;
        }
    }

    /**
     * Only the low 8 bits of oneByte are sent, per the OutputStream contract, so 0x1FF becomes
     * 0xFF.
     */
    @Override
    public void write(int oneByte) throws IOException {
        // Single-byte write: convert to a fresh 1-byte array. Avoid for bulk
        // callers (use [write(byte[])] instead).
        write(new byte[]{(byte) oneByte});
    }

    /**
     * Sends the EOF message (zero-length data with `eof` flag set) and
     * marks this writer closed. Idempotent.
     */
    @Override
    public void close() {
        // compareAndSet lets exactly one caller run the drain and EOF send; repeated or concurrent
        // calls return at once.
        if (!closed.compareAndSet(false, true)) {
            return;
        }

        // Drain any in-flight data before closing. Wait up to 10x RTT.
        try {
            Long rtt = channel.getOutlet$rns_core().getRtt();
            // A null RTT falls back to 5000 and the value is read as milliseconds: RTT 200 gives a
            // 2000 ms wait, no RTT gives 50 s.
            long timeoutMs = (rtt != null ? rtt : 5_000L) * 10L;
            long deadline = System.currentTimeMillis() + timeoutMs;
            while (System.currentTimeMillis() < deadline) {
                if (channel.isReadyToSend()) break;
                // Polls every 50 ms and stops early once the channel is ready; an interrupt or any
                // other exception also ends the wait.
                Thread.sleep(50);
            }
        } catch (Exception ignored) {
            // best-effort drain — fall through to EOF send
        }

        // Send EOF (zero-length, eof=true).
        eofSent.set(true);
        // eofSent is set first so this empty frame goes out with eof=true.
        writeInternal(new byte[0]);
    }

    // -- Internal -----------------------------------------------------------

    public static final int MAX_CHUNK_LEN = 16384;
    public static final int COMPRESSION_TRIES = 4;

    /**
     * Builds and sends a single [StreamDataMessage] for the first chunk of
     * [data] that fits the MDU. Returns the number of bytes consumed.
     */
    private int writeInternal(byte[] data) {
        try {
            // At most 16384 bytes are looked at per call; the rest of a longer array is not
            // consumed.
            int chunkLen = Math.min(data.length, MAX_CHUNK_LEN);
            // Copy so the compressor and downstream code do not share
            // ownership of the caller's buffer.
            byte[] chunk = Arrays.copyOf(data, chunkLen);

            // Try compressing prefixes of length chunkLen / tries and use the
            // first one whose compressed form is smaller than both its input
            // length and the mdu. If no try qualifies, fall back to a raw send
            // capped at mdu.
            int consumedBytes = chunkLen;
            byte[] payload = null;
            boolean compressed = false;
            // tries runs 1 to 3, so for chunkLen 1000 the prefixes tried are 1000, 500 and 333
            // bytes.
            for (int tries = 1; tries < COMPRESSION_TRIES; tries++) {
                // Chunks of 32 bytes or fewer are never compressed.
                if (chunkLen > 32) {
                    int processedLength = chunkLen / tries;
                    byte[] processedData = compressBZ2(Arrays.copyOf(chunk, processedLength));
                    if (processedData.length < mdu && processedData.length < processedLength) {
                        payload = processedData;
                        consumedBytes = processedLength;
                        compressed = true;
                        break;
                    }
                }
            }
            // An empty array, as sent by close(), always lands here and yields an empty raw
            // payload with consumedBytes 0.
            if (!compressed) {
                payload = Arrays.copyOf(chunk, Math.min(mdu, chunk.length));
                consumedBytes = payload.length;
            }

            StreamDataMessage streamMsg = new StreamDataMessage();
            streamMsg.setStreamId(streamId);
            streamMsg.setData(payload);
            streamMsg.setEof(eofSent.get());
            streamMsg.setCompressed(compressed);

            channel.send(streamMsg);
            return consumedBytes;
        } catch (Exception ex) {
            // Only a not-ready link maps to 0 bytes consumed; every other failure propagates
            // unchanged, checked ones included.
            if (ex instanceof ChannelException
                    && ((ChannelException) ex).getType() == ChannelExceptionType.ME_LINK_NOT_READY) {
                // Channel isn't ready — caller must retry.
                return 0;
            }
            throw sneakyThrow(ex);
        }
    }

    /** The channel's factory of empty [StreamDataMessage]s, as a message factory hands it on. */
    public static MessageBase a() {
        return new StreamDataMessage();
    }

    // -- Test seams ---------------------------------------------------------

    public final boolean readable() {
        // Fixed capability answers: this stream is write-only and cannot seek.
        return false;
    }

    public final boolean seekable() {
        return false;
    }

    public final boolean writable() {
        return true;
    }

    /**
     * Exercises [writeInternal] directly with a specific payload, bypassing
     * the public [write] entry.
     */
    public final int writeChunkForTest(byte[] data) {
        // Returns the bytes consumed, which may be fewer than data.length.
        return writeInternal(data);
    }

    /**
     * Marks EOF as already-sent so a follow-up [writeChunkForTest] emits a
     * frame with the eof flag set.
     */
    public final void flagEofForTest() {
        eofSent.set(true);
    }

    // -- Compression --------------------------------------------------------

    private byte[] compressBZ2(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            CompressingOutputStream bz2Out = new CompressingOutputStream(out);
            bz2Out.write(data);
            // Closing before toByteArray lets the compressor finish writing its output into out.
            bz2Out.close();
        } catch (Exception ex) {
            throw sneakyThrow(ex);
        }
        return out.toByteArray();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable escape as-is; the RuntimeException return type
        // only enables "throw sneakyThrow(ex)".
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
