package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The app's name for kotlin.text.Charsets. The one-letter names and defaultCharset are the
 * UTF-8 that Kotlin's text functions use when no charset is given.
 */
public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset ISO_8859_1 = kotlin.text.Charsets.ISO_8859_1;
    public static final Charset US_ASCII = kotlin.text.Charsets.US_ASCII;
    public static final Charset ASCII = StandardCharsets.US_ASCII;
    public static final Charset defaultCharset = UTF_8;
    public static final Charset a = UTF_8;
    public static final Charset d = UTF_8;
    public static final Charset e = UTF_8;

    private Charsets() {
    }
}
