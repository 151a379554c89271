/*
 * Picks a comparison by the kind byte, and each case casts both arguments to the type it expects.
 * Timestamps sort oldest first, except in kind 15. ToolCategory.OTHER sorts last, and kind 8 puts
 * move and delete actions after other operations. Every kind without a case, kind 0 included,
 * compares KeyProtectionLevel ordinals.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class SortComparator
implements Comparator {
    public final byte kind;

    public SortComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparator<String> caseInsensitiveStringOrder = String.CASE_INSENSITIVE_ORDER;
        boolean secondMatches = false;
        switch (this.kind) {
            case 27: {
                // Oldest LogEvent first.
                return Long.valueOf((long)((LogEvent)first).timestamp).compareTo(((LogEvent)second).timestamp);
            }
            case 21: {
                // Kind 21 puts the oldest crash first; kind 15 below puts the newest first.
                return Long.valueOf((long)((NativeCrashRecord)first).timestampMs).compareTo(((NativeCrashRecord)second).timestampMs);
            }
            case 20: {
                // Orders by name through Bytes.compareValues.
                return Bytes.compareValues(((NamedEntry)first).name, ((NamedEntry)second).name);
            }
            case 19: {
                ToolCategory other = ToolCategory.OTHER;
                // Kinds 19, 17 and 12 compare whether each value is OTHER; false sorts first, so
                // OTHER ends up last.
                boolean firstIsOther = (ToolCategory)first == other;
                if ((ToolCategory)second == other) {
                    secondMatches = true;
                }
                return Boolean.valueOf((boolean)firstIsOther).compareTo(secondMatches);
            }
            case 17: {
                ToolCategory other = ToolCategory.OTHER;
                boolean firstIsOther = (ToolCategory)first == other;
                if ((ToolCategory)second == other) {
                    secondMatches = true;
                }
                return Boolean.valueOf((boolean)firstIsOther).compareTo(secondMatches);
            }
            case 15: {
                return Long.valueOf((long)((NativeCrashRecord)second).timestampMs).compareTo(((NativeCrashRecord)first).timestampMs);
            }
            case 12: {
                int n;
                ToolCategory other = ToolCategory.OTHER;
                boolean firstIsOther = (ToolCategory)first == other;
                if ((ToolCategory)second == other) {
                    n = 1;
                    return Boolean.valueOf((boolean)firstIsOther).compareTo(n != 0);
                }
                n = 0;
                return Boolean.valueOf((boolean)firstIsOther).compareTo(n != 0);
            }
            case 9: {
                // Oldest item first.
                return Long.valueOf((long)((TimestampedItem)first).timestamp).compareTo(((TimestampedItem)second).timestamp);
            }
            case 8: {
                PendingOperation firstOperation = (PendingOperation)first;
                // An operation that is not a MessageAction counts as false, so it sorts with the
                // other non-move, non-delete operations, ahead of moves and deletes.
                Boolean firstIsMoveOrDelete = firstOperation instanceof MessageAction ? Boolean.valueOf((boolean)(((MessageAction)firstOperation).type == MessageActionType.MOVE || ((MessageAction)firstOperation).type == MessageActionType.DELETE)) : Boolean.valueOf(false);
                PendingOperation secondOperation = (PendingOperation)second;
                if (secondOperation instanceof MessageAction) {
                    secondMatches = Boolean.valueOf((boolean)(((MessageAction)secondOperation).type == MessageActionType.MOVE || ((MessageAction)secondOperation).type == MessageActionType.DELETE));
                }
                return firstIsMoveOrDelete.compareTo(Boolean.valueOf((boolean)secondMatches));
            }
        }
        return Integer.valueOf((int)((KeyProtectionLevel)first).ordinal()).compareTo(((KeyProtectionLevel)second).ordinal());
    }
}
