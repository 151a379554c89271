package unnamed;

import java.nio.charset.Charset;

/** The code's name for kotlin.text.Charsets: DEFAULT is UTF-8, what Kotlin's text I/O uses by default. */
public final class TextEncoding {
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextEncoding() {
    }
}
