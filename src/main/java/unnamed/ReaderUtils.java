package unnamed;

import java.io.Reader;
import kotlin.io.TextStreamsKt;

/**
 * Kotlin's reader functions (kotlin.io.TextStreamsKt) under the name the code gives them.
 */
public final class ReaderUtils {
    private ReaderUtils() {
    }

    /** The rest of [reader]'s text (Reader.readText). */
    public static String readAllText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
