/*
 * Nine resource states, NONE through CORRUPT, with no explicit codes, so the ordinal is their only
 * number: NONE is 0 and CORRUPT is 8.
 */
package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ResourceState {
    NONE,
    QUEUED,
    ADVERTISED,
    TRANSFERRING,
    AWAITING_PROOF,
    ASSEMBLING,
    COMPLETE,
    FAILED,
    CORRUPT;

    private static final EnumEntries<ResourceState> $ENTRIES = AndroidHelpers.enumEntries(values());

    public static EnumEntries<ResourceState> getEntries() {
        return $ENTRIES;
    }
}
