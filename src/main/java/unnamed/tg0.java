package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The shrunk name of kotlin.text.Charsets: the charsets the code names by field. */
public final class tg0 {
    private tg0() {}

    public static final Charset a = StandardCharsets.UTF_8;
    public static final Charset d = StandardCharsets.US_ASCII;
}
