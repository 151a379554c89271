/*
 * SSLException subtype that keeps both a reason message and its underlying cause.
 */
package unnamed;

import javax.net.ssl.SSLException;

public class SslErrorException extends SSLException {
    public SslErrorException(String reason, Throwable cause) {
        super(reason, cause);
    }
}
