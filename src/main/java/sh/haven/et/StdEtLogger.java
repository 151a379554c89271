package sh.haven.et;

/**
 * Writes ET events to stdout / stderr.
 */
public final class StdEtLogger implements EtLogger {
    public static final StdEtLogger INSTANCE = new StdEtLogger();

    private StdEtLogger() {}

    @Override
    public void d(String tag, String message) {
        tag.getClass();
        message.getClass();
        String line = "[" + tag + "] " + message;
        System.out.println((Object) line);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        tag.getClass();
        message.getClass();
        System.err.println("[" + tag + "] ERROR: " + message);
        if (throwable != null) {
            throwable.printStackTrace(System.err);
        }
    }
}
