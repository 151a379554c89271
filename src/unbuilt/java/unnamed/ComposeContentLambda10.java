/*
 * Supplies composable content for two screens, chosen by the kind byte that each constructor
 * fixes. Kind 0 lays out a padded column with a header, a caption and one row per DisplayServer
 * value. Each row shows the server's label, a status line and setup, start or stop buttons wired
 * to three ResultCallback3 handlers. Kind 1 lays out a scrollable, centered column of selectable
 * rows, one per ConnectionKind in the observable list that also appears in the enabled list. Both
 * paths emit layout nodes by hand through the Composer and skip their work when the change flags
 * allow it.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class ComposeContentLambda10 implements TriFunction {
    /**
     * Fixed by the constructor used: 0 for the map-based server list, 1 for the connection-kind
     * chooser; invoke treats any value other than 0 as kind 1.
     */
    public final byte kind;
    /**
     * In kind 0 a true value disables every server button; in kind 1 it is only handed to each
     * option's title content.
     */
    public final boolean busy;
    /**
     * In kind 0 it disables only the start button; in kind 1 it is only handed to each option's
     * title content.
     */
    public final boolean blocked;
    /**
     * The four Object slots change meaning by kind. Kind 0 keeps the status map and the setup,
     * stop and start callbacks. Kind 1 keeps the option list, the enabled list, the view model and
     * the selection state.
     */
    public final Object tertiary;
    public final Object entries;
    public final Object primary;
    public final Object secondary;

    /**
     * Builds kind 1; the casts in invoke's default branch rely on the argument types fixed here.
     */
    public ComposeContentLambda10(ObservableList entries, List primary, ConnectionsViewModel2 secondary, MutableState tertiary, boolean busy, boolean blocked) {
        this.kind = (byte) 1;
        this.entries = entries;
        this.primary = primary;
        this.secondary = secondary;
        this.busy = busy;
        this.blocked = blocked;
        this.tertiary = tertiary;
    }

    /**
     * Builds kind 0: primary is the setup callback, secondary the stop callback and tertiary the
     * start callback, matching the casts in invoke.
     */
    public ComposeContentLambda10(Map entries, ResultCallback3 primary, boolean busy, ResultCallback3 secondary, ResultCallback3 tertiary, boolean blocked) {
        this.kind = (byte) 0;
        this.entries = entries;
        this.primary = primary;
        this.busy = busy;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.blocked = blocked;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        UnitHolder unit = UnitHolder.INSTANCE;
        Object emptySlot = ComposerEmptySlot.VALUE;
        NodeConstructor nodeConstructor = NodeConstructors.LAYOUT_NODE;
        Modifier base = ComposeUnits.BASE;
        switch (kind) {
            case 0: {
                NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
                NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                Map statuses = (Map) this.entries;
                ResultCallback3 setupCallback = (ResultCallback3) this.primary;
                ResultCallback3 stopCallback = (ResultCallback3) this.secondary;
                ResultCallback3 startCallback = (ResultCallback3) this.tertiary;
                TextModifierDefaults scope = (TextModifierDefaults) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                HorizontalBias alignStart = ComposeKeys.ALIGN_START;
                VerticalArrangement top = Arrangements.TOP;
                scope.getClass();
                // Only the force bit and bit 4 are tested, since this branch never reads the
                // scope. Flags 16 give 16, which permits skipping, while 17 gives 17 and forces
                // composition.
                boolean changed = (flags & 0x11) != 16;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                // When shouldExecute is false, the whole group is skipped through skipToGroupEnd
                // at the bottom.
                if (impl.shouldExecute(changed, force)) {
                    Modifier padded = PaddingModifiers.padding(base, 16.0F);
                    MeasurePolicy columnPolicy = ItemStateFactory.create(top, alignStart, impl, 0);
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = Broadcast.materialize(impl, padded);
                    UiNodeDefaults.COMPANION.getClass();
                    // Every layout node here follows the same fixed sequence: start a reusable
                    // node, then create it while inserting or reuse the existing one otherwise.
                    // Next come the measure policy, locals, key hash and modifier, then the
                    // children, then endNode. The starts and ends must stay paired for the
                    // Composer's node tree to line up.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    ViewUtilsKt.emitValue(impl, setMeasurePolicy, columnPolicy);
                    ViewUtilsKt.emitValue(impl, setLocals, locals);
                    NodeUpdates.setKeyHash(keyHash, impl, setKeyHash, impl);
                    ViewUtilsKt.emitValue(impl, setModifier, materialized);
                    String title = StringResources.get(impl, 2131820868);
                    LocalKey typographyLocal = TypographyLocals.LOCAL;
                    TextComponents.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleHolder.of(impl, typographyLocal).headerStyle, impl, 0, 0, 131070);
                    String subtitle = ComposeHelpers.spacedString(4.0F, 2131820859, impl, impl, base);
                    TextStyle captionStyle = TextStyleHolder.of(impl, typographyLocal).captionStyle;
                    TextComponents.text(subtitle, null, ColorValue.of(impl, ColorLocals.LOCAL).mutedColor, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, impl, 0, 0, 131066);
                    Spacers.spacer(impl, SizeModifiers.height(base, 8.0F));
                    // The whole per-server loop sits inside this one replace group, which is
                    // closed after the loop and before the column's endNode.
                    impl.startReplaceGroup(-679596858);
                    // Rows follow DisplayServer declaration order, not the map's order, so every
                    // server gets a row even when the map has no entry for it.
                    for (DisplayServer server : DisplayServer.values()) {
                        DisplayServerStatus status = (DisplayServerStatus) statuses.get(server);
                        // A missing map entry falls back to a fresh DisplayServerStatus built for
                        // that server, so the row still renders.
                        if (status == null) {
                            status = new DisplayServerStatus(server, false, 30);
                        }
                        boolean ready = status.ready;
                        ServerState state = status.state;
                        // Each row fills the width at a height of 56. The row and its inner text
                        // column each repeat the node sequence described above.
                        Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillWidth(base, 1.0F), 56.0F);
                        VerticalBias centerVertically = ComposeKeys.ALIGN_CENTER_VERTICALLY;
                        RowPolicy rowPolicy = RowPolicies.create(Arrangements.START, centerVertically, impl, 48);
                        int rowKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = Broadcast.materialize(impl, rowModifier);
                        UiNodeDefaults.COMPANION.getClass();
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ViewUtilsKt.emitValue(impl, setMeasurePolicy, rowPolicy);
                        ViewUtilsKt.emitValue(impl, setLocals, rowLocals);
                        NodeUpdates.setKeyHash(rowKeyHash, impl, setKeyHash, impl);
                        // The inner text column's modifier comes from ComposeHelpers.weighted,
                        // applied to the row's materialized modifier with weight 1.0 and fill set
                        // to true.
                        WeightModifier weighted = ComposeHelpers.weighted(impl, rowMaterialized, setModifier, 1.0F, true);
                        MeasurePolicy textColumnPolicy = ItemStateFactory.create(top, alignStart, impl, 0);
                        int columnKeyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = Broadcast.materialize(impl, weighted);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(nodeConstructor);
                        } else {
                            impl.useNode();
                        }
                        ViewUtilsKt.emitValue(impl, setMeasurePolicy, textColumnPolicy);
                        ViewUtilsKt.emitValue(impl, setLocals, columnLocals);
                        NodeUpdates.setKeyHash(columnKeyHash, impl, setKeyHash, impl);
                        ViewUtilsKt.emitValue(impl, setModifier, columnMaterialized);
                        String label = server.label;
                        LocalKey rowTypographyLocal = TypographyLocals.LOCAL;
                        TextComponents.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                                TextStyleHolder.of(impl, rowTypographyLocal).itemStyle, impl, 0, 24576, 114686);
                        Integer number = status.number;
                        // The status text is chosen by ordinal rather than by constant, so
                        // reordering ServerState changes which string each state shows. Ordinals
                        // above 4 throw.
                        int ordinal = state.ordinal();
                        // status line text depends on the server state
                        String statusText;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            // Reached only for a sixth or later ServerState
                                            // constant; ComposeErrors.unexpectedState builds the
                                            // exception that is thrown.
                                            throw ComposeErrors.unexpectedState(impl, 357280281, false);
                                        }
                                        statusText = GroupedStrings.load(impl, 357300367, 2131820860, impl, false);
                                    } else {
                                        // Branches that format a string wrap it in their own
                                        // replace group with a distinct key, so a state change
                                        // swaps groups instead of reusing another branch's slots.
                                        impl.startReplaceGroup(357296382);
                                        // A null count is shown as 0: number null formats as 0,
                                        // while number 3 formats as 3.
                                        statusText = StringResources.format(2131820865,
                                                new Object[]{number != null ? number.intValue() : 0}, impl);
                                        impl.endReplaceGroup();
                                    }
                                } else {
                                    // The same null-to-zero rule as the ordinal 3 branch, with a
                                    // different format string.
                                    impl.startReplaceGroup(357292287);
                                    statusText = StringResources.format(2131820867,
                                            new Object[]{number != null ? number.intValue() : 0}, impl);
                                    impl.endReplaceGroup();
                                }
                            } else {
                                statusText = GroupedStrings.load(impl, 357288531, 2131820863, impl, false);
                            }
                        } else {
                            impl.startReplaceGroup(357282026);
                            // Ordinal 0 shows one of two strings depending on ready.
                            statusText = StringResources.get(impl, ready ? 2131820862 : 2131820864);
                            impl.endReplaceGroup();
                        }
                        TextStyle statusStyle = TextStyleHolder.of(impl, rowTypographyLocal).captionStyle;
                        LocalKey colorLocal = ColorLocals.LOCAL;
                        TextComponents.text(statusText, null, ColorValue.of(impl, colorLocal).mutedColor, 0L,
                                null, null, 0L, null, null, 0L, 2, false, 1, 0, statusStyle, impl, 0, 24960, 110586);
                        // Closes the text column; the buttons that follow are children of the row.
                        impl.endNode();
                        // The setup button appears only while the server is not ready. It is
                        // enabled only when not busy and the state is STOPPED.
                        if (!ready) {
                            impl.startReplaceGroup(598239727);
                            // The click action is rebuilt only when the callback or the server's
                            // ordinal changed, or when the slot still holds the empty marker;
                            // otherwise the remembered instance is reused. The non-short-circuit |
                            // makes both changed calls run and record their values on every pass.
                            boolean actionChanged = impl.changed(setupCallback) | impl.changed(server.ordinal());
                            Object action = impl.rememberedValue();
                            if (actionChanged || action == emptySlot) {
                                action = new ServerAction(setupCallback, server, (byte) 0);
                                impl.updateRememberedValue(action);
                            }
                            Buttons.textButton((ValueProducer) action, null, !busy && state == ServerState.STOPPED, null,
                                    null, null, ButtonContents.SETUP_LABEL, impl, 805306368, 506);
                            impl.endReplaceGroup();
                        } else {
                            // The empty group keeps the slot layout parallel to the not-ready
                            // branch.
                            impl.startReplaceGroup(598590492);
                            impl.endReplaceGroup();
                        }
                        // RUNNING shows a stop button, enabled unless busy. Every other state
                        // shows an outlined start button, which also needs blocked to be false.
                        if (state == ServerState.RUNNING) {
                            impl.startReplaceGroup(598688173);
                            boolean callbackChanged = impl.changed(stopCallback);
                            boolean actionChanged = impl.changed(server.ordinal()) | callbackChanged;
                            Object action = impl.rememberedValue();
                            if (actionChanged || action == emptySlot) {
                                action = new ServerAction(stopCallback, server, (byte) 1);
                                impl.updateRememberedValue(action);
                            }
                            Buttons.textButton((ValueProducer) action, null, !busy, null, null, null,
                                    ButtonContents.STOP_LABEL, impl, 805306368, 506);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(599128404);
                            boolean callbackChanged = impl.changed(startCallback);
                            boolean actionChanged = impl.changed(server.ordinal()) | callbackChanged;
                            Object action = impl.rememberedValue();
                            if (actionChanged || action == emptySlot) {
                                action = new ServerAction(startCallback, server, (byte) 2);
                                impl.updateRememberedValue(action);
                            }
                            // The button's content lambda is remembered under a fixed key and
                            // built from the server.
                            ButtonVariants.outlined((ValueProducer) action, null, !busy && !blocked, null, null,
                                    ComposableLambdas.remember(93121759, new ContentLambda(server, (byte) 26), impl),
                                    impl, 1572864, 58);
                            impl.endReplaceGroup();
                        }
                        // Closes the row node, so the error line and divider below sit under the
                        // row rather than inside it.
                        impl.endNode();
                        // The error line appears only in the ERROR state and only when
                        // errorMessage is non-null, and it is followed by a spacer of height 4.
                        if (state == ServerState.ERROR) {
                            impl.startReplaceGroup(-1907098232);
                            String errorMessage = status.errorMessage;
                            if (errorMessage == null) {
                                impl.startReplaceGroup(1009496953);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1009496954);
                                TextStyle errorStyle = TextStyleHolder.of(impl, rowTypographyLocal).captionStyle;
                                TextComponents.text(errorMessage, null, ColorValue.of(impl, colorLocal).errorColor,
                                        0L, null, null, 0L, null, null, 0L, 2, false, 8, 0, errorStyle, impl, 0, 24960,
                                        110586);
                                Spacers.spacer(impl, SizeModifiers.height(base, 4.0F));
                                impl.endReplaceGroup();
                            }
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(1009920352);
                            impl.endReplaceGroup();
                        }
                        // Every row, the last one included, ends with a divider.
                        Dividers.divider(null, 0.0F, 0L, impl, 0, 7);
                    }
                    // Closes the loop's replace group first, then the outer column node, mirroring
                    // the order they were opened.
                    impl.endReplaceGroup();
                    impl.endNode();
                } else {
                    // Skipping leaves the previously emitted nodes as they were.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ObservableList options = (ObservableList) this.entries;
                List enabled = (List) this.primary;
                ConnectionsViewModel2 viewModel = (ConnectionsViewModel2) this.secondary;
                State selection = (MutableState) this.tertiary;
                TextModifierDefaults scope = (TextModifierDefaults) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;
                scope.getClass();
                // When bits 1 and 2 are both zero, the flags do not say whether the scope changed.
                // The Composer is asked, and 4 is set for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(scope) ? 4 : 2;
                }
                // Composition may be skipped only when the masked flags equal 18. For example,
                // flags 16 with an unchanged scope become 18 and may skip. A changed scope gives
                // 20, which masks to 16, so the content composes.
                boolean changed = (flags & 0x13) != 18;
                int force = flags & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, force)) {
                    // The column starts from the scope's default modifier, is made scrollable with
                    // remembered scroll state, and centers its children horizontally.
                    Modifier scrolled = ScrollModifiers.scrollable(TextModifierDefaults.withDefaults(scope, base),
                            ScrollModifiers.rememberState(impl), true);
                    HorizontalBias alignCenter = ComposeKeys.ALIGN_CENTER_HORIZONTALLY;
                    MeasurePolicy columnPolicy = ItemStateFactory.create(Arrangements.TOP, alignCenter, impl, 48);
                    int keyHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
                    Modifier materialized = Broadcast.materialize(impl, scrolled);
                    UiNodeDefaults.COMPANION.getClass();
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeConstructor);
                    } else {
                        impl.useNode();
                    }
                    ViewUtilsKt.emitValue(impl, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                    ViewUtilsKt.emitValue(impl, ComposeKeys.SET_LOCALS, locals);
                    Integer keyHashValue = keyHash;
                    // Here the key hash goes out as a boxed Integer through emitValue, followed by
                    // updateKeyHash, instead of through NodeUpdates.setKeyHash as in kind 0.
                    ViewUtilsKt.emitValue(impl, ComposeKeys.SET_KEY_HASH, keyHashValue);
                    ViewUtilsKt.updateKeyHash(impl);
                    ViewUtilsKt.emitValue(impl, ComposeKeys.SET_MODIFIER, materialized);
                    impl.startReplaceGroup(-666164945);
                    // Options are walked through the list iterator, cast to ObservableListIterator
                    // on each pass; the loop ends when hasNext is false.
                    ListIterator iterator = options.listIterator();
                    while (true) {
                        ObservableListIterator listIterator = (ObservableListIterator) iterator;
                        if (!listIterator.hasNext()) {
                            break;
                        }
                        ConnectionKind option = (ConnectionKind) listIterator.next();
                        // Options missing from the enabled list get only an empty replace group,
                        // so they take no space while the group structure stays stable.
                        if (enabled.indexOf(option) >= 0) {
                            impl.startReplaceGroup(1701730720);
                            // An option counts as selected when it is the same instance as the
                            // selection state's current value.
                            boolean selected = option == (ConnectionKind) selection.getValue();
                            // The select action is rebuilt only when the view model instance or
                            // the option's ordinal changed, or on the first pass.
                            boolean optionChanged = impl.changedInstance(viewModel) | impl.changed(option.ordinal());
                            Object onSelect = impl.rememberedValue();
                            if (optionChanged || onSelect == emptySlot) {
                                onSelect = new SelectAction(option, viewModel, (byte) 24);
                                impl.updateRememberedValue(onSelect);
                            }
                            // The title content receives busy and blocked, while the description
                            // content receives only the option.
                            SelectableRows.option(selected, (ValueProducer) onSelect,
                                    ComposableLambdas.remember(1279635962,
                                            new OptionTitleContent(option, busy, blocked, (byte) 0), impl),
                                    null, false,
                                    ComposableLambdas.remember(-858164483, new OptionDescriptionContent(option, (byte) 0),
                                            impl),
                                    false, null, impl, 1769856);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(1703493163);
                            impl.endReplaceGroup();
                        }
                    }
                    impl.endReplaceGroup();
                    impl.endNode();
                    return unit;
                }
                // Reached when shouldExecute is false; Unit is returned either way.
                impl.skipToGroupEnd();
                return unit;
            }
        }
    }
}
