/*
 * Rebuilds one group of a composition into a fresh SlotTableBuilder. When an applier is given, the
 * nodes that the current group of writer emitted are first removed under their nearest node
 * ancestor. If the pending anchor is still valid, cache entries whose scope anchor falls inside
 * that anchor's group are taken out of the cache and joined to pending.pending. The group is then
 * written into the new table through collectInvalidations, and if any returned anchor leads to a
 * ScopeUpdateScope slot, BodyFactory.apply runs over the new table. The two error helpers always
 * throw.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Anchor;

public abstract class ComposeInternalsKt {
    public static final CompositionKey providersKey = new CompositionKey("providers");
    public static final CompositionKey providerKey = new CompositionKey("provider");
    /**
     * Same name as providerKey but a separate instance, so an identity comparison tells the two
     * apart.
     */
    public static final CompositionKey providerKeyAlt = new CompositionKey("provider");
    public static final CompositionKey compositionLocalMapKey = new CompositionKey("compositionLocalMap");
    public static final CompositionKey referenceKey = new CompositionKey("reference");

    public static final void throwInternalError(String message) {
        throw new WrappedMessageException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + "). Please report to Google or use https://goo.gle/compose-feedback");
    }

    /**
     * Like throwInternalError it never returns; the Void return type lets a call stand where a
     * value is expected.
     */
    public static final Void internalErrorValue(String message) {
        throw new WrappedMessageException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (" + message + "). Please report to Google or use https://goo.gle/compose-feedback");
    }

    public static final ComposeResult reconcileComposition(CompositionOwner anchor, PendingQueue pending, Buffer2 writer, Applier applier) {
        // Shared sentinel, used both as the data of the new top group and as the slot value when a
        // group has no slots.
        Object empty = ComposerEmptySlot.INSTANCE;
        SlotTableBuilder table = new SlotTableBuilder();
        // The new table gets the optional structures the source writer uses: initialize() when
        // pendingNodes is set, and an ObjectTracker when pendingSlots is set.
        if (writer.pendingNodes != null) {
            table.initialize();
        }
        if (writer.pendingSlots != null) {
            table.tracker = new ObjectTracker();
        }
        int originalParent = writer.currentGroup;
        // Node removal happens only when an applier is present and the current group emitted at
        // least one node.
        if (applier != null && writer.nodeCount(originalParent) > 0) {
            int parent = writer.parent;
            // Walks up from writer.parent to the nearest node group; the loop never tests index 0
            // itself, but the check below does, and a negative result skips removal.
            while (parent > 0 && !writer.isNode(parent)) {
                parent = writer.parentIndex(parent, writer.groups);
            }
            int parent$iv = parent;
            if (parent$iv >= 0 && writer.isNode(parent$iv)) {
                Object node = writer.objectAt(parent$iv);
                int firstChild$iv = parent$iv + 1;
                int end$iv = parent$iv + writer.groupSize(parent$iv);
                int removeFrom = 0;
                int groupSize;
                // Counts the nodes emitted by earlier sibling groups that end at or before the
                // current group, which gives the offset of its first node; e.g. a node at 10 with
                // children at 11 (size 2, a node) and 13 (size 3, two nodes) and the current group
                // at 16 gives 1 + 2 = removeFrom 3.
                for (int index = firstChild$iv; index < end$iv; index += groupSize) {
                    groupSize = writer.groupSize(index);
                    if (groupSize + index > originalParent) {
                        break;
                    }
                    removeFrom += writer.isNode(index) ? 1 : writer.nodeCount(index);
                }
                // A node group removes only itself; any other group removes all the nodes it
                // contains.
                int to = writer.isNode(originalParent) ? 1 : writer.nodeCount(originalParent);
                // Removes to nodes starting at offset removeFrom below the ancestor node, then
                // calls clear() on the applier once the edit is done.
                applier.pushNode(node);
                applier.removeNodes(removeFrom, to);
                applier.clear();
            }
        }
        Anchor invalidationAnchor = pending.anchor;
        // The cache scan is skipped when the pending anchor is no longer valid, which leaves
        // pending.pending unchanged.
        if (invalidationAnchor.isValid()) {
            List invalidations = anchor.cache.size > 0 ? new ArrayList() : EmptyList.INSTANCE;
            CacheMap $this$removeValueIf$iv$iv = anchor.cache;
            long[] ctrl$iv$iv = $this$removeValueIf$iv$iv.control;
            // A negative last means there is no control word to scan.
            int last$iv$iv = ctrl$iv$iv.length - 2;
            if (last$iv$iv >= 0) {
                int i$iv$iv = 0;
                // Each control word packs eight slot bytes; a byte below 0x80 marks a full slot.
                while (true) {
                    long slot$iv$iv = ctrl$iv$iv[i$iv$iv];
                    long curCtrl$iv$iv = (~slot$iv$iv << 7) & slot$iv$iv;
                    // Words that fail this test are skipped without their bytes being examined.
                    if ((curCtrl$iv$iv & (-9187201950435737472L)) != (-9187201950435737472L)) {
                        // While i is below last the shift yields 0 and all 8 bytes are read; at i
                        // == last it yields 1, so only 7 are read, e.g. i = last = 0 gives 8 - 1 =
                        // 7.
                        int index$iv$iv = 8 - (~(i$iv$iv - last$iv$iv) >>> 31);
                        for (int j$iv$iv = 0; j$iv$iv < index$iv$iv; j$iv$iv++) {
                            if ((slot$iv$iv & 255) < 128) {
                                // The slot number is the word index times 8 plus the byte
                                // position, and it indexes both keys and values.
                                int nestedIndex$iv$iv = (i$iv$iv << 3) + j$iv$iv;
                                Object key = $this$removeValueIf$iv$iv.keys[nestedIndex$iv$iv];
                                Object valueOrNested$iv$iv = $this$removeValueIf$iv$iv.values[nestedIndex$iv$iv];
                                boolean removed = false;
                                // A value is either a nested CacheEntry2 holding several keys
                                // under the same outer key or a single value; both branches cast
                                // the outer key to a scope and apply the same range test to its
                                // anchor.
                                if (valueOrNested$iv$iv instanceof CacheEntry2) {
                                    CacheEntry2 nested$iv$iv = (CacheEntry2) valueOrNested$iv$iv;
                                    Object[] keys$iv$iv = nested$iv$iv.keys;
                                    Object[] nestedKeys$iv = keys$iv$iv;
                                    long[] ctrl$iv$iv2 = nested$iv$iv.control;
                                    int last$iv$iv2 = ctrl$iv$iv2.length - 2;
                                    if (last$iv$iv2 >= 0) {
                                        int i$iv$iv2 = 0;
                                        while (true) {
                                            long slot$iv$iv2 = ctrl$iv$iv2[i$iv$iv2];
                                            long curCtrl$iv$iv2 = (~slot$iv$iv2 << 7) & slot$iv$iv2;
                                            if ((curCtrl$iv$iv2 & (-9187201950435737472L)) != (-9187201950435737472L)) {
                                                int index$iv$iv2 = 8 - (~(i$iv$iv2 - last$iv$iv2) >>> 31);
                                                for (int j$iv$iv2 = 0; j$iv$iv2 < index$iv$iv2; j$iv$iv2++) {
                                                    if ((slot$iv$iv2 & 255) < 128) {
                                                        int nestedIndex$iv$iv2 = (i$iv$iv2 << 3) + j$iv$iv2;
                                                        Object key$iv$iv = nestedKeys$iv[nestedIndex$iv$iv2];
                                                        ScopeUpdateScope composerScope = (ScopeUpdateScope) key;
                                                        Anchor anchor2 = composerScope.anchor;
                                                        if (anchor2 != null) {
                                                            Anchor invalidationScopeAnchor = FlowConverter.resolve(invalidationAnchor);
                                                            Anchor thisAnchor = FlowConverter.resolve(anchor2);
                                                            int index = writer.indexOf(invalidationScopeAnchor);
                                                            // The group's range runs from index up to index plus
                                                            // the value at offset 3 of its five-int record; e.g.
                                                            // index 4 with value 6 matches locations 4 through
                                                            // 9.
                                                            int currentGroup = index + writer.groups[(index * 5) + 3];
                                                            if (index <= thisAnchor.location && thisAnchor.location < currentGroup) {
                                                                invalidations.add(new Pair2(composerScope, key$iv$iv));
                                                                // Each matching nested key is paired with the outer
                                                                // scope and dropped from the nested entry as it is
                                                                // collected.
                                                                nested$iv$iv.removeAt(nestedIndex$iv$iv2);
                                                            }
                                                        }
                                                    }
                                                    slot$iv$iv2 >>= 8;
                                                }
                                                // Only the last word reads fewer than 8 bytes, so
                                                // this ends the scan after that word.
                                                if (index$iv$iv2 != 8) {
                                                    break;
                                                }
                                            }
                                            if (i$iv$iv2 == last$iv$iv2) {
                                                break;
                                            }
                                            i$iv$iv2++;
                                        }
                                    }
                                    // A nested entry that has been emptied marks the outer slot
                                    // for removal as well.
                                    if (nested$iv$iv.isEmpty()) {
                                        removed = true;
                                    }
                                } else {
                                    ScopeUpdateScope composerScope2 = (ScopeUpdateScope) key;
                                    Anchor anchor3 = composerScope2.anchor;
                                    if (anchor3 != null) {
                                        Anchor invalidationScopeAnchor2 = FlowConverter.resolve(invalidationAnchor);
                                        Anchor thisAnchor2 = FlowConverter.resolve(anchor3);
                                        int index2 = writer.indexOf(invalidationScopeAnchor2);
                                        int currentGroup2 = index2 + writer.groups[(index2 * 5) + 3];
                                        if (index2 <= thisAnchor2.location && thisAnchor2.location < currentGroup2) {
                                            invalidations.add(new Pair2(composerScope2, valueOrNested$iv$iv));
                                            removed = true;
                                        }
                                    }
                                }
                                if (removed) {
                                    $this$removeValueIf$iv$iv.removeAt(nestedIndex$iv$iv);
                                }
                            }
                            slot$iv$iv >>= 8;
                        }
                        if (index$iv$iv != 8) {
                            break;
                        }
                    }
                    if (i$iv$iv == last$iv$iv) {
                        break;
                    }
                    i$iv$iv++;
                }
            }
            // The collected scope/value pairs go first when combined with the existing pending
            // list through CollectionsKt.plus.
            pending.pending = CollectionsKt.plus(invalidations, pending.pending);
        }
        // Writes exactly one group into the new table; on any failure the writer is closed with
        // false and the error is rethrown, and on success it is closed with true.
        Buffer2 writer$iv = table.openWriter();
        List invalidations$iv;
        try {
            writer$iv.beginWrite();
            writer$iv.startGroup(126665345, pending.key, false, empty);
            Buffer2.prepare(writer$iv);
            writer$iv.recordKey(pending.data);
            // collectInvalidations receives the resolved pending anchor and the new writer; the
            // anchors it returns are checked below against the new table.
            invalidations$iv = writer.collectInvalidations(FlowConverter.resolve(pending.anchor), writer$iv);
            writer$iv.endGroup();
            writer$iv.finishGroups();
            writer$iv.finish();
        } catch (Throwable failure) {
            writer$iv.close(false);
            throw failure;
        }
        writer$iv.close(true);
        SlotTableBuilder newTable$iv = table;
        ComposeResult result = new ComposeResult(newTable$iv);
        // Looks for the first returned anchor that is present in the new table and whose group's
        // first slot holds a ScopeUpdateScope; if none is found, result is returned with no
        // further writes.
        if (!invalidations$iv.isEmpty()) {
            int pendingIndex = 0;
            int pendingSize = invalidations$iv.size();
            while (true) {
                if (pendingIndex >= pendingSize) {
                    return result;
                }
                Anchor pendingAnchor = (Anchor) invalidations$iv.get(pendingIndex);
                if (newTable$iv.contains(pendingAnchor)) {
                    int location = newTable$iv.anchorIndex(pendingAnchor);
                    int groupIndex = SlotTableIndex.slotIndexOf(location, newTable$iv.groups);
                    int nextGroup = location + 1;
                    // A group's slots run from its slot index up to the next group's stored slot
                    // start, or to the end of slots for the last group; an empty range yields the
                    // empty sentinel.
                    Object slotValue = (nextGroup < newTable$iv.groupCount ? newTable$iv.groups[(nextGroup * 5) + 4] : newTable$iv.slots.length) - groupIndex > 0 ? newTable$iv.slots[groupIndex] : empty;
                    boolean isScope = slotValue instanceof ScopeUpdateScope;
                    if (isScope) {
                        break;
                    }
                }
                pendingIndex++;
            }
            TypedWrapper block = new TypedWrapper(anchor, pending, (byte) 7);
            Buffer2 writer2 = newTable$iv.openWriter();
            try {
                // BodyFactory.apply receives every returned anchor, not only the one found,
                // together with the wrapper built over anchor and pending.
                BodyFactory.apply(writer2, invalidations$iv, block);
            } catch (Throwable failure) {
                writer2.close(false);
                throw failure;
            }
            writer2.close(true);
            return result;
        }
        // Reached when collectInvalidations returned no anchors.
        return result;
    }
}
