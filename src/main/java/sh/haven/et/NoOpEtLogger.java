package sh.haven.et;

/**
 * Log-sink that drops every event.
 */
public final class NoOpEtLogger implements EtLogger {
    public static final NoOpEtLogger INSTANCE = new NoOpEtLogger();

    private NoOpEtLogger() {}

    @Override
    public void d(String tag, String message) {
        tag.getClass();
        message.getClass();
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        tag.getClass();
        message.getClass();
    }
}
