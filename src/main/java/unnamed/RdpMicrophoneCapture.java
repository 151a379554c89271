/*
 * Bridges an RDP session's microphone open and close requests to an audio stream opened through
 * contextHolder, holding the current stream in activeStream. Opening checks the closed state, the
 * RECORD_AUDIO permission and the parameter ranges, then replaces any earlier stream and reports
 * success as true. onMicClose and close both go through stopCapture, which takes the stream out
 * atomically and closes it. Once close has run, the closed flag stays set and every later open
 * returns false. Messages go to logger with a level string of D or E first.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import sh.haven.rdp.MicrophoneCallback;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;

public final class RdpMicrophoneCapture implements MicrophoneCallback, Closeable {
    /**
     * This flag is set once by close and never cleared. Opening checks it before and after a new
     * stream is stored.
     */
    public final AtomicBoolean closed;
    public final CanvasState contextHolder;
    public final Function2 logger;
    /**
     * Holds the current stream or null. Atomic swaps let open and stop run at the same time
     * without losing a stream that still needs closing.
     */
    public final AtomicReference activeStream;
    public final StreamOpener openStream;

    public RdpMicrophoneCapture(CanvasState contextHolder, StreamOpener openStream, Function2 logger) {
        this.contextHolder = contextHolder;
        this.openStream = openStream;
        this.logger = logger;
        this.activeStream = new AtomicReference(null);
        this.closed = new AtomicBoolean(false);
    }

    /**
     * Returns true only when a stream was present. Swapping in null first means two concurrent
     * calls can never both close the same stream.
     */
    public final boolean stopCapture() {
        Closeable previous = (Closeable)this.activeStream.getAndSet(null);
        if (previous == null) {
            return false;
        } else {
            try {
                previous.close();
            } catch (Throwable ignored) {
                // best effort: a failing close must not stop shutdown
            }

            return true;
        }
    }

    public final void close() {
        // compareAndSet lets only the first call stop the capture, so repeated close calls do
        // nothing.
        if (this.closed.compareAndSet(false, true)) {
            this.stopCapture();
        }

    }

    @Override
    public final void onMicClose() {
        // The message is logged only when a stream was actually stopped, so a close with nothing
        // open stays silent.
        if (this.stopCapture()) {
            this.logger.invoke("D", "RDP microphone capture stopped");
        }

    }

    @Override
    public final boolean onMicOpen_4KLctTY(int sampleRate, short channels, int framesPerPacket) {
        if (this.closed.get()) {
            return false;
        } else if (((Context) this.contextHolder.context).checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            this.logger.invoke("D", "RDP microphone capture waiting for RECORD_AUDIO permission");
            return false;
        } else {
            // channels holds an unsigned 16-bit count. The 0xffff mask keeps values above 32767
            // positive, so they fail the range check below instead of turning negative.
            int channelCount = channels & 0xffff;
            // Accepted ranges are 8000 to 48000 Hz, 1 or 2 channels, and 1 to 48000 frames per
            // packet.
            if (8000 <= sampleRate && sampleRate < 48001 && 1 <= channelCount && channelCount < 3 && 1 <= framesPerPacket && framesPerPacket < 48001) {
                // Each sample takes two bytes. For example, 480 frames in stereo gives a 480 * 2 *
                // 2 = 1920 byte buffer, and the largest allowed case is 192000.
                int bufferSize = framesPerPacket * channelCount * 2;
                this.stopCapture();

                Object result;
                Closeable opened;
                try {
                    MultiCaseFunction callback = new MultiCaseFunction(this, (byte) 27);
                    result = this.contextHolder.open(sampleRate, channelCount, bufferSize, callback);
                } catch (Throwable error) {
                    // A thrown error becomes a Failure, so both failure paths share the logging
                    // and the null result below.
                    result = new Failure(error);
                }

                Throwable failure = FailureCheck.exceptionOf(result);
                if (failure != null) {
                    this.logger.invoke("E", "RDP microphone open failed: " + failure.getMessage());
                }

                if (result instanceof Failure) {
                    opened = null;
                } else {
                    opened = (Closeable)result;
                }

                if (opened != null) {
                    // close may have run while the stream was opening. In that case the new stream
                    // is closed at once and is not stored.
                    if (this.closed.get()) {
                        try {
                            opened.close();
                        } catch (Throwable ignored) {
                            // best effort: the capture was closed meanwhile
                        }

                        return false;
                    }

                    // getAndSet returns any stream another call stored in the meantime, and that
                    // stream is closed here so only the new one stays active.
                    Closeable previous = (Closeable)this.activeStream.getAndSet(opened);
                    if (previous != null) {
                        try {
                            previous.close();
                        } catch (Throwable ignored) {
                            // best effort: the replaced stream is discarded anyway
                        }
                    }

                    // close may also have run after the check above; then the stored stream is
                    // taken back and closed.
                    if (this.closed.get()) {
                        this.stopCapture();
                        return false;
                    }

                    this.logger.invoke("D", StringConcat.builder("RDP microphone capture active (", sampleRate, "Hz ", "ch ", channelCount).append(framesPerPacket).append("fpp)").toString());
                    return true;
                } else {
                    return false;
                }
            } else {
                // Rejected parameters are logged with their values, and an existing stream is left
                // running.
                this.logger.invoke("E", StringConcat.builder("RDP microphone open rejected invalid params (", sampleRate, "Hz ", "ch ", channelCount).append(framesPerPacket).append("fpp)").toString());
                return false;
            }
        }
    }
}
