/*
 * Lifecycle states of a link, PENDING through CLOSED, with no attached codes; getEntries lists
 * them in declaration order.
 */
package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum LinkState {
    PENDING,
    HANDSHAKE,
    ACTIVE,
    STALE,
    CLOSED;

    private static final EnumEntries<LinkState> $ENTRIES = AndroidHelpers.enumEntries(values());

    public static EnumEntries<LinkState> getEntries() {
        return $ENTRIES;
    }
}
