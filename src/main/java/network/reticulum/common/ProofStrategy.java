/*
 * Three proof strategies, NONE, APP and ALL, carrying no values; getEntries returns them in
 * declaration order.
 */
package network.reticulum.common;

import unnamed.AndroidHelpers;
import kotlin.enums.EnumEntries;

public enum ProofStrategy {
    NONE,
    APP,
    ALL;

    private static final EnumEntries<ProofStrategy> $ENTRIES = AndroidHelpers.enumEntries(values());

    public static EnumEntries<ProofStrategy> getEntries() {
        return $ENTRIES;
    }
}
