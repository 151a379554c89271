package unnamed;

import java.util.Locale;

/** Kinds of file-list entries the tap rule (UriOpenAction) tells apart by name. */
public final class EntryKinds {
    private EntryKinds() {
    }

    /** An editor's backup copy ("notes.txt~", "notes.txt.bak"): it opens in the editor whatever its extension. */
    public static boolean isSpecialEntry(String name) {
        return name.length() > 1 && (name.endsWith("~") || name.toLowerCase(Locale.ROOT).endsWith(".bak"));
    }
}
