/*
 * Enumerates five progress states, from HIDDEN to WARNING, with an entries list built once from
 * values().
 */
package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ProgressState
{
    HIDDEN,
    DEFAULT,
    ERROR,
    INDETERMINATE,
    WARNING;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
