package unnamed;

/**
 * The SSH layer's protocol failure (bad window adjust, unsupported or malformed key, channel that did not
 * open): unchecked, since coroutine bodies declare it on invokeSuspend.
 */
public class ChannelException2 extends RuntimeException {
    public ChannelException2(String message, Throwable cause) {
        super(message, cause);
    }
}
