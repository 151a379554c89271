package unnamed;

/**
 * A connection log entry as the log dialog's Share names it (ShareIntentHandler kind 0): b is the
 * entry's profile label, which the shared text's subject carries.
 */
public final class LogInfo {
    public final String b;

    public LogInfo(String b) {
        this.b = b;
    }
}
