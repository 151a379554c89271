/*
 * Collects unrelated helpers that share no state apart from seven static icon caches. They cover
 * Compose layout and slot-table internals, TOTP and byte-blob parsing, theme colour lookup, lazily
 * built vector icons, several Compose screens and small string formatters. Each icon getter builds
 * its vector on the first call, stores it in its cache field and returns that instance afterwards.
 * encodeEntry writes a header followed by length-prefixed fields, and readLengthPrefixed reads one
 * such field back, so a reader must consume the fields in the order they were written.
 * FilteredList shows ContentSection as its search dialog, and every composable ends by registering
 * a restart lambda that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.GroupSourceInformation;

public abstract class ThemeIcons {

    public static final int NONE = 0;

    /**
     * Cache for getSearchIcon: null until the first call, then the built vector that every later
     * call returns without rebuilding.
     */
    public static ImageVector searchIconCache;

    /**
     * Cache for getPhotoIcon, filled on its first call and reused afterwards.
     */
    public static ImageVector photoIconCache;

    /**
     * Cache for getKeyboardIcon, filled on its first call and reused afterwards.
     */
    public static ImageVector keyboardIconCache;

    /**
     * Cache for getMemoryIcon, filled on its first call and reused afterwards.
     */
    public static ImageVector memoryIconCache;

    /**
     * Cache for getShareIcon, filled on its first call and reused afterwards.
     */
    public static ImageVector shareIconCache;

    public static ImageVector iconCache;

    /**
     * Cache for getSettingsIcon, filled on its first call and reused afterwards.
     */
    public static ImageVector settingsIconCache;

    /**
     * Measures one line of a row or column: children without weight first, then the weighted
     * children share the space that is left.
     */
    public static final MeasureResult measureRowColumn(RowColumnPolicy policy, int mainAxisMin, int crossAxisMin,
            int mainAxisMax, int crossAxisMax, int arrangementSpacing, MeasureScope measureScope, List measurables,
            Placeable[] placeables, int startIndex, int endIndex, int[] crossAxisOffset, int currentLineIndex) {
        // Widened to long so that the spacing total computed for weighted children, (count - 1) *
        // spacing, is formed in long arithmetic rather than int.
        long spacing = arrangementSpacing;
        // Only children in [startIndex, endIndex) belong to this line. mainAxisSizes is indexed
        // relative to startIndex, while placeables and measurables use absolute indices.
        int subSize = endIndex - startIndex;
        int[] mainAxisSizes = new int[subSize];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int fixedSpace = 0;
        // Remembers how much spacing was added after the most recent unweighted child, so it can
        // be taken back when no weighted child follows.
        int spaceAfterLastNoWeight = 0;
        float totalWeight = 0.0F;
        // First pass: weighted children are only counted and their weights summed. Each unweighted
        // child is measured now, or its existing placeable is reused, and its size and following
        // spacing are charged to fixedSpace.
        for (int index = startIndex; index < endIndex; index++) {
            Measurable child = (Measurable) measurables.get(index);
            float weight = ByteUtils.weight(ByteUtils.parentData(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                // Main-axis space still free before this child. It can be negative once earlier
                // children have overflowed mainAxisMax.
                int remaining = mainAxisMax - fixedSpace;
                Placeable placeable = placeables[index];
                if (placeable == null) {
                    int maxMainSize;
                    // An unbounded main axis stays unbounded. Otherwise a negative remainder is
                    // clamped to 0 so the constraints passed to measure are never negative.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxMainSize = Integer.MAX_VALUE;
                    } else {
                        maxMainSize = remaining < 0 ? 0 : remaining;
                    }
                    // The main-axis minimum is 0, so an unweighted child may be as small as it
                    // likes. The final false is passed for unweighted children, and the weighted
                    // pass below passes true.
                    placeable = child.measure(policy.createConstraints(0, maxMainSize, crossAxisMax, false));
                }
                int mainSize = policy.mainAxisSize(placeable);
                int crossSize = policy.crossAxisSize(placeable);
                mainAxisSizes[index - startIndex] = mainSize;
                // The spacing after a child only counts as far as room is left. With mainAxisMax
                // 100, fixedSpace 90, a child of 8 and spacing 4: remaining 10, gap 2, so 2 is
                // charged and fixedSpace becomes 100.
                int gap = remaining - mainSize;
                if (gap < 0) {
                    gap = 0;
                }
                spaceAfterLastNoWeight = Math.min(arrangementSpacing, gap);
                fixedSpace += mainSize + spaceAfterLastNoWeight;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        // With no weighted children, the spacing added after the last child is removed because
        // nothing follows it. Children 20 and 30 with spacing 8 give 20+8+30+8 = 66, which becomes
        // 58.
        if (weightChildrenCount == 0) {
            fixedSpace -= spaceAfterLastNoWeight;
            weightedSpace = 0;
        } else {
            // Spacing between the weighted children themselves. Spacing after unweighted children
            // is already inside fixedSpace.
            long totalSpacing = (weightChildrenCount - 1) * spacing;
            // Weighted children fill up to mainAxisMax when it is bounded, else up to mainAxisMin.
            // The remainder is clamped at 0 so weights never get negative space.
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            // Space per unit of weight. For 100 pixels and weights 1 and 2 the unit is 33.33,
            // giving rounded shares of 33 and 67.
            float weightUnitSpace = remainingToTarget / totalWeight;
            // Subtracts every child's rounded share, leaving only the rounding error, which may be
            // positive or negative. Unweighted children have weight 0 and subtract 0. For 10
            // pixels and three weights of 1, each share rounds to 3 and 1 is left.
            for (int index = startIndex; index < endIndex; index++) {
                remainingToTarget -= (long) Math.round(ByteUtils.weight(ByteUtils.parentData((Measurable) measurables.get(index))) * weightUnitSpace);
            }
            int weightedMainSize = 0;
            for (int index = startIndex; index < endIndex; index++) {
                // After the first pass only weighted children still lack a placeable, so reaching
                // here with a weight of 0 or less is reported through illegalState.
                if (placeables[index] == null) {
                    Measurable child = (Measurable) measurables.get(index);
                    RowColumnParentData parentData = ByteUtils.parentData(child);
                    float weight = ByteUtils.weight(parentData);
                    if (!(weight > 0.0F)) {
                        LayoutErrors.illegalState("All weights <= 0 should have placeables");
                    }
                    // The leftover rounding error is handed out one pixel at a time, in child
                    // order. With 1 pixel left and shares of 3, the first weighted child gets 4
                    // and the rest get 3, which totals 10.
                    int remainderUnit = Long.signum(remainingToTarget);
                    int childMainSize = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingToTarget -= (long) remainderUnit;
                    int mainSize = Math.max(0, childMainSize);
                    // The minimum equals the share when fill is set, or when the child has no
                    // parent data, and the share is finite. Otherwise the minimum is 0, so a
                    // non-filling child may take less than its share.
                    Placeable placeable = child.measure(policy.createConstraints(
                            (parentData != null ? parentData.fill : true) && mainSize != Integer.MAX_VALUE ? mainSize : 0,
                            mainSize, crossAxisMax, true));
                    int measuredMainSize = policy.mainAxisSize(placeable);
                    int crossSize = policy.crossAxisSize(placeable);
                    mainAxisSizes[index - startIndex] = measuredMainSize;
                    weightedMainSize += measuredMainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The weighted block is the measured weighted sizes plus the spacing between them,
            // clamped to between 0 and the space left after fixed children.
            weightedSpace = (int) (weightedMainSize + totalSpacing);
            int availableSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > availableSpace) {
                weightedSpace = availableSpace;
            }
        }
        int usedSpace = weightedSpace + fixedSpace;
        // The line is never smaller than mainAxisMin on the main axis, nor smaller than
        // crossAxisMin or its tallest child on the cross axis.
        int mainAxisLayoutSize = Math.max(usedSpace < 0 ? 0 : usedSpace, mainAxisMin);
        int crossAxisLayoutSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[subSize];
        // The policy fills mainAxisPositions for this line's children from their sizes.
        // placeHelper then places them, using the cross-axis offsets and the line index for
        // multi-line layouts.
        policy.populateMainAxisPositions(mainAxisLayoutSize, mainAxisSizes, mainAxisPositions, measureScope);
        return policy.placeHelper(placeables, measureScope, mainAxisPositions, mainAxisLayoutSize, crossAxisLayoutSize,
                crossAxisOffset, currentLineIndex, startIndex, endIndex);
    }

    /**
     * Moves a group with its slots and anchors from one writer to another and returns the moved anchors.
     */
    public static List moveGroup(SlotWriter fromWriter, int fromIndex, SlotWriter toWriter, boolean updateFromCursor,
            boolean updateToCursor, boolean removeSourceGroup) {
        // Number of groups in the subtree rooted at fromIndex, the group itself included. The
        // whole subtree moves as one block.
        int groupsToMove = fromWriter.groupSize(fromIndex);
        int sourceGroupsEnd = fromIndex + groupsToMove;
        int[] startGroups = fromWriter.groups;
        // The slot range of the subtree runs from the data index of its first group to the data
        // index of the group just past it.
        int sourceSlotsStart = fromWriter.dataIndex(fromWriter.groupIndexToAddress(fromIndex), startGroups);
        int[] endGroups = fromWriter.groups;
        int sourceSlotsEnd = fromWriter.dataIndex(fromWriter.groupIndexToAddress(sourceGroupsEnd), endGroups);
        int slotsToMove = sourceSlotsEnd - sourceSlotsStart;
        // the second word of a group holds its mark flags
        boolean hasMarks = fromIndex >= 0
                && (fromWriter.groups[fromWriter.groupIndexToAddress(fromIndex) * 5 + 1] & 0xc000000) != 0;
        // Room is opened in the target at its current group and slot before anything is copied.
        toWriter.insertGroups(groupsToMove);
        toWriter.insertSlots(slotsToMove, toWriter.currentGroup);
        // Moving the source gaps to the end of the range keeps the group records and slots of the
        // subtree contiguous, so one array copy each can take them.
        if (fromWriter.groupGapStart < sourceGroupsEnd) {
            fromWriter.moveGroupGapTo(sourceGroupsEnd);
        }
        if (fromWriter.slotsGapStart < sourceSlotsEnd) {
            fromWriter.moveSlotsGapTo(sourceSlotsEnd, sourceGroupsEnd);
        }
        int[] groups = toWriter.groups;
        int currentGroup = toWriter.currentGroup;
        int[] sourceGroups = fromWriter.groups;
        // Each group record takes five ints. Offset +1 holds the flag word, +2 the parent index
        // and +4 the data anchor, which is why every index here is multiplied by 5.
        int groupOffset = currentGroup * 5;
        ArrayCopies.copyInto(groupOffset, sourceGroups, fromIndex * 5, sourceGroupsEnd * 5, groups);
        Object[] slots = toWriter.slots;
        int currentSlot = toWriter.currentSlot;
        System.arraycopy(fromWriter.slots, sourceSlotsStart, slots, currentSlot, slotsToMove);
        int parent = toWriter.parent;
        // The moved root adopts the target writer's current parent.
        groups[groupOffset + 2] = parent;
        // The other moved groups keep their parents but shift by how far the block moved. Moving
        // from 10 to 3 gives a delta of -7, so a child whose parent was 10 now points at 3.
        int parentDelta = currentGroup - fromIndex;
        int moveEnd = currentGroup + groupsToMove;
        int dataIndexDelta = currentSlot - toWriter.dataIndex(currentGroup, groups);
        int slotsGapOwner = toWriter.slotsGapOwner;
        int slotsGapLen = toWriter.slotsGapLen;
        int slotsCapacity = slots.length;
        // Rewrites each moved group's data anchor for the target's slot gap. Groups past the gap
        // owner are encoded with a gap start of 0, and the owner is advanced as the loop walks
        // past it.
        for (int group = currentGroup; group < moveEnd; group++) {
            if (group != currentGroup) {
                groups[group * 5 + 2] += parentDelta;
            }
            int newDataIndex = toWriter.dataIndex(group, groups) + dataIndexDelta;
            int gapStart;
            if (slotsGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = toWriter.slotsGapStart;
            }
            groups[group * 5 + 4] = SlotWriter.dataIndexToDataAnchor(newDataIndex, gapStart, slotsGapLen, slotsCapacity);
            if (group == slotsGapOwner) {
                slotsGapOwner++;
            }
        }
        toWriter.slotsGapOwner = slotsGapOwner;
        // Anchors are kept sorted by location. This finds the contiguous run of anchors that point
        // into the moved subtree.
        int startAnchors = Anchors.locationOf(fromWriter.anchors, fromIndex, fromWriter.size());
        int endAnchors = Anchors.locationOf(fromWriter.anchors, sourceGroupsEnd, fromWriter.size());
        List movedAnchors;
        if (startAnchors < endAnchors) {
            ArrayList sourceAnchors = fromWriter.anchors;
            ArrayList anchorList = new ArrayList<>(endAnchors - startAnchors);
            movedAnchors = anchorList;
            // Each moved anchor is shifted by the same delta as the groups, inserted at the
            // target's current position and then removed from the source list, so no anchor is
            // left in both writers.
            for (int index = startAnchors; index < endAnchors; index++) {
                Anchor anchor = (Anchor) sourceAnchors.get(index);
                anchor.location += parentDelta;
                anchorList.add(anchor);
            }
            int insertAt = Anchors.locationOf(toWriter.anchors, toWriter.currentGroup, toWriter.size());
            toWriter.anchors.addAll(insertAt, movedAnchors);
            sourceAnchors.subList(startAnchors, endAnchors).clear();
        } else {
            movedAnchors = EmptyLists.EMPTY;
        }
        if (!movedAnchors.isEmpty()) {
            HashMap sourceInformation = fromWriter.sourceInformationMap;
            HashMap targetInformation = toWriter.sourceInformationMap;
            if (sourceInformation != null && targetInformation != null) {
                int size = movedAnchors.size();
                for (int index = 0; index < size; index++) {
                    GroupSourceInformation information = (GroupSourceInformation) sourceInformation.get((Anchor) movedAnchors.get(index));
                }
            }
        }
        int targetParent = toWriter.parent;
        toWriter.updateSourceInformation(parent);
        // The parent is looked up before removal, because removing the group changes the source's
        // group indices.
        int parentGroup = fromWriter.parentOf(fromIndex, fromWriter.groups);
        boolean anchorsRemoved;
        // With removeSourceGroup false the source keeps its copy. With updateFromCursor true the
        // removal goes through the cursor: it enters the parent, steps to the group, removes it
        // and closes the groups again so the cursor ends in a consistent place. Otherwise groups
        // and slots are cut directly.
        if (!removeSourceGroup) {
            anchorsRemoved = false;
        } else if (updateFromCursor) {
            boolean hasParent = parentGroup >= 0;
            if (hasParent) {
                fromWriter.startGroup();
                fromWriter.advanceBy(parentGroup - fromWriter.currentGroup);
                fromWriter.startGroup();
            }
            fromWriter.advanceBy(fromIndex - fromWriter.currentGroup);
            anchorsRemoved = fromWriter.removeGroup();
            if (hasParent) {
                fromWriter.skipToGroupEnd();
                fromWriter.endGroup();
                fromWriter.skipToGroupEnd();
                fromWriter.endGroup();
            }
        } else {
            anchorsRemoved = fromWriter.removeGroups(fromIndex, groupsToMove);
            fromWriter.removeSlots(sourceSlotsStart, slotsToMove, fromIndex - 1);
        }
        // The anchors were already moved out, so removing the source must not drop any more. If it
        // reports that it did, this is raised as an error.
        if (anchorsRemoved) {
            RuntimeErrors.raise("Unexpectedly removed anchors");
        }
        int nodeCount = toWriter.nodeCount;
        int groupInfo = groups[groupOffset + 1];
        // The target's node count grows by 1 if the moved root has the node bit set, and otherwise
        // by the node count held in the low bits of its flag word.
        toWriter.nodeCount = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // When requested, the target cursor ends just after the inserted block of groups and
        // slots.
        if (updateToCursor) {
            toWriter.currentGroup = moveEnd;
            toWriter.currentSlot = currentSlot + slotsToMove;
        }
        // hasMarks was read from the source before the copy, so the mark state of the target
        // parent is refreshed only when the moved root carried marks.
        if (hasMarks) {
            toWriter.updateContainsMark(parent);
        }
        return movedAnchors;
    }

    /**
     * Parses an otpauth://totp URI or a bare Base32 secret.
     */
    public static TotpEntry parseTotpInput(String input) {
        // Surrounding whitespace is ignored. An empty result falls through to the final null.
        String trimmed = StringUtils.trim(input).toString();
        int length = trimmed.length();
        Integer positivePeriod = null;
        TotpEntry entry = null;
        if (length != 0) {
            boolean isUri = StringsCompat.startsWith(trimmed, "otpauth://", true);
            HashAlgorithm algorithm = HashAlgorithm.SHA1;
            int decodable = 0;
            if (isUri) {
                URI uri;
                try {
                    // A malformed URI returns entry, which is still null at this point.
                    uri = new URI(trimmed);
                } catch (Throwable e) {
                    return entry;
                }
                // Only the totp host is accepted. An otpauth URI with any other host, or with no
                // host, gives null.
                if (!StringsCompat.equalsString(uri.getHost(), "totp")) {
                    return null;
                }
                String rawQuery = uri.getRawQuery();
                int digits = 6;
                Map params;
                if (rawQuery != null && rawQuery.length() != 0) {
                    // The raw query is split on '&'. Parts without '=' are dropped. Values are
                    // URL-decoded, and the raw value is kept if decoding fails. Keys are used
                    // exactly as written.
                    Iterable parts = StringUtils.split(rawQuery, new char[]{'&'}, 0, 6);
                    ArrayList pairs = new ArrayList<>();
                    for (String part : (Iterable<String>) parts) {
                        int separator = StringUtils.indexOfChar('=', 0, 6, part);
                        KeyValuePair pair;
                        if (separator < 0) {
                            pair = null;
                        } else {
                            String key = part.substring(0, separator);
                            separator++;
                            String value;
                            try {
                                value = URLDecoder.decode(part.substring(separator), "UTF-8");
                            } catch (Throwable e) {
                                value = part.substring(separator);
                            }
                            pair = new KeyValuePair(key, value);
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    params = MapBuilders.toMap(pairs);
                } else {
                    params = EmptyMaps.EMPTY;
                }
                // A URI without a secret parameter gives null.
                String secret = (String) params.get("secret");
                if (secret != null) {
                    int validSecret = 0;
                    try {
                        // Evaluates to 1 only when the secret decodes to at least one byte: an
                        // empty decode gives 1 ^ 1 = 0. A decode that throws
                        // IllegalArgumentException leaves 0, so the URI is rejected.
                        validSecret = (HavenUtils.decodeBase32(secret).length == 0 ? 1 : 0) ^ 1;
                    } catch (IllegalArgumentException e) {}
                    if (validSecret == 0) {
                        secret = null;
                    }
                    if (secret != null) {
                        // The label is the last path segment, URL-decoded when possible. A missing
                        // path or segment becomes an empty label.
                        String path = uri.getPath();
                        String label;
                        if (path != null) {
                            label = StringUtils.substringAfterLast(path, '/');
                            if (label != null) {
                                try {
                                    label = URLDecoder.decode(label, "UTF-8");
                                } catch (Throwable e) {}
                            } else {
                                label = null;
                            }
                        } else {
                            label = null;
                        }
                        if (label == null) {
                            label = "";
                        }
                        // The text before the first ':' in the label is the label issuer, and the
                        // text after it is the account. A label "Example:user" gives issuer
                        // "Example" and account "user". "user" alone gives no issuer and account
                        // "user". Blank parts become null.
                        int colon = StringUtils.indexOfChar(':', 0, 6, label);
                        String labelIssuer = StringUtils.trim(colon == -1 ? "" : label.substring(0, colon)).toString();
                        if (labelIssuer.length() == 0) {
                            labelIssuer = null;
                        }
                        String accountText = StringUtils.trim(StringUtils.substringAfter(label, ':', label)).toString();
                        String account = accountText.length() == 0 ? null : accountText;
                        // A non-blank issuer query parameter wins over the issuer taken from the
                        // label. A blank or missing one falls back to the label issuer.
                        String issuerParam = (String) params.get("issuer");
                        String issuer;
                        if (issuerParam != null) {
                            issuer = StringUtils.trim(issuerParam).toString();
                            if (issuer != null) {
                                if (issuer.length() == 0) {
                                    issuer = null;
                                }
                                if (issuer == null) {
                                    issuer = labelIssuer;
                                }
                            } else {
                                issuer = labelIssuer;
                            }
                        } else {
                            issuer = labelIssuer;
                        }
                        // Spaces are stripped from the stored secret, though validation above ran
                        // on the original text.
                        String normalizedSecret = StringsCompat.replace(secret, " ", "");
                        // The name is upper-cased with Locale.ROOT, so "sha512" matches. Only
                        // SHA256 and SHA512 are recognised, and any other value or a missing one
                        // leaves SHA1.
                        String algorithmParam = (String) params.get("algorithm");
                        String trimmedAlgorithm;
                        String algorithmName;
                        if (algorithmParam != null && (trimmedAlgorithm = StringUtils.trim(algorithmParam).toString()) != null) {
                            algorithmName = trimmedAlgorithm.toUpperCase(Locale.ROOT);
                        } else {
                            algorithmName = null;
                        }
                        if (Equality.areEqual(algorithmName, "SHA256")) {
                            algorithm = HashAlgorithm.SHA256;
                        } else if (Equality.areEqual(algorithmName, "SHA512")) {
                            algorithm = HashAlgorithm.SHA512;
                        }
                        // digits must parse as 1 to 9. "8" is taken, while "0", "10" or
                        // non-numeric text keeps the default of 6.
                        String digitsParam = (String) params.get("digits");
                        if (digitsParam != null) {
                            Integer parsedDigits = StringsCompat.toIntOrNull(10, digitsParam);
                            if (parsedDigits != null) {
                                int value = parsedDigits.intValue();
                                if (1 > value || value >= 10) {
                                    parsedDigits = null;
                                }
                                if (parsedDigits != null) {
                                    digits = parsedDigits;
                                }
                            }
                        }
                        // period must be a positive integer. "60" is taken, while "0", "-5", text
                        // or a missing value gives 30.
                        String periodParam = (String) params.get("period");
                        int period;
                        if (periodParam != null) {
                            Integer parsedPeriod = StringsCompat.toIntOrNull(10, periodParam);
                            if (parsedPeriod != null) {
                                if (parsedPeriod.intValue() > 0) {
                                    positivePeriod = parsedPeriod;
                                }
                                if (positivePeriod != null) {
                                    period = positivePeriod;
                                } else {
                                    period = 30;
                                }
                            } else {
                                period = 30;
                            }
                        } else {
                            period = 30;
                        }
                        entry = new TotpEntry(normalizedSecret, issuer, account, algorithm, digits, period);
                    }
                }
                return entry;
            }
            // Bare input is accepted only if it decodes to at least one byte. It then gets no
            // issuer or account, SHA1, 6 digits and a 30-second period.
            try {
                if (HavenUtils.decodeBase32(trimmed).length == 0) {
                    decodable = 1;
                }
                decodable ^= 1;
            } catch (IllegalArgumentException e) {}
            if (decodable != 0) {
                return new TotpEntry(StringsCompat.replace(trimmed, " ", ""), null, null, algorithm, 6, 30);
            }
        }
        return null;
    }

    /**
     * Reads a length-prefixed field; reports a corrupt blob when the length is out of range.
     */
    public static final byte [] readLengthPrefixed(ByteBuffer payloadBuffer) {
        // Reads a 4-byte length in the buffer's byte order. A negative length, or one larger than
        // the bytes remaining, is rejected before allocating. For example, 12 with only 10 bytes
        // left fails.
        int length = payloadBuffer.getInt();
        if (length >= 0 && length <= payloadBuffer.remaining()) {
            byte [] fieldBuffer = new byte [length];
            // Copies exactly length bytes and advances the buffer, so repeated calls walk through
            // consecutive fields.
            payloadBuffer.get (fieldBuffer);
            return fieldBuffer;
        }
        Preconditions.throwIllegalArgumentMessage ("Corrupt OpenKeychain key blob");
        return null;
    }

    /**
     * Bounds of the node, either relative to its root coordinates or in the root.
     */
    public static final Event2 findBounds(LayoutNode2 layoutNode, boolean relativeToWindow, boolean isZoomNeeded) {

        // A node whose modifier node is not attached has no coordinates, so the empty bounds are
        // returned.
        if (!layoutNode.getNode().isAttached()) {
            return Event2.EMPTY;
        }

        if (!relativeToWindow) {

            // With relativeToWindow false, the bounds are measured inside the coordinates returned
            // by findRootCoordinates, and isZoomNeeded is passed through.
            LayoutNode3 layoutNode1 = Boxing.requireCoordinator(layoutNode, 8);

            return ComposeHelpers.findRootCoordinates(layoutNode1).boundsInParent(layoutNode1, isZoomNeeded);
        } else {
            // With relativeToWindow true, the coordinator reports its bounds in the root directly.
            return Boxing.requireCoordinator(layoutNode, 8).boundsInRoot();
        }
    }

    /**
     * Resolve a color theme attribute, falling back to 0 if the attribute
     * isn't set in the current theme.
     */
    public static int resolveThemeColor(Context context, int attr) {
        // resolveAttribute gives null when the theme does not define the attribute, and that leads
        // to the 0 fallback.
        TypedValue value = ByteUtils.resolveAttribute(context.getTheme(), attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            // A resource reference is resolved through context.getColor. Otherwise the attribute's
            // inline data is used directly as the colour value.
            color = resourceId != 0 ? context.getColor(resourceId) : value.data;
        } else {
            color = null;
        }
        if (color != null) {
            return color;
        }
        return 0;
    }

    /**
     * Strict version of the resolveThemeColor: a missing attribute is reported instead of
     * silently falling back.
     */
    public static int resolveThemeColorStrict(View view, int attributeResId) {
        // Unlike resolveThemeColor this needs a View: its class name and the attribute's resource
        // name go into the failure message.
        Context context = view.getContext();
        Context originalContext = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue resolvedAttribute = ByteUtils.resolveAttribute(originalContext.getTheme(), attributeResId);
        if (resolvedAttribute != null) {
            int resourceId = resolvedAttribute.resourceId;
            // A referenced colour resource is preferred over the inline data, as in
            // resolveThemeColor.
            if (resourceId != 0) {
                return context.getColor(resourceId);
            }
            return resolvedAttribute.data;
        }
        // A missing attribute is reported through Unreachable.fail, with the view class and the
        // attribute resource name filled into the message.
        Unreachable.fail("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{canonicalName, originalContext.getResources().getResourceName(attributeResId)});
        return 0;
    }

    public static void requireFirstElement(List functions) {
        Iterator iterator = functions.iterator();
        // An empty list returns without doing anything.
        if (!iterator.hasNext()) {
            return;
        }
        iterator.next().getClass();
        TinkKeyFunctions2.throwClassCast();
    }

    /**
     * Returns the 24 by 24 Filled.Keyboard vector. It is built on the first call and then read
     * from keyboardIconCache, so the path below runs at most until the cache is set.
     */
    public static final ImageVector getKeyboardIcon() {
        ImageVector _keyboardIcon = keyboardIconCache;
        if (_keyboardIcon != null) {
            return _keyboardIcon;
        }

        // The name is followed by the default size and the viewport, all 24 units.
        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Keyboard", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        // Every shown icon uses one path filled with a solid brush of ColorValues.DEFAULT.
        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        // The commands trace the outline in viewport units. Relative commands depend on the point
        // reached by the ones before them, so one inserted or removed call shifts everything after
        // it.
        PathBuilder2 path = JsonBuilder.newPath(20.f, 5.f, 4.f, 5.f);
        path.addQuadTo(-1.1f, 0.f, -1.99f, 0.9f, -1.99f, 2.f);
        path.addMoveTo(2.f, 17.f);
        path.addQuadTo(0.f, 1.1f, 0.9f, 2.f, 2.f, 2.f);
        path.addVerticalLine(16.f);
        path.addQuadTo(1.1f, 0.f, 2.f, -0.9f, 2.f, -2.f);
        path.addMoveTo(22.f, 7.f);
        path.addQuadTo(0.f, -1.1f, -0.9f, -2.f, -2.f, -2.f);
        path.addClose();
        path.addRelLineTo(11.f, 8.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addVerticalLine(-2.f);
        path.addMoveTo(11.f, 8.f);
        path.addClose();
        HashUtils.addCircle(path, 11.f, 11.f, 2.f, 2.f);
        path.addVerticalLine(-2.f);
        path.addVerticalStep(-2.f);
        path.addClose();
        path.addRelLineTo(8.f, 8.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addMoveTo(8.f, 10.f);
        PathArcHelper.addArc(path, 8.f, 8.f, 8.f, 11.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addMoveTo(8.f, 13.f);
        path.addVerticalStep(-2.f);
        path.addClose();
        path.addRelLineTo(7.f, 13.f);
        path.addMoveTo(5.f, 13.f);
        path.addVerticalStep(-2.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addClose();
        path.addRelLineTo(7.f, 10.f);
        path.addMoveTo(5.f, 10.f);
        JsonBuilder.addCircle(path, 5.f, 8.f, 2.f, 2.f);
        path.addRelLineTo(16.f, 17.f);
        path.addMoveTo(8.f, 17.f);
        path.addVerticalStep(-2.f);
        path.addVerticalLine(8.f);
        path.addVerticalStep(2.f);
        path.addClose();
        path.addRelLineTo(16.f, 13.f);
        path.addVerticalLine(-2.f);
        path.addVerticalStep(-2.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addClose();
        path.addRelLineTo(16.f, 10.f);
        path.addVerticalLine(-2.f);
        path.addMoveTo(14.f, 8.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addClose();
        path.addRelLineTo(19.f, 13.f);
        path.addVerticalLine(-2.f);
        path.addVerticalStep(-2.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addClose();
        path.addRelLineTo(19.f, 10.f);
        path.addVerticalLine(-2.f);
        path.addMoveTo(17.f, 8.f);
        path.addVerticalLine(2.f);
        path.addVerticalStep(2.f);
        path.addClose();

        // The finished path nodes become the vector's only path, filled with the brush above.
        ImageVectorBuilder.addPath(vectorBuilder, path.nodes, white1);

        ImageVector icon = vectorBuilder.build();
        // Stored before returning, so later calls take the early return and get the same instance.
        keyboardIconCache = icon;

        return keyboardIconCache;
    }

    /**
     * Returns the Filled.Memory vector. It is built from one path on the first call and cached in
     * memoryIconCache afterwards.
     */
    public static final ImageVector getMemoryIcon() {
        ImageVector _memoryIcon = memoryIconCache;
        if (_memoryIcon != null) {
            return _memoryIcon;
        }

        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Memory", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 3);
        pathBuilder2.addRelLineTo(15f, 9f);
        pathBuilder2.addMoveTo(9f, 9f);
        pathBuilder2.addVerticalStep(6f);
        pathBuilder2.addVerticalLine(6f);
        pathBuilder2.addMoveTo(15f, 9f);
        pathBuilder2.addClose();
        // The corner and edge commands that follow are relative to this point. Reordering them
        // changes the drawn chip outline.
        HashUtils.addCircle(pathBuilder2, 13f, 13f, -2f, -2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addClose();
        pathBuilder2.addRelLineTo(21f, 11f);
        pathBuilder2.addMoveTo(21f, 9f);
        pathBuilder2.addVerticalLine(-2f);
        pathBuilder2.addMoveTo(19f, 7f);
        pathBuilder2.addQuadTo(0f, -1.1f, -0.9f, -2f, -2f, -2f);
        pathBuilder2.addVerticalLine(-2f);
        pathBuilder2.addMoveTo(15f, 3f);
        pathBuilder2.addVerticalLine(-2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addVerticalLine(-2f);
        pathBuilder2.addMoveTo(11f, 3f);
        pathBuilder2.addMoveTo(9f, 3f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addMoveTo(7f, 5f);
        pathBuilder2.addQuadTo(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addMoveTo(3f, 9f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addMoveTo(3f, 13f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addQuadTo(0f, 1.1f, 0.9f, 2f, 2f, 2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(-2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(-2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addQuadTo(1.1f, 0f, 2f, -0.9f, 2f, -2f);
        pathBuilder2.addVerticalStep(-2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addVerticalStep(-2f);
        pathBuilder2.addVerticalLine(-2f);
        pathBuilder2.addVerticalStep(-2f);
        pathBuilder2.addVerticalLine(2f);
        pathBuilder2.addClose();
        pathBuilder2.addRelLineTo(17f, 17f);
        pathBuilder2.addMoveTo(7f, 17f);
        JsonBuilder.addCircle(pathBuilder2, 7f, 7f, 10f, 10f);

        ImageVectorBuilder.addPath(vectorBuilder, pathBuilder2.nodes, white1);

        ImageVector icon = vectorBuilder.build();

        // Cached so later calls return this instance without rebuilding.
        memoryIconCache = icon;

        return memoryIconCache;
    }

    /**
     * The edges count as inside. For a rectangle from left 0 to right 10, px 10 is contained and
     * px 10.01 is not, and the same holds for top and bottom.
     */
    public static final boolean containsPoint(Event2 event2, float px, float py) {
        return (px <= event2.right && event2.left <= px) && (py <= event2.bottom && event2.top <= py);
    }

    /**
     * Returns the Filled.Photo vector, built once and cached in photoIconCache.
     */
    public static final ImageVector getPhotoIcon() {
        ImageVector _photoIcon = photoIconCache;
        if (_photoIcon != null) {
            return _photoIcon;
        }

        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Photo", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 3);
        pathBuilder2.addRelLineTo(21f, 19f);
        pathBuilder2.addHorizontalStep(5f);
        pathBuilder2.addQuadTo(0f, -1.1f, -0.9f, -2f, -2f, -2f);
        pathBuilder2.addHorizontalLine(5f);
        pathBuilder2.addQuadTo(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
        pathBuilder2.addVerticalStep(14f);
        pathBuilder2.addQuadTo(0f, 1.1f, 0.9f, 2f, 2f, 2f);
        pathBuilder2.addVerticalLine(14f);
        pathBuilder2.addQuadTo(1.1f, 0f, 2f, -0.9f, 2f, -2f);
        // Adds the circular detail at 8.5, 13.5 before the path continues from 14.5, 12.
        JsonBuilder.addEllipseArc(pathBuilder2, 8.5f, 13.5f, 2.5f, 3.01f);
        pathBuilder2.addMoveTo(14.5f, 12f);
        pathBuilder2.addLineTo(4.5f, 6f);
        pathBuilder2.addHorizontalLine(5f);
        pathBuilder2.addLineTo(3.5f, -4.5f);
        pathBuilder2.addClose();

        ImageVectorBuilder.addPath(vectorBuilder, pathBuilder2.nodes, white1);

        ImageVector icon = vectorBuilder.build();

        photoIconCache = icon;
        // Later calls return this cached instance.
        return photoIconCache;
    }

    /**
     * Walks up the layout tree while a parent has a root node and returns that node's root coordinator.
     */
    public static final NodeCoordinator findRootLayoutNode(NodeCoordinator layoutNode3) {
        // Starts from the layout node that owns this coordinator.
        LayoutTreeNode currentLayout = layoutNode3.owner.node;

        // Climbs while the parent has a lookahead root, moving to that root each time. It stops at
        // the first node whose parent is missing or has no lookahead root.
        while (true) {
            LayoutTreeNode parent = currentLayout.parentNode();
            LayoutTreeNode parentRoot = null;
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            LayoutTreeNode nextParent = currentLayout.parentNode();
            if (nextParent != null) {
                parentRoot = nextParent.lookaheadRoot;
            }
            // getClass on a null reference throws NullPointerException, so these calls act as null
            // checks on values the loop expects to be present.
            parentRoot.getClass();
            LayoutTreeNode currentParent = currentLayout.parentNode();
            currentParent.getClass();
            currentLayout = currentParent.lookaheadRoot;
            currentLayout.getClass();
        }

        // The answer is the root coordinator reached from the outer coordinator of the node where
        // the climb stopped.
        NodeCoordinator rootCoordinator = currentLayout.nodes.outerCoordinator.rootCoordinator();
        rootCoordinator.getClass();

        return rootCoordinator;
    }

    /**
     * Returns the Filled.Search vector, built once and cached in searchIconCache.
     */
    public static final ImageVector getSearchIcon() {
        ImageVector _searchIcon = searchIconCache;
        if (_searchIcon != null) {
            return _searchIcon;
        }

        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Search", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        PathBuilder2 pathBuilder2 = new PathBuilder2((byte) 3);
        pathBuilder2.addRelLineTo(15.5f, 14f);
        pathBuilder2.addVerticalLine(-0.79f);
        pathBuilder2.addLineTo(-0.28f, -0.27f);
        // The cubic and rect commands below draw the lens ring, and the inner sequence after the
        // close cuts out its hole.
        pathBuilder2.addCubicTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f);
        pathBuilder2.addCubicTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f);
        pathBuilder2.addRect(3f, 5.91f, 3f, 9.5f);
        pathBuilder2.addRect(5.91f, 16f, 9.5f, 16f);
        pathBuilder2.addQuadTo(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f);
        pathBuilder2.addLineTo(0.27f, 0.28f);
        pathBuilder2.addVerticalStep(0.79f);
        pathBuilder2.addLineTo(5f, 4.99f);
        pathBuilder2.addMoveTo(20.49f, 19f);
        pathBuilder2.addLineTo(-4.99f, -5f);
        pathBuilder2.addClose();
        pathBuilder2.addRelLineTo(9.5f, 14f);
        pathBuilder2.addCubicTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f);
        pathBuilder2.addRect(7.01f, 5f, 9.5f, 5f);
        pathBuilder2.addRect(14f, 7.01f, 14f, 9.5f);
        pathBuilder2.addRect(11.99f, 14f, 9.5f, 14f);
        pathBuilder2.addClose();

        ImageVectorBuilder.addPath(vectorBuilder, pathBuilder2.nodes, white1);

        ImageVector icon = vectorBuilder.build();
        searchIconCache = icon;

        // Later calls take the early return with this cached instance.
        return searchIconCache;
    }

    /**
     * Returns the Filled.Settings vector, built once and cached in settingsIconCache.
     */
    public static final ImageVector getSettingsIcon() {
        ImageVector _settingsIcon = settingsIconCache;
        if (_settingsIcon != null) {
            return _settingsIcon;
        }

        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Settings", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        // The path starts at 19.14, 12.94, and the alternating quads and lines walk around the
        // gear teeth.
        PathBuilder2 path = HashUtils.newPath(19.14f, 12.94f);
        path.addQuadTo(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
        path.addQuadTo(0.f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
        path.addLineTo(2.03f, -1.58f);
        path.addQuadTo(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
        path.addLineTo(-1.92f, -3.32f);
        path.addQuadTo(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
        path.addLineTo(-2.39f, 0.96f);
        path.addQuadTo(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
        path.addMoveTo(14.4f, 2.81f);
        path.addQuadTo(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
        path.addVerticalLine(-3.84f);
        path.addQuadTo(-0.24f, 0.f, -0.43f, 0.17f, -0.47f, 0.41f);
        path.addMoveTo(9.25f, 5.35f);
        path.addCubicTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
        path.addMoveTo(5.24f, 5.33f);
        path.addQuadTo(-0.22f, -0.08f, -0.47f, 0.f, -0.59f, 0.22f);
        path.addMoveTo(2.74f, 8.87f);
        path.addCubicTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
        path.addLineTo(2.03f, 1.58f);
        path.addCubicTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.f);
        path.addArcTo(0.02f, 0.64f, 0.07f, 0.94f);
        path.addLineTo(-2.03f, 1.58f);
        path.addQuadTo(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
        path.addLineTo(1.92f, 3.32f);
        path.addQuadTo(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
        path.addLineTo(2.39f, -0.96f);
        path.addQuadTo(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
        path.addLineTo(0.36f, 2.54f);
        path.addQuadTo(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
        path.addVerticalLine(3.84f);
        path.addQuadTo(0.24f, 0.f, 0.44f, -0.17f, 0.47f, -0.41f);
        path.addLineTo(0.36f, -2.54f);
        path.addQuadTo(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
        path.addLineTo(2.39f, 0.96f);
        path.addQuadTo(0.22f, 0.08f, 0.47f, 0.f, 0.59f, -0.22f);
        path.addLineTo(1.92f, -3.32f);
        path.addQuadTo(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
        // After the outer edge, the arc commands trace the centre circle of radius 3.6 around 12,
        // 12.
        PathArcHelper.addArc(path, 19.14f, 12.94f, 12.f, 15.6f);
        path.addQuadTo(-1.98f, 0.f, -3.6f, -1.62f, -3.6f, -3.6f);
        path.addArcTo(1.62f, -3.6f, 3.6f, -3.6f);
        path.addArcTo(3.6f, 1.62f, 3.6f, 3.6f);
        path.addRect(13.98f, 15.6f, 12.f, 15.6f);
        path.addClose();

        ImageVectorBuilder.addPath(vectorBuilder, path.nodes, white1);

        ImageVector icon = vectorBuilder.build();

        settingsIconCache = icon;

        return settingsIconCache;
    }

    /**
     * Returns the Filled.Share vector, built once and cached in shareIconCache.
     */
    public static final ImageVector getShareIcon() {
        ImageVector _shareIcon = shareIconCache;
        if (_shareIcon != null) {
            return _shareIcon;
        }

        ImageVectorBuilder vectorBuilder = new ImageVectorBuilder("Filled.Share", 24.f, 24.f, 24.f, 24.f, 0L, 0, false, 96);

        int defaultAlpha = AlphaDefaults.defaultAlpha;

        SolidColorBrush white1 = new SolidColorBrush(ColorValues.DEFAULT);

        // Starts at the lower-right node. The three circles and the two connecting lines follow as
        // relative commands.
        PathBuilder2 path = HashUtils.newPath(18.f, 16.08f);
        path.addQuadTo(-0.76f, 0.f, -1.44f, 0.3f, -1.96f, 0.77f);
        path.addMoveTo(8.91f, 12.7f);
        path.addQuadTo(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
        path.addArcTo(-0.04f, -0.47f, -0.09f, -0.7f);
        path.addLineTo(7.05f, -4.11f);
        path.addQuadTo(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
        path.addQuadTo(1.66f, 0.f, 3.f, -1.34f, 3.f, -3.f);
        path.addArcTo(-1.34f, -3.f, -3.f, -3.f);
        path.addArcTo(-3.f, 1.34f, -3.f, 3.f);
        path.addQuadTo(0.f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
        path.addMoveTo(8.04f, 9.81f);
        path.addCubicTo(7.5f, 9.31f, 6.79f, 9.f, 6.f, 9.f);
        path.addQuadTo(-1.66f, 0.f, -3.f, 1.34f, -3.f, 3.f);
        path.addArcTo(1.34f, 3.f, 3.f, 3.f);
        path.addQuadTo(0.79f, 0.f, 1.5f, -0.31f, 2.04f, -0.81f);
        path.addLineTo(7.12f, 4.16f);
        path.addQuadTo(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
        path.addQuadTo(0.f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
        path.addQuadTo(1.61f, 0.f, 2.92f, -1.31f, 2.92f, -2.92f);
        path.addArcTo(-1.31f, -2.92f, -2.92f, -2.92f);
        path.addClose();

        ImageVectorBuilder.addPath(vectorBuilder, path.nodes, white1);

        ImageVector icon = vectorBuilder.build();
        shareIconCache = icon;

        return shareIconCache;
    }

    /**
     * Scales the alpha of baseColor by factor and passes the result with color to
     * ColorMath.combine. Base alpha 255 with factor 0.5 gives Math.round(127.5) = 128.
     */
    public static int withAlphaFactor(float factor, int color, int baseColor) {
        int alpha = Math.round(Color.alpha(baseColor) * factor);

        int intermediateColor = ColorMath.setAlpha(baseColor, alpha);

        return ColorMath.combine(intermediateColor, color);
    }

    /**
     * Folds one element into a running hash in the usual multiply-by-37 way, with null hashing to
     * 0. A current hash of 1 and an element hash of 5 give 42, and large values wrap in int
     * arithmetic.
     */
    public static int combineHash(int currentHash, Object elementClassShiftKey) {
        int hashCode = elementClassShiftKey != null ? elementClassShiftKey.hashCode() : 0;
        return currentHash * 37 + hashCode;
    }

    /**
     * Returns a LazyValue whose value starts as the HavenUtils.KIND_THIRTEEN sentinel, with the
     * producer stored as its initializer.
     */
    public static LazyClient createLambdaHolder(ValueProducer initialize) {
        HavenUtils uninitialized = HavenUtils.KIND_THIRTEEN;
        LazyValue holder = new LazyValue();
        holder.initializer = initialize;
        holder.value = uninitialized;
        return holder;
    }

    /**
     * Only a SplitH configuration at a width of 600 or more is kept. A SplitH at 599, or any other
     * configuration at any width, becomes DefaultHostFilter.INSTANCE.
     */
    public static final HostFilter windowSizeFilter(HostFilter layoutConfig, int width) {
        if (layoutConfig instanceof SplitH && width >= 600) {
            return layoutConfig;
        } else {
            return DefaultHostFilter.INSTANCE;
        }
    }

    /**
     * Builds the JSON error line {"ok":false,"error":"..."} with the message escaped.
     */
    public static String errorJson(String message) {
        StringBuilder builder = new StringBuilder(message.length() + 2);
        builder.append('"');
        int length = message.length();
        for (int i = 0; i < length; i++) {
            char charAt = message.charAt(i);
            if (charAt == '"') {
                builder.append("\\\"");
            } else if (charAt == '\\') {
                builder.append("\\\\");
            } else if (charAt == '\n') {
                builder.append("\\n");
            } else if (charAt == '\r') {
                builder.append("\\r");
            } else if (charAt == '\t') {
                builder.append("\\t");
            } else if (charAt < ' ') {
                builder.append("\\u");
                builder.append(String.format("%04x", Arrays.copyOf(new Object[]{Integer.valueOf(charAt)}, 1)));
            } else {
                builder.append(charAt);
            }
        }
        // The line ends with a newline. The message a"b becomes {"ok":false,"error":"a\"b"}
        // followed by that newline.
        return StringJoins.concat("{\"ok\":false,\"error\":", builder.append('"').toString(), "}\n");
    }

    public static CrashRecord parseCrashRecord(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getLong throws when timestampMs is missing or not numeric, so such a record goes to
            // the catch and yields null.
            long timestampMs = object.getLong("timestampMs");
            // With org.json, a missing description reads as an empty string and a missing signal
            // as 0.
            String description = object.optString("description");
            int signal = object.optInt("signal");
            // isNull is true both for an absent key and for a JSON null, so in either case the
            // trace is null rather than the text "null".
            String trace = object.isNull("trace") ? null : object.optString("trace");
            return new CrashRecord(signal, description, trace, timestampMs);
        } catch (Exception e) {
            // Any parse failure is logged as a warning under the NativeCrashLog tag, and the
            // record is skipped by returning null.
            Logs.warnWithMessage("dropping unparseable crash record: ", e.getMessage(), "NativeCrashLog");
            return null;
        }
    }

    /**
     * Search dialog holding its own text states.
     */
    public static final void ContentSection(final int $changed, Composer $composer, final ValueProducer onDismiss, final Function1 onQueryChanged) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1998385226);
        // The onQueryChanged bits are 32 when the instance changed and 16 when it is unchanged,
        // merged into the caller's changed flags.
        int $dirty = (composer.changedInstance(onQueryChanged) ? 32 : 16) | $changed;

        // The body runs unless the dirty bits show nothing changed and the composer allows
        // skipping. When skipped, the previous output is kept.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // Remembered values are matched by call order. query must stay the first remember and
            // input the second, or the states would swap after recomposition.
            Object rememberedValue$iv = composer.rememberedValue();
            final EmptyMarker it$iv = ComposerEmptySlot.EMPTY;
            if (rememberedValue$iv == it$iv) {
                rememberedValue$iv = MutableStates.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue$iv);
            }

            final MutableState query$delegate = (MutableState) rememberedValue$iv;
            Object inputValue = composer.rememberedValue();
            if (inputValue == it$iv) {
                inputValue = MutableStates.mutableStateOf("");
                composer.updateRememberedValue(inputValue);
            }

            final MutableState input$delegate = (MutableState) inputValue;

            // Three composable lambdas are built with fixed keys, each capturing the states it
            // uses. onDismiss is passed both as the dialog's dismiss callback and inside a
            // close-action lambda.
            AlertDialogs.show(onDismiss,
                    LambdaMemo.composableLambda(1184923246, new StateFlowAction(
                            onQueryChanged, input$delegate, query$delegate, (byte) 3), composer),
                    null, LambdaMemo.composableLambda(-657552468, new CloseActionLambda(
                            onDismiss, (byte) 26), composer), null, StaticLambdas.dialogTitle,
                    LambdaMemo.composableLambda(-1273782391, new SwitchLambda(
                            query$delegate, input$delegate, (byte) 12), composer), null, 0L, 0L,
                    0L, 0L, null, composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }

        // The restart scope reruns ContentSection with the same arguments when its state is
        // invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ContentSlotLambda(
                    onDismiss, onQueryChanged, $changed,
                    (byte) 5));
        }
    }

    /**
     * Selectable indicator whose background color and elevation animate with its selected and enabled state.
     */
    public static final void SurfaceWithTint(boolean shouldShowTint, ValueProducer onClickLabel, Modifier modifier, boolean requiresHighContrast, ColorPair backgroundColorPair, Composer $composer, int $changed, int $default) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(408580840);
        int $dirty;
        // Each argument's changed bits are worked out only when the caller left them unknown,
        // using 4 or 2 for the first argument and 32 or 16 for the second.
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(shouldShowTint) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }

        if (($changed & 0x30) == 0) {
            $dirty |= composer.changedInstance(onClickLabel) ? 32 : 16;
        }

        // Default bit 4 marks modifier as omitted, which sets its dirty bits to static (0x180) and
        // later replaces it with the default Modifier.
        int i$iv = $default & 4;
        Modifier usedModifier;
        if (i$iv != 0) {
            $dirty |= 0x180;
            usedModifier = modifier;
        } else if (($changed & 0x180) == 0) {
            usedModifier = modifier;
            $dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            usedModifier = modifier;
        }

        int flags = 0x30000 | (($changed & 0x6000) == 0 ? $dirty | 0x2c00 : $dirty | 0xc00);
        ColorPair result;
        if (composer.shouldExecute((0x12493 & flags) != 74898, flags & 1)) {
            composer.startDefaults();
            Modifier modifier2 = ComposeUnits.Default;
            // When the caller reports defaults as already applied and the composer does not
            // invalidate them, the defaults block is skipped and the passed colour pair is kept.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                result = backgroundColorPair;
            } else {
                if (i$iv != 0) {
                    usedModifier = modifier2;
                }

                // The four colours are built once per ColorValue object and stored in its
                // cachedPair field, so later compositions reuse them. Both disabled entries are
                // taken at 0.38 alpha.
                ColorValue colors = ColorValue.of(composer, LocalContentColor.LOCAL);
                ColorPair colorPair = colors.cachedPair;
                if (colorPair == null) {
                    result = new ColorPair(
                            LocalContentColor.colorFor(colors, DispatcherKey.selectedColor),
                            LocalContentColor.colorFor(colors, DispatcherKey.unselectedColor),
                            ColorValues.withAlpha(LocalContentColor.colorFor(colors, DispatcherKey.disabledSelectedColor), 0.38f),
                            ColorValues.withAlpha(LocalContentColor.colorFor(colors, DispatcherKey.disabledUnselectedColor), 0.38f));
                    colors.cachedPair = result;
                } else {
                    result = colorPair;
                }

                requiresHighContrast = true;
            }

            composer.endDefaults();

            // Elevation animates to 6 when tinted and to 0 otherwise, using the fast spatial
            // motion spec.
            ValueHolder5 backgroundElevation$delegate = FloatAnimator.animate(shouldShowTint ? 6.0f : 0.0f, ComposeHelpers.motionSpec(AnimationSpeed.FastSpatial, composer), composer);
            long backgroundColor;
            // The flag selects from the first two colours, a and b, or the disabled pair, c and d.
            // shouldShowTint then picks within the pair.
            if (requiresHighContrast && shouldShowTint) {
                backgroundColor = result.a;
            } else if (requiresHighContrast && !shouldShowTint) {
                backgroundColor = result.b;
            } else if (!requiresHighContrast && shouldShowTint) {
                backgroundColor = result.c;
            } else {
                backgroundColor = result.d;
            }

            ValueHolder5 backgroundColor$delegate;
            // The two branches use different replace-group keys, so switching between the animated
            // and remembered paths does not reuse the other branch's slots. The animated colour
            // only runs while the flag is set.
            if (requiresHighContrast) {
                composer.startReplaceGroup(1194696477);
                backgroundColor$delegate = ColorTransitions.animateColor(
                        backgroundColor, ComposeHelpers.motionSpec(AnimationSpeed.DefaultEffects, composer), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1194874138);
                backgroundColor$delegate = MutableStates.rememberStateOf(new ColorValues(backgroundColor), composer);
                composer.endReplaceGroup();
            }

            // A clickable modifier is built only with a non-null callback. Its ripple has a radius
            // of half the state layer size.
            Modifier clickModifier = onClickLabel != null ? BuildClickable.buildClickable(
                    modifier2, shouldShowTint,
                    null,
                    DefaultSpecs.create(DispatcherKey.stateLayerSize / 2.f, 4, 0L, false),
                    requiresHighContrast,
                    new ShapeSpec(3), onClickLabel) : modifier2;
            if (onClickLabel != null) {
                SharedFlag unused$iv$iv = SharedInstances.primary;
                modifier2 = ExtraModifiers.INSTANCE;
            }

            // The chain is the caller's modifier, then the extra modifier, then the clickable,
            // then padding 2 and a minimum size of indicatorSize.
            Modifier finalModifier = DimensionUtils.sizeIn(
                    PaddingFactory.paddingAll(
                            DimensionUtils.padded(usedModifier.then(modifier2).then(clickModifier), AlignmentValues.defaultAlignment), 2.0f),
                    DispatcherKey.indicatorSize);
            // The draw lambda is rebuilt only when one of the two animated holders changes, or
            // when no lambda has been remembered yet.
            boolean z = composer.changed(backgroundColor$delegate) | composer.changed(backgroundElevation$delegate);
            Object rememberedValue$iv$iv = composer.rememberedValue();
            if (z || rememberedValue$iv$iv == ComposerEmptySlot.EMPTY) {
                rememberedValue$iv$iv = new ActionLambda(
                        backgroundColor$delegate, backgroundElevation$delegate, (byte) 24);
                composer.updateRememberedValue(rememberedValue$iv$iv);
            }

            Boxing.Box(finalModifier, (Function1) rememberedValue$iv$iv, composer, 0);
        } else {
            composer.skipToGroupEnd();
            result = backgroundColorPair;
        }

        // Restarts with the resolved modifier and colour pair, so a recomposition reuses the
        // defaults already chosen.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ComposeBlockWrapper(shouldShowTint, onClickLabel, usedModifier, requiresHighContrast, result, $changed, $default, (byte) 2));
        }
    }

    /**
     * Wraps content in a Surface whose draw block reads a remembered state built from windowSize.
     * Omitted parameters are filled from the theme and the remembered view helper.
     */
    public static final void AnimatedContainer(Modifier modifier, Function0 containerColor, Function0 borderColor, Function0 contentColor, Function0 labelColor, int $changed, long shape, long containerElevation, WindowSizeDefault windowSize, ComposableLambda content, Composer $composer, int $changed1, int $default) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-1211482744);
        // Default mask bits: 1 modifier, 2 to 0x10 the four colour lambdas, 0x40 shape, 0x80
        // containerElevation, 0x100 windowSize. Each parameter has a 3-bit group in the dirty
        // flags: the low bit means unchanged, the next means changed, and both together mean
        // static or defaulted.
        int modifierDefault = $default & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed1 | 6;
        } else if (($changed1 & 6) == 0) {
            $dirty = (composer.changed(modifier) ? 4 : 2) | $changed1;
        } else {
            $dirty = $changed1;
        }

        int containerColorDefault = $default & 2;
        Function0 containerColorSlot;
        if (containerColorDefault != 0) {
            $dirty |= 0x30;
            containerColorSlot = containerColor;
        } else if (($changed1 & 0x30) == 0) {
            containerColorSlot = containerColor;
            $dirty |= composer.changedInstance(containerColor) ? 32 : 16;
        } else {
            containerColorSlot = containerColor;
        }

        int borderColorDefault = $default & 4;
        Function0 borderColorSlot;
        if (borderColorDefault != 0) {
            $dirty |= 0x180;
            borderColorSlot = borderColor;
        } else if (($changed1 & 0x180) == 0) {
            borderColorSlot = borderColor;
            $dirty |= composer.changedInstance(borderColor) ? 256 : 128;
        } else {
            borderColorSlot = borderColor;
        }

        int contentColorDefault = $default & 8;
        Function0 contentColorSlot;
        if (contentColorDefault != 0) {
            $dirty |= 0xc00;
            contentColorSlot = contentColor;
        } else if (($changed1 & 0xc00) == 0) {
            contentColorSlot = contentColor;
            $dirty |= composer.changedInstance(contentColor) ? 2048 : 1024;
        } else {
            contentColorSlot = contentColor;
        }

        int labelColorDefault = $default & 0x10;
        Function0 labelColorSlot;
        if (labelColorDefault != 0) {
            $dirty |= 0x6000;
            labelColorSlot = labelColor;
        } else if (($changed1 & 0x6000) == 0) {
            labelColorSlot = labelColor;
            $dirty |= composer.changedInstance(labelColor) ? 16384 : 8192;
        } else {
            labelColorSlot = labelColor;
        }

        // The group for the int $changed argument is always marked as settled.
        int flags = $dirty | 0x30000;
        if ((0x180000 & $changed1) == 0) {
            // A defaulted shape counts as unchanged, because its value is only computed inside the
            // defaults block below.
            flags |= ($default & 0x40) == 0 && composer.changed(shape) ? 1048576 : 524288;
        }

        if (($changed1 & 0xc00000) == 0) {
            int i;
            if (($default & 0x80) == 0 && composer.changed(containerElevation)) {
                i = 8388608;
            } else {
                i = 4194304;
            }

            flags |= i;
        }

        if (($changed1 & 0x6000000) == 0) {
            flags |= ($default & 0x100) == 0 && composer.changed(windowSize) ? 67108864 : 33554432;
        }

        if (($changed1 & 0x30000000) == 0) {
            flags |= composer.changedInstance(content) ? 536870912 : 268435456;
        }

        Modifier usedModifier;
        WindowSizeDefault windowSize$iv;
        Function0 finalContainerColor;
        Function0 finalBorderColor;
        Function0 finalContentColor;
        Function0 finalLabelColor;
        // Execution is skipped only when every argument group reports unchanged and the composer
        // permits skipping.
        if (composer.shouldExecute((0x12492493 & flags) != 306783378, flags & 1)) {
            composer.startDefaults();
            // When defaults are kept from before, only the dirty groups of the defaulted shape,
            // elevation and windowSize are cleared, so they are not treated as changed.
            if (($changed1 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (($default & 0x40) != 0) {
                    flags &= ~0x380000;
                }

                if (($default & 0x80) != 0) {
                    flags &= 0xfe3fffff;
                }

                usedModifier = modifier;
                windowSize$iv = windowSize;
                flags = ($default & 0x100) != 0 ? flags & 0xf1ffffff : flags;
            } else {
                if (modifierDefault != 0) {
                    usedModifier = ComposeUnits.Default;
                } else {
                    usedModifier = modifier;
                }

                containerColorSlot = containerColorDefault != 0 ? ComposableLambdas.firstLambda : containerColorSlot;
                borderColorSlot = borderColorDefault != 0 ? ComposableLambdas.secondLambda : borderColorSlot;
                contentColorSlot = contentColorDefault != 0 ? ComposableLambdas.thirdLambda : contentColorSlot;
                labelColorSlot = labelColorDefault != 0 ? ComposableLambdas.fourthLambda : labelColorSlot;
                // A defaulted shape comes from the theme value's spacing, and a defaulted
                // elevation is derived from that shape. The order matters because elevation reads
                // shape.
                if (($default & 0x40) != 0) {
                    shape = ColorValue.of(composer, LocalContentColor.LOCAL).spacing;
                    flags &= ~0x380000;
                }

                if (($default & 0x80) != 0) {
                    containerElevation = LocalContentColor.contentColorFor(shape, composer);
                    flags &= 0xfe3fffff;
                }

                // A defaulted windowSize is a new ColorPairState from the remembered view helper's
                // primary and secondary colour sets.
                if (($default & 0x100) != 0) {
                    WeakHashMap access$getCache$p$iv$iv = ViewHelperCache.cache;
                    ColorSet primaryColors$iv$iv = AppUtils.rememberViewHelper(composer).primary;
                    ColorSet colorSet$iv$iv$iv = AppUtils.rememberViewHelper(composer).secondary;
                    windowSize$iv = new ColorPairState(primaryColors$iv$iv, colorSet$iv$iv$iv);
                    $changed = 2;
                    flags &= 0xf1ffffff;
                } else {
                    windowSize$iv = windowSize;
                    $changed = 2;
                }
            }

            composer.endDefaults();
            // The holder is recreated when the windowSize group reports changed. When the group is
            // not settled, composer.changed decides.
            int windowSizeBits = 0xe000000 & flags ^ 0x6000000;
            int windowSizeChanged;
            if ((windowSizeBits <= 67108864 || !composer.changed(windowSize$iv)) && (flags & 0x6000000) != 67108864) {
                windowSizeChanged = 0;
            } else {
                windowSizeChanged = 1;
            }

            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmptySlot.EMPTY;
            if (windowSizeChanged != 0 || rememberedValue == empty) {
                rememberedValue = new FloatStateHolder(windowSize$iv);
                composer.updateRememberedValue(rememberedValue);
            }

            FloatStateHolder animatedPlatformInfo = (FloatStateHolder) rememberedValue;
            // The draw lambda is rebuilt when the holder instance changes or the windowSize test
            // passes, and also on first composition.
            boolean invalid = composer.changed(animatedPlatformInfo)
                    | ((windowSizeBits <= 67108864 || !composer.changed(windowSize$iv)) && (flags & 0x6000000) != 67108864 ? false : true);
            Object var50 = composer.rememberedValue();
            if (invalid || var50 == empty) {
                var50 = new ContextualAction(
                        animatedPlatformInfo,
                        windowSize$iv, (byte) 0);
                composer.updateRememberedValue(var50);
            }

            Modifier drawModifier = DrawModifiers.buildBlock(usedModifier, (Function1) var50);
            finalContainerColor = containerColorSlot;
            finalContentColor = contentColorSlot;
            finalLabelColor = labelColorSlot;
            finalBorderColor = borderColorSlot;
            ComposableLambda surfaceContent = LambdaMemo.composableLambda(848889571, new AnimatedContainerLambda(
                    $changed, finalContainerColor, content, finalContentColor, finalLabelColor, animatedPlatformInfo, finalBorderColor), composer);
            // Shifting by 12 lines up the shape and elevation groups with Surface's parameters:
            // 0x380000 >> 12 = 0x380 and 0x1c00000 >> 12 = 0x1c00.
            int shiftedFlags = flags >> 12;

            SurfaceComposables.Surface(drawModifier, null, shape, containerElevation, 0.f, 0.f, null, surfaceContent, composer, shiftedFlags & 0x1c00 | (shiftedFlags & 0x380 | 0xc00000), 114);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
            windowSize$iv = windowSize;
            finalContainerColor = containerColorSlot;
            finalBorderColor = borderColorSlot;
            finalContentColor = contentColorSlot;
            finalLabelColor = labelColorSlot;
        }

        // Restarts with the resolved defaults, so later recompositions keep the same lambdas and
        // window state.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new AnimatedContainerLambdaHolder(usedModifier, finalContainerColor, finalBorderColor, finalContentColor, finalLabelColor,
                    $changed, shape, containerElevation, windowSize$iv, content, $changed1, $default));
        }
    }

    /**
     * Builds a toolbar measure policy from the remembered callback wrappers and draws it in a Box.
     */
    public static final void ToolbarButtons(int titleResId, Function0 onCloseClick, ComposableLambda onboardingContent, Function0 onSelectImage, Function0 onEditContent, WindowSizeDefault windowSize, Function0 onShowMoreInfo, Composer $composer, int $changed) {
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(-280287501);
        // Each argument adds its changed or unchanged bit: 4 or 2 for titleResId, 32 or 16 for
        // onCloseClick, and so on up to 1048576 or 524288 for onShowMoreInfo.
        int $dirty = $changed | (composer.changed(titleResId) ? 4 : 2) | (composer.changedInstance(onCloseClick) ? 32 : 16)
                | (composer.changedInstance(onboardingContent) ? 256 : 128) | (composer.changedInstance(onSelectImage) ? 2048 : 1024)
                | (composer.changedInstance(onEditContent) ? 16384 : 8192) | (composer.changed(windowSize) ? 131072 : 65536)
                | (composer.changedInstance(onShowMoreInfo) ? 1048576 : 524288);

        if (composer.shouldExecute((0x92493 & $dirty) != 599186, $dirty & 1)) {
            Object rememberedValue$iv = composer.rememberedValue();
            Object obj = ComposerEmptySlot.EMPTY;
            if (rememberedValue$iv == obj) {
                // The toolbar state is remembered once and lives as long as this call position. It
                // is shared by the onboarding content and the measure policy.
                rememberedValue$iv = new ToolbarState();
                composer.updateRememberedValue(rememberedValue$iv);
            }

            ToolbarState state = (ToolbarState) rememberedValue$iv;
            // Each callback is wrapped in a ComposableLambdaImpl with a fixed key. A wrapper is
            // rebuilt only when its callback's dirty group reads exactly changed, for example
            // ($dirty & 0x70) == 32.
            boolean invalid$iv = ($dirty & 0x70) == 32;
            Object closeSlot = composer.rememberedValue();
            if (invalid$iv || closeSlot == obj) {
                ComposeContentLambda block = new ComposeContentLambda(onCloseClick, (byte) 7);
                closeSlot = new ComposableLambdaImpl(605195056, true, block);
                composer.updateRememberedValue(closeSlot);
            }

            Function0 closeContent = (Function0) closeSlot;
            invalid$iv = ($dirty & 0x1c00) == 2048;
            Object selectImageSlot = composer.rememberedValue();
            if (invalid$iv || selectImageSlot == obj) {
                ComposeContentLambda block = new ComposeContentLambda(onSelectImage, (byte) 6);
                selectImageSlot = new ComposableLambdaImpl(418899191, true, block);
                composer.updateRememberedValue(selectImageSlot);
            }

            Function0 selectImageContent = (Function0) selectImageSlot;
            invalid$iv = (0xe000 & $dirty) == 16384;
            Object editSlot = composer.rememberedValue();
            if (invalid$iv || editSlot == obj) {
                ComposeContentLambda block = new ComposeContentLambda(onEditContent, (byte) 5);
                editSlot = new ComposableLambdaImpl(338600263, true, block);
                composer.updateRememberedValue(editSlot);
            }

            Function0 editContent = (Function0) editSlot;
            invalid$iv = ($dirty & 0x380) == 256;
            Object onboardingSlot = composer.rememberedValue();
            if (invalid$iv || onboardingSlot == obj) {
                ContentLambda5 content = new ContentLambda5(onboardingContent, state);
                onboardingSlot = new ComposableLambdaImpl(-1776388365, true, content);
                composer.updateRememberedValue(onboardingSlot);
            }

            Function0 onboarding = (Function0) onboardingSlot;
            invalid$iv = ($dirty & 0x380000) == 1048576;
            Object moreInfoSlot = composer.rememberedValue();
            if (invalid$iv || moreInfoSlot == obj) {
                ComposeContentLambda block = new ComposeContentLambda(onShowMoreInfo, (byte) 4);
                moreInfoSlot = new ComposableLambdaImpl(-1731662488, true, block);
                composer.updateRememberedValue(moreInfoSlot);
            }

            Function0 moreInfoContent = (Function0) moreInfoSlot;
            // The policy is rebuilt when windowSize or titleResId is marked changed, or when any
            // wrapper instance differs from the one last seen.
            boolean invalid = ($dirty & 0x70000) == 131072 | composer.changed(closeContent) | composer.changed(selectImageContent)
                    | composer.changed(editContent) | ($dirty & 0xe) == 4 | composer.changed(moreInfoContent) | composer.changed(onboarding);
            Object measurePolicy = composer.rememberedValue();
            if (invalid || measurePolicy == obj) {
                ScaffoldMeasurePolicy policy = new ScaffoldMeasurePolicy(
                        windowSize, closeContent, selectImageContent, editContent, titleResId, moreInfoContent, state, onboarding);
                composer.updateRememberedValue(policy);
                measurePolicy = policy;
            }

            // The remembered policy is handed to the Box as its content.
            IconSourceD.Box(null, (Function0) measurePolicy, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ToolbarButtonsLambda(titleResId, onCloseClick, onboardingContent, onSelectImage, onEditContent, windowSize, onShowMoreInfo, $changed));
        }
    }

    /**
     * Shows a bottom sheet of contacts filtered by a remembered query. When the remembered search
     * flag is on, the search dialog is overlaid.
     */
    public static final void FilteredList(List allContacts, ValueProducer onDismiss, Function1 onNewContactClick, Function1 onDisableOkSearch, Function1 onEnableAutoLookup, Composer $composer, int $changed) {
        // getClass acts as a null check on each callback. allContacts is not checked here.
        onDismiss.getClass();
        onNewContactClick.getClass();
        onDisableOkSearch.getClass();
        onEnableAutoLookup.getClass();
        Composer composer = (Composer) $composer;
        composer.startRestartGroup(881783228);
        List contacts = allContacts;
        int $dirty = $changed | (composer.changed(allContacts) ? 4 : 2) | (composer.changedInstance(onDismiss) ? 32 : 16)
                | (composer.changedInstance(onNewContactClick) ? 256 : 128) | (composer.changedInstance(onDisableOkSearch) ? 2048 : 1024)
                | (composer.changedInstance(onEnableAutoLookup) ? 16384 : 8192);

        if (composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            Object it = composer.rememberedValue();
            Object obj = ComposerEmptySlot.EMPTY;
            // The query state starts as an empty string and the search flag as false. Both are
            // remembered in this order.
            if (it == obj) {
                it = MutableStates.mutableStateOf("");
                composer.updateRememberedValue(it);
            }

            MutableState query$delegate = (MutableState) it;
            Object rememberedValue$iv2 = composer.rememberedValue();
            if (rememberedValue$iv2 == obj) {
                rememberedValue$iv2 = MutableStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue$iv2);
            }

            MutableState showSearch$delegate = (MutableState) rememberedValue$iv2;
            // The filter result is recomputed when allContacts is marked changed or the query text
            // differs from the last composition.
            boolean invalid$iv = ($dirty & 0xe) == 4 | composer.changed((String) query$delegate.getValue());
            Object it$iv2 = composer.rememberedValue();
            if (invalid$iv || it$iv2 == obj) {
                // A blank query returns the original list instance unfiltered.
                if (StringUtils.isBlank((String) query$delegate.getValue())) {
                    it$iv2 = contacts;
                } else {
                    ArrayList destination$iv$iv = new ArrayList<>();

                    Iterator var24 = allContacts.iterator();
                    while (var24.hasNext()) {
                        Object element$iv$iv$iv = var24.next();
                        ComposeContent contact = (ComposeContent) element$iv$iv$iv;
                        // A contact stays when its name, or its email after control characters are
                        // escaped, contains the query, ignoring case.
                        if (!StringUtils.containsIgnoreCase(contact.name, (String) query$delegate.getValue(), true)
                                && !StringUtils.containsIgnoreCase(ExtraKeys.escapeControlChars(contact.email), (String) query$delegate.getValue(), true)) {
                            continue;
                        }
                        destination$iv$iv.add(element$iv$iv$iv);
                    }

                    it$iv2 = destination$iv$iv;
                }

                composer.updateRememberedValue(it$iv2);
            }

            List filteredContacts = (List) it$iv2;
            // The sheet receives the filtered list together with the full list, the callbacks and
            // both states, so its content can open the search and see the unfiltered count.
            SheetDefaults.showSheet(onDismiss, null, SheetDefaults.rememberSheetState(true, composer, 6, 2), 0.f, false, null, 0L, 0L, 0L, null, null, null, LambdaMemo.composableLambda(1990022554, new SwitchableComposeContent(filteredContacts,
                    allContacts, onNewContactClick, onEnableAutoLookup, showSearch$delegate, query$delegate), composer), composer, $dirty >> 3 & 0xe, 3072, 8186);
            // The two branches use distinct replace-group keys, so toggling search does not
            // disturb the sheet's slots.
            if ((Boolean) showSearch$delegate.getValue()) {
                composer.startReplaceGroup(1188739947);
                Object rememberedValue$iv$iv = composer.rememberedValue();
                if (rememberedValue$iv$iv == obj) {
                    // The close lambda is remembered once because it only captures the search
                    // flag.
                    rememberedValue$iv$iv = new ToggleOffLambda(showSearch$delegate, (byte) 26);
                    composer.updateRememberedValue(rememberedValue$iv$iv);
                }

                ValueProducer onCloseSearch = (ValueProducer) rememberedValue$iv$iv;
                // The query callback wraps onDisableOkSearch. It is rebuilt when that callback's
                // dirty group reads changed.
                invalid$iv = ($dirty & 0x1c00) == 2048;
                Object it$iv$iv2 = composer.rememberedValue();
                if (invalid$iv || it$iv$iv2 == obj) {
                    it$iv$iv2 = new ToggleCallbackLambda(
                            onDisableOkSearch, showSearch$delegate, (byte) 8);
                    composer.updateRememberedValue(it$iv$iv2);
                }

                ContentSection(6, composer, onCloseSearch, (Function1) it$iv$iv2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1188950406);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new ScreenContentLambda5(allContacts, onDismiss, onNewContactClick, onDisableOkSearch, onEnableAutoLookup,
                    $changed, (byte) 24));
        }
    }

    public static final void clearRange(Object[] $this$clearRange, int fromIndex, int toIndex) {
        $this$clearRange.getClass();

        // Nulls entries from fromIndex up to but not including toIndex. An empty or reversed range
        // does nothing, and an index outside the array throws.
        for (; fromIndex < toIndex; fromIndex++) {
            $this$clearRange[fromIndex] = null;
        }
    }

    /**
     * Layout: the key header, then five fields in array order (provider package, key id,
     * algorithm, public key blob, description). Each field is a 4-byte big-endian length followed
     * by its bytes.
     */
    public static byte[] encodeEntry(CredentialRecord wire) {
        Charset charset = TextCharsets.DEFAULT;
        byte [] packageNameBytes = wire.providerPackage.getBytes(charset);
        byte [] aaguidBytes = wire.keyId.getBytes(charset);
        byte [] algBytes = wire.algorithm.getBytes(charset);
        byte [] publicKeyBytes = wire.publicKeyBlob;
        byte [] descriptionBytes = wire.description.getBytes(charset);
        Iterable fields = AndroidHelpers.listOfAll(new byte[][]{packageNameBytes, aaguidBytes, algBytes, publicKeyBytes, descriptionBytes});
        int headerLength = CredentialRecord.keyHeaderBytes.length;
        int payloadLength = 0;
        // Each field costs its own length plus 4. Fields of 3, 0, 5, 10 and 2 bytes give 20 + 20 =
        // 40 bytes after the header.
        for (byte [] fieldBytes : (Iterable<byte[]>) fields) {
            payloadLength += fieldBytes.length + 4;
        }

        // The buffer is sized exactly, so array() returns the full encoding with no spare bytes.
        ByteBuffer payloadBuffer = ByteBuffer.allocate(headerLength + payloadLength);
        payloadBuffer.order (ByteOrder.BIG_ENDIAN);
        // A reader must skip this header, then call readLengthPrefixed once per field in the same
        // order.
        payloadBuffer.put (CredentialRecord.keyHeaderBytes);
        for (byte [] fieldBytes : (Iterable<byte[]>) fields) {
            payloadBuffer.putInt (fieldBytes.length);
            payloadBuffer.put (fieldBytes);
        }

        return payloadBuffer.array ();
    }

    /**
     * Parse a notes bytestring as a [NoteDraft]. The first line (up to the first newline)
     * becomes the title; the remainder becomes the body. Validation rules:
     *
     *  - title is required (trimmed); a blank title produces a "title is required" error.
     *  - title is capped at 256 characters.
     *  - body is capped at 4096 characters.
     *
     * Throws [NoteValidationException] on any violation.
     */
    public static NoteDraft parseNoteRecord(byte [] raw) throws NoteValidationException {
        // Everything before the first '\n' is the title and everything after it is the body.
        // Without a newline the body is empty.
        String text = new String(raw, TextCharsets.DEFAULT);
        int newlineIndex = StringUtils.indexOfChar('\n', 0, 6, text);
        String titleRaw = newlineIndex >= 0 ? text.substring(0, newlineIndex) : text;
        String bodyRaw = newlineIndex >= 0 ? text.substring(newlineIndex + 1) : "";

        // '\r' is dropped from the title before trimming, so a CRLF line ending leaves no trace.
        // The body loses every '\n' and '\r': "Shop\r\nmilk\neggs" gives title "Shop" and body
        // "milkeggs".
        final String title = StringUtils.trim(StringUtils.removeChars(titleRaw, '\r')).toString();
        final String body = StringUtils.removeChars(bodyRaw, '\n', '\r');
        // Checks run in order: blank title, then title length, then body length. Only the first
        // violation is reported.
        if (StringUtils.isBlank(title)) {
            throw new NoteValidationException("title is required");
        }

        // Lengths are counted in chars after cleanup, so 256 is the largest accepted title and
        // 4096 the largest body.
        if (title.length() > 256) {
            throw new NoteValidationException("title too long (max 256 chars)");
        }

        if (body.length() > 4096) {
            throw new NoteValidationException("body too long (max 4096 chars)");
        }

        return new NoteDraft(title, body);
    }

    /**
     * Splits a DOMAIN\\user name when no domain is configured.
     */
    public static final RdpLogonName parseAccountPair(String rawUsername, String configDomain) {
        // getClass acts as a null check on both arguments.
        rawUsername.getClass();
        configDomain.getClass();
        rawUsername = StringUtils.trim(rawUsername).toString();
        configDomain = StringUtils.trim(configDomain).toString();
        // A configured domain wins, and the username is kept whole even if it contains a
        // backslash.
        if (configDomain.length() > 0) {
            return new RdpLogonName(rawUsername, configDomain);
        }

        int index = StringUtils.indexOfChar('\\', 0, 6, rawUsername);
        if (index < 0) {
            return new RdpLogonName(rawUsername, "");
        }

        String domainPart = rawUsername.substring(0, index);
        int i = index + 1;
        String userPart = rawUsername.substring(i);
        // A trailing backslash such as "CORP\" leaves no user part, so the whole text becomes the
        // user with an empty domain. A leading backslash gives an empty domain and the rest as the
        // user.
        if (userPart.length() == 0) {
            return new RdpLogonName(rawUsername, "");
        }

        return new RdpLogonName(userPart, domainPart);
    }

    /**
     * Describes a host only by its kind, never its text. "" gives <no host>, any ':' gives <ipv6>,
     * only digits and dots gives <ipv4>, and anything else gives <hostname>.
     */
    public static final String describeHost(int port, String host) {
        String label ;
        host.getClass();
        if (host.length() == 0) {
            label  = "<no host>";
        } else if (StringUtils.containsChar(host, ':')) {
            label  = "<ipv6>";
        } else {
            label  = "<ipv4>";
            // Character.isDigit also accepts non-ASCII digits, and the dot-and-digit test does not
            // check the number of parts, so "1.2" is also labelled <ipv4>.
            for (int i = 0; i < host.length(); i++) {
                char charAt = host.charAt(i);
                if (!Character.isDigit(charAt) && charAt != '.') {
                    label  = "<hostname>";
                    break;
                }
            }
        }

        return port == 3389 ? label : label.concat(":<non-default port>");
    }

    /**
     * Formats length elements starting at offset as "[a, b]". An empty range gives "[]".
     */
    public static final String collectionToString(Object[] array, int offset, int length, ByteUtilsCollection owner) {
        StringBuilder sb = new StringBuilder(length * 3 + 2);
        sb.append("[");

        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(", ");
            }

            Object element = array[offset + i];
            // The owner is compared by identity and printed as a marker, so a collection holding
            // itself does not recurse while being formatted.
            if (element == owner) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }

        return sb.append("]").toString();
    }

    /**
     * Runs callback on the underlying MotionEvent moved into render space, then restores its
     * location and action.
     */
    public static final void dispatchOffsetEvent(ItemsState $this$dispatchOffsetEvent, long offsetToRenderSpace, Function1 callback, boolean isBestEffort) {
        MotionEvent ev = $this$dispatchOffsetEvent.getMotionEvent();
        if (ev != null) {
            int action = ev.getAction();
            if (isBestEffort) {
                // In best-effort mode the callback sees action 3, MotionEvent.ACTION_CANCEL,
                // instead of the real action.
                ev.setAction(3);
            }

            // the offset packs x in the high and y in the low 32 bits
            int xBits = (int) (offsetToRenderSpace >> 32);
            // Both components are negated first. For x 10 and y 20 the event moves by (-10, -20),
            // and the restore below moves it back by (+10, +20).
            float offsetX = -Float.intBitsToFloat(xBits);
            int yBits = (int) (offsetToRenderSpace & 0xffffffffL);
            ev.offsetLocation(offsetX, -Float.intBitsToFloat(yBits));
            callback.invoke(ev);
            ev.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            // The original action is restored last, so callers see the event unchanged after the
            // callback returns.
            ev.setAction(action);
            return;
        }
        // A pointer event without a MotionEvent is rejected with an argument error.
        Preconditions.throwIllegalArgumentMessage("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    /**
     * Never intercepts: every event is answered with false.
     */
    public boolean shouldIntercept(InterceptEvent event) {
        return false;
    }

    /**
     * Any call throws an IllegalStateException with an empty message.
     */
    public Object failUnsupported() {
        throw new IllegalStateException("");
    }

    /**
     * Maps each primitive class, void included, to its wrapper class. Reference types come back
     * unchanged, so Integer.class stays Integer.class.
     */
    public static Class boxedType(Class type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return type == void.class ? Void.class : type;
    }

}
