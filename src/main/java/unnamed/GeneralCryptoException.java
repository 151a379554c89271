package unnamed;

import java.security.GeneralSecurityException;

/** A key generation or other cryptographic step that failed. */
public class GeneralCryptoException extends GeneralSecurityException {
    public GeneralCryptoException(String message) {
        super(message);
    }
}
