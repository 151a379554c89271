package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/** The direction a finger is held after a swipe on the terminal. */
public enum SwipeHoldDirection
{
    Up,
    Down,
    Left,
    Right;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
