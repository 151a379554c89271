package unnamed;

/** A polling loop on its own thread; stop ends it (TaskRunnable kind 10 is a posted stop). */
public final class Poller {
    public volatile boolean running;
    public volatile Thread thread;

    public static void stop(Poller poller) {
        poller.running = false;
        Thread thread = poller.thread;
        poller.thread = null;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
