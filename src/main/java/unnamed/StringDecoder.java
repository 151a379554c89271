package unnamed;

/**
 * Turns encoded text back into its bytes (Base64Decoder decodes standard Base64).
 */
public interface StringDecoder {
    byte[] decode(String value);
}
