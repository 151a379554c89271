/*
 * Composes the body of a padded screen as one column: an error banner when errorState holds a
 * value, a search field, then either a filter field and a lazy list of profile and group entries,
 * or an empty state when there are no profiles. On each recomposition invoke links profiles to the
 * loaded profile they connect through and drops those linked profiles from the top level. It then
 * builds an entry order of ungrouped profiles first, followed by each group header and its
 * members. That order is kept in a remembered snapshot list, so a pending order can outlive
 * recompositions, and a non-blank filter narrows it to matching entries. Screen state and
 * callbacks come in through the constructor and are read only while invoke runs; profileEditor is
 * a separate static entry point that hands some of its arguments to ConnectionProfileEditor.show.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateListIterator;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import kotlin.collections.builders.ListBuilder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListState;

/**
 * Content of a padded screen: an optional status banner, a search field, a filter field
 * and the list of connection profiles ordered by group.
 */
public final class FilteredGroupList implements ComposeFunction {
    /**
     * View model handed to the search lambdas and to WorkspaceSections; it is compared by
     * instance, so a different view model object recreates those remembered lambdas.
     */
    public final ConnectionsViewModel context;
    /**
     * Text of the search field, read for the field's value and written by its TextChangeLambda; it
     * is also part of the keys that rebuild the remembered search lambda.
     */
    public final MutableState searchQuery;
    /**
     * Not read here directly; it is passed to SearchFieldLambda, ProfileSaveAction and
     * WorkspaceSections, and a change in the state object recreates the remembered search lambda
     * and list content.
     */
    public final State selectedItemId;
    /**
     * Filter text, where blank means no filtering; it drives the filter field and, lowercased with
     * Locale.ROOT, the entry matching in invoke.
     */
    public final MutableState filterText;
    /**
     * Composable lambda forwarded to WorkspaceSections; a change in it rebuilds the list content
     * function.
     */
    public final ComposableLambda scrollState;
    /**
     * These click and selection callbacks are forwarded to WorkspaceSections, and each is part of
     * the key that rebuilds the list content.
     */
    public final Function1 onItemClick;
    public final Function1 onGroupClick;
    public final Function1 onSelectionChange;
    public final Function1 onDismiss;
    /**
     * These five State holders are only forwarded to WorkspaceSections and checked with changed;
     * their values are not read here.
     */
    public final State onExpandToggle;
    public final State onSortChange;
    public final State onRefresh;
    public final State onFilterChange;
    public final State onSearchSubmit;
    /**
     * Map forwarded to WorkspaceSections and compared by instance when deciding whether to rebuild
     * it.
     */
    public final Map itemIndex;
    /**
     * Forwarded to WorkspaceSections; a different state object rebuilds the list content.
     */
    public final MutableState groupFilter;
    /**
     * Forwarded to WorkspaceSections as well, and part of the same rebuild key.
     */
    public final MutableState pendingSelection;
    /**
     * Null hides the banner; otherwise its label and detail fill the banner's formatted message.
     */
    public final State errorState;
    /**
     * Handed to the search lambdas and WorkspaceSections and never read directly here.
     */
    public final MutableState itemFilter;
    /**
     * List of ConnectionProfile; when it is empty the filter field is hidden and the empty state
     * is shown, and the list branch reads it again through the State several times per pass.
     */
    public final State items;
    /**
     * List of ConnectionGroup; each group yields a header entry, and groups flagged collapsed feed
     * the collapsed id set.
     */
    public final State groups;
    /**
     * Both group states are only forwarded to WorkspaceSections.
     */
    public final MutableState expandedGroups;
    public final MutableState collapsedGroups;

    /**
     * Stores each argument as given; nothing is read until invoke, so each composition sees the
     * states' current values.
     */
    public FilteredGroupList(ConnectionsViewModel context, MutableState searchQuery, State selectedItemId, MutableState filterText, ComposableLambda scrollState, Function1 onItemClick, Function1 onGroupClick, Function1 onSelectionChange, Function1 onDismiss, State onExpandToggle, State onSortChange, State onRefresh, State onFilterChange, State onSearchSubmit, Map itemIndex, MutableState groupFilter, MutableState pendingSelection, State errorState, MutableState itemFilter, State items, State groups, MutableState expandedGroups, MutableState collapsedGroups) {
        this.context = context;
        this.searchQuery = searchQuery;
        this.selectedItemId = selectedItemId;
        this.filterText = filterText;
        this.scrollState = scrollState;
        this.onItemClick = onItemClick;
        this.onGroupClick = onGroupClick;
        this.onSelectionChange = onSelectionChange;
        this.onDismiss = onDismiss;
        this.onExpandToggle = onExpandToggle;
        this.onSortChange = onSortChange;
        this.onRefresh = onRefresh;
        this.onFilterChange = onFilterChange;
        this.onSearchSubmit = onSearchSubmit;
        this.itemIndex = itemIndex;
        this.groupFilter = groupFilter;
        this.pendingSelection = pendingSelection;
        this.errorState = errorState;
        this.itemFilter = itemFilter;
        this.items = items;
        this.groups = groups;
        this.expandedGroups = expandedGroups;
        this.collapsedGroups = collapsedGroups;
    }

    /**
     * Composes the content for the given PaddingValues, where flags carries Compose's changed bits
     * for the padding argument; returns Unit after emitting or skipping the whole column.
     */
    @Override
    public final Object invoke(Object paddingValues, Object composer, Object flags) {
        PaddingValues paddingValues2 = (PaddingValues) paddingValues;
        Composer composer2 = (Composer) composer;
        int intValue = (Integer) flags;
        // When the caller did not say whether paddingValues changed (bits 2 and 4 both clear), the
        // composer is asked: 4 marks it changed and 2 marks it the same.
        if ((intValue & 6) == 0) {
            intValue |= ((Composer) composer2).changed(paddingValues2) ? 4 : 2;
        }
        // Skipping is possible only when the masked bits equal 18; for example flags 2 | 16 = 18
        // give shouldRun false, while 4 | 16 = 20 give true.
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipBit = intValue & 1;
        Composer composer2Y = (Composer) composer2;
        // shouldExecute combines shouldRun with the force bit; when it returns false, the previous
        // output is kept through skipToGroupEnd.
        if (composer2Y.shouldExecute(shouldRun, skipBit)) {
            // The column fills the available space and is inset by the incoming padding.
            Modifier paddedModifier = PaddingFactory.padding(Dp.fillMaxSize, paddingValues2);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ColorScheme.columnArrangement, ColorTokens.columnAlignment, composer2Y, 0);
            // The composite key hash, composition locals and materialized modifier are captured
            // before the node starts, so they can be written into it below.
            int iU0 = Long.hashCode(composer2Y.getCompositeKeyHashCode());
            CompositionLocalMap recomposeScope = composer2Y.getCurrentCompositionLocalMap();
            Modifier modifierChainQ = CloseUtils.materialize(composer2Y, paddedModifier);
            // A new layout node is created on first composition (inserting) and the existing one
            // is reused afterwards; the emitValue calls below apply to that node, which stays open
            // until endNode at the end of the column.
            composer2Y.startReusableNode();
            boolean inserting = composer2Y.getInserting();
            NodeFactory factory = LayoutNode2.factory;
            if (inserting) {
                composer2Y.createNode(factory);
            } else {
                composer2Y.useNode();
            }
            NodeSetter setPolicy = ColorTokens.setMeasurePolicy;
            ComposeSetter.emitValue(composer2Y, setPolicy, columnPolicy);
            NodeSetter setLocals = ColorTokens.setLocalMap;
            ComposeSetter.emitValue(composer2Y, setLocals, recomposeScope);
            Integer keyHash = iU0;
            NodeSetter setKeyHash = ColorTokens.setKeyHash;
            ComposeSetter.emitValue(composer2Y, setKeyHash, keyHash);
            ComposeSetter.emitUnit(composer2Y);
            NodeSetter setModifier = ColorTokens.setModifier;
            ComposeSetter.emitValue(composer2Y, setModifier, modifierChainQ);
            // Read through State, so a change in the error recomposes this scope.
            ErrorInfo errorInfo = (ErrorInfo) this.errorState.getValue();
            Companion companion = Companion.INSTANCE;
            if (errorInfo == null) {
                // Each branch uses its own group key, so switching between banner and no banner
                // replaces the group instead of reusing mismatched slots.
                composer2Y.startReplaceGroup(-2096648093);
                composer2Y.endReplaceGroup();
            } else {
                composer2Y.startReplaceGroup(-2096648092);
                // Banner: a full-width row with the container background, 16 horizontal and 12
                // vertical padding, a 16dp progress spinner, a 12dp gap and the message.
                Modifier modifierE = Dp.fillMaxWidth(companion, 1.0F);
                CompositionKey colorKey = ColorKey.local;
                Modifier bannerModifier = PaddingFactory.paddingHorizontalVertical(BackgroundKt.background(modifierE, ColorScheme4.of(composer2Y, colorKey).containerColor, ClickableFactory.defaultShape), 16.0F, 12.0F);
                Alignment alignment = ColorTokens.rowAlignment;
                MeasurePolicy measurePolicyA = LayoutFactory.measurePolicy(ColorScheme.rowArrangement, alignment, composer2Y, 48);
                int iU02 = Long.hashCode(composer2Y.getCompositeKeyHashCode());
                CompositionLocalMap recomposeScope2 = composer2Y.getCurrentCompositionLocalMap();
                Modifier modifierChainQ2 = CloseUtils.materialize(composer2Y, bannerModifier);
                composer2Y.startReusableNode();
                if (composer2Y.getInserting()) {
                    composer2Y.createNode(factory);
                } else {
                    composer2Y.useNode();
                }
                ComposeSetter.emitValue(composer2Y, setPolicy, measurePolicyA);
                ComposeSetter.emitValue(composer2Y, setLocals, recomposeScope2);
                SliderKt.applyKeyHash(iU02, composer2Y, setKeyHash, composer2Y);
                ComposeSetter.emitValue(composer2Y, setModifier, modifierChainQ2);
                ProgressIndicators.CircularProgress(Dp.size(companion, 16.0F), 0L, 2.0F, 0L, 0, 0.0F, composer2Y, 390, 58);
                Spacers.spacer(composer2Y, Dp.width(companion, 12.0F));
                // The message is a string resource formatted with errorInfo.label, then
                // errorInfo.detail; errorInfo is non-null in this branch.
                String formatString = StringResources.formatString(2131821431, new Object[]{errorInfo.label, errorInfo.detail}, composer2Y);
                TextStyle textStyleBodySmall = ThemeInfo.of(composer2Y, ThemeAccess.local).bodySmall;
                Text.render(
                        formatString,
                        null,
                        ColorScheme4.of(composer2Y, colorKey).contentColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        textStyleBodySmall,
                        composer2Y,
                        0,
                        0,
                        131066
                );
                // Closes the banner row node; the outer column stays open.
                composer2Y.endNode();
                composer2Y.endReplaceGroup();
            }
            // This resource string is captured by both search lambdas and is part of the remember
            // key below.
            String stringResource = StringResources.getStringResource(composer2Y, 2131821416);
            MutableState searchQuery = this.searchQuery;
            String str = (String) searchQuery.getValue();
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, 2, null, 119);
            // The search lambda is rebuilt when the search state, the view model instance, the
            // selected id state or the resource string changes, or on first composition when the
            // slot holds EMPTY.
            boolean zF = composer2Y.changed(searchQuery);
            ConnectionsViewModel vm = this.context;
            boolean zH = zF | composer2Y.changedInstance(vm);
            State selectedItemId = this.selectedItemId;
            boolean zF2 = zH | composer2Y.changed(selectedItemId) | composer2Y.changed(stringResource);
            Object composer0 = composer2Y.rememberedValue();
            MutableState itemFilter = this.itemFilter;
            Object value = Composables.EMPTY;
            if (zF2 || composer0 == value) {
                composer0 = new SearchFieldLambda(vm, searchQuery, itemFilter, selectedItemId, stringResource);
                composer2Y.updateRememberedValue(composer0);
            }
            Function1 onSearchAction = (Function1) composer0;
            // Only the second slot is set, so the keyboard action runs the remembered search
            // lambda.
            TextFieldOptions textFieldOptions = new TextFieldOptions(
                    null,
                    onSearchAction,
                    null,
                    null,
                    null,
                    61
            );
            Modifier modifierPaddingHorizontalVertical = PaddingFactory.paddingHorizontalVertical(
                    Dp.fillMaxWidth(companion, 1.0F), 16.0F, 8.0F);
            boolean z2 = composer2Y.changed(searchQuery);
            Object INSTANCE = composer2Y.rememberedValue();
            // Search text updates go through a TextChangeLambda over searchQuery, rebuilt only
            // when that state object changes.
            if (z2 || INSTANCE == value) {
                INSTANCE = new TextChangeLambda(searchQuery, (byte) 0);
                composer2Y.updateRememberedValue(INSTANCE);
            }
            // The composable slot wraps a ProfileSaveAction built from the same five inputs as the
            // keyboard search action.
            MathUtils.textField(str, (Function1) INSTANCE, modifierPaddingHorizontalVertical, false, false, null, null, BackgroundKt.searchFieldDecoration, null, Coroutines.composableLambda(-1373124312, new ProfileSaveAction(vm, searchQuery, itemFilter, selectedItemId, stringResource), composer2Y), null, false, null, keyboardOptions, textFieldOptions, true, 0, 0, null, null, composer2Y, 817889664, 12779520, 8158584);
            State items = this.items;
            // The filter field exists only while there are profiles; the list branch below checks
            // items again on its own.
            boolean empty = ((List) items.getValue()).isEmpty();
            MutableState filterText = this.filterText;
            if (!empty) {
                composer2Y.startReplaceGroup(-2093793798);
                String str2 = (String) filterText.getValue();
                // Full width with 16 horizontal padding and 8 bottom padding; there is no top gap
                // because the search field above already has 8 vertical padding.
                Modifier modifierPaddingEachSideDefault = PaddingFactory.paddingEachSideDefault(PaddingFactory.paddingHorizontalVerticalDefault(Dp.fillMaxWidth(companion, 1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 8.0F, 7);
                boolean INSTANCE_2 = composer2Y.changed(filterText);
                Object INSTANCE_3 = composer2Y.rememberedValue();
                if (INSTANCE_2 || INSTANCE_3 == value) {
                    // Same TextChangeLambda class, distinguished by the byte 1, writing to
                    // filterText instead.
                    INSTANCE_3 = new TextChangeLambda(filterText, (byte) 1);
                    composer2Y.updateRememberedValue(INSTANCE_3);
                }
                MathUtils.textField(
                        str2, (Function1) INSTANCE_3, modifierPaddingEachSideDefault, false, false, null, null, BackgroundKt.filterFieldDecoration, BackgroundKt.filterFieldTrailingDecoration, Coroutines.composableLambda(1007889795, new ComposeContentLambda8(filterText, (byte) 11), composer2Y), null, false, null, null, null, true, 0, 0, null, null, composer2Y, 918552960, 12582912, 8256632);
                composer2Y.endReplaceGroup();
            } else {
                composer2Y.startReplaceGroup(-2092896751);
                composer2Y.endReplaceGroup();
            }
            // List branch: everything below is recomputed whenever this scope recomposes, and only
            // the results are handed to remembered objects.
            if (!((List) items.getValue()).isEmpty()) {
                composer2Y.startReplaceGroup(-2091913090);
                Iterable iterable = (List) items.getValue();
                // Capacity is the map capacity for the list size, never below 16; for example 3
                // profiles give 16, while a large list gets its computed capacity.
                int iS = ListUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                int minCapacity = 16;
                int capacity = iS < 16 ? 16 : iS;
                // Maps the id of each loaded profile to that profile; a later profile with the
                // same id replaces an earlier one.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                for (Object element : iterable) {
                    linkedHashMap.put(((ConnectionProfile) element).id, element);
                }
                Iterable profiles = (List) items.getValue();
                ArrayList arrayList = new ArrayList<>();
                // Collects a (target id, profile) pair for each profile whose chosen candidate is
                // the id of a loaded profile.
                for (ConnectionProfile next : (Iterable<ConnectionProfile>) profiles) {
                    // Profile this one connects through, if any
                    String jumpChain = next.jumpProfileId;
                    // Candidates are tried in this order: jumpProfileId, then vncSshProfileId only
                    // when vncSshForward is set, then rdpSshProfileId, then smbSshProfileId only when
                    // smbSshForward is set. Only the first usable candidate is checked. If it
                    // names no loaded profile, no link is made, even when a later candidate would
                    // resolve.
                    if (jumpChain == null) {
                        jumpChain = next.vncSshProfileId;
                        if (jumpChain == null || !next.vncSshForward) {
                            jumpChain = null;
                        }
                        if (jumpChain == null) {
                            jumpChain = next.rdpSshProfileId;
                            if (jumpChain == null) {
                                jumpChain = next.smbSshProfileId;
                                if (jumpChain == null || !next.smbSshForward) {
                                    jumpChain = null;
                                }
                            }
                        }
                    }
                    Pair2 link;
                    // A link to an id that isn't loaded is dropped, which leaves the profile at
                    // the top level; for example B with jumpProfileId A, where A is loaded, yields
                    // (A, B).
                    if (jumpChain != null && linkedHashMap.containsKey(jumpChain)) {
                        link = new Pair2(jumpChain, next);
                    } else {
                        link = null;
                    }
                    if (link != null) {
                        arrayList.add(link);
                    }
                }
                // Maps each target id to the profiles linking through it, in profile order; for
                // example B and C both linking through A give {A: [B, C]}.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                for (Pair2 link : (ArrayList<Pair2>) arrayList) {
                    String str5 = (String) link.first;
                    Object arrayList2 = linkedHashMap2.get(str5);
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList<>();
                        linkedHashMap2.put(str5, arrayList2);
                    }
                    ((List) arrayList2).add((ConnectionProfile) link.second);
                }
                // Collects the ids of linked profiles to remove from the top level, so with A plus
                // B linking to A, only A stays top-level.
                ArrayList iterableS0 = CollectionUtils.flatten((Iterable) linkedHashMap2.values());
                ArrayList arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterableS0, 10));
                for (ConnectionProfile linked : (ArrayList<ConnectionProfile>) iterableS0) {
                    arrayList3.add(linked.id);
                }
                Set setQ1 = CollectionOps.toSet(arrayList3);
                Iterable iterable2 = (List) items.getValue();
                ArrayList arrayList4 = new ArrayList<>();
                // arrayList4 holds the top-level profiles in items order; linked profiles appear
                // only through their targets.
                for (Object next2 : iterable2) {
                    if (!setQ1.contains(((ConnectionProfile) next2).id)) {
                        arrayList4.add(next2);
                    }
                }
                // hasFilter is the negation of isBlank and is passed to matchesFilter; the
                // lowercase text is computed even when the filter is blank.
                boolean isBlank = StringUtils.isBlank((String) filterText.getValue());
                boolean hasFilter = !isBlank;
                String lowerCase2 = ((String) filterText.getValue()).toLowerCase(Locale.ROOT);
                State groups = this.groups;
                Iterable groupList = (List) groups.getValue();
                int groupCapacity = ListUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(groupList, 10));
                int groupMapCapacity = groupCapacity >= 16 ? groupCapacity : minCapacity;
                // Maps group id to group, with the same minimum capacity of 16; a header's label
                // is looked up here.
                LinkedHashMap linkedHashMap3 = new LinkedHashMap<>(groupMapCapacity);
                for (Object group : groupList) {
                    linkedHashMap3.put(((ConnectionGroup) group).id, group);
                }
                // Only top-level profiles with a groupId go into the group member map, so a linked
                // profile is never listed as a group member even if it carries a groupId.
                ArrayList arrayList5 = new ArrayList<>();
                for (Object obj : arrayList4) {
                    if (((ConnectionProfile) obj).groupId != null) {
                        arrayList5.add(obj);
                    }
                }
                // Top-level profiles are keyed by their groupId, the key the group headers below
                // look their members up by.
                LinkedHashMap linkedHashMap4 = new LinkedHashMap<>();
                for (Object obj2 : arrayList5) {
                    String str6 = ((ConnectionProfile) obj2).groupId;
                    Object arrayList6 = linkedHashMap4.get(str6);
                    if (arrayList6 == null) {
                        ArrayList created = new ArrayList<>();
                        linkedHashMap4.put(str6, created);
                        arrayList6 = created;
                    }
                    ((List) arrayList6).add(obj2);
                }
                // Order: ungrouped profiles, then each group key followed by its profiles
                List rVarR = ListBuilders.create();
                ArrayList arrayList7 = new ArrayList<>();
                for (Object obj3 : arrayList4) {
                    if (((ConnectionProfile) obj3).groupId == null) {
                        arrayList7.add(obj3);
                    }
                }
                // Ungrouped top-level profiles, sorted with ProfileOrderComparator, lead the
                // order.
                Iterator it7 = CollectionOps.sortedWith(arrayList7, new ProfileOrderComparator((byte) 12)).iterator();
                while (it7.hasNext()) {
                    rVarR.add(((ConnectionProfile) it7.next()).id);
                }
                // Every group gets a "group-" header entry, even with no members. A top-level
                // profile whose groupId matches no group id gets no entry in this order.
                Iterator it8 = CollectionOps.sortedWith((List) groups.getValue(), new ProfileOrderComparator((byte) 13)).iterator();
                EmptyList emptyList;
                while (true) {
                    boolean hasNext = it8.hasNext();
                    emptyList = EmptyList.INSTANCE;
                    if (!hasNext) {
                        break;
                    }
                    ConnectionGroup next3 = (ConnectionGroup) it8.next();
                    // The "group-" prefix is what the filter loop below tests to tell header
                    // entries from profile ids.
                    rVarR.add("group-" + next3.id);
                    List list2 = (List) linkedHashMap4.get(next3.id);
                    // A group with no members sorts an empty list and contributes only its header.
                    Iterator it9 = CollectionOps.sortedWith(list2 == null ? emptyList : list2, new ProfileOrderComparator((byte) 14)).iterator();
                    while (it9.hasNext()) {
                        rVarR.add(((ConnectionProfile) it9.next()).id);
                    }
                }
                // Example: with ungrouped profile U and group G holding member M, the computed
                // order is [U, "group-G", M].
                List argListN = ListBuilders.build((ListBuilder) rVarR);
                // Remembered once and not reset here; a non-null String in mutableState4 holds
                // back the order sync below, and the value is passed to visibleEntries and
                // WorkspaceSections.
                Object obj4 = composer2Y.rememberedValue();
                if (obj4 == value) {
                    obj4 = EnumSetUtil.mutableStateOf(null);
                    composer2Y.updateRememberedValue(obj4);
                }
                MutableState mutableState4 = (MutableState) obj4;
                Object obj5 = composer2Y.rememberedValue();
                // When this slot holds nothing yet, rememberFloat supplies the holder; otherwise
                // the remembered object is used. It is only forwarded to WorkspaceSections.
                ConnectionWrapper floatHolder = (ConnectionWrapper) (obj5 == value ? FloatStates.rememberFloat(0.0F, composer2Y) : obj5);
                Object obj6 = composer2Y.rememberedValue();
                if (obj6 == value) {
                    // The displayed order lives in this snapshot list, so it persists across
                    // recompositions and is also handed to the list content.
                    obj6 = new SnapshotStateList();
                    composer2Y.updateRememberedValue(obj6);
                }
                SnapshotStateList snapshotStateList = (SnapshotStateList) obj6;
                Object obj7 = composer2Y.rememberedValue();
                if (obj7 == value) {
                    // mutableState5 holds a pending order (a list of entry keys) or null, and is
                    // also handed to WorkspaceSections.
                    obj7 = EnumSetUtil.mutableStateOf(null);
                    composer2Y.updateRememberedValue(obj7);
                }
                MutableState mutableState5 = (MutableState) obj7;
                // The stored order is synced with the computed one only while mutableState4 is
                // null; with no pending order, the list is replaced whenever its contents differ
                // from argListN.
                if ((String) mutableState4.getValue() == null) {
                    List list3 = (List) mutableState5.getValue();
                    if (list3 == null) {
                        if (!Equality.areEqual(ActionRunner2.readRecord(snapshotStateList).items, argListN)) {
                            snapshotStateList.clear();
                            snapshotStateList.addAll(argListN);
                        }
                    } else if (Equality.areEqual(argListN, list3)) {
                        mutableState5.setValue(null);
                    } else if (!CollectionOps.toSet(argListN).equals(CollectionOps.toSet(list3))) {
                        mutableState5.setValue(null);
                        snapshotStateList.clear();
                        snapshotStateList.addAll(argListN);
                    }
                }
                // List scroll state, remembered across recompositions and passed both to
                // lazyColumn and to WorkspaceSections.
                LazyListState intPair = ListStates.rememberListState(0, 0, composer2Y, 3);
                Iterable list4 = (List) groups.getValue();
                ArrayList arrayList8 = new ArrayList<>();
                for (Object obj9 : list4) {
                    // Ids of groups flagged collapsed, used by visibleEntries in the unfiltered
                    // view and by the list content.
                    if (((ConnectionGroup) obj9).collapsed) {
                        arrayList8.add(obj9);
                    }
                }
                ArrayList arrayList9 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList8, 10));
                for (ConnectionGroup collapsedGroup : (ArrayList<ConnectionGroup>) arrayList8) {
                    arrayList9.add(collapsedGroup.id);
                }
                Set setQ12 = CollectionOps.toSet(arrayList9);
                ArrayList listT;
                // With a filter, entries come from the stored order, so the filtered view keeps
                // that ordering; collapsed groups are not consulted in this branch.
                if (!isBlank) {
                    listT = new ArrayList<>();
                    ListIterator listIterator = snapshotStateList.listIterator();
                    entries:
                    while (true) {
                        StateListIterator stateIterator = (StateListIterator) listIterator;
                        if (!stateIterator.hasNext()) {
                            break;
                        }
                        Object next4 = stateIterator.next();
                        String str7 = (String) next4;
                        match:
                        {
                            // A header is kept when the group's label, lowercased, contains the
                            // filter; for example the filter "web" matches the label "Web
                            // Servers".
                            if (StringPrefixes.startsWith(str7, "group-", false)) {
                                String groupId = StringUtils.removePrefix(str7, "group-");
                                ConnectionGroup connectionGroup = (ConnectionGroup) linkedHashMap3.get(groupId);
                                if (connectionGroup != null) {
                                    String label = connectionGroup.label;
                                    if (label != null) {
                                        String lowerCase = label.toLowerCase(Locale.ROOT);
                                        if (StringUtils.contains(lowerCase, lowerCase2, false)) {
                                            break match;
                                        }
                                    }
                                }
                                // Otherwise a header is kept only if some member matches, or some
                                // profile linked through a member matches; a header whose group
                                // has no members is dropped.
                                List groupProfiles = (List) linkedHashMap4.get(groupId);
                                if (groupProfiles == null) {
                                    groupProfiles = emptyList;
                                }
                                if (groupProfiles.isEmpty()) {
                                    continue;
                                }
                                Iterator memberIterator = groupProfiles.iterator();
                                memberLoop:
                                while (true) {
                                    if (!memberIterator.hasNext()) {
                                        continue entries;
                                    }
                                    ConnectionProfile member = (ConnectionProfile) memberIterator.next();
                                    // Either break leaves memberLoop and falls through to the add
                                    // below, keeping the header.
                                    if (ConnectionScreenKt.matchesFilter(hasFilter, lowerCase2, member)) {
                                        break;
                                    }
                                    // Profiles linked through this member count as matches for the
                                    // header, even though they are not in the group member map.
                                    List linkedProfiles = (List) linkedHashMap2.get(member.id);
                                    if (linkedProfiles != null && !linkedProfiles.isEmpty()) {
                                        Iterator linkedIterator = linkedProfiles.iterator();
                                        do {
                                            if (!linkedIterator.hasNext()) {
                                                continue memberLoop;
                                            }
                                        } while (!ConnectionScreenKt.matchesFilter(hasFilter, lowerCase2, (ConnectionProfile) linkedIterator.next()));
                                        break;
                                    }
                                }
                            } else {
                                // Profile entries are looked up by id among the top-level
                                // profiles; an id not found there is dropped.
                                Iterator it11 = arrayList4.iterator();
                                Object found;
                                do {
                                    if (!it11.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it11.next();
                                } while (!Equality.areEqual(((ConnectionProfile) found).id, str7));
                                ConnectionProfile connectionProfile2 = (ConnectionProfile) found;
                                if (connectionProfile2 == null) {
                                    continue;
                                }
                                // A profile that doesn't match is still kept when any profile
                                // linked through it matches, so a target stays visible for its
                                // matching links.
                                if (!ConnectionScreenKt.matchesFilter(hasFilter, lowerCase2, connectionProfile2)) {
                                    List list5 = (List) linkedHashMap2.get(connectionProfile2.id);
                                    if (list5 == null || list5.isEmpty()) {
                                        continue;
                                    }
                                    Iterator it12 = list5.iterator();
                                    do {
                                        if (!it12.hasNext()) {
                                            continue entries;
                                        }
                                    } while (!ConnectionScreenKt.matchesFilter(hasFilter, lowerCase2, (ConnectionProfile) it12.next()));
                                }
                            }
                        }
                        // Reached only from a kept case, since every drop uses continue.
                        listT.add(next4);
                    }
                } else {
                    // Without a filter, visible entries come from visibleEntries, given the stored
                    // order, the collapsed group ids and mutableState4.
                    listT = ConnectionScreenKt.visibleEntries(snapshotStateList, setQ12, (String) mutableState4.getValue());
                }
                Modifier fillMaxSize = Dp.fillMaxSize;
                ComposableLambda scrollState = this.scrollState;
                // The list content function is rebuilt when any of its inputs changes, with
                // collections compared by instance; the maps above are new objects on every pass,
                // so any recomposition that reaches here rebuilds it.
                boolean zF5 = composer2Y.changed(scrollState) | composer2Y.changedInstance(listT) | composer2Y.changedInstance(linkedHashMap3) | composer2Y.changedInstance(linkedHashMap4) | composer2Y.changed(hasFilter) | composer2Y.changedInstance(vm) | composer2Y.changedInstance(arrayList4);
                State stateHolder24 = this.onExpandToggle;
                zF5 = zF5 | composer2Y.changed(stateHolder24);
                State stateHolder25 = this.onSortChange;
                zF5 = zF5 | composer2Y.changed(stateHolder25);
                State stateHolder26 = this.onRefresh;
                zF5 = zF5 | composer2Y.changed(stateHolder26);
                State stateHolder27 = this.onFilterChange;
                zF5 = zF5 | composer2Y.changed(stateHolder27);
                State stateHolder28 = this.onSearchSubmit;
                zF5 = zF5 | composer2Y.changed(stateHolder28);
                Map map2 = this.itemIndex;
                zF5 = zF5 | composer2Y.changedInstance(map2);
                MutableState mutableState6 = this.groupFilter;
                zF5 = zF5 | composer2Y.changed(mutableState6) | composer2Y.changed(selectedItemId) | composer2Y.changedInstance(linkedHashMap2) | composer2Y.changedInstance(linkedHashMap);
                Function1 lambda2 = this.onItemClick;
                zF5 = zF5 | composer2Y.changed(lambda2);
                Function1 lambda3 = this.onGroupClick;
                zF5 = zF5 | composer2Y.changed(lambda3);
                Function1 lambda4 = this.onSelectionChange;
                zF5 = zF5 | composer2Y.changed(lambda4);
                Function1 onDismiss = this.onDismiss;
                zF5 = zF5 | composer2Y.changed(onDismiss);
                MutableState pendingSelection = this.pendingSelection;
                zF5 = zF5 | composer2Y.changed(pendingSelection) | composer2Y.changed(intPair) | composer2Y.changedInstance(setQ12);
                Object next5 = composer2Y.rememberedValue();
                if (zF5 || next5 == value) {
                    // WorkspaceSections receives the visible entries, lookup maps, stored and
                    // pending orders, callbacks and states, and serves as the item-building
                    // function passed to lazyColumn.
                    next5 = new WorkspaceSections(
                            listT,
                            scrollState,
                            linkedHashMap3,
                            linkedHashMap4,
                            snapshotStateList,
                            arrayList4,
                            hasFilter,
                            linkedHashMap2,
                            vm,
                            mutableState5,
                            stateHolder24,
                            stateHolder25,
                            mutableState4,
                            map2,
                            lambda2,
                            lambda3,
                            lambda4,
                            onDismiss,
                            stateHolder26,
                            selectedItemId,
                            pendingSelection,
                            intPair,
                            setQ12,
                            stateHolder27,
                            stateHolder28,
                            mutableState6,
                            linkedHashMap,
                            itemFilter,
                            this.expandedGroups,
                            this.collapsedGroups,
                            floatHolder
                    );
                    composer2Y.updateRememberedValue(next5);
                }
                // The lazy column fills the space left in the column and scrolls with the
                // remembered list state.
                SavePassphrase.lazyColumn(fillMaxSize, intPair, null, null, null, null, false, null, (Function1) next5, composer2Y, 6, 508);
                composer2Y.endReplaceGroup();
            } else {
                composer2Y.startReplaceGroup(-2092760475);
                // With no profiles, an empty state takes the place of the list.
                ConnectionScreenKt.emptyState(composer2Y, 0);
                composer2Y.endReplaceGroup();
            }
            // Closes the outer column node opened before the banner.
            composer2Y.endNode();
        } else {
            // Nothing changed and skipping is allowed, so the column's previous output is kept.
            composer2Y.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The connections screen's profile editor: on {@code editingProfile} (a saved profile) or, for the
     * screen's new-profile editor, on {@code newProfile}; Cancel runs {@code onCancel}, Save hands
     * {@code onSave} the built profile. Drawn by {@link ProfileEditorPage} (through
     * {@link ConnectionProfileEditor}) until the first commit's form builds, with the document pick
     * ({@code onPickDocument}, the new-profile editor's Import) and {@code onExport} (the saved profile's
     * Export); the form's other states and callbacks are not read yet.
     */
    public static void profileEditor(ConnectionProfile editingProfile, ConnectionProfile newProfile, Function1 onExport, List editorOptions, List editorChoices, List editorExtras, List profiles, List groups, List identities, List keys, List tags, List recents, List options,
            boolean editorEnabled, Function1 onOption, List presets, Object profileStatus, boolean profileFlag, Function1 onOpenSheet, String editorHint, String editorLabel, boolean editorToggle, boolean editorSwitch,
            boolean editorCheck, String editorNote, ValueProducer onPickDocument, ValueProducer onOpenSideDialog, ValueProducer firstAction, ValueProducer secondAction, boolean editorOptionFlag, String editorOptionText, Function1 onOptionText, Object onSelection, Object onSuspendAction, BiCallback onPairAction, ValueProducer onCancel, BiCallback onSave,
            Function1 onDelete, Composer composer, int changed, int changed1, int defaults) {
        // Forwards editingProfile, newProfile, keys, onCancel, onSave, onPickDocument and onExport
        // with a changed mask of 0, which gives the callee no stability information, so it
        // compares each argument itself.
        ConnectionProfileEditor.show(editingProfile, newProfile, keys, onCancel, onSave, onPickDocument, onExport, composer, 0);
    }
}
