/*
 * Draws one session's row and the menu entries under it, as a Compose content lambda that the
 * composer calls with a scope, itself and change flags. The outer row holds a toggle icon button,
 * an inner row of move-up and move-down buttons, and a session menu button. Sections follow it
 * after the row's node closes: remote, link, tracked and profile items, then optional query,
 * candidate and filter items, then recent-key and saved-entry items. Each click handler is cached
 * in the composer's remembered slots and rebuilt only when an input it captures changes. Every
 * optional section opens a replace group in both branches, so the slot structure stays aligned
 * whichever branch runs.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * All state is captured once in final fields by the constructor; the invoke call below only reads
 * these fields and the view model, and never writes back to them.
 */
public final class HostListLambda implements TriFunction {
    /**
     * Full session list; it bounds the move-down button, supplies the suggestion candidates and
     * supplies the profile keys used to filter recent keys.
     */
    public final List<CommandSession> hosts;
    public final CommandSession host;
    public final ValueProducer onDismiss;
    public final String query;
    public final Function2 onAction;
    public final boolean showSuggestions;
    /**
     * Position of this row within hosts; it gates both reorder buttons and is captured by their
     * actions.
     */
    public final int index;
    public final boolean showHeader;
    public final TerminalViewModel viewModel;
    public final PaneLayout filter;

    public HostListLambda(TerminalViewModel terminalViewModel, CommandSession commandSession, ValueProducer valueProducer, Function2 desktopToolHandler, boolean showSuggestions, PaneLayout hostFilter, String str, List<CommandSession> list, boolean showHeader, int index) {
        this.viewModel = terminalViewModel;
        this.host = commandSession;
        this.onDismiss = valueProducer;
        this.onAction = desktopToolHandler;
        this.showSuggestions = showSuggestions;
        this.filter = hostFilter;
        this.query = str;
        this.hosts = list;
        this.showHeader = showHeader;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        // The flags argument arrives boxed as a Number; only its low bits are tested here.
        int flags = ((Number) flagsArg).intValue();
        // The result is false only when bit 4 is set and bit 0 is clear: flags 16 gives 0x11 & 16
        // = 16, so changed is false, while flags 17 gives 17, so changed is true.
        boolean changed = (flags & 0x11) != 16;
        int skipBit = flags & 1;
        Composer ui = (Composer) composerArg;
        // When the composer says not to execute, the else branch at the end skips the whole group
        // and the output from the previous composition stays.
        if (ui.shouldExecute(changed, skipBit)) {
            Modifier.Companion base = Modifier.Companion;
            // The outer row fills the full width and takes horizontal padding of 4 with no
            // vertical padding.
            Modifier rowModifier = Paddings.padding(Sizing.fillWidth(base, 1.0F), 4.0F, 0.0F, 2);
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.spread, NodeOps.centerAlign, ui, 54);
            // The composite key hash is read before startNode so it belongs to the position of
            // this row; it is boxed and stored on the node just below.
            int rowHash = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = ui.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(ui, rowModifier);
            // This startNode is matched by the endNode after the session menu button; every child
            // emitted between them belongs to the outer row.
            ui.startNode();
            boolean inserting = ui.getInserting();
            NodeFactory factory = NodeFactories.layoutNode;
            // On first composition a new layout node is created, and on later passes the existing
            // node is reused, so the setters that follow run in both cases.
            if (inserting) {
                ui.createNode(factory);
            } else {
                ui.useNode();
            }
            // The setter objects are kept in locals so that the inner row can apply the same
            // setters to its own node.
            NodeSetter setPolicy = NodeOps.setPolicy;
            NodeUpdates.set(ui, setPolicy, rowPolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            NodeUpdates.set(ui, setLocals, rowLocals);
            Integer rowHashBoxed = rowHash;
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            NodeUpdates.set(ui, setKeyHash, rowHashBoxed);
            NodeUpdates.sync(ui);
            NodeSetter setModifier = NodeOps.setModifier;
            NodeUpdates.set(ui, setModifier, rowMaterialized);
            ValueProducer dismiss = this.onDismiss;
            boolean dismissChanged = ui.changed(dismiss);
            TerminalViewModel model = this.viewModel;
            // The two checks are combined with a bitwise OR, not a short-circuit OR, so both
            // changed calls always run and the composer's comparison slots stay in step.
            boolean closeChanged = dismissChanged | ui.changedInstance(model);
            Object closeAction = ui.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // Comparing against the composer's empty marker catches the first composition, when
            // nothing has been remembered yet; any later change to dismiss or model replaces the
            // cached action.
            if (closeChanged || closeAction == empty) {
                closeAction = new ViewModelAction(dismiss, model, (byte) 0);
                ui.updateRememberedValue(closeAction);
            }
            ValueProducer closeClick = (ValueProducer) closeAction;
            boolean header = this.showHeader;
            // The button is enabled only while showHeader is false, and its content lambda is
            // remembered under a fixed key with the same header flag.
            IconButtons.iconButton(closeClick, null, !header, null, null, null, ComposableLambdas.remember(-1860669805, new ToggleContent((byte) 11, header), ui), ui, 805306368, 506);

            // Inner row holding the reorder buttons and the session menu button
            RowPolicy innerPolicy = RowLayout.measurePolicy(Arrangements.start, NodeOps.topAlign, ui, 0);
            // Unlike the outer row, this row uses the bare modifier, with no fill or padding.
            int innerHash = Long.hashCode(ui.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = ui.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ModifierMaterializer.materialize(ui, base);
            ui.startNode();
            if (ui.getInserting()) {
                ui.createNode(factory);
            } else {
                ui.useNode();
            }
            NodeUpdates.set(ui, setPolicy, innerPolicy);
            NodeUpdates.set(ui, setLocals, innerLocals);
            // KeyHashUpdates.update applies the key hash to this node; the outer row did the same
            // with an explicit boxed value and a sync call.
            KeyHashUpdates.update(innerHash, ui, setKeyHash, ui);
            NodeUpdates.set(ui, setModifier, innerMaterialized);
            int position = this.index;
            // Index 0 is the top of the list, so moving up is disabled there.
            boolean canMoveUp = position > 0;
            Modifier upModifier = Sizing.size(base, 36.0F);
            // Up and down each call rememberedValue in turn and so read separate slots, even
            // though both depend on the same model and position.
            boolean upChanged = ui.changedInstance(model) | ui.changed(position);
            Object upAction = ui.rememberedValue();
            if (upChanged || upAction == empty) {
                upAction = new IndexAction(model, position, (byte) 1);
                ui.updateRememberedValue(upAction);
            }
            FilledIconButtons.button((ValueProducer) upAction, upModifier, canMoveUp, null, null, SharedComposables.moveUpIcon, ui, 1572912, 56);
            List<CommandSession> sessions = this.hosts;
            // With 3 sessions, index 2 gives 2 < 2, false, so the last row cannot move down; with
            // an empty list, size() - 1 is -1 and every index disables it.
            boolean canMoveDown = position < sessions.size() - 1;
            Modifier downModifier = Sizing.size(base, 36.0F);
            boolean downChanged = ui.changedInstance(model) | ui.changed(position);
            Object downAction = ui.rememberedValue();
            if (downChanged || downAction == empty) {
                downAction = new IndexAction(model, position, (byte) 2);
                ui.updateRememberedValue(downAction);
            }
            ValueProducer downClick = (ValueProducer) downAction;
            ComposableBlock downIcon = SharedComposables.moveDownIcon;
            FilledIconButtons.button(downClick, downModifier, canMoveDown, null, null, downIcon, ui, 1572912, 56);
            // Closes the inner row; the session menu button that follows becomes a sibling of the
            // inner row inside the outer row.
            ui.endNode();
            boolean menuChanged = ui.changed(dismiss) | ui.changedInstance(model);
            CommandSession session = this.host;
            // The menu action captures the dismiss producer, the model and this row's session, so
            // a change to any of them rebuilds it.
            boolean menuChangedAll = menuChanged | ui.changedInstance(session);
            Object menuAction = ui.rememberedValue();
            if (menuChangedAll || menuAction == empty) {
                menuAction = new SessionAction(dismiss, model, session, (byte) 1);
                ui.updateRememberedValue(menuAction);
            }
            ValueProducer menuClick = (ValueProducer) menuAction;
            IconButtonDefaults defaultStyle = ButtonStyles.DEFAULT;
            // The menu button's content colour comes from the accent of the current palette, read
            // from the composition local.
            IconButtons.iconButton(menuClick, null, false, null, ButtonStyles.textColors(((Palette) ui.consume(PaletteLocals.CURRENT)).accent, ui), null, SharedComposables.sessionMenuIcon, ui, 805306368, 494);
            // Closes the outer row; all menu items below are emitted after it, not inside it.
            ui.endNode();

            String sessionId = session.id;
            MutableFlow sessionFlow = model.sessions;
            LiveClientRegistry store = model.profiles;
            // A non-blank link is only offered when the profile mode supports it
            SessionRecord profile = store.find(sessionId);
            // Example: a link of spaces becomes null; a non-blank link still becomes null when the
            // profile mode has no scheme.
            String link;
            if (profile != null) {
                link = profile.link;
                if (link != null) {
                    if (StringChecks.isBlank(link)) {
                        link = null;
                    }
                    if (link == null || profile.mode.scheme == null) {
                        link = null;
                    }
                } else {
                    link = null;
                }
            } else {
                link = null;
            }
            // The profile is looked up a second time; here the mode is compared with
            // AuthProfile.NONE instead of having its scheme checked.
            SessionRecord storedProfile = store.find(sessionId);
            String storedLink;
            boolean showProfileItem;
            // The assignment to storedLink inside the condition runs only after the earlier checks
            // pass, so it is never read when the profile or its mode fails them.
            if (storedProfile != null && storedProfile.mode != AuthProfile.NONE && (storedLink = storedProfile.link) != null && !StringChecks.isBlank(storedLink)) {
                showProfileItem = true;
            } else {
                CommandSession match = null;
                // Scans the current value of the sessions flow for the first session whose id
                // equals this row's id; a session missing from the flow ends up as no match.
                for (Object candidate : (Iterable) sessionFlow.getValue()) {
                    if (SharedComposables.areEqual(((CommandSession) candidate).id, sessionId)) {
                        match = (CommandSession) candidate;
                        break;
                    }
                }
                if (match == null) {
                    showProfileItem = false;
                } else {
                    // Without a usable stored profile, the profile item is shown only for a
                    // matching session whose type is SSH, MOSH or ET.
                    showProfileItem = ArrayHelpers.toSet(new String[]{"SSH", "MOSH", "ET"}).contains(match.type);
                }
            }
            CommandSession current = null;
            // The same id scan runs again to decide the remote item; when the stored-profile test
            // failed, this gives the same answer as the fallback above.
            for (Object candidate : (Iterable) sessionFlow.getValue()) {
                if (SharedComposables.areEqual(((CommandSession) candidate).id, sessionId)) {
                    current = (CommandSession) candidate;
                    break;
                }
            }
            boolean isRemote;
            if (current == null) {
                isRemote = false;
            } else {
                isRemote = ArrayHelpers.toSet(new String[]{"SSH", "MOSH", "ET"}).contains(current.type);
            }
            // The divider is drawn only when at least one of the four sections below will show an
            // item; the empty group in the other branch keeps the group keys balanced.
            if (link == null && !showProfileItem && !isRemote && !model.isTracked(sessionId)) {
                ui.startReplaceGroup(-2093131602);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2093215209);
                Dividers.divider(Paddings.padding(base, 0.0F, 4.0F, 1), 0.0F, 0L, ui, 6, 6);
                ui.endReplaceGroup();
            }
            if (isRemote) {
                ui.startReplaceGroup(-2093087303);
                ComposableBlock itemText = SharedComposables.remoteItemText;
                boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(session);
                Object itemAction = ui.rememberedValue();
                if (itemChanged || itemAction == empty) {
                    // The remote item's action captures the dismiss producer, the model and this
                    // session, and is built with tag 2.
                    itemAction = new SessionAction(dismiss, model, session, (byte) 2);
                    ui.updateRememberedValue(itemAction);
                }
                MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.remoteItemIcon, null, false, null, null, ui, 3078, 500);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2092605842);
                ui.endReplaceGroup();
            }
            if (link != null) {
                ui.startReplaceGroup(-2092553049);
                ComposableBlock itemText = SharedComposables.linkItemText;
                boolean dismissChangedAgain = ui.changed(dismiss);
                Function2 action = this.onAction;
                // The link item depends on onAction and on the link string as well, so editing the
                // profile link rebuilds its cached action.
                boolean itemChanged = dismissChangedAgain | ui.changed(action) | ui.changedInstance(session) | ui.changed(link);
                Object itemAction = ui.rememberedValue();
                if (itemChanged || itemAction == empty) {
                    // This action pairs the external onAction handler with the session and the
                    // resolved link, not with the view model.
                    itemAction = new PairedAction(dismiss, action, session, link, (byte) 18);
                    ui.updateRememberedValue(itemAction);
                }
                MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.linkItemIcon, null, false, null, null, ui, 3078, 500);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2092054290);
                ui.endReplaceGroup();
            }
            // isTracked is queried again here rather than reused from the divider check, so both
            // reads come from the same composition pass.
            if (model.isTracked(sessionId)) {
                ui.startReplaceGroup(-2091981812);
                ComposableBlock itemText = SharedComposables.trackedItemText;
                boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(session);
                Object itemAction = ui.rememberedValue();
                if (itemChanged || itemAction == empty) {
                    itemAction = new SessionAction(dismiss, model, session, (byte) 3);
                    ui.updateRememberedValue(itemAction);
                }
                MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.trackedItemIcon, null, false, null, null, ui, 3078, 500);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2091487858);
                ui.endReplaceGroup();
            }
            if (showProfileItem) {
                ui.startReplaceGroup(-2091440242);
                ComposableBlock itemText = SharedComposables.profileItemText;
                boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(session);
                Object itemAction = ui.rememberedValue();
                if (itemChanged || itemAction == empty) {
                    itemAction = new SessionAction(dismiss, model, session, (byte) 4);
                    ui.updateRememberedValue(itemAction);
                }
                MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.profileItemIcon, null, false, null, null, ui, 3078, 500);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2090948210);
                ui.endReplaceGroup();
            }
            if (showSuggestions) {
                ui.startReplaceGroup(-2090824954);
                PaneLayout currentFilter = this.filter;
                // Exclusion only applies when the filter is a SplitH; for any other layout it
                // stays null and excludes nothing.
                SplitH exclusion = currentFilter instanceof SplitH ? (SplitH) currentFilter : null;
                String currentQuery = this.query;
                // Example: query "a", this session "b" and no exclusion gives true; a null query
                // or a query equal to this session's id gives false.
                boolean showQueryItem = currentQuery != null && !sessionId.equals(currentQuery) && (exclusion == null || !exclusion.excludes(sessionId));
                // Other sessions are only listed while this session is the query's own session
                Collection candidates;
                // A null query never equals the id, so in that case the candidate list is the
                // shared empty list.
                if (sessionId.equals(currentQuery)) {
                    ArrayList<CommandSession> list = new ArrayList<>();
                    candidates = list;
                    for (CommandSession other : sessions) {
                        // The candidates are every other host whose id the exclusion does not
                        // exclude; this row's own session is always left out.
                        if (!SharedComposables.areEqual(other.id, sessionId) && (exclusion == null || !exclusion.excludes(other.id))) {
                            list.add(other);
                        }
                    }
                } else {
                    candidates = EmptyLists.INSTANCE;
                }
                boolean hasExclusion = exclusion != null;
                // An exclusion alone is enough to open the section, because the filter item at its
                // end is shown whenever hasExclusion is true.
                if (!showQueryItem && candidates.isEmpty() && !hasExclusion) {
                    ui.startReplaceGroup(-2087874994);
                    ui.endReplaceGroup();
                } else {
                    ui.startReplaceGroup(-2090151603);
                    Dividers.divider(Paddings.padding(base, 0.0F, 4.0F, 1), 0.0F, 0L, ui, 6, 6);
                    if (showQueryItem) {
                        ui.startReplaceGroup(-2090083155);
                        ComposableBlock itemText = SharedComposables.queryItemText;
                        boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(session);
                        Object itemAction = ui.rememberedValue();
                        if (itemChanged || itemAction == empty) {
                            itemAction = new SessionAction(dismiss, model, session, (byte) 5);
                            ui.updateRememberedValue(itemAction);
                        }
                        MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.queryItemIcon, null, false, null, null, ui, 3078, 500);
                        ui.endReplaceGroup();
                    } else {
                        ui.startReplaceGroup(-2089467154);
                        ui.endReplaceGroup();
                    }
                    // The candidate items sit in one group with no per-item key, so the composer
                    // tells them apart only by their order in the loop.
                    ui.startReplaceGroup(-1868515518);
                    for (CommandSession other : (Collection<CommandSession>) candidates) {
                        ComposableLambda itemText = ComposableLambdas.remember(-1165886447, new ItemLabel(other, (byte) 3), ui);
                        boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(other);
                        Object itemAction = ui.rememberedValue();
                        if (itemChanged || itemAction == empty) {
                            // Each candidate's action captures that candidate, not this row's
                            // session, and is built with tag 0.
                            itemAction = new SessionAction(dismiss, model, other, (byte) 0);
                            ui.updateRememberedValue(itemAction);
                        }
                        MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.candidateItemIcon, null, false, null, null, ui, 3078, 500);
                    }
                    ui.endReplaceGroup();
                    if (hasExclusion) {
                        ui.startReplaceGroup(-2088479897);
                        ComposableBlock itemText = SharedComposables.filterItemText;
                        boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model);
                        Object itemAction = ui.rememberedValue();
                        if (itemChanged || itemAction == empty) {
                            // Uses the same action class as the toggle button near the top of the
                            // row, but with tag 1 instead of 0.
                            itemAction = new ViewModelAction(dismiss, model, (byte) 1);
                            ui.updateRememberedValue(itemAction);
                        }
                        MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.filterItemIcon, null, false, null, null, ui, 3078, 500);
                        ui.endReplaceGroup();
                    } else {
                        ui.startReplaceGroup(-2087888882);
                        ui.endReplaceGroup();
                    }
                    ui.endReplaceGroup();
                }
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2087865074);
                ui.endReplaceGroup();
            }
            // Both flows are collected into State objects, so a new emission from either one
            // recomposes this lambda.
            State entriesState = StateCollectors.collect(model.savedEntries, ui, 0);
            State recentState = StateCollectors.collect(model.recentKeys, ui, 0);
            ArrayList<String> knownKeys = new ArrayList<>(CollectionHelpers.sizeOrDefault(sessions, 10));
            for (CommandSession other : sessions) {
                knownKeys.add(other.profileKey);
            }
            // The set holds the profile keys of all hosts, including this row's own session.
            Set knownSet = ListHelpers.toSet(knownKeys);
            // Recent keys that no open session already uses
            Iterable recent = (List) recentState.getValue();
            ArrayList<String> missingKeys = new ArrayList<>();
            for (Object key : recent) {
                if (!knownSet.contains((String) key)) {
                    missingKeys.add((String) key);
                }
            }
            // Example: recent keys ["k1","k2"] with host keys {"k1"} leave missingKeys ["k2"], so
            // the section shows even when there are no saved entries.
            if (((List) entriesState.getValue()).isEmpty() && missingKeys.isEmpty()) {
                ui.startReplaceGroup(-2086292754);
                ui.endReplaceGroup();
            } else {
                ui.startReplaceGroup(-2087394060);
                Dividers.divider(Paddings.padding(base, 0.0F, 4.0F, 1), 0.0F, 0L, ui, 6, 6);
                ui.startReplaceGroup(-1868445593);
                for (String key : missingKeys) {
                    ComposableLambda itemText = ComposableLambdas.remember(1203495965, new TextLabel(key, (byte) 19), ui);
                    // Each key is part of the change check, so the cached action for that slot is
                    // rebuilt when the key at that position changes.
                    boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(session) | ui.changed(key);
                    Object itemAction = ui.rememberedValue();
                    if (itemChanged || itemAction == empty) {
                        // The action captures the model, this row's session and the key, and is
                        // built with tag 17.
                        itemAction = new PairedAction(dismiss, model, session, key, (byte) 17);
                        ui.updateRememberedValue(itemAction);
                    }
                    MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.recentItemIcon, null, false, null, null, ui, 3078, 500);
                }
                ui.endReplaceGroup();
                // Saved entries are emitted directly inside the section group, after the
                // missing-key group has closed, and again are told apart only by their order.
                for (SavedEntry entry : (List<SavedEntry>) entriesState.getValue()) {
                    ComposableLambda itemText = ComposableLambdas.remember(-68466358, new ItemLabel(entry, (byte) 4), ui);
                    boolean itemChanged = ui.changed(dismiss) | ui.changedInstance(model) | ui.changedInstance(entry);
                    Object itemAction = ui.rememberedValue();
                    if (itemChanged || itemAction == empty) {
                        // Each saved entry gets its own cached action, which captures that entry
                        // and is built with tag 14.
                        itemAction = new EntryAction(dismiss, model, entry, (byte) 14);
                        ui.updateRememberedValue(itemAction);
                    }
                    MenuItems.item(itemText, (ValueProducer) itemAction, null, SharedComposables.savedItemIcon, null, false, null, null, ui, 3078, 500);
                }
                ui.endReplaceGroup();
            }
        } else {
            ui.skipToGroupEnd();
        }
        // The lambda produces no value; Unit is returned in both the execute and the skip paths.
        return Unit.INSTANCE;
    }
}
