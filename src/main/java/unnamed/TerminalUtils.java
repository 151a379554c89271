package unnamed;

/** Session states by name as the session registry reports them. */
public final class TerminalUtils {
    private TerminalUtils() {
    }

    /** A manager's state by its name: a RUNNING session is connected; the other names are ConnectionStatus's own. */
    public static ConnectionStatus parseEnumValue(String name) {
        return "RUNNING".equals(name) ? ConnectionStatus.CONNECTED : ConnectionStatus.valueOf(name);
    }
}
