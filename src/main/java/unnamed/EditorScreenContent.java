/*
 * Draws one of two Compose contents, chosen by kind, which the constructor sets. Kind 0 comes from
 * the first constructor and lays out the editor screen. Kind 1 comes from the two later
 * constructors and draws one connection group row inside a lazy list. The thirteen fields are
 * shared slots whose type depends on kind, so invoke casts each back to the type its branch
 * expects. Compose calls invoke with the padding or item scope, the Composer and change flags, and
 * each branch either composes or skips to its group end. Remembered values are read in a fixed
 * order, so that order must stay the same across recompositions.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;

// Composable content; kind 0 renders the editor pane, kind 1 a connection group row.
public final class EditorScreenContent implements TriFunction {
    /**
     * The first constructor sets 0 for the editor screen and the others set 1 for the group row.
     * Any value other than 0 also reaches the row branch through default.
     */
    public final byte kind;
    /**
     * Holds a ContentState for kind 0 and a ConnectionsViewModel for kind 1.
     */
    public final Object source;
    public final MutableState visible;
    /**
     * Holds the items MutableState for kind 0 and the ArrayList order for kind 1.
     */
    public final Object items;
    public final boolean locked;
    /**
     * Holds the save callback for kind 0 and, for kind 1, the SnapshotStateList handed to each
     * DeferredSyncTask.
     */
    public final Object extra;
    public final int index;
    public final int count;
    /**
     * Kind 0 stores an IntProperty here and casts it back when reading. Kind 1 stores a
     * ValueHolder5 whose value is a GroupState or null.
     */
    public final ValueHolder5 groupState;
    public final ValueHolder5 listState;
    /**
     * Holds the search query state for kind 0 and the group name string for kind 1.
     */
    public final Object query;
    /**
     * Holds the replace query state for kind 0 and the list of all groups for kind 1; the row
     * branch uses its size to decide on a move-right action.
     */
    public final Object allItems;
    /**
     * Holds a MutableState for kind 0 and the ConnectionGroup whose id and instance the row uses
     * for kind 1.
     */
    public final Object group;

    /**
     * Builds kind 0. The event argument goes into allItems and checked goes into group, and the
     * branch reads them back as the replace query and group states.
     */
    public EditorScreenContent(ContentState source, MutableState visible, MutableState items, boolean locked, ResultCallback3 extra, int index, int count, IntProperty groupState, IntProperty listState, MutableState query, MutableState event, MutableState checked) {
        this.kind = (byte)0;
        this.source = source;
        this.visible = visible;
        this.items = items;
        this.locked = locked;
        this.extra = extra;
        this.index = index;
        this.count = count;
        this.groupState = (ValueHolder5) groupState;
        this.listState = (ValueHolder5) listState;
        this.query = query;
        this.allItems = event;
        this.group = checked;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                    ContentState contentState = (ContentState)this.source;
                    MutableState items = (MutableState)this.items;
                    ResultCallback3 onSave = (ResultCallback3)this.extra;
                    IntProperty groupState = (IntProperty)this.groupState;
                    IntProperty listState = (IntProperty)this.listState;
                    MutableState searchQuery = (MutableState)this.query;
                    MutableState replaceQuery = (MutableState)this.allItems;
                    MutableState group = (MutableState)this.group;
                    PaddingValues paddingValues = (PaddingValues)p1;
                    Composer composer = (Composer)p2;
                    int flags = (Integer)p3;

                    // Calling getClass on a null padding throws NullPointerException before any
                    // composition work is done.
                    paddingValues.getClass();
                    // When the caller has not said whether the padding changed (mask 6 is clear),
                    // the Composer is asked, and 4 (changed) or 2 (unchanged) is merged into
                    // flags.
                    if ((flags & 6) == 0) {
                        flags |= ((Composer)composer).changed(paddingValues) ? 4 : 2;
                    }
                    // Skipping is possible only when the masked bits equal 18: padding unchanged
                    // (2), bit 16 set and bit 1 clear. For example, flags 18 gives 18 & 19 = 18
                    // and skips, while flags 20 gives 16 and runs.
                    boolean shouldRun = (flags & 19) != 18;
                    Composer composerImpl = (Composer)composer;
                    if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                        // The padding is applied before fill-max-size, so the content fills the
                        // space left inside the padding.
                        Modifier screenModifier = PaddingModifiers.padding(ComposeUnits.EMPTY, paddingValues);
                        Modifier fillModifier = DimensionUtils.fillMaxSize;
                        screenModifier = screenModifier.then(fillModifier);
                        // The screen node's measure policy is built from ColorScheme.top and
                        // ComposeKeys.startAlignLarge.
                        MeasurePolicy screenItemState = ItemStateFactory.create(ColorScheme.top, ComposeKeys.startAlignLarge, composerImpl, 0);
                        int screenItemStateToken = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap screenItemStateScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = Broadcast.materialize(composerImpl, screenModifier);
                        CommonDefaults.DEFAULT.getClass();
                        // On first insertion a node is created, and on recomposition the existing
                        // node is reused. Its measure policy, locals, key hash and modifier are
                        // then written, and the two children composed before endNode become its
                        // children.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(NodeFactories.CONSTRUCTOR);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, screenItemState);
                        NodeUpdater.set(composerImpl, ComposeKeys.setLocalMap, screenItemStateScope);
                        Integer screenItemStateTokenValue = screenItemStateToken;
                        NodeUpdater.set(composerImpl, ComposeKeys.setKeyHash, screenItemStateTokenValue);
                        NodeUpdater.flush(composerImpl);
                        NodeUpdater.set(composerImpl, ComposeKeys.setModifier, materializedModifier);
                        MutableState visible = this.visible;

                        // The pane shows only while visible holds true and the content is a
                        // LoadedFile. The lambda reads the same visible and items states.
                        Globals.visibility(
                            (Boolean)visible.getValue() && contentState instanceof LoadedFile,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdas.lambda(-1167252962, new StateContentLambda(visible, items, (byte)4), composerImpl),
                            composerImpl,
                            1572870
                        );
                        // The callback is created once, on the first composition, and stored in
                        // the slot table. Later passes get the same instance back, so animate
                        // always receives a stable callback.
                        Object onRestore = composerImpl.rememberedValue();
                        if (onRestore == ComposerEmptySlot.EMPTY) {
                            onRestore = new OpcodeDispatch((byte)21);
                            composerImpl.updateRememberedValue(onRestore);
                        }

                        // animate receives the content state, the fill modifier, the
                        // "editor-state" label and the remembered callback. EditorPaneContent
                        // receives locked, onSave, index, count and the kind 0 states.
                        ActionRunner2.animate(
                            contentState,
                            fillModifier,
                            null,
                            null,
                            "editor-state",
                            (ResultCallback3)onRestore,
                            ComposableLambdas.lambda(
                                -1022553275,
                                new EditorPaneContent(this.locked, onSave, this.index, this.count, items, groupState, listState, searchQuery, replaceQuery, group),
                                composerImpl
                            ),
                            composerImpl,
                            1794096
                        );
                        // Closes the node opened by startReusableNode. Every composing path must
                        // reach this call so the node stays balanced.
                        composerImpl.endNode();
                    } else {
                        // Inputs are unchanged, so the content composed earlier is kept as it is.
                        composerImpl.skipToGroupEnd();
                    }

                    return UnitHolder.INSTANCE;
                }
            case 1:
            default: {
                    ConnectionsViewModel viewModel = (ConnectionsViewModel)this.source;
                    ArrayList order = (ArrayList)this.items;
                    String groupName = (String)this.query;
                    ArrayList groups = (ArrayList)this.allItems;
                    ConnectionGroup connectionGroup = (ConnectionGroup)this.group;
                    String groupId = connectionGroup.id;
                    SnapshotStateList list = (SnapshotStateList)this.extra;
                    // The row is a lazy list item's content: its scope is the item's.
                    LazyItemScope columnScope = (LazyItemScope)p1;
                    Composer composer = (Composer)p2;
                    int flags = (Integer)p3;

                    // Calling getClass on a null item scope throws NullPointerException.
                    columnScope.getClass();
                    // The item scope is never checked with changed, so skipping depends only on
                    // the caller's bits: flags 16 skips (16 & 17 = 16) and flags 17 runs.
                    boolean shouldRun = (flags & 17) != 16;
                    Composer composerImpl = (Composer)composer;
                    if (composerImpl.shouldExecute(shouldRun, flags & 1)) {
                        String progress = null;
                        ValueProducer scrollLeft;
                        // A move-left action exists only for an unlocked row that is not first.
                        // Each branch uses its own replace-group key, so switching branches swaps
                        // the whole slot group instead of mixing remembered values.
                        if (!this.locked && this.index > 0) {
                            composerImpl.startReplaceGroup(-1889580191);
                            // Bitwise | makes all three changed calls run every pass. Each call
                            // consumes a slot, so a short-circuiting || would shift the slots read
                            // after it.
                            boolean scrollLeftChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(order) | composerImpl.changed(groupName);
                            Object remembered = composerImpl.rememberedValue();
                            Object action;
                            if (!scrollLeftChanged && remembered != ComposerEmptySlot.EMPTY) {
                                action = remembered;
                            } else {
                                // The task is rebuilt only when viewModel, order or groupName
                                // changed. Otherwise the list and visible captured at the first
                                // build are kept.
                                action = new DeferredSyncTask(groupName, list, this.visible, viewModel, order, (byte)0);
                                composerImpl.updateRememberedValue(action);
                            }
                            scrollLeft = (ValueProducer)action;
                            composerImpl.endReplaceGroup();
                        } else {
                            // The empty replace group keeps the slot structure the same shape when
                            // no action is built.
                            composerImpl.startReplaceGroup(-1889466886);
                            composerImpl.endReplaceGroup();
                            scrollLeft = null;
                        }

                        ValueProducer scrollRight;
                        // A move-right action needs an unlocked row that is not last. With three
                        // groups, index 0 gets a right action but no left one, and index 2 gets
                        // the reverse. With an empty groups list, size() - 1 is -1, so there is no
                        // right action.
                        if (!this.locked && this.index < groups.size() - 1) {
                            composerImpl.startReplaceGroup(-1889280576);
                            boolean scrollRightChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(order) | composerImpl.changed(groupName);
                            Object remembered = composerImpl.rememberedValue();
                            if (scrollRightChanged || remembered == ComposerEmptySlot.EMPTY) {
                                DeferredSyncTask task = new DeferredSyncTask(groupName, list, this.visible, viewModel, order, (byte)1);
                                composerImpl.updateRememberedValue(task);
                                remembered = task;
                            }
                            scrollRight = (ValueProducer)remembered;
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-1889166310);
                            composerImpl.endReplaceGroup();
                            scrollRight = null;
                        }

                        // groupState is read through ValueHolder5 on each pass, so the row
                        // reflects the value current at composition.
                        GroupState current = (GroupState)this.groupState.getValue();
                        // The row counts as expanded when the current GroupState's groupId equals
                        // this group's id.
                        boolean groupExpanded = Objects2.equal(current != null ? current.groupId : null, groupId);
                        // Progress text appears only for the group that the GroupState names. For
                        // example, completed 2 and total 5 give "2/5", and any other case leaves
                        // progress null.
                        GroupState active = (GroupState)this.groupState.getValue();
                        if (active != null) {
                            if (!Objects2.equal(active.groupId, groupId)) {
                                active = null;
                            }
                            if (active != null) {
                                progress = active.completed + "/" + active.total;
                            }
                        }
                        // The current listState value is passed through as the row's item list.
                        List groupItems = (List)this.listState.getValue();

                        // Each of the five callbacks is remembered in turn and rebuilt only when
                        // the viewModel or connectionGroup instance changed. Their byte kinds tell
                        // the GroupAction and GroupCallback variants apart. Reordering these
                        // blocks would pair stored values with the wrong block on the next
                        // recomposition.
                        boolean changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(connectionGroup);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == ComposerEmptySlot.EMPTY) {
                            remembered = new GroupAction(viewModel, connectionGroup, (byte)0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ValueProducer isOffScreen = (ValueProducer)remembered;

                        changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(connectionGroup);
                        remembered = composerImpl.rememberedValue();
                        if (changed || remembered == ComposerEmptySlot.EMPTY) {
                            remembered = new GroupCallback(viewModel, connectionGroup, (byte)0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ResultCallback3 hasUnreadAfter = (ResultCallback3)remembered;

                        changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(connectionGroup);
                        remembered = composerImpl.rememberedValue();
                        if (changed || remembered == ComposerEmptySlot.EMPTY) {
                            remembered = new GroupAction(viewModel, connectionGroup, (byte)1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ValueProducer secondAction = (ValueProducer)remembered;

                        changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(connectionGroup);
                        remembered = composerImpl.rememberedValue();
                        if (changed || remembered == ComposerEmptySlot.EMPTY) {
                            remembered = new GroupCallback(viewModel, connectionGroup, (byte)1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ResultCallback3 secondCallback = (ResultCallback3)remembered;

                        changed = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(connectionGroup);
                        remembered = composerImpl.rememberedValue();
                        if (changed || remembered == ComposerEmptySlot.EMPTY) {
                            remembered = new GroupAction(viewModel, connectionGroup, (byte)2);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ValueProducer thirdAction = (ValueProducer)remembered;

                        // groupSection receives the row's data and the five callbacks, plus the
                        // two move actions, which are null where a move is not allowed.
                        ConnectionScreenKt.groupSection(
                            connectionGroup,
                            this.count,
                            groupExpanded,
                            progress,
                            groupItems,
                            isOffScreen,
                            hasUnreadAfter,
                            secondAction,
                            secondCallback,
                            thirdAction,
                            scrollLeft,
                            scrollRight,
                            composerImpl,
                            0
                        );
                    } else {
                        composerImpl.skipToGroupEnd();
                    }

                    return UnitHolder.INSTANCE;
                }
        }
    }

    /** The group row as WorkspaceSections builds it, its two read-only states Compose's (read through ValueHolder5). */
    public EditorScreenContent(boolean locked, int index, ConnectionsViewModel viewModel, ArrayList order, String groupName, ArrayList groups, ConnectionGroup group, int count, SnapshotStateList list, MutableState visible, State groupState, State listState) {
        // The method references adapt each State to ValueHolder5. Each later getValue reads the
        // State at that moment, not a value taken at construction.
        this(locked, index, viewModel, order, groupName, groups, group, count, list, visible, (ValueHolder5) groupState::getValue, (ValueHolder5) listState::getValue);
    }

    /**
     * Builds kind 1. The list goes into extra, groupName into query, groups into allItems and the
     * ConnectionGroup into group.
     */
    public EditorScreenContent(boolean locked, int index, ConnectionsViewModel viewModel, ArrayList order, String groupName, ArrayList groups, ConnectionGroup group, int count, SnapshotStateList list, MutableState visible, ValueHolder5 groupState, ValueHolder5 listState) {
        this.kind = (byte)1;
        this.locked = locked;
        this.index = index;
        this.source = viewModel;
        this.items = order;
        this.query = groupName;
        this.allItems = groups;
        this.group = group;
        this.count = count;
        this.extra = list;
        this.visible = visible;
        this.groupState = groupState;
        this.listState = listState;
    }
}
