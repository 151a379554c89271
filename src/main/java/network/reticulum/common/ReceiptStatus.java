/*
 * Four receipt outcomes, FAILED, SENT, DELIVERED and CULLED, with no numeric codes; ordinals
 * follow declaration order, so FAILED is 0.
 */
package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ReceiptStatus {
    FAILED,
    SENT,
    DELIVERED,
    CULLED;

    private static final EnumEntries<ReceiptStatus> $ENTRIES = AndroidHelpers.enumEntries(values());

    public static EnumEntries<ReceiptStatus> getEntries() {
        return $ENTRIES;
    }
}
