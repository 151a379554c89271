package unnamed;

import java.io.BufferedReader;

import kotlin.io.TextStreamsKt;

/** kotlin.io's reader helpers under the code's name. */
public final class IoUtils {
    private IoUtils() {
    }

    /** The reader's lines, iterable once. */
    public static ObjectCollection lineSequence(BufferedReader reader) {
        return new ObjectCollection(TextStreamsKt.lineSequence(reader));
    }
}
