package unnamed;

/** The wall clock as a ValueProducer: System.currentTimeMillis(). */
public final class CurrentTimeProducer implements ValueProducer {
    public static final CurrentTimeProducer INSTANCE = new CurrentTimeProducer();

    @Override
    public Object invoke() {
        return System.currentTimeMillis();
    }
}
