package unnamed;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** The code's name for kotlin.io's reader steps. */
public final class HavenShellUtils {
    private HavenShellUtils() {
    }

    public static String readAllText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
