/*
 * Chooses a Base64 codec once, at class load: a reflective wrapper around android.util.Base64 when
 * that class loads, otherwise the plain Base64Decoder.
 */
package unnamed;

public abstract class Base64Compat {
    public static final Base64Codec BASE64;

    static {
        Object decoder;
        try {
            Class clazz = Class.forName("android.util.Base64");
            decoder = new ReflectiveBase64Decoder(clazz);
        } catch (Throwable error) {
            decoder = new FailureResult(error);
        }
        // fall back to the plain decoder when android.util.Base64 is unavailable
        BASE64 = NullChecks.exceptionOf(decoder) != null ? new Base64Decoder() : (Base64Codec) decoder;
    }
}
