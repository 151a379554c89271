/*
 * Holds 29 numbered bodies plus a default, chosen in invoke by the byte kind and fed two captured
 * values, first and second, plus the two call arguments. For most kinds left is the Composer and
 * right the changed bitmask. The body either forwards straight to a named composable, or after a
 * shouldExecute check emits icon buttons, texts or hand-built row and column nodes, and otherwise
 * skips to its group end. Kinds 3 and 8 and the default take other arguments: an index and a node,
 * a measure scope and constraints, or x and y. Kind 8 builds a kind-9 instance to run its content.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sh.haven.core.local.proot.MirrorRegion;
import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.window.PopupPositionProvider;

public final class ComposeLambda15 implements Function2 {
    // Selects which lambda body invoke() runs.
    public final byte kind;
    /**
     * Captured values whose types depend on kind; invoke casts them per case, so a kind paired
     * with the wrong payload fails at the cast.
     */
    public final Object first;
    public final Object second;

    /**
     * Always builds kind 28, placing the protocol in first and the selection test in second, which
     * is the order case 28 reads them in.
     */
    public ComposeLambda15(ResultCallback3 isSelected, ProtocolType2 protocol) {
        this.kind = (byte) 28;
        this.second = isSelected;
        this.first = protocol;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        // Shared values are loaded once before the switch: the layout-node factory, the base
        // modifier, the empty-slot sentinel that the remember checks compare against, and the Unit
        // result that most branches return.
        byte kind = this.kind;
        Function0 nodeFactory = AlignmentSpec.nodeFactory;
        Modifier companion = ComposeUnits.INSTANCE;
        Object empty = ComposerCompanion.EMPTY;
        UnitHolder unitHolder = UnitHolder.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    ArrayList list = (ArrayList) first;
                    ResultCallback3 callback = (ResultCallback3) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    // The caller's mask in right is only unboxed, which checks its type, and the
                    // callee gets the fixed AnimationDefaults.changedFlags(1) instead. Kinds 2, 4,
                    // 6, 10, 11, 16 to 20 and 22 to 24 forward the same way, each with its own
                    // fixed argument.
                    Objects2.listSection(list, callback, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 1:
                {
                    AgentAuditViewModel viewModel = (AgentAuditViewModel) first;
                    MutableState state = (MutableState) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    // As in every composable branch, the body runs unless the low two bits of
                    // changed are 2 and the composer permits skipping.
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The click holder is remembered in this slot. It is rebuilt only when the
                        // view model instance changes or the slot is still empty on first
                        // composition, so recompositions reuse the same holder.
                        boolean invalid = composerImpl.changedInstance(viewModel);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new CallbackHolder(viewModel, state, (byte) 3);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ContextsKt.IconButton((ValueProducer) remembered, null, false, null, null, null, MailScreensKt.agentAuditButtonContent, composerImpl, 805306368, 510);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 2:
                {
                    ValueProducer producer = (ValueProducer) first;
                    AgentAuditViewModel viewModel = (AgentAuditViewModel) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    // Forwards the producer and the view model with changedFlags(7) as the fixed
                    // mask.
                    Objects2.agentSection(producer, viewModel, composer, AnimationDefaults.changedFlags(7));
                    return unitHolder;
                }
            case 3:
                {
                    FilteredSelection filteredSelection = (FilteredSelection) first;
                    ContentCaptureSession2 session = (ContentCaptureSession2) second;
                    // Not a composable: left is the node's index and right the node. Nodes whose
                    // key is in the selected set are ignored. Any other node is passed to the
                    // session, and Unit is offered to its changes flow so listeners learn of the
                    // update.
                    int index = (Integer) left;
                    SemanticsNodeRef node = (SemanticsNodeRef) right;
                    if (!filteredSelection.selected.contains(node.key)) {
                        session.onNodeChanged(index, node);
                        session.changes.tryEmit(unitHolder);
                    }
                    return unitHolder;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) first;
                    Function2 handler = (Function2) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    ArrayUtils.wrapLayout(modifier, handler, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 5:
                {
                    StatusModel statusModel = (StatusModel) first;
                    ConnectionStatus2 status = statusModel.status;
                    String suffix = (String) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Ordinals 4 and 5 take their labels from string resources. Any other
                        // status uses its enum name with only the first letter upper-cased, so a
                        // constant named CONNECTED shows as Connected.
                        int ordinal = status.ordinal();
                        String label;
                        if (ordinal == 4) {
                            label = ResourceResolverFactory.stringRes(composerImpl, -1571199156, 2131822261, composerImpl, false);
                        } else if (ordinal != 5) {
                            // An empty group with its own key marks this branch, which reads no
                            // resource.
                            composerImpl.startReplaceGroup(-1571191752);
                            composerImpl.endReplaceGroup();
                            // Locale.ROOT keeps the case change independent of the device
                            // language.
                            String lowerCase = status.name().toLowerCase(Locale.ROOT);
                            // The length check avoids calling charAt(0) on an empty name, which
                            // stays empty.
                            if (lowerCase.length() > 0) {
                                String firstChar = String.valueOf(lowerCase.charAt(0));
                                String upperCase = firstChar.toUpperCase(Locale.ROOT);
                                lowerCase = upperCase + lowerCase.substring(1);
                            }
                            label = lowerCase;
                        } else {
                            label = ResourceResolverFactory.stringRes(composerImpl, -1571195565, 2131822262, composerImpl, false);
                        }
                        String detail = statusModel.detail;
                        // With a detail the text reads label (detail) - suffix; without one,
                        // label, " - " and suffix are passed to Strings.join.
                        Text.text(detail != null ? label + " (" + detail + ") - " + suffix : Strings.join(label, " - ", suffix), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 6:
                {
                    ValueProducer producer = (ValueProducer) first;
                    MonitorViewModel viewModel = (MonitorViewModel) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    DispatcherKey.bindDispatcher(producer, viewModel, composer, AnimationDefaults.changedFlags(7));
                    return unitHolder;
                }
            case 7:
                {
                    MonitorViewModel viewModel = (MonitorViewModel) first;
                    MutableState state = (MutableState) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Same remember pattern as kind 1, keyed on the monitor view model, with
                        // the holder built as kind 8 of CallbackHolder.
                        boolean invalid = composerImpl.changedInstance(viewModel);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new CallbackHolder(viewModel, state, (byte) 8);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ContextsKt.IconButton((ValueProducer) remembered, null, false, null, null, null, ColorScheme.monitorButtonContent, composerImpl, 805306368, 510);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 8:
                {
                    ScrollState scrollState = (ScrollState) first;
                    ComposableLambda content = (ComposableLambda) second;
                    ContentScope scope = (ContentScope) left;
                    Constraints constraints = (Constraints) right;
                    // Not a composable: left is the measure scope and right the constraints. The
                    // content runs inside a kind-9 instance over a fresh box scope built from
                    // these constraints, so it can read the size it is measured with. The result
                    // is the scroll measurement, not Unit.
                    BoxWithConstraintsScope boxScope = new BoxWithConstraintsScope(scope, constraints.value);
                    ComposeLambda15 lambda = new ComposeLambda15(content, boxScope, (byte) 9);
                    // A new kind-9 instance and ComposableLambdaImpl are created on every measure
                    // pass, always with the same key.
                    return scrollState.measureScroll(scope, scope.wrapContent(unitHolder, new ComposableLambdaImpl(-431986394, true, lambda)), constraints.value);
                }
            case 9:
                {
                    ComposableLambda content = (ComposableLambda) first;
                    BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Passes the box scope as the content's receiver, with a changed mask of
                        // 0.
                        content.invoke(boxScope, composerImpl, 0);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 10:
                {
                    StagedImage stagedImage = (StagedImage) first;
                    ValueProducer producer = (ValueProducer) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    // The staged image and the producer go to ActionRunner2.runStaged with the
                    // fixed mask changedFlags(9).
                    ActionRunner2.runStaged(stagedImage, producer, composer, AnimationDefaults.changedFlags(9));
                    return unitHolder;
                }
            case 11:
                {
                    List list = (List) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    ActionRunner2.runWithModifier(list, modifier, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 12:
                {
                    String name = (String) first;
                    PrivacyMode privacyMode = (PrivacyMode) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The icon name is built by Objects2.concatName from the given name and
                        // the privacy mode's name.
                        ThemeIcons.Icon(Objects2.concatName(name, privacyMode.name()), null, null, false, null, composerImpl, 48, 60);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 13:
                {
                    ListSummary summary = (ListSummary) first;
                    String suffix = (String) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The label joins StringUtils.truncate(12, summary.count), two dots and
                        // the suffix, in the small label style.
                        Text.text(Strings.concat(StringUtils.truncate(12, summary.count), "..", suffix), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyleHolder.of(composerImpl, LocalTextStyle.key).labelSmall, composerImpl, 0, 0, 131070);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 14:
                {
                    ConnectionsViewModel viewModel = (ConnectionsViewModel) first;
                    MutableState state = (MutableState) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Hand-built row node: it sets the policy, locals, key hash and modifier,
                        // then emits two icon buttons and closes with endNode.
                        MeasurePolicy rowPolicy = ModifierFactory.measure(ColorScheme.rowArrangement, ComposeKeys.rowTop, composerImpl, 0);
                        int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, companion);
                        CommonDefaults.DEFAULT.getClass();
                        // On first insertion the node is created from the shared factory;
                        // otherwise the existing node is taken with useNode.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowPolicy);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hash));
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
                        // Each button's holder is rebuilt when either the state or the view model
                        // changes. The two rememberedValue calls read consecutive slots, so the
                        // kind-1 holder and the kind-2 holder must stay in this order.
                        boolean invalid = composerImpl.changed(state) | composerImpl.changedInstance(viewModel);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new ConnectionAction(viewModel, state, (byte) 1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ContextsKt.IconButton((ValueProducer) remembered, null, false, null, null, null, ConnectionIcons.connectContent, composerImpl, 805306368, 510);
                        boolean invalid2 = composerImpl.changed(state) | composerImpl.changedInstance(viewModel);
                        Object remembered2 = composerImpl.rememberedValue();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new ConnectionAction(viewModel, state, (byte) 2);
                            composerImpl.updateRememberedValue(remembered2);
                        }
                        ContextsKt.IconButton((ValueProducer) remembered2, null, false, null, null, null, ConnectionIcons.disconnectContent, composerImpl, 805306368, 510);
                        // Closes the row opened by startReusableNode; this branch must reach it
                        // before returning.
                        composerImpl.endNode();
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 15:
                {
                    String detail = ((ConnectConfirm) first).detail;
                    String host = (String) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        String message;
                        // Each branch sits in its own replace group, so switching between them
                        // when a detail appears or disappears replaces that group rather than
                        // reading the other branch's slots. With a detail the message resource
                        // takes host and detail; without one, a second resource takes host only.
                        if (detail != null) {
                            composerImpl.startReplaceGroup(508138259);
                            message = NetworkUtils.formatString(2131821071, new Object[]{host, detail}, composerImpl);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(508387127);
                            message = NetworkUtils.formatString(2131821070, new Object[]{host}, composerImpl);
                            composerImpl.endReplaceGroup();
                        }
                        Text.text(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 16:
                {
                    ComposeContentHolder holder = (ComposeContentHolder) first;
                    ContentComposable content = (ContentComposable) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    holder.renderContent(content, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 17:
                {
                    ProvidedValues providedValues = (ProvidedValues) first;
                    Dispatcher dispatcher = (Dispatcher) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    providedValues.provide(dispatcher, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 18:
                {
                    SlotRenderer renderer = (SlotRenderer) first;
                    SlotOwner owner = (SlotOwner) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    renderer.render(owner, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 19:
                {
                    SlotRendererB renderer = (SlotRendererB) first;
                    SlotOwner owner = (SlotOwner) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    renderer.render(owner, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 20:
                {
                    ExpandedContentLayout layout = (ExpandedContentLayout) first;
                    ExpandedContentScope scope = (ExpandedContentScope) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    layout.Content(scope, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 21:
                {
                    PopupPositionProvider menuDataSource = (PopupPositionProvider) first;
                    ContextMenuDelegate delegate = (ContextMenuDelegate) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // changed compares by equality, unlike the changedInstance checks
                        // elsewhere. The wrapper is rebuilt only for an unequal provider or an
                        // empty slot, and the menu is rendered from the wrapper's current value on
                        // each composition.
                        boolean invalid = composerImpl.changed(menuDataSource);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = ObjectPools.createWrapper(new TaggedDispatcher(0, menuDataSource, PopupPositionProvider.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 5));
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ContextMenu.render(delegate, (MenuModel) ((ValueHolder5) remembered).getValue(), composerImpl, 0);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 22:
                {
                    ContextMenuDelegate delegate = (ContextMenuDelegate) first;
                    MenuModel menuModel = (MenuModel) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    ContextMenu.render(delegate, menuModel, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 23:
                {
                    InfoModel infoModel = (InfoModel) first;
                    ResultCallback3 callback = (ResultCallback3) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    DeviceSettingsScreens.showInfoSection(infoModel, callback, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 24:
                {
                    MirrorRegion region = (MirrorRegion) first;
                    ResultCallback3 callback = (ResultCallback3) second;
                    Composer composer = (Composer) left;
                    ((Integer) right).getClass();
                    DeviceSettingsScreens.MirrorRegionSection(region, callback, composer, AnimationDefaults.changedFlags(1));
                    return unitHolder;
                }
            case 25:
                {
                    DesktopViewModel viewModel = (DesktopViewModel) first;
                    ValueProducer producer = (ValueProducer) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The holder is rebuilt when the view model instance changes or the
                        // producer is unequal to the previous one.
                        boolean invalid = composerImpl.changedInstance(viewModel) | composerImpl.changed(producer);
                        Object remembered = composerImpl.rememberedValue();
                        if (invalid || remembered == empty) {
                            remembered = new DesktopLambda(viewModel, producer, (byte) 4);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        ContextsKt.IconButton((ValueProducer) remembered, null, false, null, null, null, Objects2.emptyContent, composerImpl, 805306368, 510);
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 26:
                {
                    UsbDrivePickerState pickerState = (UsbDrivePickerState) first;
                    DesktopViewModel viewModel = (DesktopViewModel) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A column node built the same way as kind 14's row.
                        MeasurePolicy columnPolicy = ItemStateFactory.measure(ColorScheme.columnArrangement, ComposeKeys.columnStart, composerImpl, 0);
                        int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, companion);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hash));
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
                        // The drive list sits in one replace group, so a change in the number of
                        // drives alters only that group. Each drive's remember reads the next slot
                        // in iteration order.
                        composerImpl.startReplaceGroup(1284150572);
                        // drives is cast to an ArrayList of UsbDevice2; an empty list emits only
                        // the empty column.
                        for (UsbDevice2 drive : (ArrayList<UsbDevice2>) pickerState.drives) {
                            String label = drive.label;
                            // A null or blank drive label becomes null before it is listed with
                            // the drive name and joined with a spaced middle dot.
                            if (label == null || StringUtils.isBlankText(label)) {
                                label = null;
                            }
                            String text = CollectionUtils.joinToString(ByteArrays.listOf(new String[]{label, drive.name}), "  ·  ", null, null, null, 62);
                            // The per-drive holder, kind 22 of ComposeLambda15Item, is rebuilt
                            // when the picker state, the view model or that drive instance
                            // changes.
                            boolean invalid = composerImpl.changedInstance(pickerState) | composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(drive);
                            Object remembered = composerImpl.rememberedValue();
                            if (invalid || remembered == empty) {
                                remembered = new ComposeLambda15Item(pickerState, viewModel, drive, (byte) 22);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            // Each button fills the full width, and its text is shown by a
                            // ContentLambda7 of kind 9 wrapped as a composable lambda.
                            ContextsKt.IconButton((ValueProducer) remembered, DimensionUtils.fillMaxWidth(companion, 1.0f), false, null, null, null, CoroutineLauncher.composableLambda(-909345547, new ContentLambda7(text, (byte) 9), composerImpl), composerImpl, 805306416, 508);
                        }
                        // The group and the node close in reverse of their opening order.
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 27:
                {
                    PackageFamily packageFamily = (PackageFamily) first;
                    String description = (String) second;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Padded column with a title formatted from packageFamily.name() over the
                        // note in second. The two texts use the label-medium and body-small
                        // styles, both in the current content color, and are split by a 4-unit
                        // spacer.
                        Modifier padded = MailScreensKt.padding(companion, 8.0f);
                        MeasurePolicy columnPolicy = ItemStateFactory.measure(ColorScheme.columnArrangement, ComposeKeys.columnStart, composerImpl, 0);
                        int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, padded);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, columnPolicy);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hash));
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
                        String title = NetworkUtils.formatString(2131820692, new Object[]{packageFamily.name()}, composerImpl);
                        ProvidableCompositionLocal textStyleKey = LocalTextStyle.key;
                        TextStyle titleStyle = TextStyleHolder.of(composerImpl, textStyleKey).labelMedium;
                        ProvidableCompositionLocal colorKey = LocalContentColor.key;
                        Text.text(title, null, ColorValue.of(composerImpl, colorKey).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131066);
                        Spacer.spacer(composerImpl, DimensionUtils.height(companion, 4.0f));
                        TextStyle bodyStyle = TextStyleHolder.of(composerImpl, textStyleKey).bodySmall;
                        Text.text(description, null, ColorValue.of(composerImpl, colorKey).contentColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
                        // Closes the node started by startReusableNode above.
                        composerImpl.endNode();
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            case 28:
                {
                    ResultCallback3 isSelected = (ResultCallback3) second;
                    ProtocolType2 protocol = (ProtocolType2) first;
                    Composer composer = (Composer) left;
                    int changed = (Integer) right;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Row with symmetric padding of 12 and 8 that centers its children
                        // vertically.
                        Modifier padded = MailScreensKt.paddingSymmetric(companion, 12.0f, 8.0f);
                        VerticalAlignment rowCenter = ComposeKeys.rowCenter;
                        MeasurePolicy rowPolicy = ModifierFactory.measure(ColorScheme.rowArrangement, rowCenter, composerImpl, 48);
                        int hash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = Broadcast.materialize(composerImpl, padded);
                        CommonDefaults.DEFAULT.getClass();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignEnd, rowPolicy);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignCenter, localScope);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStretch, Integer.valueOf(hash));
                        ViewUtilsKt.emitUnit(composerImpl);
                        ViewUtilsKt.emitValue(composerImpl, ComposeKeys.layoutAlignStart, materialized);
                        // A selected protocol gets a 16-unit check icon tinted with the avatar
                        // theme color and a 6-unit spacer before its text. An unselected one gets
                        // only an empty replace group, so the two branches keep distinct groups.
                        if (((Boolean) isSelected.invoke(protocol)).booleanValue()) {
                            composerImpl.startReplaceGroup(486801731);
                            CheckIcons.draw(true, ((AvatarColor) composerImpl.consume(AvatarTheme.key)).color, NetworkUtils.getString(composerImpl, 2131821019), 16.0f, false, composerImpl, 3078, 16);
                            Spacer.spacer(composerImpl, DimensionUtils.width(companion, 6.0f));
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(487267816);
                            composerImpl.endReplaceGroup();
                        }
                        // The text formats a resource with the protocol's name and description, in
                        // the label-large style.
                        Text.text(NetworkUtils.formatString(2131820795, new Object[]{protocol.getProtocolName(), protocol.getDescription()}, composerImpl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, TextStyleHolder.of(composerImpl, LocalTextStyle.key).labelLarge, composerImpl, 0, 24576, 114686);
                        composerImpl.endNode();
                        return unitHolder;
                    }
                    composerImpl.skipToGroupEnd();
                    return unitHolder;
                }
            default:
                {
                    // Any other kind lands here. Not a composable: left and right are the boxed x
                    // and y. The pair is stored into the flow's state first and the move is sent
                    // through the session's client after, so the local state is updated even if
                    // sending throws.
                    StateFlow stateFlow = (StateFlow) first;
                    RemoteSession session = (RemoteSession) second;
                    Integer boxedX = (Integer) left;
                    int x = boxedX.intValue();
                    Integer boxedY = (Integer) right;
                    int y = boxedY.intValue();
                    // The boxed values go into the pair unchanged, while the unboxed ints go to
                    // the client.
                    Pair2 position = new Pair2(boxedX, boxedY);
                    ((ValueStateFlow) stateFlow).updateState(null, position);
                    session.client.sendMouseMove(x, y);
                    return unitHolder;
                }
        }
    }

    /**
     * The int argument is never read; kind, first and second are stored as given.
     */
    public ComposeLambda15(byte kind, int ignored, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by kind 8 to build the kind-9 content wrapper.
     */
    public ComposeLambda15(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
