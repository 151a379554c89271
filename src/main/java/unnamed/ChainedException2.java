package unnamed;

import java.io.IOException;

/** A failed chat request or stream: the message says what failed, with the cause when there is one. */
public class ChainedException2 extends IOException {
    public ChainedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
