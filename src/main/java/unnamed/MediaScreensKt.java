package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The files screen's top-level names that the tap rule (UriOpenAction) and the entry actions read. */
public final class MediaScreensKt {
    private MediaScreensKt() {
    }

    /** The extensions of image files. */
    public static final Set<String> imageExtensions = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp", "heic");

    /** The extensions of text files, which open in the editor. */
    public static final Set<String> textExtensions = setOf(
            "txt", "md", "log", "conf", "cfg", "ini", "json", "xml", "yaml", "yml", "toml", "csv",
            "sh", "bash", "zsh", "py", "js", "kt", "java", "c", "h", "cpp", "go", "rs", "html", "css", "sql", "properties");

    private static Set<String> setOf(String... names) {
        return Collections.unmodifiableSet(new HashSet<>(Arrays.asList(names)));
    }

    /** A boolean state's value (a delegated State read). */
    public static boolean readIsCompleted(ValueHolder5 state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
