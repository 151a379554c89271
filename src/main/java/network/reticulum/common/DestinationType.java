/*
 * Kind of destination, with four constants coded 0 to 3 in declaration order, so each code equals
 * the constant's ordinal. getValue yields the code, and Companion.fromValue turns a code back into
 * the constant through a linear scan of the entries.
 */
package network.reticulum.common;

import java.util.Iterator;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Checks;
import unnamed.Strings;

public enum DestinationType {
    SINGLE(0),
    GROUP(1),
    PLAIN(2),
    LINK(3);

    private static final EnumEntries<DestinationType> $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static EnumEntries<DestinationType> getEntries() {
        return $ENTRIES;
    }

    DestinationType(int value) {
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
         * Returns the first entry whose code equals value. For example, 2 passes SINGLE and GROUP
         * and stops at PLAIN, while 4 runs past LINK without a match.
         */
        public final DestinationType fromValue(int value) {
            Object obj;
            Iterator it = DestinationType.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((DestinationType) obj).getValue() == value) {
                    break;
                }
            }
            DestinationType destinationType = (DestinationType) obj;
            if (destinationType != null) {
                return destinationType;
            }
            // Only reached for a code outside 0 to 3. The message names the value that had no
            // match.
            Checks.throwIllegalArgument(Strings.format("Unknown destination type: ", value));
            return null;
        }
    }
}
