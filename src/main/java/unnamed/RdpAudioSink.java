package unnamed;

import java.io.Closeable;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import sh.haven.rdp.AudioCallback;

/**
 * Audio callback that hands its events to a single daemon worker thread
 * through a bounded queue. When the queue is full the oldest entry is
 * dropped to make room for the newest.
 */
public final class RdpAudioSink
implements AudioCallback,
Closeable {
    public final String name;
    public final ValueProducer handler;
    public final ArrayBlockingQueue queue;
    public final AtomicBoolean closed;
    public final AtomicBoolean started;
    public volatile Thread worker;

    public RdpAudioSink(String name, ReferenceInvoker audioPlayerFactory) {
        ValueProducer object;
        object = new TransactionWrapper(audioPlayerFactory, (byte) 5);
        if (name == null) throw new NullPointerException("name");
        this.name = name;
        this.handler = object;
        // Fixed capacity of 32; beyond that, older events are dropped by enqueue.
        this.queue = new ArrayBlockingQueue(32);
        this.closed = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
    }

    /**
     * Starts the worker on first use, then enqueues. While the queue is full
     * the oldest entry is dropped; if that entry is the shutdown marker it is
     * put back and the event is discarded.
     */
    public final void enqueue(AudioEvent ev) {
        if (this.closed.get()) {
            return;
        }
        // compareAndSet lets only the first caller start the worker, even when calls race.
        if (!this.closed.get() && this.started.compareAndSet(false, true)) {
            Thread thread = new Thread(new SwitchRunnable(this, (byte) 8), StringConcat.concat("rdp-audio-", this.name));
            thread.setDaemon(true);
            thread.start();
            this.worker = thread;
        }
        AudioEvent polled;
        AudioShutdown shutdown;
        do {
            if (this.queue.offer(ev)) {
                return;
            }
            // poll may return null if the worker drained the queue in between; null is not the
            // marker, so the loop retries the offer.
            polled = (AudioEvent)this.queue.poll();
            shutdown = AudioShutdown.INSTANCE;
        } while (!Objects2.areEqual(polled, shutdown));
        this.queue.offer(shutdown);
    }

    @Override
    public final void close() {
        // Only the first close proceeds; later calls return at once.
        if (!this.closed.compareAndSet(false, true)) return;
        Thread thread = this.worker;
        // No worker was ever started, so there is nothing to stop.
        if (thread == null) {
            return;
        }
        // Pending events are discarded so the marker always fits and is the next item taken.
        this.queue.clear();
        this.queue.offer((Object)AudioShutdown.INSTANCE);
        try {
            // Waits at most 500 ms; the worker is a daemon thread, so a slow one does not hold up
            // process exit.
            thread.join(500L);
        } catch (InterruptedException interruptedException) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
        this.worker = null;
    }

    @Override
    public final void onAudioClose() {
        if (this.closed.get()) {
            return;
        }
        // Without a running worker a close event is not sent, so it never starts a thread just to
        // close.
        if (!this.started.get()) {
            return;
        }
        AudioClose audioClose = AudioClose.INSTANCE;
        this.enqueue((AudioEvent)audioClose);
    }

    @Override
    public final void onAudioPcm_PGSB9v0(byte[] pcm, int sampleRateHz, short channels) {
        if (this.closed.get()) {
            return;
        }
        if (pcm.length == 0) {
            return;
        }
        // Channels are read as unsigned 16 bits, so a raw value of -1 becomes 65535 and is
        // dropped; only 1 or 2 channels pass.
        int channelCount = channels & 0xFFFF;
        if (sampleRateHz <= 0) return;
        if (!(1 <= channelCount && channelCount < 3)) return;
        AudioPcm audioPcm = new AudioPcm(pcm, sampleRateHz, channelCount);
        this.enqueue((AudioEvent)audioPcm);
    }

    @Override
    public final void onAudioVolume(float left, float right) {
        if (this.closed.get()) {
            return;
        }
        Volume audioVolume = new Volume(left, right);
        this.enqueue((AudioEvent)audioVolume);
    }
}
