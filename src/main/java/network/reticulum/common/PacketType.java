/*
 * Packet kind, with four constants coded 0 to 3 matching their declaration order. getValue returns
 * the code, and Companion.fromValue resolves a code by scanning the entries for an equal value.
 */
package network.reticulum.common;

import java.util.Iterator;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Checks;
import unnamed.Strings;

public enum PacketType {
    DATA(0),
    ANNOUNCE(1),
    LINKREQUEST(2),
    PROOF(3);

    private static final EnumEntries<PacketType> $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static EnumEntries<PacketType> getEntries() {
        return $ENTRIES;
    }

    PacketType(int value) {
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
         * Returns the first constant whose code equals value. For example, 3 checks DATA, ANNOUNCE
         * and LINKREQUEST before returning PROOF.
         */
        public final PacketType fromValue(int value) {
            Object obj;
            Iterator it = PacketType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((PacketType) obj).getValue() == value) {
                    break;
                }
            }
            PacketType packetType = (PacketType) obj;
            if (packetType != null) {
                return packetType;
            }
            // Only reached when value lies outside 0 to 3 and the scan found nothing. The message
            // gives the unknown code.
            Checks.throwIllegalArgument(Strings.format("Unknown packet type: ", value));
            return null;
        }
    }
}
