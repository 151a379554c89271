/*
 * Direction of a destination, IN or OUT, each paired with an integer code, 17 and 18. getValue
 * exposes the code and Companion.fromValue maps a code back to its constant. The lookup walks the
 * entries in declaration order and returns the first match.
 */
package network.reticulum.common;

import java.util.Iterator;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Checks;
import unnamed.Strings;

public enum DestinationDirection {
    IN(17),
    OUT(18);

    private static final EnumEntries<DestinationDirection> $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static EnumEntries<DestinationDirection> getEntries() {
        return $ENTRIES;
    }

    DestinationDirection(int value) {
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
         * Returns the constant whose code equals value. For example, 18 fails against IN and then
         * matches OUT, while 0 or 1 match nothing because the codes start at 17.
         */
        public final DestinationDirection fromValue(int value) {
            Object obj;
            Iterator it = DestinationDirection.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((DestinationDirection) obj).getValue() == value) {
                    break;
                }
            }
            DestinationDirection destinationDirection = (DestinationDirection) obj;
            if (destinationDirection != null) {
                return destinationDirection;
            }
            // Only reached after the scan runs out of entries without a match. The message
            // includes the unknown code.
            Checks.throwIllegalArgument(Strings.format("Unknown destination direction: ", value));
            return null;
        }
    }
}
