/*
 * Each interface mode is bound to a fixed code from 0x01 to 0x07, read through getRnsCode, and the
 * codes follow declaration order. No lookup maps a code back to a mode.
 */
package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

/**
 * Operational mode of a Reticulum interface, with its RNS mode code.
 */
public enum InterfaceMode {
    FULL(0x01),
    POINT_TO_POINT(0x02),
    ACCESS_POINT(0x03),
    ROAMING(0x04),
    BOUNDARY(0x05),
    GATEWAY(0x06),
    INTERNAL(0x07);

    private static final EnumEntries<InterfaceMode> $ENTRIES = AndroidHelpers.enumEntries(values());
    private final int rnsCode;

    public static EnumEntries<InterfaceMode> getEntries() {
        return $ENTRIES;
    }

    InterfaceMode(int rnsCode) {
        this.rnsCode = rnsCode;
    }

    public final int getRnsCode() {
        return rnsCode;
    }
}
