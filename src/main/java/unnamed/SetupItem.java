package unnamed;

import kotlin.enums.EnumEntries;

/**
 * An optional item of the PRoot setup screen: its label, description and note. The first commit
 * holds no items (their text is not in it), so the list is empty.
 */
public enum SetupItem {
    ;

    public static final EnumEntries entries = AndroidHelpers.enumEntries(values());

    public final String label;
    public final String description;
    public final String note;

    SetupItem(String label, String description, String note) {
        this.label = label;
        this.description = description;
        this.note = note;
    }
}
