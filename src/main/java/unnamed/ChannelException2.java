package unnamed;

/** An SSH protocol rule broken by a peer or by local input (key exchange, channel window, key or certificate format). */
public class ChannelException2 extends SshException {
    public ChannelException2(String message, Throwable cause) {
        super(message, cause);
    }
}
