/*
 * Enumerates three IME shortcut input modes, with getEntries returning an entries list built once
 * from values().
 */
package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ImeShortcutInputMode
{
    DISABLED,

    TYPE_NULL,

    FORCE_ASCII;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
