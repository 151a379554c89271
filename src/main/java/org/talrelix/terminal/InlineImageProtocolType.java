/*
 * Lists the two inline image protocols, Kitty and iTerm2, with an entries list built once from
 * values().
 */
package org.talrelix.terminal;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum InlineImageProtocolType
{
    KITTY,
    ITERM2;

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = AndroidHelpers.enumEntries(values());
}
