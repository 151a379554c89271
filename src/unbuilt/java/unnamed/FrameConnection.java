/*
 * Writes small binary control frames to one output stream and lets threads wait for replies or for
 * write readiness. Each write holds the fair writeLock, so frames from different threads never
 * interleave, and an IOException during a write is dropped. sendFlags and sendConfig raise
 * writeReady once their write ends. awaitWriteReady and awaitReply each block for a bounded time
 * on their own condition and then clear their flag.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FrameConnection {
    public FrameDecoder decoder;
    public FrameEncoder encoder;
    public ProtocolVersion frameHandler;
    /**
     * Always eight entries, so sendConfig can pack them into the single flags byte of the config
     * frame.
     */
    public final boolean[] flagBits;
    public CountingInputStream sessionHandler;
    public final Animator2 transport;
    public volatile int localWindow;
    public int sendWindow;
    public int sendLimit;
    public volatile int remoteWindow;
    public volatile boolean closed;
    public InputStream input;
    public OutputStream output;
    public volatile boolean replyReceived;
    public volatile boolean writeReady;
    public final ReentrantLock writeLock;
    public final ReentrantLock replyLock;
    public final Condition replySignal;
    public final ReentrantLock writeReadyLock;
    public final Condition writeReadySignal;

    public FrameConnection(Animator2 animator2, BufferedInputStream bufferedInputStream, OutputStream outputStream) {
        this.transport = animator2;
        this.input = bufferedInputStream;
        this.output = outputStream;
        // Fair lock: waiting writers acquire it in arrival order, so one busy sender cannot starve
        // the others.
        this.writeLock = new ReentrantLock(true);
        this.replyLock = new ReentrantLock();
        this.replySignal = this.replyLock.newCondition();
        this.writeReadyLock = new ReentrantLock();
        this.writeReadySignal = this.writeReadyLock.newCondition();
        this.flagBits = new boolean[8];
    }

    /**
     * Reads each volatile window once into a local, so the packet carries one snapshot of both.
     * Unlike sendFlags and sendConfig, it does not raise writeReady.
     */
    public final void sendStatus(boolean enabled) {
        int remote = this.remoteWindow;
        int local = this.localWindow;
        StatusPacket statusPacket = new StatusPacket();
        statusPacket.enabled = enabled;
        statusPacket.remoteWindow = remote;
        statusPacket.localWindow = local;
        sendPacket(statusPacket);
    }

    public final void sendFlags(int value, boolean flag) {
        this.writeLock.lock();
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(this.output);
            // Eight-byte frame: type 4, a boolean byte, two zero bytes, then value as a big-endian
            // int. For example, value 1 with flag true is 04 01 00 00 00 00 00 01.
            dataOutputStream.writeByte(4);
            dataOutputStream.writeBoolean(flag);
            dataOutputStream.write(new byte[2]);
            dataOutputStream.writeInt(value);
            this.output.flush();
        } catch (IOException ignored) {
        } finally {
            this.writeLock.unlock();
        }
        // Runs after the lock is released and even when the write failed, because the IOException
        // is swallowed above.
        notifyWriteReady();
    }

    public final void sendPacket(Encodable encodable) {
        this.writeLock.lock();
        try {
            // The packet writes its own bytes while writeLock is held, so no other frame can slip
            // in between.
            encodable.encode(this.output);
            this.output.flush();
        } catch (IOException ignored) {
        } finally {
            this.writeLock.unlock();
        }
    }

    public final void sendConfig() {
        // pack the flag array into one byte, bit n for flagBits[n]
        int flags = 0;
        for (int bit = 0; bit < 8; bit++) {
            if (this.flagBits[bit]) {
                flags |= 1 << bit;
            }
        }
        int window = this.sendWindow;
        int limit = this.sendLimit;
        this.writeLock.lock();
        try {
            DataOutputStream dataOutputStream = new DataOutputStream(this.output);
            // Six-byte frame: type 5, the flags byte, then window and limit as big-endian 16-bit
            // shorts. writeShort keeps only the low 16 bits, so 65536 is sent as 0.
            dataOutputStream.writeByte(5);
            dataOutputStream.writeByte(flags);
            dataOutputStream.writeShort(window);
            dataOutputStream.writeShort(limit);
            this.output.flush();
        } catch (IOException ignored) {
        } finally {
            this.writeLock.unlock();
        }
        notifyWriteReady();
    }

    public final void notifyWriteReady() {
        this.writeReadyLock.lock();
        try {
            // The flag is set under writeReadyLock before signalling, so a waiter that checks
            // writeReady after locking never misses a signal sent before it began waiting.
            this.writeReady = true;
            this.writeReadySignal.signalAll();
        } finally {
            this.writeReadyLock.unlock();
        }
    }

    /**
     * Waits at most 2000 ms and returns whatever replyReceived holds at that point. Clearing the
     * flag means each reply satisfies only one call.
     */
    public final boolean awaitReply() throws InterruptedException {
        this.replyLock.lock();
        try {
            if (!this.replyReceived) {
                this.replySignal.await(2000L, TimeUnit.MILLISECONDS);
            }
            boolean received = this.replyReceived;
            this.replyReceived = false;
            return received;
        } finally {
            this.replyLock.unlock();
        }
    }

    /**
     * Waits at most 33 ms and then clears writeReady either way, so the caller cannot tell a
     * signal from a timeout.
     */
    public final void awaitWriteReady() throws InterruptedException {
        this.writeReadyLock.lock();
        try {
            if (!this.writeReady) {
                this.writeReadySignal.await(33L, TimeUnit.MILLISECONDS);
            }
            this.writeReady = false;
        } finally {
            this.writeReadyLock.unlock();
        }
    }
}
