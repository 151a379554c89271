package unnamed;

import kotlin.text.StringsKt;

/**
 * The names ReadFileAction decodes a picked file's bytes by: Kotlin's decodeToString (UTF-8), for
 * the certificate (decodeText) and the key (decodeBytes) files alike.
 */
public final class CertificateUtils {

    private CertificateUtils() {
    }

    public static String decodeText(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }

    public static String decodeBytes(byte[] bytes) {
        return StringsKt.decodeToString(bytes);
    }
}
