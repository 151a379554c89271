package unnamed;

import kotlin.enums.EnumEntries;

/**
 * A guest desktop environment. The first commit's code names only the custom X11 session; the
 * desktop catalogue (its definitions) is not in it.
 */
public enum DesktopEntry {
    CUSTOM_X11;

    public static final EnumEntries entries = AndroidHelpers.enumEntries(values());
}
