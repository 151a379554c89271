/*
 * A two-valued flag with UNSET as 0 and SET as 1, plus a lookup from the integer code back to the
 * constant. getValue gives the code, and Companion.fromValue reverses it by scanning the entries
 * in declaration order.
 */
package network.reticulum.common;

import java.util.Iterator;

import unnamed.AndroidHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Checks;
import unnamed.Strings;

public enum ContextFlag {
    UNSET(0),
    SET(1);

    private static final EnumEntries<ContextFlag> $ENTRIES = AndroidHelpers.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private final int value;

    public static EnumEntries<ContextFlag> getEntries() {
        return $ENTRIES;
    }

    ContextFlag(int value) {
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
         * Walks the entries and stops at the first one whose code equals value. For example, 1
         * skips UNSET and returns SET.
         */
        public final ContextFlag fromValue(int value) {
            Object obj;
            Iterator it = ContextFlag.getEntries().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((ContextFlag) obj).getValue() == value) {
                    break;
                }
            }
            ContextFlag contextFlag = (ContextFlag) obj;
            if (contextFlag != null) {
                return contextFlag;
            }
            // Reached only when no entry has this code, for example 2 or -1. The message carries
            // the rejected value.
            Checks.throwIllegalArgument(Strings.format("Unknown context flag: ", value));
            return null;
        }
    }
}
