package unnamed;

import java.io.BufferedReader;
import java.io.Reader;

import kotlin.io.TextStreamsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/** The code's name for kotlin.io's reader steps. */
public final class HavenShellUtils {
    private HavenShellUtils() {
    }

    public static String readAllText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** kotlin.io's BufferedReader.lineSequence(): the reader's lines, read lazily. */
    public static Sequence lineSequence(BufferedReader reader) {
        return TextStreamsKt.lineSequence(reader);
    }

    /** material3's ProvideContentColorTextStyle (a packed colour, a style merged into the current). */
    public static void renderColoredText(long color, TextStyle style, Function2 content, Composer composer, int changed) {
        ContentColorTextStyle.provide(color, style, content, composer, changed);
    }
}
