package unnamed;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The app's names for kotlin.text.Charsets.UTF_8, the charset Kotlin's text functions default to. */
public final class CharsetHolder {
    public static final Charset DEFAULT = Charsets.UTF_8;
    public static final Charset charset = Charsets.UTF_8;
    public static final Charset textCharset = Charsets.UTF_8;
    public static final Charset defaultCharset = Charsets.UTF_8;

    private CharsetHolder() {
    }
}
