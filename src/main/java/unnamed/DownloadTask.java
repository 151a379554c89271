package unnamed;

import kotlin.text.StringsKt;

/**
 * kotlin.text's prefix check under the name the NetBird setup form's URL check uses.
 */
public final class DownloadTask {
    private DownloadTask() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
