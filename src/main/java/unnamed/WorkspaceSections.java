/*
 * Builds the rows of a workspace list inside a Compose LazyListScope: a fixed header item comes
 * first, then items for each entry of sectionKeys in order. A key starting with group- becomes a
 * group row, with its member count and its position among the group keys of allKeys. Any other key
 * is matched to a ConnectionProfile by id and emitted as a top-level row, followed by its
 * descendants from childrenByKey in depth-first order. The state holders and callbacks pass
 * unchanged into the row content objects, and each item uses the section key or profile id as its
 * lazy-list key.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.collections.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceSections implements Function1 {
    /**
     * Display order of sections; each entry is either group- plus a group id, or a profile id.
     */
    public final ArrayList sectionKeys;
    public final ComposableLambda headerContent;
    public final LinkedHashMap groupsByKey;
    public final LinkedHashMap groupMembers;
    /**
     * Full key list in its current order; only its group- entries are read here, to find each
     * group's position.
     */
    public final SnapshotStateList allKeys;
    public final ArrayList items;
    /**
     * When true, a top-level profile row is never passed as selected.
     */
    public final boolean filtered;
    /**
     * Maps a profile id to its direct child profiles; an id with no entry has no children.
     */
    public final LinkedHashMap childrenByKey;
    public final ConnectionsViewModel theme;
    public final MutableState onSelect;
    public final State onToggle;
    public final State onExpand;
    public final MutableState selectedKey;
    public final Map labels;
    public final Function1 itemRenderer;
    public final Function1 headerRenderer;
    public final Function1 groupRenderer;
    public final Function1 emptyRenderer;
    public final State onDrag;
    public final State onDrop;
    public final MutableState focusState;
    public final LazyListState scrollState;
    public final Set expandedKeys;
    public final State onRowClick;
    public final State onMenu;
    public final MutableState measureState;
    public final LinkedHashMap sizes;
    public final MutableState dragState;
    public final MutableState dropState;
    public final MutableState hoverState;
    public final ConnectionWrapper modifierState;

    public WorkspaceSections(ArrayList arrayList, ComposableLambda composableLambda, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, SnapshotStateList snapshotStateList, ArrayList arrayList2, boolean z, LinkedHashMap linkedHashMap3, ConnectionsViewModel connectionsViewModel, MutableState mutableState, State stateHolder2, State stateHolder22, MutableState mutableState2, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, State stateHolder23, State stateHolder24, MutableState mutableState3, LazyListState intPair, Set set, State stateHolder25, State stateHolder26, MutableState mutableState4, LinkedHashMap linkedHashMap4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, ConnectionWrapper countHolder) {
        this.sectionKeys = arrayList;
        this.headerContent = composableLambda;
        this.groupsByKey = linkedHashMap;
        this.groupMembers = linkedHashMap2;
        this.allKeys = snapshotStateList;
        this.items = arrayList2;
        this.filtered = z;
        this.childrenByKey = linkedHashMap3;
        this.theme = connectionsViewModel;
        this.onSelect = mutableState;
        this.onToggle = stateHolder2;
        this.onExpand = stateHolder22;
        this.selectedKey = mutableState2;
        this.labels = map;
        this.itemRenderer = function1;
        this.headerRenderer = function12;
        this.groupRenderer = function13;
        this.emptyRenderer = function14;
        this.onDrag = stateHolder23;
        this.onDrop = stateHolder24;
        this.focusState = mutableState3;
        this.scrollState = intPair;
        this.expandedKeys = set;
        this.onRowClick = stateHolder25;
        this.onMenu = stateHolder26;
        this.measureState = mutableState4;
        this.sizes = linkedHashMap4;
        this.dragState = mutableState5;
        this.dropState = mutableState6;
        this.hoverState = mutableState7;
        this.modifierState = countHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        final LazyListScope listScope = (LazyListScope) obj;
        listScope.getClass();
        // The header item is added once, ahead of all sections.
        ListScope.addItem(listScope, "workspace-section", new ComposableLambdaImpl(238581985, true, new ComposableContentSlot(this.headerContent, (byte) 0)), 2);
        for (final String str : (ArrayList<String>) this.sectionKeys) {
            // The false argument makes the prefix test case-sensitive, so only keys that begin
            // with exactly group- are treated as groups.
            boolean startsWith = IntParser.startsWith(str, "group-", false);
            LinkedHashMap linkedHashMap = this.groupsByKey;
            final SnapshotStateList snapshotStateList = this.allKeys;
            ArrayList arrayList = this.items;
            final boolean z = this.filtered;
            final ConnectionsViewModel connectionsViewModel = this.theme;
            final MutableState mutableState = this.onSelect;
            final State stateHolder2 = this.onToggle;
            final State stateHolder22 = this.onExpand;
            if (startsWith) {
                String removePrefix = StringUtils.removePrefix(str, "group-");
                final ConnectionGroup connectionGroup = (ConnectionGroup) linkedHashMap.get(removePrefix);
                // A group key whose id is not in groupsByKey produces no item.
                if (connectionGroup != null) {
                    List list = (List) this.groupMembers.get(removePrefix);
                    // The member count falls back to 0 when groupMembers has no entry for the
                    // group.
                    final int size = list != null ? list.size() : 0;
                    ArrayList arrayList2 = new ArrayList();
                    // Collects the group- keys of allKeys in their current order, so indexOf gives
                    // this group's position among groups only, or -1 if it is absent. For allKeys
                    // [group-a, p1, group-b], group-b gets index 1.
                    ListIterator it = snapshotStateList.listIterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (IntParser.startsWith((String) next, "group-", false)) {
                            arrayList2.add(next);
                        }
                    }
                    final int indexOf = arrayList2.indexOf(str);
                    EditorScreenContent editorScreenContent = new EditorScreenContent(z, indexOf, connectionsViewModel, arrayList, removePrefix, arrayList2, connectionGroup, size, snapshotStateList, mutableState, stateHolder2, stateHolder22);
                    ListScope.addItem(listScope, str, new ComposableLambdaImpl(2141581332, true, editorScreenContent), 2);
                }
            } else {
                // Linear search for the first profile whose id equals the key; if none matches,
                // next2 ends as null and the section is skipped.
                Iterator it2 = arrayList.iterator();
                Object next2;
                while (true) {
                    if (!it2.hasNext()) {
                        next2 = null;
                        break;
                    }
                    next2 = it2.next();
                    if (Intrinsics.areEqual(((ConnectionProfile) next2).id, str)) {
                        break;
                    }
                }
                final ConnectionProfile connectionProfile2 = (ConnectionProfile) next2;
                if (connectionProfile2 != null) {
                    String str2 = connectionProfile2.id;
                    MutableState mutableState2 = this.selectedKey;
                    // The root row counts as selected only when the list is not filtered and the
                    // selected key equals this profile id.
                    final boolean z2 = (z || !Intrinsics.areEqual((String) mutableState2.getValue(), str2)) ? false : true;
                    final LinkedHashMap linkedHashMap2 = this.childrenByKey;
                    final Function1 function1 = this.itemRenderer;
                    final ConnectionsViewModel connectionsViewModel2 = connectionsViewModel;
                    final MutableState mutableState3 = mutableState2;
                    final Map map = this.labels;
                    final Function1 function12 = this.headerRenderer;
                    final Function1 function13 = this.groupRenderer;
                    final Function1 function14 = this.emptyRenderer;
                    final State stateHolder23 = this.onDrag;
                    final State stateHolder24 = this.onDrop;
                    final MutableState mutableState4 = this.focusState;
                    final LazyListState intPair = this.scrollState;
                    final Set set = this.expandedKeys;
                    final State stateHolder25 = this.onRowClick;
                    final State stateHolder26 = this.onMenu;
                    final MutableState mutableState5 = this.measureState;
                    final ConnectionWrapper countHolder = this.modifierState;
                    final LinkedHashMap linkedHashMap3 = this.sizes;
                    final MutableState mutableState7 = this.dragState;
                    final MutableState mutableState8 = this.dropState;
                    final MutableState mutableState9 = this.hoverState;
                    ProxyRenderer proxyRenderer = new ProxyRenderer(connectionProfile2, connectionsViewModel2, map, linkedHashMap2, function1, function12, function13, function14, linkedHashMap, stateHolder22, stateHolder23, stateHolder24, mutableState4, z, z2, intPair, set, arrayList, stateHolder25, stateHolder26, mutableState5, stateHolder2, linkedHashMap3, mutableState7, mutableState8, mutableState9, countHolder, mutableState3, snapshotStateList, mutableState);
                    ListScope.addItem(listScope, str, new ComposableLambdaImpl(3629227, true, proxyRenderer), 2);
                    // Descendant rows receive whether their root profile is selected, computed
                    // without the filtered check used for the root row.
                    boolean areEqual = Intrinsics.areEqual((String) mutableState2.getValue(), str2);
                    // The visited set starts with the root id, so a descendant that links back to
                    // the root is not emitted again.
                    Set SetOf = SetUtil.setOf(new String[]{str2});
                    ArrayDeque arrayDeque = new ArrayDeque();
                    List list2 = (List) linkedHashMap2.get(str2);
                    if (list2 == null) {
                        list2 = EmptyList.INSTANCE;
                    }
                    // Children are pushed from last to first with addFirst so that they pop in
                    // original order. Each starts at depth 1, and the flag marks the last child:
                    // children [a, b, c] give the deque [a, b, c] with only c flagged.
                    for (int size2 = list2.size() - 1; -1 < size2; size2--) {
                        arrayDeque.addFirst(new TripleValue(list2.get(size2), 1, size2 == list2.size() - 1));
                    }
                    while (!arrayDeque.isEmpty()) {
                        TripleValue tripleValue = (TripleValue) arrayDeque.removeFirst();
                        ConnectionProfile connectionProfile23 = (ConnectionProfile) tripleValue.first;
                        int intValue = ((Number) tripleValue.second).intValue();
                        boolean booleanValue = ((Boolean) tripleValue.third).booleanValue();
                        final String str3 = connectionProfile23.id;
                        // add returns false for an id already emitted, and that node and its
                        // subtree are skipped. This keeps lazy-list keys unique and ends the walk
                        // if childrenByKey contains a cycle.
                        if (SetOf.add(str3)) {
                            final boolean z3 = areEqual;
                            final ConnectionProfile connectionProfile24 = connectionProfile23;
                            // Each descendant row takes its depth and last-child flag from its
                            // deque entry.
                            final ItemRow itemRow = new ItemRow(connectionProfile24, intValue, booleanValue, connectionsViewModel2, map, linkedHashMap2, function1, function12, function13, function14, linkedHashMap, stateHolder22, stateHolder23, stateHolder24, mutableState4, z3, stateHolder25, stateHolder26, mutableState5, stateHolder2, mutableState7, mutableState8, mutableState9, countHolder);
                            ListScope.addItem(listScope, str3, new ComposableLambdaImpl(-409455822, true, itemRow), 2);
                            List list3 = (List) linkedHashMap2.get(str3);
                            if (list3 == null) {
                                list3 = EmptyList.INSTANCE;
                            }
                            // Pushing this node's children ahead of the remaining siblings gives
                            // pre-order depth-first output. After a with children [x, y] is
                            // emitted, the deque reads [x, y, b, c], with x and y at depth 2.
                            int size3 = list3.size() - 1;
                            while (-1 < size3) {
                                arrayDeque.addFirst(new TripleValue(list3.get(size3), Integer.valueOf(intValue + 1), Boolean.valueOf(size3 == list3.size() - 1)));
                                size3--;
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
