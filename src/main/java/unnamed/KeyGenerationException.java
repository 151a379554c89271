package unnamed;

/** Key generation refused its random input (an all-zero seed). */
public class KeyGenerationException extends GeneralCryptoException {
    public KeyGenerationException(String message) {
        super(message);
    }
}
