package unnamed;

import java.nio.charset.Charset;

/** kotlin.text.Charsets.UTF_8 under the names the code reads it by (a host name's, a string's, the default). */
public final class TextEncodings {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;
    public static final Charset hostCharset = DEFAULT;
    public static final Charset stringCharset = DEFAULT;

    private TextEncodings() {
    }
}
