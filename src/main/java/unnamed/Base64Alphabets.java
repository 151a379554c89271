package unnamed;

import java.nio.charset.StandardCharsets;

/** The two Base64 alphabets (RFC 4648): standard, and URL-safe with '-' and '_' for '+' and '/'. */
public final class Base64Alphabets {
    public static final byte[] STANDARD =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);
    public static final byte[] URL_SAFE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(StandardCharsets.US_ASCII);

    private Base64Alphabets() {
    }
}
