/*
 * Renders one of seven Compose bodies, chosen by the variant byte: a rule form with filters and
 * actions, a message draft form, a tunnel list, a guest service list, keyboard setting rows, app
 * setting rows, or a column of action buttons. Every constructor stores its arguments in the same
 * ten untyped fields, each in its own order. invoke, or a private render method, then casts them
 * back, so a constructor and its branch must agree on which field holds what. Each body gets the
 * scope or padding, the Composer and a changed-flags int. It checks whether it may skip, emits its
 * layout nodes, remembers callbacks keyed on what they capture, and wraps conditional parts in
 * replace groups.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import android.content.Context;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import sh.haven.core.local.proot.GuestServicePreset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

/**
 * The first commit's whole class. Variant 0, the mail rule editor's form (name, account, folder, all/any, conditions,
 * actions, the stop and notify switches and Save's error; MailRulesScreens.ruleEditor builds it),
 * variant 1, the message draft form (MailScreens.composeBody builds it over DraftEdit's callbacks),
 * and variants 4 and 5, the settings screen's keyboard section (renderKeyboardSettings) and its
 * app section (renderAppSettings), each a column's content taking its scope, the composer and
 * change flags; the settings tab's host builds them; variant 3, the guest service list
 * (renderServiceList; the Desktop page's LocalDesktopsPane builds it); variant 6, the Files screen's
 * floating action column (New folder, the three pickers (ServiceActionLauncher), the view model's
 * buttons (SftpToggleAction) and the sync's start/stop; FilesPage builds it); variant 2, the tunnel
 * list over VpnProfileEditor (GuestListContent: the guest auto-proxy switch, then one HostRowContent
 * row per tunnel config), which the settings tab's host shows (the first commit's tunnels screen is
 * in no file). The
 * sections read the states the host collects from the view model (State: the decompiled text
 * names them StateHolder2, which here is another class). The rule form's condition and action rows
 * are ConditionItem and RuleActionRow, the rows AccountValidationTask reads.
 */
public final class SettingsScreenContent3 implements ComposeFunction {

    /**
     * Selects the body in invoke: 0 is the name/value form with filters and actions, 1 the message
     * draft form, 2 the tunnel list, 3 the service list, 4 the keyboard rows, 5 the app rows, and
     * any other value the action button column.
     */
    public final byte variant;
    /**
     * Per variant: the dropdown options list (0), the sender account list (1), a State handed to
     * GuestListContent (2), the guest service instances (3), the State shown by the
     * setInterceptCtrlShiftV row (4), the State shown by the setExcludeFromRecents row (5), or the
     * State whose Boolean shows the SFTP button (6).
     */
    public final Object items;
    /**
     * Per variant: the rule name state (0), the ComposeDraft being edited (1), a MutableState
     * handed to GuestListContent (2), the preset list (3), the state the layout row's SetterAction
     * sets (4), the state the display row's SetterAction sets (5), or the state that every
     * button's action in the action column receives (6).
     */
    public final Object presets;
    /**
     * Per variant: the dropdown selection state (0), the From account callback (1), a MutableState
     * for GuestListContent (2), the footer button's ValueProducer (3), the state the mode row sets
     * (4), the state the count row sets (5), or the second state StateResetAction receives (6).
     */
    public final Object onRetry;
    /**
     * Per variant: the value text state (0), the To field's change callback (1), a MutableState
     * for GuestListContent (2), the callback behind a service's secondary icon button (3), the
     * state the custom row sets (4), the state the media row sets (5), or the mode state compared
     * with "local" (6).
     */
    public final Object onDismiss;
    /**
     * Per variant: the first switch state (0), the Cc change callback (1), the VpnProfileEditor
     * (2), the callback behind a service's primary card (3), the SettingsViewModel (4), the
     * NativeLibraryChecker (5), or the first ActionCallbacks (6).
     */
    public final Object state;
    /**
     * Per variant: the second switch state (0), the Bcc change callback (1), the first State
     * GuestListContent gets (2), the callback behind every service row's last card (3), the State
     * that selects RAW mode (4), the SettingsViewModel (5), or the second ActionCallbacks (6).
     */
    public final Object onToggleRaw;
    /**
     * Per variant: the error message state (0), the Subject change callback (1), the list State
     * whose emptiness picks placeholder or list (2), the Set of preset ids that show a spinner
     * (3), the State that selects CUSTOM and reveals the custom row (4), the display summary State
     * (5), or the third ActionCallbacks (6).
     */
    public final Object onToggleSecure;
    /**
     * Per variant: the all/any Combinator state (0), the Body change callback (1), a State for
     * GuestListContent (2), the callback behind a preset's main card (3), the State that selects
     * STANDARD (4), the count State (5), or the SftpViewModel (6).
     */
    public final Object onToggleStandard;
    /**
     * Per variant: the SnapshotStateList of ConditionItem rows (0), the To field's trailing icon
     * click (1), a State for GuestListContent (2), the Set of preset ids that get an extra card
     * (3), the auto-show State (4), the root files State (5), or the State read through
     * MediaScreensKt.readIsCompleted (6).
     */
    public final Object enabledIds;
    /**
     * Per variant: the SnapshotStateList of RuleActionRow rows (0), the callback that takes an
     * attachment index to remove (1), a State for GuestListContent (2), the callback behind a
     * preset's extra card (3), the compose mode State (4), the media summary State (5), or the
     * State the bookmark button's label reads (6).
     */
    public final Object selectedIds;

    /**
     * Builds variant 5 for renderAppSettings. The checker goes to state and the view model to
     * onToggleRaw. The ten states pair up as summary and dialog: mutableState and mutableState2
     * for display, mutableState3 and mutableState4 for the count, then mutableState7 and
     * mutableState8 for media. mutableState5 and mutableState6 feed the exclude-from-recents and
     * root files switches.
     */
    public SettingsScreenContent3(NativeLibraryChecker nativeLibraryChecker, SettingsViewModel settingsViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.variant = 5;
        this.state = nativeLibraryChecker;
        this.onToggleRaw = settingsViewModel;
        this.onToggleSecure = mutableState;
        this.presets = mutableState2;
        this.onToggleStandard = mutableState3;
        this.onRetry = mutableState4;
        this.items = mutableState5;
        this.enabledIds = mutableState6;
        this.selectedIds = mutableState7;
        this.onDismiss = mutableState8;
    }

    /**
     * Builds variant 6, the action column: the three ActionCallbacks feed the
     * ServiceActionLauncher buttons, and sftpViewModel feeds the three SftpToggleAction buttons.
     * mutableState is the state every action gets, mutableState2 is the reset's second state and
     * mutableState3 holds the mode string. The three States decide whether the SFTP button and the
     * completed and bookmark pair appear, and give the bookmark label.
     */
    public SettingsScreenContent3(ActionCallbacks actionCallbacks, ActionCallbacks actionCallbacks2, ActionCallbacks actionCallbacks3, SftpViewModel sftpViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State stateHolder2, State stateHolder22, State stateHolder23) {
        this.variant = 6;
        this.state = actionCallbacks;
        this.onToggleRaw = actionCallbacks2;
        this.onToggleSecure = actionCallbacks3;
        this.onToggleStandard = sftpViewModel;
        this.presets = mutableState;
        this.onRetry = mutableState2;
        this.onDismiss = mutableState3;
        this.items = stateHolder2;
        this.enabledIds = stateHolder22;
        this.selectedIds = stateHolder23;
    }

    /**
     * Builds variant 2, the tunnel list: the auto-proxy switch's value, the tunnel configs, the
     * ids of the tunnels up, of those coming up, their SOCKS5 ports and the port-forward rules, as
     * states read in case 2; then the states a row's Edit, Port forwards and Delete set.
     */
    public SettingsScreenContent3(VpnProfileEditor ytProfileEditorState, State stateHolder2, State stateHolder22, State stateHolder23, State stateHolder24, State stateHolder25, State mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        // The editor and the six States go into the remember key of the list content; the three
        // MutableStates only ride along into GuestListContent.
        this.variant = 2;
        this.state = ytProfileEditorState;
        this.onToggleRaw = stateHolder2;
        this.onToggleSecure = stateHolder22;
        this.onToggleStandard = stateHolder23;
        this.items = stateHolder24;
        this.enabledIds = stateHolder25;
        this.selectedIds = mutableState;
        this.presets = mutableState2;
        this.onRetry = mutableState3;
        this.onDismiss = mutableState4;
    }

    /**
     * Builds variant 4 for renderKeyboardSettings. mutableState, mutableState5 and mutableState6
     * are the dialog states the layout, mode and custom rows set. mutableState2 to mutableState4
     * pick the mode label in the order RAW, CUSTOM, STANDARD. mutableState7 to mutableState9 back
     * the three view-model switches.
     */
    public SettingsScreenContent3(SettingsViewModel settingsViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.variant = 4;
        this.state = settingsViewModel;
        this.presets = mutableState;
        this.onToggleRaw = mutableState2;
        this.onToggleSecure = mutableState3;
        this.onToggleStandard = mutableState4;
        this.onRetry = mutableState5;
        this.onDismiss = mutableState6;
        this.items = mutableState7;
        this.enabledIds = mutableState8;
        this.selectedIds = mutableState9;
    }

    /**
     * Builds variant 0, the rule form. mutableState is the name, list gives the dropdown options,
     * mutableState2 the selection and mutableState3 the value text. The two SnapshotStateLists
     * hold the filter rows and the action rows. mutableState4 and mutableState5 back the two
     * switches, mutableState6 holds the error text and mutableState7 the Combinator.
     */
    public SettingsScreenContent3(MutableState mutableState, List list, MutableState mutableState2, MutableState mutableState3, SnapshotStateList snapshotStateList, SnapshotStateList snapshotStateList2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.variant = 0;
        this.presets = mutableState;
        this.items = list;
        this.onRetry = mutableState2;
        this.onDismiss = mutableState3;
        this.enabledIds = snapshotStateList;
        this.selectedIds = snapshotStateList2;
        this.state = mutableState4;
        this.onToggleRaw = mutableState5;
        this.onToggleSecure = mutableState6;
        this.onToggleStandard = mutableState7;
    }

    /**
     * Shared constructor for the variants that carry plain lists and callbacks; b picks the
     * branch, so invoke's casts follow b. With b = 1, obj is the ComposeDraft, obj2 the Subject
     * callback and obj3 the trailing icon ValueProducer. With b = 3, obj is the preset list and
     * obj2 and obj3 are the busy and extra id Sets. callable2 is cast to Function1 in variant 1
     * and to ValueProducer in variant 3, so the object passed must be the type that variant casts
     * to.
     */
    public SettingsScreenContent3(List list, Object obj, Callable2 callable2, Function1 function1, Function1 function12, Function1 function13, Object obj2, Function1 function14, Object obj3, Function1 function15, byte b) {
        this.variant = b;
        this.items = list;
        this.presets = obj;
        this.onRetry = callable2;
        this.onDismiss = function1;
        this.state = function12;
        this.onToggleRaw = function13;
        this.onToggleSecure = obj2;
        this.onToggleStandard = function14;
        this.enabledIds = obj3;
        this.selectedIds = function15;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        // A bare Modifier that size and padding helpers build on; passing it on its own adds
        // nothing to a node.
        Modifier companion = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when the slot holds nothing yet. Every remember
        // block below compares with it, so a callback is built on first composition even when no
        // key changed.
        Object emptyMarker = Composables.EMPTY;
        // Factory for the layout node that createNode uses whenever the composer is inserting new
        // content.
        NodeConstructor constructor = LayoutNode2.CONSTRUCTOR;
        Object selectedIds = this.selectedIds;
        Object enabledIds = this.enabledIds;
        Object items = this.items;
        Object onDismiss = this.onDismiss;
        Object onRetry = this.onRetry;
        Object presets = this.presets;
        Object onToggleStandard = this.onToggleStandard;
        Object onToggleSecure = this.onToggleSecure;
        Object onToggleRaw = this.onToggleRaw;
        Object state = this.state;
        switch (variant) {
            case 0:
                {
                    // Variant 0 casts its fields back to the states the constructor stored; a
                    // variant built by a different constructor would fail here with
                    // ClassCastException.
                    MutableState nameState = (MutableState) presets;
                    List options = (List) items;
                    MutableState selectionState = (MutableState) onRetry;
                    MutableState valueState = (MutableState) onDismiss;
                    SnapshotStateList filters = (SnapshotStateList) enabledIds;
                    SnapshotStateList actions = (SnapshotStateList) selectedIds;
                    MutableState firstToggleState = (MutableState) state;
                    MutableState secondToggleState = (MutableState) onToggleRaw;
                    MutableState errorState = (MutableState) onToggleSecure;
                    MutableState combinatorState = (MutableState) onToggleStandard;
                    PaddingValues paddingValues = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // getClass on a null reference throws NullPointerException, so a null padding
                    // stops here before any composer call.
                    paddingValues.getClass();
                    // Bits 1 and 2 of the flags describe the padding parameter. If the caller left
                    // them at 0, the composer is asked: 4 means the padding differs from last
                    // time, 2 means it is the same.
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                    }
                    // Bits 0, 1 and 4 are masked. The result is 18 only when bit 16 is set and the
                    // padding is marked unchanged (2), for example flags 18 give false and flags
                    // 20 or 2 give true. shouldExecute combines this with the low bit to decide
                    // whether the body runs.
                    boolean shouldRun = (intValue & 0x13) != 18;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(shouldRun, intValue & 1)) {
                        // Builds the column's modifier from the inside out: fill the whole size,
                        // apply the incoming padding, add symmetric padding of 16 and 0, apply the
                        // default insets, then the outline with the theme's outline colour.
                        Modifier rootModifier = ScaffoldLayout.applyOutline(LayoutHelpers.insetsPadding(LayoutHelpers.paddingSymmetric(LayoutHelpers.padding(SizeModifiers.FILL_MAX_SIZE, paddingValues), 16.0F, 0.0F, 2), LayoutHelpers.DEFAULT_INSETS), ScaffoldLayout.outlineColor(composer2), true);
                        // A top-arranged, start-aligned column policy; the measure policy, locals,
                        // key hash and materialized modifier are all read before the node opens,
                        // because emitValue pushes them into that node.
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, ComposeKeys.START, composer2, 0);
                        int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer2, rootModifier);
                        UiNode.COMPANION.getClass();
                        // startReusableNode opens the node. While inserting, the composer builds a
                        // new node from the constructor; otherwise it reuses the node already in
                        // this slot. The matching endNode comes after the last child.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        // Pushes the policy, locals, key hash and modifier into the open node;
                        // applyKeyHash runs right after the key hash is emitted.
                        ComposeSetter.emitValue(composer2, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                        ComposeSetter.emitValue(composer2, setLocals, locals);
                        Integer keyHash = hashCode;
                        NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                        ComposeSetter.emitValue(composer2, setKeyHash, keyHash);
                        ComposeSetter.applyKeyHash(composer2);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ComposeSetter.emitValue(composer2, setModifier, materialized);
                        String name = (String) nameState.getValue();
                        // Full width, with 8 on the second of the four sides that paddingSides
                        // takes.
                        Modifier nameModifier = LayoutHelpers.paddingSides(SizeModifiers.fillMaxWidth(companion, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The name callback is rebuilt only when the nameState instance changes.
                        // It also captures errorState, so an edit to the name can reach the error
                        // text.
                        boolean nameChanged = composer2.changed(nameState);
                        Object onNameChange = composer2.rememberedValue();
                        if (nameChanged || onNameChange == emptyMarker) {
                            onNameChange = new TextChangeAction(nameState, errorState, (byte) 9);
                            composer2.updateRememberedValue(onNameChange);
                        }
                        // The outlined field shows nameState's current String; every keystroke
                        // goes through the remembered TextChangeAction rather than writing the
                        // state directly.
                        TextFields.outlinedTextField(name, (Function1) onNameChange, nameModifier, false, false, null, ScaffoldLayout.NAME_FIELD_LABEL, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, composer2, 1573248, 12582912, 8257464);
                        String selection = (String) selectionState.getValue();
                        boolean selectionChanged = composer2.changed(selectionState);
                        Object onSelectionChange = composer2.rememberedValue();
                        // Same remember pattern: keyed on selectionState, so a new state object
                        // gets a fresh StateSetterFunction bound to it.
                        if (selectionChanged || onSelectionChange == emptyMarker) {
                            onSelectionChange = new StateSetterFunction(selectionState, (byte) 28);
                            composer2.updateRememberedValue(onSelectionChange);
                        }
                        // The dropdown shows selection among the options list; an option picked
                        // there reaches selectionState through the remembered function.
                        ScreenWidgets.dropdown(0, composer2, (Function1) onSelectionChange, selection, options);
                        String value = (String) valueState.getValue();
                        Modifier valueModifier = LayoutHelpers.paddingSides(SizeModifiers.fillMaxWidth(companion, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
                        // The value field's setter is keyed on valueState the same way the
                        // selection's is.
                        boolean valueChanged = composer2.changed(valueState);
                        Object onValueChange = composer2.rememberedValue();
                        if (valueChanged || onValueChange == emptyMarker) {
                            onValueChange = new StateSetterFunction(valueState, (byte) 29);
                            composer2.updateRememberedValue(onValueChange);
                        }
                        TextFields.outlinedTextField(value, (Function1) onValueChange, valueModifier, false, false, null, ScaffoldLayout.VALUE_FIELD_LABEL, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, null, composer2, 1573248, 12582912, 8257464);
                        // Section heading over the all/any choice, read from a string resource
                        // through the composer so it follows the current configuration.
                        ScreenWidgets.sectionTitle(StringResources.getString(composer2, 2131821960), composer2, 0);
                        VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
                        // A start-arranged row centred vertically holds the two radio buttons. It
                        // is a child node of the column and is closed by the endNode that follows
                        // the second radio.
                        RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer2, 48);
                        int rowHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer2, companion);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeSetter.emitValue(composer2, setMeasurePolicy, rowPolicy);
                        ComposeSetter.emitValue(composer2, setLocals, rowLocals);
                        KeyHashSetter.setKeyHash(rowHashCode, composer2, setKeyHash, composer2);
                        ComposeSetter.emitValue(composer2, setModifier, rowMaterialized);
                        // Selected only when the state holds exactly Combinator.ALL. If the value
                        // is neither ALL nor ANY, both buttons show unselected.
                        boolean z = (Combinator) combinatorState.getValue() == Combinator.ALL;
                        boolean f4 = composer2.changed(combinatorState);
                        Object selectAll = composer2.rememberedValue();
                        // Both radio actions are SelectionAction over the same combinatorState,
                        // told apart by tag 0 here and tag 1 for ANY. Each is rebuilt when the
                        // state object changes.
                        if (f4 || selectAll == emptyMarker) {
                            selectAll = new SelectionAction(combinatorState, (byte) 0);
                            composer2.updateRememberedValue(selectAll);
                        }
                        SelectionGroup.radioButton(z, (ValueProducer) selectAll, ScaffoldLayout.ALL_LABEL, null, false, null, null, null, null, composer2, 384, 4088);
                        // An 8-wide gap keeps the two radio labels apart inside the row.
                        DividerCompose.spacer(composer2, SizeModifiers.width(companion, 8.0F));
                        boolean z2 = (Combinator) combinatorState.getValue() == Combinator.ANY;
                        boolean f5 = composer2.changed(combinatorState);
                        Object selectAny = composer2.rememberedValue();
                        if (f5 || selectAny == emptyMarker) {
                            selectAny = new SelectionAction(combinatorState, (byte) 1);
                            composer2.updateRememberedValue(selectAny);
                        }
                        SelectionGroup.radioButton(z2, (ValueProducer) selectAny, ScaffoldLayout.ANY_LABEL, null, false, null, null, null, null, composer2, 384, 4088);
                        // Closes the radio row so the following title and filter rows are children
                        // of the column again.
                        composer2.endNode();
                        ScreenWidgets.sectionTitle(StringResources.getString(composer2, 2131821935), composer2, 0);
                        // The replace group wraps a loop whose row count changes with the list, so
                        // the composer can replace the whole block when rows are added or removed.
                        composer2.startReplaceGroup(1533719537);
                        ListIterator listIterator = filters.listIterator();
                        int i2 = 0;
                        while (true) {
                            ListIterator iteratorView = listIterator;
                            if (!iteratorView.hasNext()) {
                                break;
                            }
                            Object next = iteratorView.next();
                            int i3 = i2 + 1;
                            // The index counts up from 0 and can only turn negative if it wraps
                            // past Integer.MAX_VALUE; then the helper throws instead of handing
                            // out a negative position.
                            if (i2 < 0) {
                                CollectionsUtil.throwIndexOverflow();
                                throw null;
                            }
                            ConditionItem textFilter = (ConditionItem) next;
                            // The remove action is keyed on both the list and the index. For
                            // example, after row 0 is removed, the old row 1 composes at index 0,
                            // changed(0) reports a difference, and a RemoveAtAction for index 0
                            // replaces the stale one.
                            boolean f6 = composer2.changed(filters) | composer2.changed(i2);
                            Object onRemoveFilter = composer2.rememberedValue();
                            if (f6 || onRemoveFilter == emptyMarker) {
                                onRemoveFilter = new RemoveAtAction(filters, i2, (byte) 0);
                                composer2.updateRememberedValue(onRemoveFilter);
                            }
                            // Each ConditionItem is drawn by filterItem with its own remove
                            // action; the loop order is the list order.
                            ScreenWidgets.filterItem(textFilter, (ValueProducer) onRemoveFilter, composer2, 0);
                            i2 = i3;
                        }
                        composer2.endReplaceGroup();
                        // The filter button under the rows is keyed on the filters list; its
                        // action is a ClearListAction over that list with tag 0.
                        boolean f7 = composer2.changed(filters);
                        Object onAddFilter = composer2.rememberedValue();
                        if (f7 || onAddFilter == emptyMarker) {
                            onAddFilter = new ClearListAction(filters, (byte) 0);
                            composer2.updateRememberedValue(onAddFilter);
                        }
                        ContextUtils.iconButton((ValueProducer) onAddFilter, null, false, null, null, null, ScaffoldLayout.ADD_FILTER_LABEL, composer2, 805306368, 510);
                        ScreenWidgets.sectionTitle(StringResources.getString(composer2, 2131821918), composer2, 0);
                        // The action rows repeat the filter pattern over the second
                        // SnapshotStateList, with their own replace group key so the two loops
                        // keep separate slots.
                        composer2.startReplaceGroup(1533735371);
                        ListIterator listIterator2 = actions.listIterator();
                        int i4 = 0;
                        while (true) {
                            ListIterator iteratorView = listIterator2;
                            if (!iteratorView.hasNext()) {
                                break;
                            }
                            Object next2 = iteratorView.next();
                            int i5 = i4 + 1;
                            if (i4 < 0) {
                                CollectionsUtil.throwIndexOverflow();
                                throw null;
                            }
                            RuleActionRow actionItem = (RuleActionRow) next2;
                            // Same list-and-index keying as for filters. RemoveAtAction tag 1
                            // marks the action list, and each row's callback stays tied to its
                            // current position.
                            boolean f8 = composer2.changed(actions) | composer2.changed(i4);
                            Object onRemoveAction = composer2.rememberedValue();
                            if (f8 || onRemoveAction == emptyMarker) {
                                onRemoveAction = new RemoveAtAction(actions, i4, (byte) 1);
                                composer2.updateRememberedValue(onRemoveAction);
                            }
                            ScreenWidgets.actionEntry(actionItem, (ValueProducer) onRemoveAction, composer2, 0);
                            i4 = i5;
                        }
                        composer2.endReplaceGroup();
                        // The action button's ClearListAction uses tag 1 and is keyed on the
                        // action list.
                        boolean f9 = composer2.changed(actions);
                        Object onAddAction = composer2.rememberedValue();
                        if (f9 || onAddAction == emptyMarker) {
                            onAddAction = new ClearListAction(actions, (byte) 1);
                            composer2.updateRememberedValue(onAddAction);
                        }
                        ContextUtils.iconButton((ValueProducer) onAddAction, null, false, null, null, null, ScaffoldLayout.ADD_ACTION_LABEL, composer2, 805306368, 510);
                        String firstToggleLabel = StringResources.getString(composer2, 2131821982);
                        // Unboxes the first switch's Boolean; a null value here would throw
                        // NullPointerException on unboxing.
                        boolean booleanValue = (Boolean) firstToggleState.getValue();
                        boolean f10 = composer2.changed(firstToggleState);
                        Object onFirstToggle = composer2.rememberedValue();
                        if (f10 || onFirstToggle == emptyMarker) {
                            // StateUpdateAction2 with tag 0 is bound to the first switch state and
                            // rebuilt when that state object changes.
                            onFirstToggle = new StateUpdateAction2(firstToggleState, (byte) 0);
                            composer2.updateRememberedValue(onFirstToggle);
                        }
                        ScreenWidgets.toggleRow(firstToggleLabel, booleanValue, (Function1) onFirstToggle, composer2, 0);
                        String secondToggleLabel = StringResources.getString(composer2, 2131821966);
                        boolean booleanValue2 = (Boolean) secondToggleState.getValue();
                        boolean f11 = composer2.changed(secondToggleState);
                        Object onSecondToggle = composer2.rememberedValue();
                        if (f11 || onSecondToggle == emptyMarker) {
                            // The second switch uses StateSetterFunction tag 27 over its own
                            // state, the same class as the selection and value setters with a
                            // different tag.
                            onSecondToggle = new StateSetterFunction(secondToggleState, (byte) 27);
                            composer2.updateRememberedValue(onSecondToggle);
                        }
                        ScreenWidgets.toggleRow(secondToggleLabel, booleanValue2, (Function1) onSecondToggle, composer2, 0);
                        // The error line appears only while errorState holds a non-null String.
                        String str = (String) errorState.getValue();
                        if (str == null) {
                            // The empty group in the null branch carries a different key from the
                            // shown branch, so switching between the two replaces the group
                            // instead of misreading slots.
                            composer2.startReplaceGroup(301780865);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(301780866);
                            // Shows the message in the theme's error colour, bodySmall style, with
                            // vertical padding of 8.
                            long j = ColorScheme4.of(composer2, ColorKey.LOCAL_CONTENT_COLOR).error;
                            TextStyle textStyle = ThemeInfo.of(composer2, ThemeAccess.THEME_INFO).bodySmall;
                            Text.text(str, LayoutHelpers.paddingSymmetric(companion, 0.0F, 8.0F, 1), j, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, textStyle, composer2, 48, 0, 131064);
                            composer2.endReplaceGroup();
                        }
                        // A 24-high spacer ends the column, then endNode closes the node opened
                        // for the root.
                        DividerCompose.spacer(composer2, SizeModifiers.height(companion, 24.0F));
                        composer2.endNode();
                        return unit;
                    }
                    // When the body is skipped, skipToGroupEnd moves past the slots this body
                    // wrote last time, so the earlier UI stays as it was.
                    composer2.skipToGroupEnd();
                    return unit;
                }
            case 1:
                {
                    // The four node setter keys are read once here because the draft form emits
                    // several nodes: the root column, then a row and an inner column per
                    // attachment.
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                    NodeSetter setLocals = ComposeKeys.SET_LOCALS;
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    List accounts = (List) items;
                    ComposeDraft draft = (ComposeDraft) presets;
                    Function1 onFromChange = (Function1) onRetry;
                    Function1 onToChange = (Function1) onDismiss;
                    Function1 onCcChange = (Function1) state;
                    Function1 onBccChange = (Function1) onToggleRaw;
                    Function1 onSubjectChange = (Function1) onToggleSecure;
                    Function1 onBodyChange = (Function1) onToggleStandard;
                    ValueProducer onToTrailingClick = (ValueProducer) enabledIds;
                    Function1 onRemoveAttachment = (Function1) selectedIds;
                    PaddingValues paddingValues = (PaddingValues) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    HorizontalBias start = ComposeKeys.START;
                    VerticalArrangement columnArrangement = Arrangements.TOP;
                    // Same null check and changed-flag handling as variant 0: bit 16 with an
                    // unchanged padding skips, anything else runs.
                    paddingValues.getClass();
                    if ((intValue & 6) == 0) {
                        intValue |= ((Composer) composer).changed(paddingValues) ? 4 : 2;
                    }
                    boolean shouldRun = (intValue & 0x13) != 18;
                    Composer composer4 = (Composer) composer;
                    if (composer4.shouldExecute(shouldRun, intValue & 1)) {
                        // Unlike variant 0, the uniform padding of 16 is applied after the outline
                        // here, so the outline sits outside that padding.
                        Modifier rootModifier = LayoutHelpers.paddingAll(ScaffoldLayout.applyOutline(LayoutHelpers.padding(SizeModifiers.FILL_MAX_SIZE, paddingValues), ScaffoldLayout.outlineColor(composer4), true), 16.0F);
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer4, 0);
                        int hashCode = Long.hashCode(composer4.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer4.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer4, rootModifier);
                        UiNode.COMPANION.getClass();
                        composer4.startReusableNode();
                        if (composer4.getInserting()) {
                            composer4.createNode(constructor);
                        } else {
                            composer4.useNode();
                        }
                        ComposeSetter.emitValue(composer4, setMeasurePolicy, columnPolicy);
                        ComposeSetter.emitValue(composer4, setLocals, locals);
                        KeyHashSetter.setKeyHash(hashCode, composer4, setKeyHash, composer4);
                        ComposeSetter.emitValue(composer4, setModifier, materialized);
                        // fromProfileId selects the account in the From dropdown built from the
                        // account list; a pick there calls onFromChange.
                        String str2 = draft.fromProfileId;
                        List attachments = draft.attachments;
                        LayoutHelpers.accountDropdown(0, composer4, onFromChange, str2, accounts);
                        Modifier modifier = EmptyModifier.INSTANCE;
                        DividerCompose.spacer(composer4, SizeModifiers.height(modifier, 8.0F));
                        String str3 = draft.to;
                        // True whenever the draft carries a sendError, and passed to the To field
                        // together with its supporting text lambda.
                        boolean z3 = draft.sendError != null;
                        // The same KeyboardOptions arguments are built again for the Cc and Bcc
                        // fields.
                        KeyboardOptions keyboardOptions = new KeyboardOptions(6, 0, null, 123);
                        // The To field gets two composable lambdas with fixed keys: a trailing
                        // icon that calls onToTrailingClick, and supporting text built from the
                        // whole draft.
                        TextFields.outlinedTextField(str3, onToChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, null, DispatcherKey.TO_LABEL, null, null,
                                ComposeSupport.composableLambda(1940817242, new TrailingIconContent(onToTrailingClick, (byte) 16), composer4),
                                ComposeSupport.composableLambda(1626933002, new SupportingTextContent(draft, (byte) 21), composer4), z3, null, keyboardOptions, null, true, 0, 0, null,
                                null, composer4, 806879616, 12779904, 8211896);
                        // The Cc and Bcc fields appear only while draft.sending is true.
                        // groupedSpacer opens the replace group that the endReplaceGroup after Bcc
                        // closes, and adds an 8-high gap.
                        if (draft.sending) {
                            GroupHelpers.groupedSpacer(8.0F, -2088919035, composer4, composer4, modifier);
                            String str4 = draft.cc;
                            KeyboardOptions keyboardOptions2 = new KeyboardOptions(6, 0, null, 123);
                            TextFields.outlinedTextField(str4, onCcChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, null, DispatcherKey.CC_LABEL, null, null, null, null, false,
                                    null, keyboardOptions2, null, true, 0, 0, null, null, composer4, 1573248, 12779520, 8224696);
                            DividerCompose.spacer(composer4, SizeModifiers.height(modifier, 8.0F));
                            String str5 = draft.bcc;
                            KeyboardOptions keyboardOptions3 = new KeyboardOptions(6, 0, null, 123);
                            TextFields.outlinedTextField(str5, onBccChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, null, DispatcherKey.BCC_LABEL, null, null, null, null, false,
                                    null, keyboardOptions3, null, true, 0, 0, null, null, composer4, 1573248, 12779520, 8224696);
                            composer4.endReplaceGroup();
                        } else {
                            // The empty branch uses its own group key so toggling draft.sending
                            // swaps groups cleanly.
                            composer4.startReplaceGroup(-2088063745);
                            composer4.endReplaceGroup();
                        }
                        DividerCompose.spacer(composer4, SizeModifiers.height(modifier, 8.0F));
                        // The Subject field reads draft.subject and reports edits through
                        // onSubjectChange; every field here is driven by the draft plus a
                        // callback, and none holds its own state.
                        TextFields.outlinedTextField(draft.subject, onSubjectChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, null, DispatcherKey.SUBJECT_LABEL, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, composer4, 1573248, 12582912, 8257464);
                        DividerCompose.spacer(composer4, SizeModifiers.height(modifier, 8.0F));
                        // The Body field passes false where the other fields pass true, and 8 in
                        // the next slot, with its own changed masks to match.
                        TextFields.outlinedTextField(draft.body, onBodyChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), false, false, null, DispatcherKey.BODY_LABEL, null, null, null, null, false,
                                null, null, null, false, 0, 8, null, null, composer4, 1573248, 805306368, 7864248);
                        // The attachment block is built only for a non-empty list; the other
                        // branch still opens and closes a group with its own key.
                        if (!attachments.isEmpty()) {
                            GroupHelpers.groupedSpacer(8.0F, -2087332548, composer4, composer4, modifier);
                            Iterator it = attachments.iterator();
                            int i6 = 0;
                            while (it.hasNext()) {
                                Object next3 = it.next();
                                int i7 = i6 + 1;
                                // Same index overflow guard as the rule form's loops; the index is
                                // needed for the remove callback.
                                if (i6 < 0) {
                                    CollectionsUtil.throwIndexOverflow();
                                    throw null;
                                }
                                Item item = (Item) next3;
                                VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
                                // Each attachment row fills the width with symmetric padding of 0
                                // and 2 and centres its children vertically.
                                Modifier rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 2.0F, 1);
                                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangements.START, centerVertically, composer4, 48);
                                int rowHashCode = Long.hashCode(composer4.getCompositeKeyHashCode());
                                CompositionLocalMap rowLocals = composer4.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ModifierMaterializer.materialize(composer4, rowModifier);
                                UiNode.COMPANION.getClass();
                                composer4.startReusableNode();
                                if (composer4.getInserting()) {
                                    composer4.createNode(constructor);
                                } else {
                                    composer4.useNode();
                                }
                                ComposeSetter.emitValue(composer4, setMeasurePolicy, rowPolicy);
                                ComposeSetter.emitValue(composer4, setLocals, rowLocals);
                                KeyHashSetter.setKeyHash(rowHashCode, composer4, setKeyHash, composer4);
                                ComposeSetter.emitValue(composer4, setModifier, rowMaterialized);
                                // A leading icon with 8 in the third of paddingSides' four slots,
                                // which separates it from the text column.
                                DividerComponent.drawTextLabel(DispatcherKey.getIcon(), null, LayoutHelpers.paddingSides(modifier, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, composer4, 432, 8);
                                // Weight 1 with fill true makes the text column take all width the
                                // icon and remove button leave.
                                WeightModifier weight = new WeightModifier(1.0F, true);
                                MeasurePolicy textColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer4, 0);
                                int columnHashCode = Long.hashCode(composer4.getCompositeKeyHashCode());
                                CompositionLocalMap columnLocals = composer4.getCurrentCompositionLocalMap();
                                Modifier columnMaterialized = ModifierMaterializer.materialize(composer4, weight);
                                composer4.startReusableNode();
                                if (composer4.getInserting()) {
                                    composer4.createNode(constructor);
                                } else {
                                    composer4.useNode();
                                }
                                ComposeSetter.emitValue(composer4, setMeasurePolicy, textColumnPolicy);
                                ComposeSetter.emitValue(composer4, setLocals, columnLocals);
                                KeyHashSetter.setKeyHash(columnHashCode, composer4, setKeyHash, composer4);
                                ComposeSetter.emitValue(composer4, setModifier, columnMaterialized);
                                String itemName = item.name;
                                long size = item.size;
                                CompositionKey themeKey = ThemeAccess.THEME_INFO;
                                // The name uses bodySmall and, unlike the size line, passes 2 and
                                // 1 in the overflow and line slots.
                                Text.text(itemName, null, 0L, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                                        ThemeInfo.of(composer4, themeKey).bodySmall, composer4, 0, 24960, 110590);
                                // The size line is shown only for a positive size. For example, 0
                                // shows nothing, while 2048 shows whatever
                                // LayoutHelpers.formatFileSize(2048) returns, in the
                                // onSurfaceVariant colour.
                                if (size > 0L) {
                                    composer4.startReplaceGroup(-1272545770);
                                    String formattedSize = LayoutHelpers.formatFileSize(size);
                                    TextStyle textStyle2 = ThemeInfo.of(composer4, themeKey).labelSmall;
                                    Text.text(formattedSize, null, ColorScheme4.of(composer4, ColorKey.LOCAL_CONTENT_COLOR).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false,
                                            0, 0, textStyle2, composer4, 0, 0, 131066);
                                    composer4.endReplaceGroup();
                                } else {
                                    composer4.startReplaceGroup(-1272256540);
                                    composer4.endReplaceGroup();
                                }
                                // Closes the inner text column; the remove button that follows is
                                // a sibling of it inside the row.
                                composer4.endNode();
                                // Keyed on the callback and the index, so a row that shifts after
                                // a removal gets an ItemRemoveAction for its new position.
                                boolean f12 = composer4.changed(onRemoveAttachment) | composer4.changed(i6);
                                Object onRemove = composer4.rememberedValue();
                                if (f12 || onRemove == emptyMarker) {
                                    onRemove = new ItemRemoveAction(onRemoveAttachment, i6, (byte) 2);
                                    composer4.updateRememberedValue(onRemove);
                                }
                                ScreenWidgets.actionCard((ValueProducer) onRemove, null, false, null, null, DispatcherKey.REMOVE_ATTACHMENT_CONTENT, composer4, 1572864, 62);
                                // Closes the attachment row; each pass of the loop opens and
                                // closes exactly two nodes.
                                composer4.endNode();
                                i6 = i7;
                            }
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceGroup(-2086068833);
                            composer4.endReplaceGroup();
                        }
                        // Closes the root column of the draft form.
                        composer4.endNode();
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // The tunnel list only casts and forwards its fields; the row content itself
                    // lives in GuestListContent.
                    VpnProfileEditor editorState = (VpnProfileEditor) state;
                    State rawHolder = (State) onToggleRaw;
                    State profilesHolder = (State) onToggleSecure;
                    State standardHolder = (State) onToggleStandard;
                    State itemsHolder = (State) items;
                    State enabledHolder = (State) enabledIds;
                    State selectedHolder = (State) selectedIds;
                    MutableState presetsState = (MutableState) presets;
                    MutableState retryState = (MutableState) onRetry;
                    MutableState dismissState = (MutableState) onDismiss;
                    PaddingValues paddingValues3 = (PaddingValues) obj;
                    Composer composer5 = (Composer) obj2;
                    int intValue3 = (Integer) obj3;
                    paddingValues3.getClass();
                    if ((intValue3 & 6) == 0) {
                        intValue3 |= ((Composer) composer5).changed(paddingValues3) ? 4 : 2;
                    }
                    boolean shouldRun = (intValue3 & 0x13) != 18;
                    Composer composer6 = (Composer) composer5;
                    if (composer6.shouldExecute(shouldRun, intValue3 & 1)) {
                        // A Box sized to fill, with the incoming padding and top-start alignment,
                        // hosts either the placeholder or the lazy list.
                        Modifier modifier2 = SizeModifiers.FILL_MAX_SIZE;
                        Modifier windowInsetsPadding = LayoutHelpers.padding(modifier2, paddingValues3);
                        BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(ComposeKeys.TOP_START, false);
                        int hashCode = Long.hashCode(composer6.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer6.getCurrentCompositionLocalMap();
                        Modifier materialize3 = ModifierMaterializer.materialize(composer6, windowInsetsPadding);
                        UiNode.COMPANION.getClass();
                        composer6.startReusableNode();
                        if (composer6.getInserting()) {
                            composer6.createNode(constructor);
                        } else {
                            composer6.useNode();
                        }
                        ComposeSetter.emitValue(composer6, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
                        ComposeSetter.emitValue(composer6, ComposeKeys.SET_LOCALS, locals);
                        Integer keyHash = hashCode;
                        ComposeSetter.emitValue(composer6, ComposeKeys.SET_COMPOSITE_KEY_HASH, keyHash);
                        ComposeSetter.applyKeyHash(composer6);
                        ComposeSetter.emitValue(composer6, ComposeKeys.SET_MODIFIER, materialize3);
                        // The list State must hold a List; when it is empty, a placeholder is
                        // aligned to the centre of the Box and no list is composed.
                        if (((List) profilesHolder.getValue()).isEmpty()) {
                            composer6.startReplaceGroup(1708499785);
                            BiasAlignment center = ComposeKeys.CENTER;
                            DividerCompose.emptyPlaceholder(BoxScopeInstance.INSTANCE.align(companion, center), composer6, 0);
                            composer6.endReplaceGroup();
                        } else {
                            composer6.startReplaceGroup(1708778506);
                            // contentPadding(1) gives the padding for the lazy column's content.
                            PaddingValues paddingDefault = LayoutHelpers.contentPadding(1);
                            // The content lambda is rebuilt when any of the six States changes
                            // identity or the editor instance changes. The three MutableStates are
                            // captured but are not part of the key.
                            boolean f13 = composer6.changed(rawHolder) | composer6.changedInstance(editorState) | composer6.changed(profilesHolder) | composer6.changed(standardHolder) | composer6.changed(itemsHolder) | composer6.changed(enabledHolder) | composer6.changed(selectedHolder);
                            Object listContent = composer6.rememberedValue();
                            if (f13 || listContent == emptyMarker) {
                                listContent = new GuestListContent(editorState, rawHolder, profilesHolder, standardHolder, itemsHolder, enabledHolder, selectedHolder, presetsState, retryState, dismissState);
                                composer6.updateRememberedValue(listContent);
                            }
                            // The lazy column fills the Box, and GuestListContent adds its items
                            // lazily as they come into view.
                            LazyLists.lazyColumn(modifier2, null, paddingDefault, null, null, null, false, null, (Function1) listContent, composer6, 390, 506);
                            composer6.endReplaceGroup();
                        }
                        composer6.endNode();
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                return renderServiceList(obj, obj2, obj3);
            case 4:
                return renderKeyboardSettings(obj, obj2, obj3);
            case 5:
                return renderAppSettings(obj, obj2, obj3);
            default:
                {
                    // The default branch serves variant 6 and any variant byte not matched above,
                    // casting the fields to the types the action-column constructor stores.
                    ActionCallbacks actionCallbacks = (ActionCallbacks) state;
                    ActionCallbacks actionCallbacks2 = (ActionCallbacks) onToggleRaw;
                    ActionCallbacks actionCallbacks3 = (ActionCallbacks) onToggleSecure;
                    SftpViewModel sftpViewModel = (SftpViewModel) onToggleStandard;
                    MutableState presetsState = (MutableState) presets;
                    MutableState retryState = (MutableState) onRetry;
                    State modeHolder = (MutableState) onDismiss;
                    State sftpHolder = (State) items;
                    State completedHolder = (State) enabledIds;
                    State bookmarkHolder = (State) selectedIds;
                    AnimatedVisibilityScope providedValues = (AnimatedVisibilityScope) obj;
                    Composer composer7 = (Composer) obj2;
                    int intValue4 = (Integer) obj3;
                    // obj here is an AnimatedVisibilityScope. getClass() rejects null the same way as the
                    // padding checks.
                    providedValues.getClass();
                    // Only bits 0 and 4 are masked because the scope's own changed bits are never
                    // filled in. For example, flags 16 give false and flags 0 give true.
                    boolean shouldRun = (intValue4 & 0x11) != 16;
                    int skipFlag = intValue4 & 1;
                    Composer composer8 = (Composer) composer7;
                    if (composer8.shouldExecute(shouldRun, skipFlag)) {
                        HorizontalBias centerHorizontally = ComposeKeys.CENTER_HORIZONTALLY;
                        // The column spaces its buttons with a DimensionStyle of 8 and centres
                        // them horizontally; 54 passes the changed bits for these two arguments.
                        DimensionStyle dimensionStyle = new DimensionStyle(8.0F, true, new AlignmentLambda((byte) 11));
                        // 8 goes in the fourth of the four side slots, the only one not covered by
                        // the default mask 7.
                        Modifier paddedModifier = LayoutHelpers.paddingSides(EmptyModifier.INSTANCE, 0.0F, 0.0F, 0.0F, 8.0F, 7);
                        MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(dimensionStyle, centerHorizontally, composer8, 54);
                        int hashCode = Long.hashCode(composer8.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer8.getCurrentCompositionLocalMap();
                        Modifier materialize4 = ModifierMaterializer.materialize(composer8, paddedModifier);
                        UiNode.COMPANION.getClass();
                        composer8.startReusableNode();
                        if (composer8.getInserting()) {
                            composer8.createNode(constructor);
                        } else {
                            composer8.useNode();
                        }
                        ComposeSetter.emitValue(composer8, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
                        ComposeSetter.emitValue(composer8, ComposeKeys.SET_LOCALS, locals);
                        Integer keyHash = hashCode;
                        ComposeSetter.emitValue(composer8, ComposeKeys.SET_COMPOSITE_KEY_HASH, keyHash);
                        ComposeSetter.applyKeyHash(composer8);
                        ComposeSetter.emitValue(composer8, ComposeKeys.SET_MODIFIER, materialize4);
                        // The reset action has no key, so it is built once on first composition
                        // and kept while this slot exists.
                        Object onReset = composer8.rememberedValue();
                        if (onReset == emptyMarker) {
                            onReset = new StateResetAction(presetsState, retryState, (byte) 7);
                            composer8.updateRememberedValue(onReset);
                        }
                        ComposeSupport.actionButton((ValueProducer) onReset, null, null, 0L, 0L, null, ActionRunner2.RESET_LABEL, composer8, 12582918, 126);
                        // changedInstance compares by identity, so a new ActionCallbacks object
                        // rebuilds the launcher even if it behaves the same.
                        boolean f14 = composer8.changedInstance(actionCallbacks);
                        Object onPrimary = composer8.rememberedValue();
                        if (f14 || onPrimary == emptyMarker) {
                            onPrimary = new ServiceActionLauncher(actionCallbacks, presetsState, (byte) 3);
                            composer8.updateRememberedValue(onPrimary);
                        }
                        ComposeSupport.actionButton((ValueProducer) onPrimary, null, null, 0L, 0L, null, ActionRunner2.PRIMARY_ACTION_LABEL, composer8, 12582912, 126);
                        // The second and third pickers appear only when the mode string is not
                        // equal to "local"; "local" hides both.
                        if (!SharedContent.areEqual((String) modeHolder.getValue(), "local")) {
                            composer8.startReplaceGroup(250198262);
                            boolean f15 = composer8.changedInstance(actionCallbacks2);
                            Object onRemote = composer8.rememberedValue();
                            if (f15 || onRemote == emptyMarker) {
                                onRemote = new ServiceActionLauncher(actionCallbacks2, presetsState, (byte) 4);
                                composer8.updateRememberedValue(onRemote);
                            }
                            ComposeSupport.actionButton((ValueProducer) onRemote, null, null, 0L, 0L, null, ActionRunner2.REMOTE_ACTION_LABEL, composer8, 12582912, 126);
                            boolean f16 = composer8.changedInstance(actionCallbacks3);
                            Object onSecondRemote = composer8.rememberedValue();
                            if (f16 || onSecondRemote == emptyMarker) {
                                onSecondRemote = new ServiceActionLauncher(actionCallbacks3, presetsState, (byte) 5);
                                composer8.updateRememberedValue(onSecondRemote);
                            }
                            ComposeSupport.actionButton((ValueProducer) onSecondRemote, null, null, 0L, 0L, null, ActionRunner2.SECOND_REMOTE_ACTION_LABEL, composer8, 12582912, 126);
                            composer8.endReplaceGroup();
                        } else {
                            composer8.startReplaceGroup(251909803);
                            composer8.endReplaceGroup();
                        }
                        // The SFTP button appears only while the State holds true; the unboxing
                        // expects a non-null Boolean.
                        if ((Boolean) sftpHolder.getValue()) {
                            composer8.startReplaceGroup(251969664);
                            boolean f17 = composer8.changedInstance(sftpViewModel);
                            Object onSftp = composer8.rememberedValue();
                            if (f17 || onSftp == emptyMarker) {
                                // All three view-model buttons share the SftpViewModel and the
                                // action state, and differ only by tag: 4 here, 0 and 1 below.
                                onSftp = new SftpToggleAction(sftpViewModel, presetsState, (byte) 4);
                                composer8.updateRememberedValue(onSftp);
                            }
                            ComposeSupport.actionButton((ValueProducer) onSftp, null, null, 0L, 0L, null, ActionRunner2.SFTP_ACTION_LABEL, composer8, 12582912, 126);
                            composer8.endReplaceGroup();
                        } else {
                            composer8.startReplaceGroup(252349259);
                            composer8.endReplaceGroup();
                        }
                        // The completed and bookmark buttons appear together or not at all, gated
                        // by MediaScreensKt.readIsCompleted on the State.
                        if (MediaScreensKt.readIsCompleted(completedHolder)) {
                            composer8.startReplaceGroup(252425860);
                            boolean f18 = composer8.changedInstance(sftpViewModel);
                            Object onCompleted = composer8.rememberedValue();
                            if (f18 || onCompleted == emptyMarker) {
                                onCompleted = new SftpToggleAction(sftpViewModel, presetsState, (byte) 0);
                                composer8.updateRememberedValue(onCompleted);
                            }
                            ComposeSupport.actionButton((ValueProducer) onCompleted, null, null, 0L, 0L, null, ActionRunner2.COMPLETED_ACTION_LABEL, composer8, 12582912, 126);
                            boolean f19 = composer8.changedInstance(sftpViewModel);
                            Object onBookmark = composer8.rememberedValue();
                            if (f19 || onBookmark == emptyMarker) {
                                onBookmark = new SftpToggleAction(sftpViewModel, presetsState, (byte) 1);
                                composer8.updateRememberedValue(onBookmark);
                            }
                            // The bookmark button's label is a composable lambda reading the
                            // bookmark State, so the label can recompose when that State changes.
                            ComposeSupport.actionButton((ValueProducer) onBookmark, null, null, 0L, 0L, null, ComposeSupport.composableLambda(-326160284, new BookmarkToolbarContent(bookmarkHolder, (byte) 6), composer8), composer8,
                                    12582912, 126);
                            composer8.endReplaceGroup();
                        } else {
                            composer8.startReplaceGroup(253478155);
                            composer8.endReplaceGroup();
                        }
                        // Closes the button column; the buttons are emitted top to bottom in the
                        // order reset, primary, the two remote ones, SFTP, completed, bookmark.
                        composer8.endNode();
                    } else {
                        composer8.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds variant 5's settings rows inside the caller's column: a display row, a count row, a
     * ShizukuShell status row and two view-model switches. A media row is added when native
     * libraries are present. The display row also depends on a library check. Each summary row
     * opens a dialog by setting its MutableState through a SetterAction remembered once.
     */
    private final Object renderAppSettings(Object obj, Object obj2, Object obj3) {
        NativeLibraryChecker nativeLibraryChecker = (NativeLibraryChecker) this.state;
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.onToggleRaw;
        State displayState = (State) this.onToggleSecure;
        MutableState displayDialogState = (MutableState) this.presets;
        State countState = (State) this.onToggleStandard;
        MutableState countDialogState = (MutableState) this.onRetry;
        State excludeFromRecentsState = (State) this.items;
        State rootFilesState = (State) this.enabledIds;
        State mediaState = (State) this.selectedIds;
        MutableState mediaDialogState = (MutableState) this.onDismiss;
        ColumnScope composeScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // A null ColumnScope throws here; otherwise bits 1 and 2 record whether the scope changed,
        // as in the padding checks.
        composeScope.getClass();
        if ((i & 6) == 0) {
            i |= ((Composer) composer).changed(composeScope) ? 4 : 2;
        }
        boolean z = true;
        boolean shouldRun = (i & 0x13) != 18;
        int skipFlag = i & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(shouldRun, skipFlag)) {
            // The display row appears only when the checker reports liblabwc_android.so.
            boolean hasLabwc = nativeLibraryChecker.hasLibrary("liblabwc_android.so");
            Object obj2Marker = Composables.EMPTY;
            if (hasLabwc) {
                composer2.startReplaceGroup(-28429098);
                ImageVector terminalIcon = TerminalIcons.getTerminalIcon();
                String J = StringResources.getString(composer2, 2131822726);
                String str = (String) displayState.getValue();
                Object P = composer2.rememberedValue();
                // The display dialog setter has no key: it is built once and always targets the
                // dialog state stored at that first composition.
                if (P == obj2Marker) {
                    P = new SetterAction(displayDialogState, (byte) 7);
                    composer2.updateRememberedValue(P);
                }
                // The row shows the terminal icon, a title resource and the display State's String
                // as its summary; a click runs the SetterAction.
                DialogsKt.showTitledSection(terminalIcon, J, str, (ValueProducer) P, composer2, 3072);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-28149447);
                composer2.endReplaceGroup();
            }
            ImageVector timerIcon = StringResources.getTimerIcon();
            String countTitle = StringResources.getString(composer2, 2131822545);
            String countSummary;
            // A count of 0 or less shows a fixed string; otherwise the count is formatted into
            // another resource. For example, 3 becomes formatString(…, [3]).
            if (((Number) countState.getValue()).intValue() <= 0) {
                countSummary = GroupHelpers.groupedString(composer2, -27964439, 2131822542, composer2, false);
            } else {
                composer2.startReplaceGroup(-27878600);
                countSummary = StringResources.formatString(2131822544, new Object[]{((Number) countState.getValue()).intValue()}, composer2);
                composer2.endReplaceGroup();
            }
            Object P2 = composer2.rememberedValue();
            if (P2 == obj2Marker) {
                P2 = new SetterAction(countDialogState, (byte) 8);
                composer2.updateRememberedValue(P2);
            }
            DialogsKt.showTitledSection(timerIcon, countTitle, countSummary, (ValueProducer) P2, composer2, 3072);
            // This group wraps the ShizukuShell status row, keeping its remember slots together.
            composer2.startReplaceGroup(-277986043);
            Context context = (Context) composer2.consume(LocalContext.KEY);
            ShizukuShell shizukuShell = ShizukuShell.INSTANCE;
            // If ShizukuShell reports not installed, the package manager is asked for the package
            // named in the literal; the lookup runs each time this body executes.
            boolean isInstalled = ShizukuShell.isInstalled();
            boolean isInstalled2;
            if (!isInstalled) {
                context.getClass();
                isInstalled2 = false;
                try {
                    // getPackageInfo throws when the package is absent; the catch leaves
                    // isInstalled2 false, so absence is a normal outcome, not an error.
                    context.getPackageManager().getPackageInfo("moe.shizuku.privileged.api", 0);
                    isInstalled2 = true;
                } catch (Exception e1) {
                    // Shizuku app is not installed
                }
            } else {
                // When ShizukuShell reports installed, the package lookup is skipped and
                // isInstalled2 counts as true as well.
                isInstalled2 = true;
            }
            // z ends true only when ShizukuShell is installed and hasPermission is true;
            // hasPermission is not called when it is not installed.
            if (!isInstalled || !ShizukuShell.hasPermission()) {
                z = false;
            }
            ImageVector terminalIcon2 = TerminalIcons.getTerminalIcon();
            String J2 = StringResources.getString(composer2, 2131822612);
            int i2;
            int i3;
            // The first matching case picks the status string and its group key. For example,
            // isInstalled false with the package found gives z false and isInstalled2 true, so the
            // third resource is used.
            if (z) {
                i2 = -1304949494;
                i3 = 2131822609;
            } else if (isInstalled) {
                i2 = -1304946676;
                i3 = 2131822608;
            } else if (isInstalled2) {
                i2 = -1304943730;
                i3 = 2131822611;
            } else {
                i2 = -1304941104;
                i3 = 2131822610;
            }
            String J3 = GroupHelpers.groupedString(composer2, i2, i3, composer2, false);
            // The ShizukuInstaller click action is rebuilt whenever one of the three flags or the
            // Context instance changes, so it always acts on the state this row shows.
            boolean f2 = composer2.changed(isInstalled) | composer2.changed(z) | composer2.changed(isInstalled2) | composer2.changedInstance(context);
            Object P3 = composer2.rememberedValue();
            if (f2 || P3 == obj2Marker) {
                P3 = new ShizukuInstaller(isInstalled, z, isInstalled2, context);
                composer2.updateRememberedValue(P3);
            }
            DialogsKt.showTitledSection(terminalIcon2, J2, J3, (ValueProducer) P3, composer2, 0);
            composer2.endReplaceGroup();
            ImageVector visibilityOffIcon = SharedHelpers2.getVisibilityOffIcon();
            String J4 = StringResources.getString(composer2, 2131822366);
            String J5 = StringResources.getString(composer2, 2131822365);
            boolean booleanValue = (Boolean) excludeFromRecentsState.getValue();
            boolean f3 = composer2.changedInstance(settingsViewModel);
            Object P4 = composer2.rememberedValue();
            if (f3 || P4 == obj2Marker) {
                // A function reference to setExcludeFromRecents on the current view model, used as
                // the switch's Function1 and rebuilt when the view model instance changes.
                FunctionReferenceAdapter adapter = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setExcludeFromRecents", "setExcludeFromRecents(Z)V", 0, (byte) 0);
                composer2.updateRememberedValue(adapter);
                P4 = adapter;
            }
            // The switch shows the State's Boolean; toggling calls the view model, and the change
            // shows up only once the State it collected changes.
            DialogsKt.ShowLabeledField(visibilityOffIcon, J4, J5, booleanValue, (Function1) (KFunction) P4, composer2, 0);
            ImageVector searchIcon = ValidationKt.getSearchIcon();
            String J6 = StringResources.getString(composer2, 2131822582);
            String J7 = StringResources.getString(composer2, 2131822581);
            boolean booleanValue2 = (Boolean) rootFilesState.getValue();
            boolean f4 = composer2.changedInstance(settingsViewModel);
            Object P5 = composer2.rememberedValue();
            if (f4 || P5 == obj2Marker) {
                // Same function reference pattern, bound to setRootFilesEnabled.
                FunctionReferenceAdapter adapter = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setRootFilesEnabled", "setRootFilesEnabled(Z)V", 0, (byte) 1);
                composer2.updateRememberedValue(adapter);
                P5 = adapter;
            }
            DialogsKt.ShowLabeledField(searchIcon, J6, J7, booleanValue2, (Function1) (KFunction) P5, composer2, 0);
            // The media row appears only when hasLibrary returns true for the three library names
            // passed together.
            if (nativeLibraryChecker.hasLibrary("libffmpeg.so", "libffprobe.so", "libavcodec.so")) {
                composer2.startReplaceGroup(-24010823);
                ImageVector playArrowIcon = FilePathUtils.getPlayArrowIcon();
                String J8 = StringResources.getString(composer2, 2131822496);
                String str2 = (String) mediaState.getValue();
                Object P6 = composer2.rememberedValue();
                if (P6 == obj2Marker) {
                    // The media dialog setter uses tag 9 of SetterAction; display and count use 7
                    // and 8 over their own states.
                    P6 = new SetterAction(mediaDialogState, (byte) 9);
                    composer2.updateRememberedValue(P6);
                }
                DialogsKt.showTitledSection(playArrowIcon, J8, str2, (ValueProducer) P6, composer2, 3072);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-23734055);
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 4's keyboard rows in the caller's column. It shows a layout row and a mode
     * row labelled by the first of the raw, custom and standard States that is true, and shows a
     * custom row only in CUSTOM mode. Three switches are bound to SettingsViewModel setters.
     * Dialog rows set their MutableState through SetterActions remembered once; the switches
     * rebuild their function references when the view model instance changes.
     */
    private final Object renderKeyboardSettings(Object obj, Object obj2, Object obj3) {
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.state;
        MutableState layoutDialogState = (MutableState) this.presets;
        State rawState = (State) this.onToggleRaw;
        State customState = (State) this.onToggleSecure;
        State standardState = (State) this.onToggleStandard;
        MutableState modeDialogState = (MutableState) this.onRetry;
        MutableState customDialogState = (MutableState) this.onDismiss;
        State interceptState = (State) this.items;
        State autoShowState = (State) this.enabledIds;
        State composeModeState = (State) this.selectedIds;
        ColumnScope composeScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // Rejects a null scope. Its changed bits are not computed here, so only bits 0 and 4
        // decide whether the body may skip.
        composeScope.getClass();
        boolean shouldRun = (i & 0x11) != 16;
        int skipFlag = i & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(shouldRun, skipFlag)) {
            // The keyboard icon is built on first use and then kept in the static
            // IconCache.keyboardAlt, so later compositions skip the whole path construction.
            ImageVector imageVector = IconCache.keyboardAlt;
            if (imageVector == null) {
                // A 24 by 24 vector with a solid brush; the path commands below run only on that
                // first build.
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.KeyboardAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.FILL_TYPE;
                SolidColorBrush solidColorBrush = new SolidColorBrush(AvatarColor.TINT);
                PathBuilder pathBuilder = new PathBuilder((byte) 3);
                pathBuilder.addRelLineTo(21.0F, 4.0F);
                pathBuilder.addHorizontalLine(3.0F);
                pathBuilder.addCubicTo(1.9F, 4.0F, 1.0F, 4.9F, 1.0F, 6.0F);
                pathBuilder.addVerticalStep(13.0F);
                pathBuilder.addQuadTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                pathBuilder.addVerticalLine(18.0F);
                pathBuilder.addQuadTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                pathBuilder.addHorizontalStep(6.0F);
                pathBuilder.addCubicTo(23.0F, 4.9F, 22.1F, 4.0F, 21.0F, 4.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(7.0F, 12.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(5.0F);
                pathBuilder.addVerticalStep(-2.0F);
                pathBuilder.addHorizontalLine(7.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(5.0F, 10.0F);
                pathBuilder.addHorizontalStep(8.0F);
                pathBuilder.addVerticalLine(2.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(5.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(11.0F, 12.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(9.0F);
                pathBuilder.addVerticalStep(-2.0F);
                pathBuilder.addHorizontalLine(11.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(9.0F, 10.0F);
                pathBuilder.addHorizontalStep(8.0F);
                pathBuilder.addVerticalLine(2.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(9.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(16.0F, 16.0F);
                pathBuilder.addVerticalStep(1.0F);
                pathBuilder.addHorizontalLine(8.0F);
                pathBuilder.addVerticalStep(-1.0F);
                pathBuilder.addHorizontalLine(16.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(15.0F, 12.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addVerticalLine(-2.0F);
                pathBuilder.addVerticalStep(-2.0F);
                pathBuilder.addHorizontalLine(15.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(13.0F, 10.0F);
                pathBuilder.addHorizontalStep(8.0F);
                pathBuilder.addVerticalLine(2.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(13.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(17.0F, 14.0F);
                pathBuilder.addVerticalStep(-2.0F);
                pathBuilder.addVerticalLine(2.0F);
                pathBuilder.addVerticalStep(2.0F);
                pathBuilder.addHorizontalLine(17.0F);
                pathBuilder.addClose();
                pathBuilder.addRelLineTo(19.0F, 10.0F);
                pathBuilder.addVerticalLine(-2.0F);
                pathBuilder.addHorizontalStep(8.0F);
                pathBuilder.addVerticalLine(2.0F);
                pathBuilder.addHorizontalStep(10.0F);
                pathBuilder.addClose();
                // The finished path is added to the builder, built, then stored in the cache
                // before use.
                ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.commands, solidColorBrush);
                imageVector = imageVectorBuilder.build();
                IconCache.keyboardAlt = imageVector;
            }
            String J = StringResources.getString(composer2, 2131822681);
            String J2 = StringResources.getString(composer2, 2131822679);
            Object P = composer2.rememberedValue();
            Object obj2Marker = Composables.EMPTY;
            if (P == obj2Marker) {
                // The layout dialog setter, tag 16, is remembered without a key like the other
                // dialog setters here.
                P = new SetterAction(layoutDialogState, (byte) 16);
                composer2.updateRememberedValue(P);
            }
            DialogsKt.showTitledSection(imageVector, J, J2, (ValueProducer) P, composer2, 3072);
            // The mode String is picked by precedence: RAW if the raw State is true, else CUSTOM,
            // else STANDARD, else SECURE. For example, raw false and custom true gives CUSTOM even
            // if standard is also true.
            String str = (Boolean) rawState.getValue() ? "RAW" : (Boolean) customState.getValue() ? "CUSTOM" : (Boolean) standardState.getValue() ? "STANDARD" : "SECURE";
            int hashCode = str.hashCode();
            int groupKey;
            int labelRes;
            // Each hash test is confirmed with equals on the matching literal. Any other String,
            // including SECURE, ends on the shared default label and group key.
            if (hashCode != 80904) {
                if (hashCode != 1999208305) {
                    if (hashCode == 2095255229 && str.equals("STANDARD")) {
                        groupKey = -132762769;
                        labelRes = 2131822430;
                    } else {
                        groupKey = -132757203;
                        labelRes = 2131822429;
                    }
                } else if (str.equals("CUSTOM")) {
                    groupKey = -132759891;
                    labelRes = 2131822427;
                } else {
                    groupKey = -132757203;
                    labelRes = 2131822429;
                }
            } else if (str.equals("RAW")) {
                groupKey = -132765558;
                labelRes = 2131822428;
            } else {
                groupKey = -132757203;
                labelRes = 2131822429;
            }
            // The chosen label is read under its own group key, so a mode change swaps the group
            // rather than reusing slots from another label.
            String J3 = GroupHelpers.groupedString(composer2, groupKey, labelRes, composer2, false);
            ImageVector settingsIcon = ThemeIcons.getSettingsIcon();
            String J4 = StringResources.getString(composer2, 2131822431);
            Object P2 = composer2.rememberedValue();
            if (P2 == obj2Marker) {
                P2 = new SetterAction(modeDialogState, (byte) 17);
                composer2.updateRememberedValue(P2);
            }
            DialogsKt.showTitledSection(settingsIcon, J4, J3, (ValueProducer) P2, composer2, 3072);
            // The custom settings row is shown only while the custom State is true, the same State
            // that makes the mode read CUSTOM.
            if ((Boolean) customState.getValue()) {
                composer2.startReplaceGroup(179852706);
                ImageVector filledTuneIcon = CoroutineContexts.getFilledTuneIcon();
                String J5 = StringResources.getString(composer2, 2131822408);
                String J6 = StringResources.getString(composer2, 2131822407);
                Object P3 = composer2.rememberedValue();
                if (P3 == obj2Marker) {
                    P3 = new SetterAction(customDialogState, (byte) 18);
                    composer2.updateRememberedValue(P3);
                }
                DialogsKt.showTitledSection(filledTuneIcon, J5, J6, (ValueProducer) P3, composer2, 3072);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(180146772);
                composer2.endReplaceGroup();
            }
            ImageVector lockIcon = ContextUtils.getLockIcon();
            String J7 = StringResources.getString(composer2, 2131822334);
            String J8 = StringResources.getString(composer2, 2131822333);
            boolean booleanValue = (Boolean) interceptState.getValue();
            boolean f4 = composer2.changedInstance(settingsViewModel);
            Object P4 = composer2.rememberedValue();
            if (f4 || P4 == obj2Marker) {
                // Binds the switch to setInterceptCtrlShiftV on the current view model; like the
                // other switches, its summary comes from a resource and its value from the State.
                FunctionReferenceAdapter adapter = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setInterceptCtrlShiftV", "setInterceptCtrlShiftV(Z)V", 0, (byte) 17);
                composer2.updateRememberedValue(adapter);
                P4 = adapter;
            }
            DialogsKt.ShowLabeledField(lockIcon, J7, J8, booleanValue, (Function1) (KFunction) P4, composer2, 0);
            ImageVector settingsIcon2 = ThemeIcons.getSettingsIcon();
            String J9 = StringResources.getString(composer2, 2131822265);
            String J10 = StringResources.getString(composer2, 2131822264);
            boolean booleanValue2 = (Boolean) autoShowState.getValue();
            boolean f5 = composer2.changedInstance(settingsViewModel);
            Object P5 = composer2.rememberedValue();
            if (f5 || P5 == obj2Marker) {
                // Bound to setAutoShowKeyboardInTerminal in the same way, rebuilt when the view
                // model instance changes.
                FunctionReferenceAdapter adapter = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setAutoShowKeyboardInTerminal", "setAutoShowKeyboardInTerminal(Z)V",
                        0, (byte) 18);
                composer2.updateRememberedValue(adapter);
                P5 = adapter;
            }
            DialogsKt.ShowLabeledField(settingsIcon2, J9, J10, booleanValue2, (Function1) (KFunction) P5, composer2, 0);
            ImageVector keyIcon = KeyHolder.getKeyIcon();
            String J11 = StringResources.getString(composer2, 2131822346);
            String J12 = StringResources.getString(composer2, 2131822345);
            boolean booleanValue3 = (Boolean) composeModeState.getValue();
            boolean f6 = composer2.changedInstance(settingsViewModel);
            Object P6 = composer2.rememberedValue();
            if (f6 || P6 == obj2Marker) {
                // Bound to setDefaultComposeMode; this last switch completes the rows added to the
                // caller's column.
                FunctionReferenceAdapter adapter = new FunctionReferenceAdapter(1, settingsViewModel, SettingsViewModel.class, "setDefaultComposeMode", "setDefaultComposeMode(Z)V", 0, (byte) 19);
                composer2.updateRememberedValue(adapter);
                P6 = adapter;
            }
            DialogsKt.ShowLabeledField(keyIcon, J11, J12, booleanValue3, (Function1) (KFunction) P6, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


    /**
     * Builds variant 3: a padded column with a title and subtitle, one row per guest service
     * instance, one row per preset and a footer button. A service row's trailing control depends
     * on its ServiceState3 ordinal. A preset row's depends on membership of its id in the busy and
     * extra Sets. Each row's callbacks are remembered with the callback and the spec or preset as
     * keys.
     */
    private final Object renderServiceList(Object obj, Object obj2, Object obj3) {
        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
        NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
        NodeSetter setLocals = ComposeKeys.SET_LOCALS;
        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
        BiasAlignment center = ComposeKeys.CENTER;
        Iterable serviceItems = (List) this.items;
        Iterable servicePresets = (List) this.presets;
        ValueProducer onFooterClick = (ValueProducer) this.onRetry;
        Function1 onSecondaryAction = (Function1) this.onDismiss;
        Function1 onPrimaryAction = (Function1) this.state;
        Function1 onRowAction = (Function1) this.onToggleRaw;
        Set busyPresetIds = (Set) this.onToggleSecure;
        Function1 onPresetAction = (Function1) this.onToggleStandard;
        Set extraPresetIds = (Set) this.enabledIds;
        Function1 onPresetExtraAction = (Function1) this.selectedIds;
        ColumnScope composeScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        RowArrangement rowArrangement = Arrangements.START;
        VerticalBias centerVertically = ComposeKeys.CENTER_VERTICALLY;
        HorizontalBias start = ComposeKeys.START;
        VerticalArrangement columnArrangement = Arrangements.TOP;
        composeScope.getClass();
        // The scope's changed bits are not computed, so only bits 0 and 4 decide whether the body
        // may skip, as in the keyboard rows.
        boolean shouldRun = (i & 0x11) != 16;
        int skipFlag = i & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(shouldRun, skipFlag)) {
            Modifier modifier = EmptyModifier.INSTANCE;
            // All content sits in a start-aligned column with padding 16 on every side.
            Modifier paddingAll = LayoutHelpers.paddingAll(modifier, 16.0F);
            MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer2, 0);
            int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer2, paddingAll);
            UiNode.COMPANION.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.getInserting();
            NodeConstructor constructor = LayoutNode2.CONSTRUCTOR;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeSetter.emitValue(composer2, setMeasurePolicy, columnPolicy);
            ComposeSetter.emitValue(composer2, setLocals, locals);
            KeyHashSetter.setKeyHash(hashCode, composer2, setKeyHash, composer2);
            ComposeSetter.emitValue(composer2, setModifier, materialized);
            String title = StringResources.getString(composer2, 2131820820);
            CompositionKey themeKey = ThemeAccess.THEME_INFO;
            Text.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ThemeInfo.of(composer2, themeKey).titleMedium, composer2, 0, 0, 131070);
            // The subtitle comes from spacedString given 4.0F and a resource, and is drawn in
            // onSurfaceVariant with bodySmall.
            String subtitle = NodeSteps.spacedString(4.0F, 2131820817, composer2, composer2, modifier);
            TextStyle subtitleStyle = ThemeInfo.of(composer2, themeKey).bodySmall;
            Text.text(subtitle, null, ColorScheme4.of(composer2, ColorKey.LOCAL_CONTENT_COLOR).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, composer2, 0, 0,
                    131066);
            DividerCompose.spacer(composer2, SizeModifiers.height(modifier, 8.0F));
            composer2.startReplaceGroup(-1270143301);
            Iterator it = serviceItems.iterator();
            Object emptyMarker;
            // emptyMarker is assigned before each exit test, so it is set even when the service
            // list is empty and the loop ends on its first pass; the preset loop below relies on
            // it.
            while (true) {
                boolean hasNext = it.hasNext();
                emptyMarker = Composables.EMPTY;
                if (!hasNext) {
                    break;
                }
                GuestServiceInstance guestServiceInstance = (GuestServiceInstance) it.next();
                GuestServiceSpec guestServiceSpec = guestServiceInstance.spec;
                ServiceState3 serviceState3 = guestServiceInstance.state;
                // The status line is chosen by the state's ordinal, 0 to 3; every case runs inside
                // its own replace group.
                int ordinal = serviceState3.ordinal();
                String statusText;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                // An ordinal outside 0 to 3 throws the error built by BranchErrors
                                // instead of drawing a row.
                                throw BranchErrors.unknownStateError(composer2, -472831199, false);
                            }
                            composer2.startReplaceGroup(-1772334311);
                            statusText = guestServiceInstance.errorMessage;
                            // A null or blank error message falls back to a fixed resource. For
                            // example, "   " becomes null and then the fallback string.
                            if (statusText == null || StringUtils.isBlank(statusText)) {
                                statusText = null;
                            }
                            if (statusText == null) {
                                statusText = GroupHelpers.groupedString(composer2, -472812552, 2131820860, composer2, false);
                            } else {
                                composer2.startReplaceGroup(-472814071);
                                composer2.endReplaceGroup();
                            }
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-472827891);
                            // A positive count is formatted into the status, for example 2 gives
                            // formatString(…, [2]); 0 or less uses the shared fixed string that
                            // ordinal 0 also uses.
                            if (guestServiceSpec.count > 0) {
                                composer2.startReplaceGroup(-472827385);
                                statusText = StringResources.formatString(2131820818, new Object[]{guestServiceSpec.count}, composer2);
                                composer2.endReplaceGroup();
                            } else {
                                statusText = GroupHelpers.groupedString(composer2, -472824357, 2131820862, composer2, false);
                            }
                            composer2.endReplaceGroup();
                        }
                    } else {
                        // Ordinal 1 always shows the same fixed status string.
                        statusText = GroupHelpers.groupedString(composer2, -472819144, 2131820855, composer2, false);
                    }
                } else {
                    composer2.startReplaceGroup(-472807347);
                    // Ordinal 0 follows the same count rule as ordinal 2 but with a different
                    // format resource.
                    if (guestServiceSpec.count > 0) {
                        composer2.startReplaceGroup(-472806841);
                        statusText = StringResources.formatString(2131820819, new Object[]{guestServiceSpec.count}, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        statusText = GroupHelpers.groupedString(composer2, -472803813, 2131820862, composer2, false);
                    }
                    composer2.endReplaceGroup();
                }
                // Each service row fills the width with symmetric padding of 0 and 6 and centres
                // its children vertically.
                Modifier rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 6.0F, 1);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer2, 48);
                int rowHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer2, rowModifier);
                UiNode.COMPANION.getClass();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.emitValue(composer2, setMeasurePolicy, rowPolicy);
                ComposeSetter.emitValue(composer2, setLocals, rowLocals);
                KeyHashSetter.setKeyHash(rowHashCode, composer2, setKeyHash, composer2);
                // Emits the row's materialized modifier and returns a weight 1 modifier with fill
                // true, which the text column uses to take the free width.
                WeightModifier weight = NodeSteps.setModifierWithWeight(composer2, rowMaterialized, setModifier, 1.0F, true);
                MeasurePolicy textColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer2, 0);
                int columnHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierMaterializer.materialize(composer2, weight);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.emitValue(composer2, setMeasurePolicy, textColumnPolicy);
                ComposeSetter.emitValue(composer2, setLocals, columnLocals);
                KeyHashSetter.setKeyHash(columnHashCode, composer2, setKeyHash, composer2);
                ComposeSetter.emitValue(composer2, setModifier, columnMaterialized);
                String label = guestServiceSpec.label;
                CompositionKey rowThemeKey = ThemeAccess.THEME_INFO;
                // The label passes 1 in the line slot, the status below passes 2.
                Text.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, ThemeInfo.of(composer2, rowThemeKey).bodyLarge, composer2, 0, 24576,
                        114686);
                TextStyle statusStyle = ThemeInfo.of(composer2, rowThemeKey).bodySmall;
                long statusColor;
                // The status turns the error colour only for ServiceState3.ERROR; any other state
                // uses onSurfaceVariant.
                if (serviceState3 == ServiceState3.ERROR) {
                    composer2.startReplaceGroup(-340641769);
                    statusColor = ColorScheme4.of(composer2, ColorKey.LOCAL_CONTENT_COLOR).error;
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-340541236);
                    statusColor = ColorScheme4.of(composer2, ColorKey.LOCAL_CONTENT_COLOR).onSurfaceVariant;
                    composer2.endReplaceGroup();
                }
                Text.text(statusText, null, statusColor, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, statusStyle, composer2, 0, 24960, 110586);
                // Closes the text column; the trailing controls that follow sit beside it in the
                // row.
                composer2.endNode();
                int ordinal2 = serviceState3.ordinal();
                // Ordinal 1 shows a 48-square box with a 24-size spinner, ordinal 2 an icon button
                // for the secondary action, and every other ordinal a card for the primary action.
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        composer2.startReplaceGroup(129301537);
                        // Keyed on the callback and the spec instance, so a new spec object
                        // rebuilds the GuestServiceAction even when the callback is the same.
                        boolean f2 = composer2.changed(onPrimaryAction) | composer2.changedInstance(guestServiceSpec);
                        Object P2 = composer2.rememberedValue();
                        if (f2 || P2 == emptyMarker) {
                            P2 = new GuestServiceAction(onPrimaryAction, guestServiceSpec, (byte) 1);
                            composer2.updateRememberedValue(P2);
                        }
                        ScreenWidgets.actionCard((ValueProducer) P2, null, false, null, null, ComposeSupport.composableLambda(901889347, new ServiceButtonContent(guestServiceSpec, (byte) 0), composer2), composer2, 1572864,
                                62);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(129051274);
                        boolean f = composer2.changed(onSecondaryAction) | composer2.changedInstance(guestServiceSpec);
                        Object P = composer2.rememberedValue();
                        if (f || P == emptyMarker) {
                            P = new GuestServiceAction(onSecondaryAction, guestServiceSpec, (byte) 0);
                            composer2.updateRememberedValue(P);
                        }
                        ContextUtils.iconButton((ValueProducer) P, null, false, null, null, null, SharedContent.SERVICE_BUTTON_CONTENT, composer2, 805306368, 510);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(128714180);
                    // The spinner box is 48 square so it takes the same space as a button; the
                    // spinner inside is 24.
                    Modifier size = SizeModifiers.size(modifier, 48.0F);
                    BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                    int boxHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierMaterializer.materialize(composer2, size);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.emitValue(composer2, setMeasurePolicy, boxPolicy);
                    ComposeSetter.emitValue(composer2, setLocals, boxLocals);
                    KeyHashSetter.setKeyHash(boxHashCode, composer2, setKeyHash, composer2);
                    ComposeSetter.emitValue(composer2, setModifier, boxMaterialized);
                    ProgressIndicators.CircularProgress(SizeModifiers.size(modifier, 24.0F), 0L, 0.0F, 0L, 0, 0.0F, composer2, 6, 62);
                    composer2.endNode();
                    composer2.endReplaceGroup();
                }
                // Every service row ends with this card, whatever the state; GuestServiceAction
                // tag 2 pairs the row callback with the spec.
                boolean f3 = composer2.changed(onRowAction) | composer2.changedInstance(guestServiceSpec);
                Object P3 = composer2.rememberedValue();
                if (f3 || P3 == emptyMarker) {
                    P3 = new GuestServiceAction(onRowAction, guestServiceSpec, (byte) 2);
                    composer2.updateRememberedValue(P3);
                }
                ScreenWidgets.actionCard((ValueProducer) P3, null, false, null, null, ComposeSupport.composableLambda(1741655460, new ServiceButtonContent(guestServiceSpec, (byte) 1), composer2), composer2, 1572864, 62);
                // Closes the service row; the divider after it separates rows, including after the
                // last service.
                composer2.endNode();
                Dividers.horizontalDivider(null, 0.0F, 0L, composer2, 0, 7);
            }
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(-1270030193);
            // Preset rows use the same layout as service rows but with bodyMedium for the label
            // and the description as the second line.
            for (GuestServicePreset guestServicePreset : (Iterable<GuestServicePreset>) servicePresets) {
                Modifier rowModifier = LayoutHelpers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 6.0F, 1);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, centerVertically, composer2, 48);
                int rowHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer2, rowModifier);
                UiNode.COMPANION.getClass();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.emitValue(composer2, setMeasurePolicy, rowPolicy);
                ComposeSetter.emitValue(composer2, setLocals, rowLocals);
                KeyHashSetter.setKeyHash(rowHashCode, composer2, setKeyHash, composer2);
                WeightModifier weight = NodeSteps.setModifierWithWeight(composer2, rowMaterialized, setModifier, 1.0F, true);
                MeasurePolicy textColumnPolicy = ColumnLayout.measurePolicy(columnArrangement, start, composer2, 0);
                int columnHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierMaterializer.materialize(composer2, weight);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                ComposeSetter.emitValue(composer2, setMeasurePolicy, textColumnPolicy);
                ComposeSetter.emitValue(composer2, setLocals, columnLocals);
                KeyHashSetter.setKeyHash(columnHashCode, composer2, setKeyHash, composer2);
                ComposeSetter.emitValue(composer2, setModifier, columnMaterialized);
                String presetLabel = guestServicePreset.getLabel();
                CompositionKey presetThemeKey = ThemeAccess.THEME_INFO;
                Text.text(presetLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, ThemeInfo.of(composer2, presetThemeKey).bodyMedium, composer2, 0,
                        24576, 114686);
                String description = guestServicePreset.getDescription();
                TextStyle descriptionStyle = ThemeInfo.of(composer2, presetThemeKey).bodySmall;
                Text.text(description, null, ColorScheme4.of(composer2, ColorKey.LOCAL_CONTENT_COLOR).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, descriptionStyle,
                        composer2, 0, 24960, 110586);
                composer2.endNode();
                // A preset whose id is in the busy Set shows the 48-square spinner box in place of
                // its main card.
                if (busyPresetIds.contains(guestServicePreset.getId())) {
                    composer2.startReplaceGroup(-1826037741);
                    Modifier size2 = SizeModifiers.size(modifier, 48.0F);
                    BoxMeasurePolicy boxPolicy = BoxLayout.measurePolicy(center, false);
                    int boxHashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ModifierMaterializer.materialize(composer2, size2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.emitValue(composer2, setMeasurePolicy, boxPolicy);
                    ComposeSetter.emitValue(composer2, setLocals, boxLocals);
                    KeyHashSetter.setKeyHash(boxHashCode, composer2, setKeyHash, composer2);
                    ComposeSetter.emitValue(composer2, setModifier, boxMaterialized);
                    ProgressIndicators.CircularProgress(SizeModifiers.size(modifier, 24.0F), 0L, 0.0F, 0L, 0, 0.0F, composer2, 6, 62);
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1825798297);
                    boolean f4 = composer2.changed(onPresetAction) | composer2.changedInstance(guestServicePreset);
                    Object P4 = composer2.rememberedValue();
                    if (f4 || P4 == emptyMarker) {
                        // The main card pairs the preset callback with the preset via PresetAction
                        // tag 0; its label lambda is PresetLabelContent tag 0.
                        P4 = new PresetAction(onPresetAction, guestServicePreset, (byte) 0);
                        composer2.updateRememberedValue(P4);
                    }
                    ScreenWidgets.actionCard((ValueProducer) P4, null, false, null, null, ComposeSupport.composableLambda(2065824641, new PresetLabelContent(guestServicePreset, (byte) 0), composer2), composer2,
                            1572864, 62);
                    composer2.endReplaceGroup();
                }
                // Independent of the busy check: a preset whose id is in the extra Set also gets a
                // second card, so a busy preset can show a spinner and this card together.
                if (extraPresetIds.contains(guestServicePreset.getId())) {
                    composer2.startReplaceGroup(-1825522645);
                    boolean f5 = composer2.changed(onPresetExtraAction) | composer2.changedInstance(guestServicePreset);
                    Object P5 = composer2.rememberedValue();
                    if (f5 || P5 == emptyMarker) {
                        P5 = new PresetAction(onPresetExtraAction, guestServicePreset, (byte) 1);
                        composer2.updateRememberedValue(P5);
                    }
                    ScreenWidgets.actionCard((ValueProducer) P5, null, false, null, null, ComposeSupport.composableLambda(-711167981, new PresetLabelContent(guestServicePreset, (byte) 1), composer2), composer2,
                            1572864, 62);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1825165153);
                    composer2.endReplaceGroup();
                }
                // Closes the preset row; as with services, every row is followed by a divider.
                composer2.endNode();
                Dividers.horizontalDivider(null, 0.0F, 0L, composer2, 0, 7);
            }
            composer2.endReplaceGroup();
            // A 4-high gap separates the last row from the footer button, whose click is the
            // stored ValueProducer.
            DividerCompose.spacer(composer2, SizeModifiers.height(modifier, 4.0F));
            ContextUtils.iconButton(onFooterClick, null, false, null, null, null, SharedContent.FOOTER_BUTTON_CONTENT, composer2, 805306368, 510);
            // Closes the column opened for the whole list.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
