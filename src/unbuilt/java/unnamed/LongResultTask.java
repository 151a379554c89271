/*
 * Scheduled task whose runOnce calls its producer. The three-argument constructor sets mode 0,
 * which discards the value and returns -1. The two-argument one sets mode 1 with cancelable true
 * and returns the produced Number as a long.
 */
package unnamed;

public final class LongResultTask extends ScheduledTask {
    public final ValueProducer source;

    public final byte mode;

    public LongResultTask(String name, ValueProducer source) {
        super(name, true);
        this.mode = 1;
        this.source = source;
    }

    @Override
    public final long runOnce() {
        byte mode = this.mode;
        ValueProducer source = this.source;
        switch (mode) {
            case 0:
                source.produce();
                return -1L;
            default:
                // A result that is not a Number throws ClassCastException here.
                return ((Number) source.produce()).longValue();
        }
    }

    public LongResultTask(ValueProducer source, String name, boolean cancelable) {
        super(name, cancelable);
        this.mode = 0;
        this.source = source;
    }
}
