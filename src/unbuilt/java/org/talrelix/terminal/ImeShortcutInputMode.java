package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import unnamed.EnumEntries;

public enum ImeShortcutInputMode
{
    DISABLED,

    TYPE_NULL,

    FORCE_ASCII;

    /**
     * Entries follow declaration order because they come from values().
     */
    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
