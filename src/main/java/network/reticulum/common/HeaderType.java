/*
 * Packet header variant, HEADER_1 coded 0 and HEADER_2 coded 1, with a reverse lookup from code to
 * constant. getValue supplies the code, and Companion.fromValue searches the entries in
 * declaration order for the matching one.
 */
package network.reticulum.common;

import java.util.Iterator;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Checks;
import unnamed.Strings;

/** Header type. */
public enum HeaderType {
    HEADER_1(0),
    HEADER_2(1);

    private static final EnumEntries<HeaderType> $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static EnumEntries<HeaderType> getEntries() {
        return $ENTRIES;
    }

    HeaderType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Scans the entries and returns the one whose code equals value. For example, 0 returns
         * HEADER_1 on the first check, and 1 returns HEADER_2.
         */
        public final HeaderType fromValue(int value) {
            Object obj;
            Iterator it = HeaderType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((HeaderType) obj).getValue() == value) {
                    break;
                }
            }
            HeaderType headerType = (HeaderType) obj;
            if (headerType != null) {
                return headerType;
            }
            // Reached when the scan finds no constant with this code, for example 2. The message
            // reports the unknown value.
            Checks.throwIllegalArgument(Strings.format("Unknown header type: ", value));
            return null;
        }
    }
}
