package unnamed;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/**
 * The code's name for Kotlin's reader helpers (kotlin.io.TextStreamsKt); hands on to them.
 */
public final class StreamTextUtils {
    private StreamTextUtils() {
    }

    /** Reads the reader to its end and returns the text. */
    public static String readAllText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
