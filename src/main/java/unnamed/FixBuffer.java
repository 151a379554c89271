package unnamed;

import java.util.ArrayDeque;

/** The most recent time fixes, oldest first, up to a fixed count. */
public final class FixBuffer {
    private final int capacity;
    private final ArrayDeque<FixSample> samples = new ArrayDeque<>();

    public FixBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(FixSample sample) {
        samples.addLast(sample);
        while (samples.size() > capacity) {
            samples.removeFirst();
        }
    }
}
