/*
 * Names the three phases of a mouse drag: start, move and end. The entries list is built once from
 * values().
 */
package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum MouseDragPhase
{
    Start,
    Move,
    End;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
