package unnamed;

/**
 * The transport a TerminalSession carries in its transport field once it is connected;
 * TerminalAction's kind 1 closes it when the session ends.
 */
public interface TransportHandle {
    void close();
}
