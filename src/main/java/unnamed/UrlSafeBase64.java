/*
 * Shares one Base64 encoder that uses the URL-safe alphabet and leaves off trailing '=' padding.
 */
package unnamed;

import java.util.Base64;

public abstract class UrlSafeBase64 {
    public static final Base64.Encoder urlEncoder;

    static {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        urlEncoder = encoder;
    }
}
