package unnamed;

/** The code's name for an open web socket as TunnelWebSocket closes it: b(code, reason) is okhttp's close. */
public interface u66 {
    boolean b(int code, String reason);
}
