package unnamed;

import java.nio.charset.Charset;

/**
 * The app's name for kotlin.text.Charsets in some files (Charsets in others). Every name but
 * ASCII is the UTF-8 that Kotlin's text functions use by default.
 */
public final class TextCharsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset UTF8 = UTF_8;
    public static final Charset DEFAULT = UTF_8;
    public static final Charset DEFAULT_CHARSET = UTF_8;
    public static final Charset charset = UTF_8;
    public static final Charset defaultCharset = UTF_8;
    public static final Charset protocolCharset = UTF_8;
    public static final Charset NAME_CHARSET = UTF_8;
    public static final Charset ASCII = kotlin.text.Charsets.US_ASCII;

    private TextCharsets() {
    }
}
