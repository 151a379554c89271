/*
 * Implements Comparator for many element types at once, with the order picked by the kind byte set
 * at construction. Each call casts both arguments to the type that kind expects, so mixing types
 * fails with ClassCastException. Several kinds order by a timestamp, newest first; others order by
 * key, position or a boolean flag where false sorts first. Kind 0 and the kinds absent from the
 * switch take different orders: kind 0 compares KeyProtectionLevel ordinals, and the rest multiply
 * pair values.
 */
package unnamed;

import java.net.NetworkInterface;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * Serves many sort orders from one class. The kind picks the order, and any kind without its own
 * case uses the pair-product order under default.
 * Partial: kinds 8, 9, 12, 15, 17, 19-21 and 27, whose bodies use names the build lacks, wait
 * with the first commit's whole class in src/unbuilt.
 */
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
            // These kinds throw IllegalStateException on any call to compare.
            case 12:
            case 15:
            case 17:
            case 19:
            case 20:
            case 21:
            case 27:
            case 8:
            case 9:
                throw new IllegalStateException("SortComparator kind " + this.kind + " is not in the build");
            case 16: {
                // Newest LogEvent first, because the second timestamp is compared against the
                // first.
                return Long.valueOf((long)((LogEvent)second).timestamp).compareTo(((LogEvent)first).timestamp);
            }
            default: {
                // Larger products sort first: (2, 3) against (4, 1) compares 4 with 6, a negative
                // result, so (2, 3) leads.
                Pair2 secondPair = (Pair2)second;
                int n = ((Number)secondPair.first).intValue() * ((Number)secondPair.second).intValue();
                Pair2 firstPair = (Pair2)first;
                return Integer.valueOf(n).compareTo(((Number)firstPair.first).intValue() * ((Number)firstPair.second).intValue());
            }
            case 28: {
                // Orders pairs by their string first value through Bytes.compareValues.
                return Bytes.compareValues((String)((Pair2)first).first, (String)((Pair2)second).first);
            }
            case 26: {
                // Nearest neighbor first, by rectDistance ascending.
                return Double.valueOf((double)((OcrNeighbor)first).rectDistance).compareTo(((OcrNeighbor)second).rectDistance);
            }
            case 25: {
                // false sorts before true, so WORD-level nodes come before the rest.
                return Boolean.valueOf((boolean)(((OcrNode)first).level != TextGranularity.WORD)).compareTo(((OcrNode)second).level != TextGranularity.WORD);
            }
            case 24: {
                // Each top is divided by 8 and passed to IconSourceD.roundToInt, so lines whose
                // tops land on the same integer compare equal and keep their relative order in a
                // stable sort.
                int n = IconSourceD.roundToInt((double)(((OcrLineDetection)first).bbox.top() / 8.0));
                return Integer.valueOf(n).compareTo(Integer.valueOf((int)IconSourceD.roundToInt((double)(((OcrLineDetection)second).bbox.top() / 8.0))));
            }
            // Same order as kind 24.
            case 23: {
                int n = IconSourceD.roundToInt((double)(((OcrLineDetection)first).bbox.top() / 8.0));
                return Integer.valueOf(n).compareTo(Integer.valueOf((int)IconSourceD.roundToInt((double)(((OcrLineDetection)second).bbox.top() / 8.0))));
            }
            case 22: {
                // Ascending position.
                return Integer.valueOf((int)((PositionedItem)first).position).compareTo(((PositionedItem)second).position);
            }
            case 18: {
                // Kinds 18, 14 and 13 all order map entries by their string key.
                return Bytes.compareValues((String)((Map.Entry)first).getKey(), (String)((Map.Entry)second).getKey());
            }
            case 14: {
                return Bytes.compareValues((String)((Map.Entry)first).getKey(), (String)((Map.Entry)second).getKey());
            }
            case 13: {
                return Bytes.compareValues((String)((Map.Entry)first).getKey(), (String)((Map.Entry)second).getKey());
            }
            case 11: {
                // interfaces whose name does not start with "wlan" sort last
                String firstName = ((NetworkInterface)first).getName();
                // Lowercasing with Locale.ROOT makes the prefix test ignore case, so "WLAN0"
                // counts as a wlan interface.
                String firstLowerName = firstName.toLowerCase(Locale.ROOT);
                boolean firstNotWlan = IntParser.startsWith(firstLowerName, "wlan", false) ^ true;
                String secondName = ((NetworkInterface)second).getName();
                String secondLowerName = secondName.toLowerCase(Locale.ROOT);
                return Boolean.valueOf((boolean)firstNotWlan).compareTo(IntParser.startsWith(secondLowerName, "wlan", false) ^ true);
            }
            case 10: {
                // Most recently queued action first.
                return Long.valueOf((long)((MailRulePendingAction)second).queuedAt).compareTo(((MailRulePendingAction)first).queuedAt);
            }
            case 7: {
                // Natural order of the elements themselves.
                return ((Comparable)first).compareTo((Comparable)second);
            }
            case 6: {
                // Most recently updated profile first.
                return Long.valueOf((long)((WorkspaceProfile)second).updatedAt).compareTo(((WorkspaceProfile)first).updatedAt);
            }
            case 5: {
                ConnectionProfile secondProfile = (ConnectionProfile)second;
                Comparable comparable = secondProfile.lastConnected;
                // A null lastConnected counts as 0, so never-connected profiles sort after any
                // positive time, with the newest first.
                if (comparable == null) {
                    comparable = 0L;
                }
                ConnectionProfile firstProfile = (ConnectionProfile)first;
                Long lastConnected = firstProfile.lastConnected;
                if (lastConnected == null) {
                    lastConnected = 0L;
                }
                return comparable.compareTo(Long.valueOf((long)lastConnected.longValue()));
            }
            case 4: {
                // Kind 4 puts the newest key first and kind 3 the oldest first.
                return Long.valueOf((long)((SshKey)second).createdAt).compareTo(((SshKey)first).createdAt);
            }
            case 3: {
                return Long.valueOf((long)((SshKey)first).createdAt).compareTo(((SshKey)second).createdAt);
            }
            case 2: {
                // Kind 2 orders labels Z to A ignoring case, and kind 1 orders them A to Z.
                return caseInsensitiveStringOrder.compare(((SshKey)second).label, ((SshKey)first).label);
            }
            case 1: {
                return caseInsensitiveStringOrder.compare(((SshKey)first).label, ((SshKey)second).label);
            }
            case 0: 
        }
        // Kind 0 lands here after the switch and orders KeyProtectionLevel values by declaration
        // order.
        return Integer.valueOf((int)((KeyProtectionLevel)first).ordinal()).compareTo(((KeyProtectionLevel)second).ordinal());
    }
}
