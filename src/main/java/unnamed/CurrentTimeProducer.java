package unnamed;

/** The wall clock as a ValueProducer: System.currentTimeMillis(). */
public final class CurrentTimeProducer implements ValueProducer {
    public static final CurrentTimeProducer INSTANCE = new CurrentTimeProducer();

    private CurrentTimeProducer() {
    }

    @Override
    public Object produce() {
        return System.currentTimeMillis();
    }
}
