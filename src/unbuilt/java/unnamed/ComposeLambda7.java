/*
 * Packs many small composable bodies and stream callbacks into one function object, whose byte
 * kind and three Object payload slots, fixed at construction, decide which branch invoke(a, b, c)
 * runs. Most kinds are composable bodies: they take a scope, a Composer and an Integer changed
 * mask, cast the payload slots, remember their callbacks in composer slots, and emit menus, filter
 * chips, switch rows, a window card or a search row. Kinds 0, 16 and 22 instead take a byte array
 * with an offset and a length, and pass the bytes on to buffers, sinks and listeners inside
 * synchronized blocks. Kind 2 forwards an undelivered element, kinds 5 and 6 save or update a
 * connection profile, and the larger bodies live in private methods reached from the switch.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.talrelix.terminal.TerminalEmulator;

import sh.haven.core.local.proot.MirrorRegion;
import sh.haven.core.local.proot.PackageFamily;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.foundation.layout.LayoutWeightElement;

/**
 * All kinds share these four final fields. invoke(a, b, c) is the only entry point, and any kind
 * not named in its switch runs the default dropdown field body.
 */
public final class ComposeLambda7 implements ComposeFunction {

    /**
     * Chooses the branch of invoke. A value named in the switch has its own case, and any other
     * value takes the default.
     */
    public final byte kind;
    /**
     * Payload slots whose types differ per kind. For example, kind 0 reads an OutputHub, a session
     * id String and a downstream function, while kind 13 reads a certificate, a view model and a
     * State holding a Set.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the payload as given. Nothing checks it against kind, so a wrong slot type only fails
     * as a ClassCastException when invoke runs.
     */
    public ComposeLambda7(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Top bar row body driven by UiState's status() ordinal. Ordinal 0 or 1 draws refresh when an
     * account exists, a compose button when composeTarget is set, and an overflow menu when an
     * account exists. Ordinal 2 draws four icon buttons built around the last ConnectionStatus
     * text, and any other ordinal draws nothing. Each case sits in a replace group with its own
     * key, so switching cases replaces the whole group along with its remembered slots.
     */
    private final Object renderSyncStatus(Object o, Object o2, Object o3) {
        MailViewModel viewModel = (MailViewModel) this.first;
        MutableState uiState = (MutableState) this.second;
        MutableState dialogState = (MutableState) this.third;
        RowScope rowScope = (RowScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        rowScope.getClass();
        // The body may be skipped only when the 0x11 bits equal 16, e.g. 16 gives false while 0 or
        // 17 give true. shouldExecute weighs this with the low bit and returns false when the
        // composer may skip.
        boolean changed = (intValue & 0x11) != 16;
        int skipBit = intValue & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(changed, skipBit)) {
            int ordinal = ((UiState) uiState.getValue()).status().ordinal();
            Object emptyMarker = ComposerCompanion.EMPTY;
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    composer2.startReplaceGroup(2082989600);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2081236612);
                    // lastStatus may be null, which leaves the text empty. A present status whose
                    // lastConnectedAt is null also gives an empty date part.
                    ConnectionStatus status = ((UiState) uiState.getValue()).lastStatus;
                    String statusText = "";
                    if (status != null) {
                        composer2.startReplaceGroup(2081309865);
                        Number lastConnectedAt = status.lastConnectedAt;
                        if (lastConnectedAt != null) {
                            long epochMs = lastConnectedAt.longValue();
                            // The timestamp is widened to long and formatted with the shared
                            // SimpleDateFormat as a java.util.Date, which takes milliseconds since
                            // the epoch.
                            statusText = ((SimpleDateFormat) Formatters.get().dateFormat).format(new Date(epochMs));
                            statusText.getClass();
                        }
                        // The date text is the first format argument and the status name the
                        // second, e.g. a status with no timestamp still yields the resource
                        // string, with an empty first argument.
                        statusText = StringResources.format(2131821905, new Object[]{statusText, status.name},
                                composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(2081618656);
                        composer2.endReplaceGroup();
                    }
                    String details = StringResources.get(composer2, 2131821893);
                    // Each callback is rebuilt when the view model instance or the text it
                    // captures changes. The four slots are matched by call order, so these blocks
                    // must keep their order.
                    boolean copyChanged = composer2.changedInstance(viewModel) | composer2.changed(statusText);
                    Object copyAction = composer2.rememberedValue();
                    if (copyChanged || copyAction == emptyMarker) {
                        // StatusTextAction bytes 0, 1 and 2 tell the copy, share and info uses
                        // apart.
                        copyAction = new StatusTextAction(viewModel, statusText, (byte) 0);
                        composer2.updateRememberedValue(copyAction);
                    }
                    Composables.iconButton((NoArgFunction) copyAction, null, false, null, null, MailIcons.copyIcon,
                            composer2, 1572864, 62);
                    boolean shareChanged = composer2.changedInstance(viewModel) | composer2.changed(statusText);
                    Object shareAction = composer2.rememberedValue();
                    if (shareChanged || shareAction == emptyMarker) {
                        shareAction = new StatusTextAction(viewModel, statusText, (byte) 1);
                        composer2.updateRememberedValue(shareAction);
                    }
                    Composables.iconButton((NoArgFunction) shareAction, null, false, null, null, MailIcons.shareIcon,
                            composer2, 1572864, 62);
                    boolean detailsChanged = composer2.changedInstance(viewModel) | composer2.changed(details);
                    Object detailsAction = composer2.rememberedValue();
                    if (detailsChanged || detailsAction == emptyMarker) {
                        detailsAction = new StatusTextAction(viewModel, details, (byte) 2);
                        composer2.updateRememberedValue(detailsAction);
                    }
                    Composables.iconButton((NoArgFunction) detailsAction, null, false, null, null, MailIcons.infoIcon,
                            composer2, 1572864, 62);
                    boolean clearChanged = composer2.changedInstance(viewModel);
                    Object clearAction = composer2.rememberedValue();
                    if (clearChanged || clearAction == emptyMarker) {
                        clearAction = new ClearStatusAction(viewModel, (byte) 0);
                        composer2.updateRememberedValue(clearAction);
                    }
                    Composables.iconButton((NoArgFunction) clearAction, null, false, null, null, MailIcons.clearIcon,
                            composer2, 1572864, 62);
                    composer2.endReplaceGroup();
                }
            } else {
                composer2.startReplaceGroup(2078792324);
                // refresh needs an account; otherwise an empty keyed group stands in for the
                // button.
                if (((UiState) uiState.getValue()).account() != null) {
                    composer2.startReplaceGroup(2078784667);
                    boolean refreshChanged = composer2.changedInstance(viewModel);
                    Object refreshRef = composer2.rememberedValue();
                    if (refreshChanged || refreshRef == emptyMarker) {
                        // Bound reference to viewModel.refresh(), kept in its slot until another
                        // view model arrives.
                        NoArgFunctionReference fnRef = new NoArgFunctionReference(0, viewModel, MailViewModel.class,
                                "refresh", "refresh()V", 0, (byte) 15);
                        composer2.updateRememberedValue(fnRef);
                        refreshRef = fnRef;
                    }
                    Composables.iconButton((NoArgFunction) (ReflectFunction) refreshRef, null, false, null, null,
                            MailIcons.refreshIcon, composer2, 1572864, 62);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2079037410);
                    composer2.endReplaceGroup();
                }
                // Gated on composeTarget alone, independent of the account checks around it.
                if (((UiState) uiState.getValue()).composeTarget != null) {
                    composer2.startReplaceGroup(2079093241);
                    boolean composeChanged = composer2.changedInstance(viewModel);
                    Object composeRef = composer2.rememberedValue();
                    if (composeChanged || composeRef == emptyMarker) {
                        NoArgFunctionReference fnRef = new NoArgFunctionReference(0, viewModel, MailViewModel.class,
                                "startCompose", "startCompose()V", 0, (byte) 16);
                        composer2.updateRememberedValue(fnRef);
                        composeRef = fnRef;
                    }
                    Composables.iconButton((NoArgFunction) (ReflectFunction) composeRef, null, false, null, null,
                            MailIcons.composeIcon, composer2, 1572864, 62);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2079347906);
                    composer2.endReplaceGroup();
                }
                if (((UiState) uiState.getValue()).account() != null) {
                    composer2.startReplaceGroup(2079459413);
                    // Remembered with no key: the flag starts false the first time this group is
                    // composed and keeps its value until the group leaves.
                    Object menuStateObj = composer2.rememberedValue();
                    if (menuStateObj == emptyMarker) {
                        menuStateObj = StateFactory.mutableStateOf(Boolean.FALSE);
                        composer2.updateRememberedValue(menuStateObj);
                    }
                    MutableState menuExpanded = (MutableState) menuStateObj;
                    BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(LayoutKeys.topStart, false);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ModifierMaterializer.materialize(composer2, ModifierRoot.INSTANCE);
                    UiNodeFactory.COMPANION.getClass();
                    // createNode builds a new layout node while inserting, and useNode reuses the
                    // existing one on later passes. The setters below run between entering the
                    // node and emitting its children.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, LayoutKeys.measurePolicySetter, measurePolicy);
                    NodeUpdater.set(composer2, LayoutKeys.localMapSetter, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(composer2, LayoutKeys.keyHashSetter, keyHashValue);
                    NodeUpdater.applyKeyHash(composer2);
                    NodeUpdater.set(composer2, LayoutKeys.modifierSetter, modifier);
                    Object openAction = composer2.rememberedValue();
                    if (openAction == emptyMarker) {
                        // Bytes 15 and 20 tell the more button's tap apart from the menu's dismiss
                        // request; both capture the same menuExpanded.
                        openAction = new MenuStateAction(menuExpanded, (byte) 15);
                        composer2.updateRememberedValue(openAction);
                    }
                    Composables.iconButton((NoArgFunction) openAction, null, false, null, null, MailIcons.moreIcon,
                            composer2, 1572870, 62);
                    boolean expanded = (Boolean) menuExpanded.getValue();
                    Object dismissAction = composer2.rememberedValue();
                    if (dismissAction == emptyMarker) {
                        dismissAction = new MenuStateAction(menuExpanded, (byte) 20);
                        composer2.updateRememberedValue(dismissAction);
                    }
                    // Menu entries come from MailMenuContent kind 12, wrapped as a composable
                    // lambda with a fixed integer. It captures the view model, the UI state, the
                    // menu flag and dialogState.
                    Menus.dropdownMenu(expanded, (NoArgFunction) dismissAction, null, 0L, null, null, null, 0L, 0.0F,
                            ComposeHelpers.composableLambda(-1990397622,
                                    new MailMenuContent(viewModel, uiState, menuExpanded, dialogState, (byte) 12),
                                    composer2),
                            composer2, 48, 2044);
                    // Closes the box node opened by startReusableNode before the replace group
                    // ends.
                    composer2.end(true);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2081101762);
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Card body for one ProotViewModel window inside a column. A padded column node holds a header
     * row (name, optional expand toggle, optional close icon), a 4-unit spacer, a section chosen
     * by the connection type's ordinal, an optional button row and a closing spacer. connState
     * supplies the live session and is captured by the close and open actions, and the third
     * slot's DisplaySettings feed the app-window section. Node starts and ends nest: the column
     * opens first, the header row closes before the section, the button row closes inside its own
     * group, and the column closes last.
     */
    private final Object renderWindowRow(Object o, Object o2, Object o3) {
        ProotViewModel proot = (ProotViewModel) this.first;
        ConnectionState connState = (ConnectionState) this.second;
        State displaySettingsState = (State) this.third;
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o2;
        int bits = (Integer) o3;
        columnScope.getClass();
        boolean bitsSet = (bits & 0x11) != 16;
        int skipBit = bits & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(bitsSet, skipBit)) {
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // The whole card is full width with padding 24 and 8.
            Modifier paddedModifier = PaddingFactory.padding(SizeConvert.fillMaxWidth(modifierRoot, 1.0F), 24.0F,
                    8.0F);
            // The card is a column node. Its measure policy, locals, key hash and modifier are
            // gathered first, then the node is created while inserting or reused otherwise.
            MeasurePolicy columnPolicy = BoxFactory.measurePolicy(LayoutConstants.arrangementTop,
                    LayoutKeys.start, composer2, 0);
            int columnKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composer2, paddedModifier);
            UiNodeFactory.COMPANION.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.getInserting();
            NodeConstructor layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer2.createNode(layoutNode);
            } else {
                composer2.useNode();
            }
            // The node constructor and setters are held in locals because the header row and the
            // button row below reuse them.
            NodeSetter measurePolicySetter = LayoutKeys.measurePolicySetter;
            NodeUpdater.set(composer2, measurePolicySetter, columnPolicy);
            NodeSetter localMapSetter = LayoutKeys.localMapSetter;
            NodeUpdater.set(composer2, localMapSetter, columnLocalMap);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter keyHashSetter = LayoutKeys.keyHashSetter;
            NodeUpdater.set(composer2, keyHashSetter, columnKeyHashValue);
            NodeUpdater.applyKeyHash(composer2);
            NodeSetter modifierSetter = LayoutKeys.modifierSetter;
            NodeUpdater.set(composer2, modifierSetter, columnModifier);
            ConnType connType = proot.type;
            long windowId = proot.windowId;
            ConnType webType = ConnType.WEB;
            ConnType imageType = ConnType.IMAGE;
            // hasToggle is 1 only for IMAGE and WEB, e.g. WEB gives 1 and APP_WINDOW gives 0. It
            // gates the header's expand button and matches the open button's test further down.
            int hasToggle = connType != imageType && connType != webType ? 0 : 1;
            // Keyed on windowId, so a card reused for another window starts with a new expanded
            // flag. The initial value comes from DefaultStateFactory kind 16, remembered once for
            // this slot.
            Object[] keys = {windowId};
            Object initialFactory = composer2.rememberedValue();
            Object emptyMarker = ComposerCompanion.EMPTY;
            if (initialFactory == emptyMarker) {
                initialFactory = new DefaultStateFactory((byte) 16);
                composer2.updateRememberedValue(initialFactory);
            }
            MutableState expandedState = (MutableState) RuntimeHelpers.rememberSaveable(keys,
                    (NoArgFunction) initialFactory, composer2, 48);
            Modifier rowFill = SizeConvert.fillMaxWidth(modifierRoot, 1.0F);
            VerticalAlignment centerVertically = LayoutKeys.centerVertically;
            // Header row: full width, with children centred vertically.
            MeasurePolicy headerPolicy = LayoutFactory.rowMeasurePolicy(LayoutConstants.arrangementStart,
                    centerVertically, composer2, 48);
            int headerKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier headerModifier = ModifierMaterializer.materialize(composer2, rowFill);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(layoutNode);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, measurePolicySetter, headerPolicy);
            NodeUpdater.set(composer2, localMapSetter, headerLocalMap);
            // Sets the key hash through a helper, in place of the set-then-applyKeyHash pair used
            // for the column.
            KeyHashHelper.setKeyHash(headerKeyHash, composer2, keyHashSetter, composer2);
            NodeUpdater.set(composer2, modifierSetter, headerModifier);
            String displayName = proot.displayName;
            // A null display name becomes the empty string, so text() never receives null.
            String displayNameSafe = displayName == null ? "" : displayName;
            TextStyle titleStyle = TextStyleHolder.of(composer2, TypographyLocals.LOCAL).titleStyle;
            // Weight 1 with fill lets the title take all free width, pushing the icons to the
            // row's end.
            TextComposable.text(displayNameSafe, new LayoutWeightElement(1.0F, true), 0L, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, titleStyle, composer2, 0, 0, 131068);
            // The expand button appears only when hasToggle is 1; the else branch's empty group
            // keeps the group keys distinct between the two cases.
            if (hasToggle != 0) {
                composer2.startReplaceGroup(-1727459019);
                boolean expandedChanged = composer2.changed(expandedState);
                Object toggleAction = composer2.rememberedValue();
                if (expandedChanged || toggleAction == emptyMarker) {
                    // ToggleStateAction byte 2 here and bytes 4 and 3 below are separate
                    // remembered callbacks over the same expandedState, each rebuilt when that
                    // State object changes.
                    toggleAction = new ToggleStateAction(expandedState, (byte) 2);
                    composer2.updateRememberedValue(toggleAction);
                }
                Composables.iconButton((NoArgFunction) toggleAction, null, false, null, null, CommonUi.expandIcon,
                        composer2, 1572864, 62);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1727157265);
                composer2.endReplaceGroup();
            }
            ConnType appWindowType = ConnType.APP_WINDOW;
            // Close icon in the header for every type but APP_WINDOW, using WindowAction byte 3
            // over connState and proot.
            if (connType != appWindowType) {
                composer2.startReplaceGroup(-1727080044);
                boolean closeChanged = composer2.changedInstance(connState) | composer2.changedInstance(proot);
                Object closeAction = composer2.rememberedValue();
                if (closeChanged || closeAction == emptyMarker) {
                    closeAction = new WindowAction(connState, proot, (byte) 3);
                    composer2.updateRememberedValue(closeAction);
                }
                Composables.iconButton((NoArgFunction) closeAction, null, false, null, null, CommonUi.closeIcon,
                        composer2, 1572864, 62);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1726777329);
                composer2.endReplaceGroup();
            }
            // Ends the header row; everything after it is emitted as a further child of the card
            // column.
            composer2.endNode();
            LayoutHelpers.spacer(composer2, SizeConvert.height(modifierRoot, 4.0F));
            // Ordinals 0 to 3 each draw one section. Any higher ordinal throws through
            // unexpectedGroup, so adding a ConnType constant needs a branch here.
            int ordinal = connType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw GraphicsHelpers.unexpectedGroup(composer2, -859583597, false);
                        }
                        composer2.startReplaceGroup(-859575363);
                        // Reading the expanded flag here recomposes this section when it flips.
                        boolean expanded = (Boolean) expandedState.getValue();
                        boolean expandedChanged = composer2.changed(expandedState);
                        Object toggleAction = composer2.rememberedValue();
                        if (expandedChanged || toggleAction == emptyMarker) {
                            toggleAction = new ToggleStateAction(expandedState, (byte) 4);
                            composer2.updateRememberedValue(toggleAction);
                        }
                        Composables.previewSection(proot, expanded, (NoArgFunction) toggleAction, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-876726939);
                        // Looks up the live session for this window. A null result shows only a
                        // text line in place of the section.
                        AppWindowSession session = connState.sessionFor(proot);
                        if (session != null) {
                            composer2.startReplaceGroup(-876619617);
                            // The context comes from the composition locals, so the callbacks that
                            // capture it are rebuilt when a different context instance arrives.
                            Context context = (Context) composer2.consume(AndroidLocals.LOCAL_CONTEXT);
                            String liveViewLabel = StringResources.get(composer2, 2131820869);
                            // A second saveable flag, also keyed on windowId, holds whether the
                            // options are shown. Its initial value comes from EntryLambda kind 2
                            // over proot.
                            Object[] sessionKeys = {windowId};
                            boolean prootChanged = composer2.changedInstance(proot);
                            Object optionsFactory = composer2.rememberedValue();
                            if (prootChanged || optionsFactory == emptyMarker) {
                                optionsFactory = new EntryLambda(proot, (byte) 2);
                                composer2.updateRememberedValue(optionsFactory);
                            }
                            MutableState optionsState = (MutableState) RuntimeHelpers.rememberSaveable(sessionKeys,
                                    (NoArgFunction) optionsFactory, composer2, 0);
                            // The session key is built from windowId and the "app-window:" text.
                            String windowKey = StringConcat.withPrefix(windowId, "app-window:");
                            DisplaySettings displaySettings = (DisplaySettings) displaySettingsState.getValue();
                            boolean optionsShown = (Boolean) optionsState.getValue();
                            boolean optionsChanged = composer2.changed(optionsState);
                            Object optionsSetter = composer2.rememberedValue();
                            if (optionsChanged || optionsSetter == emptyMarker) {
                                // onOptionsChange is a one-argument callback over optionsState,
                                // rebuilt when that State object changes.
                                optionsSetter = new StateSetter(optionsState, (byte) 23);
                                composer2.updateRememberedValue(optionsSetter);
                            }
                            OneArgFunction onOptionsChange = (OneArgFunction) optionsSetter;
                            // Three no-argument callbacks follow, all keyed on connState and
                            // proot, with context added for the third: WindowAction bytes 4 and 5,
                            // then WindowContextAction byte 0.
                            boolean firstChanged = composer2.changedInstance(connState)
                                    | composer2.changedInstance(proot);
                            Object firstAction = composer2.rememberedValue();
                            if (firstChanged || firstAction == emptyMarker) {
                                firstAction = new WindowAction(connState, proot, (byte) 4);
                                composer2.updateRememberedValue(firstAction);
                            }
                            NoArgFunction firstCallback = (NoArgFunction) firstAction;
                            boolean secondChanged = composer2.changedInstance(connState)
                                    | composer2.changedInstance(proot);
                            Object secondAction = composer2.rememberedValue();
                            if (secondChanged || secondAction == emptyMarker) {
                                secondAction = new WindowAction(connState, proot, (byte) 5);
                                composer2.updateRememberedValue(secondAction);
                            }
                            NoArgFunction secondCallback = (NoArgFunction) secondAction;
                            boolean contextChanged = composer2.changedInstance(connState)
                                    | composer2.changedInstance(proot) | composer2.changedInstance(context);
                            Object contextAction = composer2.rememberedValue();
                            if (contextChanged || contextAction == emptyMarker) {
                                contextAction = new WindowContextAction(connState, proot, context, (byte) 0);
                                composer2.updateRememberedValue(contextAction);
                            }
                            NoArgFunction contextCallback = (NoArgFunction) contextAction;
                            // The scale value is read from proot during composition; its change
                            // callback captures proot and connState, not the number.
                            float scale = proot.scale;
                            boolean scaleChanged = composer2.changedInstance(proot) | composer2.changedInstance(connState);
                            Object scaleAction = composer2.rememberedValue();
                            if (scaleChanged || scaleAction == emptyMarker) {
                                scaleAction = new EntryConnectionAction(proot, connState, (byte) 20);
                                composer2.updateRememberedValue(scaleAction);
                            }
                            OneArgFunction onScaleChange = (OneArgFunction) scaleAction;
                            // The label callback also depends on the context and the live-view
                            // string, so a different context or string rebuilds it.
                            boolean labelChanged = composer2.changedInstance(proot) | composer2.changedInstance(connState)
                                    | composer2.changedInstance(context) | composer2.changed(liveViewLabel);
                            Object rememberedLabelAction = composer2.rememberedValue();
                            Object labelAction;
                            // Same remember rule, written the other way round: the slot is reused
                            // only when nothing changed and it does not hold the empty marker.
                            if (!labelChanged && rememberedLabelAction != emptyMarker) {
                                labelAction = rememberedLabelAction;
                            } else {
                                labelAction = new LabeledContextAction(proot, context, liveViewLabel, connState,
                                        (byte) 21);
                                composer2.updateRememberedValue(labelAction);
                            }
                            OneArgFunction onLabelAction = (OneArgFunction) labelAction;
                            // Auto scale is on only when scaleMode equals exactly "auto"; any
                            // other text, e.g. "Auto", counts as off.
                            boolean autoScale = proot.scaleMode.equals("auto");
                            boolean pairChanged = composer2.changedInstance(proot) | composer2.changedInstance(connState);
                            Object pairAction = composer2.rememberedValue();
                            if (pairChanged || pairAction == emptyMarker) {
                                // A two-argument callback over proot and connState,
                                // EntryPairAction byte 16.
                                pairAction = new EntryPairAction(proot, connState, (byte) 16);
                                composer2.updateRememberedValue(pairAction);
                            }
                            Function2 onPairAction = (Function2) pairAction;
                            DisplaySettings defaultSettings = DisplaySettings.DEFAULT;
                            // Every value gathered above goes in by position, so adding a callback
                            // means extending this call and its gathering steps together.
                            Composables.appWindowSection(windowKey, session, displaySettings, optionsShown,
                                    onOptionsChange, firstCallback, secondCallback, contextCallback, scale,
                                    onScaleChange, onLabelAction, autoScale, onPairAction, composer2, 64);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-873861795);
                            // Shown when connState has no session for this window: a single text
                            // line in its own keyed group.
                            TextComposable.text(StringResources.get(composer2, 2131820822), null, 0L, 0L, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                            composer2.endReplaceGroup();
                        }
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(-859577556);
                    // Ordinal 1 draws the output section, with no remembered state of its own
                    // here.
                    Composables.outputSection(proot, composer2, 0);
                    composer2.endReplaceGroup();
                }
            } else {
                composer2.startReplaceGroup(-859585000);
                // Ordinal 0 is a collapsible section. The expanded flag and ToggleStateAction byte
                // 3 drive it, and its content comes from EntryContent kind 13 wrapped as a
                // composable lambda.
                boolean expanded = (Boolean) expandedState.getValue();
                boolean expandedChanged = composer2.changed(expandedState);
                Object toggleAction = composer2.rememberedValue();
                if (expandedChanged || toggleAction == emptyMarker) {
                    toggleAction = new ToggleStateAction(expandedState, (byte) 3);
                    composer2.updateRememberedValue(toggleAction);
                }
                Composables.collapsibleSection(expanded, (NoArgFunction) toggleAction,
                        ComposeHelpers.composableLambda(1491232017, new EntryContent(proot, (byte) 13), composer2),
                        composer2, 384);
                composer2.endReplaceGroup();
            }
            // The button row exists for every type but APP_WINDOW, the same test as the header's
            // close icon.
            if (connType != appWindowType) {
                // Places a 24-unit spacer; the endReplaceGroup at the end of this branch pairs
                // with the group this helper opens, matching the keyed empty group of the else
                // branch.
                SpacingHelper.spacerThenGroup(24.0F, -873370507, composer2, composer2, modifierRoot);
                Modifier buttonRowFill = SizeConvert.fillMaxWidth(modifierRoot, 1.0F);
                BiasAlignment.Horizontal rowEnd = LayoutKeys.rowEnd;
                // Buttons are spaced 12 apart and pushed to the row's end, through a
                // SpacedArrangement built with AlignmentLambda over rowEnd.
                MeasurePolicy buttonRowPolicy = LayoutFactory.rowMeasurePolicy(
                        new SpacedArrangement(12.0F, true, new AlignmentLambda(rowEnd, (byte) 1)), LayoutKeys.top,
                        composer2, 6);
                int buttonRowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                CompositionLocalMap buttonRowLocalMap = composer2.getCurrentCompositionLocalMap();
                Modifier buttonRowModifier = ModifierMaterializer.materialize(composer2, buttonRowFill);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(layoutNode);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, measurePolicySetter, buttonRowPolicy);
                NodeUpdater.set(composer2, localMapSetter, buttonRowLocalMap);
                KeyHashHelper.setKeyHash(buttonRowKeyHash, composer2, keyHashSetter, composer2);
                NodeUpdater.set(composer2, modifierSetter, buttonRowModifier);
                // The open button uses the same IMAGE-or-WEB test as hasToggle. Other types get an
                // empty keyed group, so only the close button shows.
                if (connType != imageType && connType != webType) {
                    composer2.startReplaceGroup(1384330602);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1383586788);
                    // The context is read here so that WindowContextAction byte 1 can capture it;
                    // the callback is rebuilt when connState, proot or the context changes.
                    Context context = (Context) composer2.consume(AndroidLocals.LOCAL_CONTEXT);
                    boolean openChanged = composer2.changedInstance(connState) | composer2.changedInstance(proot)
                            | composer2.changedInstance(context);
                    Object openAction = composer2.rememberedValue();
                    if (openChanged || openAction == emptyMarker) {
                        openAction = new WindowContextAction(connState, proot, context, (byte) 1);
                        composer2.updateRememberedValue(openAction);
                    }
                    Buttons.outlinedButton((NoArgFunction) openAction, null, false, null, null, null, null,
                            CommonUi.openIcon, composer2, 805306368, 510);
                    composer2.endReplaceGroup();
                }
                // The close button is present for every type that reaches this row, with
                // WindowAction byte 2, separate from the header icon's byte 3.
                boolean closeChanged = composer2.changedInstance(connState) | composer2.changedInstance(proot);
                Object closeAction = composer2.rememberedValue();
                if (closeChanged || closeAction == emptyMarker) {
                    closeAction = new WindowAction(connState, proot, (byte) 2);
                    composer2.updateRememberedValue(closeAction);
                }
                Buttons.outlinedButton((NoArgFunction) closeAction, null, false, null, null, null, null,
                        CommonUi.closeLabel, composer2, 805306368, 510);
                // Ends the button row node before its group closes.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-871504245);
                composer2.endReplaceGroup();
            }
            // A 16-unit bottom spacer, after which the card column node opened at the start of the
            // body is closed.
            LayoutHelpers.spacer(composer2, SizeConvert.height(modifierRoot, 16.0F));
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Column body with seven switch rows in fixed order, each given an icon, a title and a
     * subtitle string, the current boolean, and a one-argument callback bound to a
     * SettingsViewModel setter. The first two rows read the States in second and third; the
     * remaining five collect view-model flows here. No call is conditional, so every pass uses the
     * same slots in the same order.
     */
    private final Object renderSettingsCards(Object o, Object o2, Object o3) {
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
        State showDesktopsState = (State) this.second;
        State showLinuxVmState = (State) this.third;
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o2;
        int bits = (Integer) o3;
        columnScope.getClass();
        // Skippable only when the 0x11 bits equal 16; for example, 16 may skip, while 0 or 17
        // always run.
        boolean bitsSet = (bits & 0x11) != 16;
        int skipBit = bits & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(bitsSet, skipBit)) {
            ImageVector desktopIcon = DesktopIcons.desktop();
            String desktopsStr = StringResources.get(composer2, 2131822619);
            String desktopsShowStr = StringResources.get(composer2, 2131822618);
            // Reading the State here makes a change to it recompose this body.
            boolean showDesktopsCurrent = (Boolean) showDesktopsState.getValue();
            boolean desktopsChanged = composer2.changedInstance(settingsViewModel);
            Object desktopCallback = composer2.rememberedValue();
            Object emptyMarker = ComposerCompanion.EMPTY;
            // Rebuilt only when a different view model instance arrives. Across the seven rows the
            // reference bytes run from 19 to 25 in row order.
            if (desktopsChanged || desktopCallback == emptyMarker) {
                BooleanFunctionReference desktopsRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setShowDesktopsCard", "setShowDesktopsCard(Z)V", 0, (byte) 19);
                composer2.updateRememberedValue(desktopsRef);
                desktopCallback = desktopsRef;
            }
            SettingsRows.switchRow(desktopIcon, desktopsStr, desktopsShowStr, showDesktopsCurrent,
                    (OneArgFunction) (ReflectFunction) desktopCallback, composer2, 0);
            // Static cache: built on the first pass that finds null, then reused without redoing
            // the path work.
            ImageVector vmIcon = LaptopIconCache.cached;
            if (vmIcon == null) {
                ImageVectorBuilder vmBuilder = new ImageVectorBuilder("Filled.Laptop", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColor vmBrush = new SolidColor(Colors.BLACK);
                // Outer subpath from (20, 18) round the screen through (22, 6), (4, 4) and (2, 16)
                // to (4, 18), then along the base from (0, 18) down to (0, 20), across to (24, 20)
                // and back up to (20, 18). The second subpath is the 16 by 10 rectangle from (4,
                // 6) to (20, 16).
                PathBuilder screenPath = GraphicsHelpers.pathStartingAt(20.0F, 18.0F);
                screenPath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                screenPath.verticalLineTo(6.0F);
                screenPath.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                screenPath.horizontalLineTo(4.0F);
                screenPath.curveTo(2.9F, 4.0F, 2.0F, 4.9F, 2.0F, 6.0F);
                screenPath.verticalLineToRelative(10.0F);
                screenPath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                screenPath.horizontalLineTo(0.0F);
                screenPath.verticalLineToRelative(2.0F);
                screenPath.horizontalLineToRelative(24.0F);
                screenPath.verticalLineToRelative(-2.0F);
                screenPath.horizontalLineTo(20.0F);
                screenPath.close();
                screenPath.moveTo(4.0F, 6.0F);
                screenPath.horizontalLineToRelative(16.0F);
                screenPath.verticalLineToRelative(10.0F);
                screenPath.horizontalLineTo(4.0F);
                screenPath.verticalLineTo(6.0F);
                screenPath.close();
                ImageVectorBuilder.addPath(vmBuilder, screenPath.nodes, vmBrush);
                vmIcon = vmBuilder.build();
                LaptopIconCache.cached = vmIcon;
            }
            String linuxVmStr = StringResources.get(composer2, 2131822621);
            String linuxVmShowStr = StringResources.get(composer2, 2131822620);
            boolean showLinuxVmCurrent = (Boolean) showLinuxVmState.getValue();
            boolean linuxVmChanged = composer2.changedInstance(settingsViewModel);
            Object linuxVmCallback = composer2.rememberedValue();
            if (linuxVmChanged || linuxVmCallback == emptyMarker) {
                BooleanFunctionReference linuxVmRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setShowLinuxVmCard", "setShowLinuxVmCard(Z)V", 0, (byte) 20);
                composer2.updateRememberedValue(linuxVmRef);
                linuxVmCallback = linuxVmRef;
            }
            SettingsRows.switchRow(vmIcon, linuxVmStr, linuxVmShowStr, showLinuxVmCurrent,
                    (OneArgFunction) (ReflectFunction) linuxVmCallback, composer2, 0);
            // Turns the view model's flow into a State read below, so each new value recomposes
            // this body with the updated switch.
            State usbState = FlowStates.collectAsState(settingsViewModel.usbGuestExposureEnabled, composer2,
                    0);
            ImageVector usbIcon = UsbIcons.usb();
            String usbStr = StringResources.get(composer2, 2131822709);
            String usbShowStr = StringResources.get(composer2, 2131822708);
            boolean usbEnabledCurrent = (Boolean) usbState.getValue();
            boolean usbChanged = composer2.changedInstance(settingsViewModel);
            Object usbCallback = composer2.rememberedValue();
            if (usbChanged || usbCallback == emptyMarker) {
                BooleanFunctionReference usbRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setUsbGuestExposureEnabled", "setUsbGuestExposureEnabled(Z)V", 0,
                        (byte) 21);
                composer2.updateRememberedValue(usbRef);
                usbCallback = usbRef;
            }
            SettingsRows.switchRow(usbIcon, usbStr, usbShowStr, usbEnabledCurrent,
                    (OneArgFunction) (ReflectFunction) usbCallback, composer2, 0);
            State gpsState = FlowStates.collectAsState(settingsViewModel.gpsGuestExposureEnabled, composer2,
                    0);
            // Pin icon, cached the same way. The outer subpath runs from (12, 2) down to the point
            // at (12, 22) and back through (19, 9); the inner subpath from (12, 11.5) traces a
            // circle of radius 2.5 around (12, 9).
            ImageVector gpsIcon = LocationIconCache.cached;
            if (gpsIcon == null) {
                ImageVectorBuilder gpsBuilder = new ImageVectorBuilder("Filled.LocationOn", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColor gpsBrush = new SolidColor(Colors.BLACK);
                PathBuilder pinPath = GraphicsHelpers.pathStartingAt(12.0F, 2.0F);
                pinPath.curveTo(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                pinPath.curveToRelative(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                pinPath.reflectiveCurveToRelative(7.0F, -7.75F, 7.0F, -13.0F);
                pinPath.curveToRelative(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                pinPath.close();
                pinPath.moveTo(12.0F, 11.5F);
                pinPath.curveToRelative(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
                pinPath.reflectiveCurveToRelative(1.12F, -2.5F, 2.5F, -2.5F);
                pinPath.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
                pinPath.reflectiveCurveToRelative(-1.12F, 2.5F, -2.5F, 2.5F);
                pinPath.close();
                ImageVectorBuilder.addPath(gpsBuilder, pinPath.nodes, gpsBrush);
                gpsIcon = gpsBuilder.build();
                LocationIconCache.cached = gpsIcon;
            }
            String gpsStr = StringResources.get(composer2, 2131822384);
            String gpsShowStr = StringResources.get(composer2, 2131822383);
            boolean gpsEnabledCurrent = (Boolean) gpsState.getValue();
            boolean gpsChanged = composer2.changedInstance(settingsViewModel);
            Object gpsCallback = composer2.rememberedValue();
            if (gpsChanged || gpsCallback == emptyMarker) {
                BooleanFunctionReference gpsRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setGpsGuestExposureEnabled", "setGpsGuestExposureEnabled(Z)V", 0,
                        (byte) 22);
                composer2.updateRememberedValue(gpsRef);
                gpsCallback = gpsRef;
            }
            SettingsRows.switchRow(gpsIcon, gpsStr, gpsShowStr, gpsEnabledCurrent,
                    (OneArgFunction) (ReflectFunction) gpsCallback, composer2, 0);
            State notifyState = FlowStates.collectAsState(settingsViewModel.notifyGuestExposureEnabled,
                    composer2, 0);
            // Bell icon, cached the same way. The clapper runs from (12, 22), 4 units wide; the
            // body runs from (18, 16) over the top at (12, 2.5) down to (6, 16), with its base
            // from (4, 19) to (20, 19).
            ImageVector notifyIcon = NotificationsIconCache.cached;
            if (notifyIcon == null) {
                ImageVectorBuilder notifyBuilder = new ImageVectorBuilder("Filled.Notifications", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColor notifyBrush = new SolidColor(Colors.BLACK);
                PathBuilder bellPath = GraphicsHelpers.pathStartingAt(12.0F, 22.0F);
                bellPath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                bellPath.horizontalLineToRelative(-4.0F);
                bellPath.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                bellPath.close();
                bellPath.moveTo(18.0F, 16.0F);
                bellPath.verticalLineToRelative(-5.0F);
                bellPath.curveToRelative(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                bellPath.lineTo(13.5F, 4.0F);
                bellPath.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                bellPath.reflectiveCurveToRelative(-1.5F, 0.67F, -1.5F, 1.5F);
                bellPath.verticalLineToRelative(0.68F);
                bellPath.curveTo(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                bellPath.verticalLineToRelative(5.0F);
                bellPath.lineToRelative(-2.0F, 2.0F);
                bellPath.verticalLineToRelative(1.0F);
                bellPath.horizontalLineToRelative(16.0F);
                bellPath.verticalLineToRelative(-1.0F);
                bellPath.lineToRelative(-2.0F, -2.0F);
                bellPath.close();
                ImageVectorBuilder.addPath(notifyBuilder, bellPath.nodes, notifyBrush);
                notifyIcon = notifyBuilder.build();
                NotificationsIconCache.cached = notifyIcon;
            }
            String notifyStr = StringResources.get(composer2, 2131822513);
            String notifyShowStr = StringResources.get(composer2, 2131822512);
            boolean notifyEnabledCurrent = (Boolean) notifyState.getValue();
            boolean notifyChanged = composer2.changedInstance(settingsViewModel);
            Object notifyCallback = composer2.rememberedValue();
            if (notifyChanged || notifyCallback == emptyMarker) {
                BooleanFunctionReference notifyRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setNotifyGuestExposureEnabled", "setNotifyGuestExposureEnabled(Z)V",
                        0, (byte) 23);
                composer2.updateRememberedValue(notifyRef);
                notifyCallback = notifyRef;
            }
            SettingsRows.switchRow(notifyIcon, notifyStr, notifyShowStr, notifyEnabledCurrent,
                    (OneArgFunction) (ReflectFunction) notifyCallback, composer2, 0);
            // Collected like the other flows; this row's setter reference uses byte 24.
            State tailscaleState = FlowStates.collectAsState(settingsViewModel.tailscaleDiscoveryEnabled,
                    composer2, 0);
            ImageVector tailscaleIcon = NetworkIcons.tailscale();
            String tailscaleStr = StringResources.get(composer2, 2131822645);
            String tailscaleShowStr = StringResources.get(composer2, 2131822644);
            boolean tailscaleEnabledCurrent = (Boolean) tailscaleState.getValue();
            boolean tailscaleChanged = composer2.changedInstance(settingsViewModel);
            Object tailscaleCallback = composer2.rememberedValue();
            if (tailscaleChanged || tailscaleCallback == emptyMarker) {
                BooleanFunctionReference tailscaleRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setTailscaleDiscoveryEnabled", "setTailscaleDiscoveryEnabled(Z)V", 0,
                        (byte) 24);
                composer2.updateRememberedValue(tailscaleRef);
                tailscaleCallback = tailscaleRef;
            }
            SettingsRows.switchRow(tailscaleIcon, tailscaleStr, tailscaleShowStr, tailscaleEnabledCurrent,
                    (OneArgFunction) (ReflectFunction) tailscaleCallback, composer2, 0);
            State audioState = FlowStates.collectAsState(settingsViewModel.audioBridgeEnabled, composer2, 0);
            ImageVector audioIcon = AudioIcons.audio();
            String audioStr = StringResources.get(composer2, 2131822252);
            String audioShowStr = StringResources.get(composer2, 2131822251);
            boolean audioEnabledCurrent = (Boolean) audioState.getValue();
            boolean audioChanged = composer2.changedInstance(settingsViewModel);
            Object audioCallback = composer2.rememberedValue();
            // Assigned straight to the slot variable, with the same rebuild rule as the rows
            // above.
            if (audioChanged || audioCallback == emptyMarker) {
                audioCallback = new BooleanFunctionReference(1, settingsViewModel, SettingsViewModel.class,
                        "setAudioBridgeEnabled", "setAudioBridgeEnabled(Z)V", 0, (byte) 25);
                composer2.updateRememberedValue(audioCallback);
            }
            SettingsRows.switchRow(audioIcon, audioStr, audioShowStr, audioEnabledCurrent,
                    (OneArgFunction) (ReflectFunction) audioCallback, composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Search row body with a ConfigUnion receiver. It emits an outlined text field bound to
     * queryState that takes the free width, an 8-unit spacer, and a filter chip that is selected
     * while searchMode holds GlobMode.REGEX. Edits go through QueryChangeAction and the chip
     * through ModeToggleAction, both over connRepo. The trailing clear button only exists while
     * the query is non-empty.
     */
    private final Object renderSearchField(Object o, Object o2, Object o3) {
        ConnectionRepo connRepo = (ConnectionRepo) this.first;
        State searchMode = (State) this.second;
        State queryState = (State) this.third;
        ConfigUnion configUnion = (ConfigUnion) o;
        Composer composer = (Composer) o2;
        int bits = (Integer) o3;
        // Throws NullPointerException at once if no receiver was passed; it is otherwise not used.
        configUnion.getClass();
        boolean bitsSet = (bits & 0x11) != 16;
        int skipBit = bits & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(bitsSet, skipBit)) {
            ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
            // Full width with padding 8 and 4, followed by a hand-built row node centred
            // vertically.
            Modifier padding = PaddingFactory.padding(SizeConvert.fillMaxWidth(modifierRoot, 1.0F), 8.0F, 4.0F);
            VerticalAlignment centerVertically = LayoutKeys.centerVertically;
            MeasurePolicy rowPolicy = LayoutFactory.rowMeasurePolicy(LayoutConstants.arrangementStart,
                    centerVertically, composer2, 48);
            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composer2, padding);
            UiNodeFactory.COMPANION.getClass();
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, LayoutKeys.measurePolicySetter, rowPolicy);
            NodeUpdater.set(composer2, LayoutKeys.localMapSetter, rowLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composer2, LayoutKeys.keyHashSetter, keyHashValue);
            NodeUpdater.applyKeyHash(composer2);
            NodeUpdater.set(composer2, LayoutKeys.modifierSetter, rowModifier);
            String queryStr = (String) queryState.getValue();
            // Weight 1 with fill lets the field take the row's free width, leaving the chip its
            // natural size.
            LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
            TextStyle bodyStyle = TextStyleHolder.of(composer2, TypographyLocals.LOCAL).bodyStyle;
            ComposableLambda trailingLambda;
            // An empty query gives no trailing lambda at all. For example, "" passes null, while
            // "a" passes the clear button built from ClearQueryButton kind 0.
            if (((String) queryState.getValue()).length() > 0) {
                composer2.startReplaceGroup(1489438730);
                // Built inside its own keyed group, so this composable lambda's slot exists only
                // while the query is non-empty.
                trailingLambda = ComposeHelpers.composableLambda(1151745075, new ClearQueryButton(connRepo, (byte) 0),
                        composer2);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1489761935);
                composer2.endReplaceGroup();
                trailingLambda = null;
            }
            // Text edits go to QueryChangeAction over connRepo, rebuilt only for a new repository
            // instance.
            boolean queryChanged = composer2.changedInstance(connRepo);
            Object queryCallback = composer2.rememberedValue();
            Object emptyMarker = ComposerCompanion.EMPTY;
            if (queryChanged || queryCallback == emptyMarker) {
                queryCallback = new QueryChangeAction(connRepo, (byte) 0);
                composer2.updateRememberedValue(queryCallback);
            }
            // The field's label comes from SearchModeLabel kind 7 over searchMode; the chip below
            // uses kind 8 of the same class.
            TextFields.outlinedTextField(queryStr, (OneArgFunction) queryCallback, weightModifier, false, false,
                    bodyStyle, null,
                    ComposeHelpers.composableLambda(202192693, new SearchModeLabel(searchMode, (byte) 7), composer2),
                    null, trailingLambda, null, false, null, null, null, true, 0, 0, null, null, composer2, 12582912,
                    12582912, 8256856);
            LayoutHelpers.spacer(composer2, SizeConvert.width(modifierRoot, 8.0F));
            // Reference comparison on the enum constant; any other mode leaves the chip
            // unselected.
            boolean regexSelected = (GlobMode) searchMode.getValue() == GlobMode.REGEX;
            // Rebuilt when the connRepo instance or the searchMode State object changes.
            boolean modeChanged = composer2.changedInstance(connRepo) | composer2.changed(searchMode);
            Object regexToggle = composer2.rememberedValue();
            if (modeChanged || regexToggle == emptyMarker) {
                regexToggle = new ModeToggleAction(connRepo, searchMode, (byte) 15);
                composer2.updateRememberedValue(regexToggle);
            }
            Choices.filterChip(regexSelected, (NoArgFunction) regexToggle,
                    ComposeHelpers.composableLambda(10458875, new SearchModeLabel(searchMode, (byte) 8), composer2),
                    null, false, null, null, null, null, composer2, 384, 4088);
            // Closes the row node opened above.
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        // kind is read once. changedBit is 4 and fallback is false; only case 11 and the default
        // read them.
        byte kind = this.kind;
        int changedBit = 4;
        boolean fallback = false;
        switch (kind) {
            // Byte chunk callback for one session, where o is the array, o2 the offset and o3 the
            // length, boxed. Under a per-session lock it appends the slice to that session's
            // OutputBuffer and calls the session's listener, if any. It then forwards the same
            // three values downstream after the lock is released.
            case 0:
                {
                    OutputHub hub = (OutputHub) this.first;
                    String sessionId = (String) this.second;
                    ComposeFunction downstream = (ComposeFunction) this.third;
                    byte[] bytes = (byte[]) o;
                    Integer offsetValue = (Integer) o2;
                    int offset = offsetValue;
                    Integer lengthValue = (Integer) o3;
                    int length = lengthValue;
                    // A null array fails here, before any lock or buffer is created.
                    bytes.getClass();
                    ConcurrentHashMap locks = hub.locks;
                    MapValueFactory lockFactory = new MapValueFactory((byte) 10);
                    // computeIfAbsent yields one lock object per sessionId, made on first use by
                    // MapValueFactory kind 10. Chunks for the same session therefore take turns,
                    // while other sessions use other locks.
                    Object lock = locks.computeIfAbsent(sessionId, new ComputeAdapter(lockFactory, (byte) 0));
                    lock.getClass();
                    synchronized (lock) {
                        sessionId.getClass();
                        ConcurrentHashMap buffers = hub.buffers;
                        MapValueFactory bufferFactory = new MapValueFactory(hub, (byte) 11);
                        // The session's buffer is looked up, or created by MapValueFactory kind 11
                        // over the hub, while the session lock is held.
                        Object buffer = buffers.computeIfAbsent(sessionId, new ComputeAdapter(bufferFactory, (byte) 1));
                        // The append that follows takes offset and length before the array, the
                        // reverse of this callback's argument order.
                        buffer.getClass();
                        ((OutputBuffer) buffer).append(offset, length, bytes);
                        // A session without a listener is still buffered. A listener gets the
                        // caller's array, offset and length as passed in.
                        ComposeFunction listener = (ComposeFunction) hub.listeners.get(sessionId);
                        if (listener != null) {
                            listener.invoke(bytes, offsetValue, lengthValue);
                        }
                    }
                    // Called after the synchronized block ends, so downstream work does not hold
                    // this session's lock.
                    downstream.invoke(bytes, offsetValue, lengthValue);
                    return Unit.INSTANCE;
                }
            // Filter chips in a menu scope. A first chip is selected when selected holds null and
            // is wired to ClearOptionAction kind 8. It is followed by one chip per key and label
            // pair of options, selected when its key equals the current selection.
            case 1:
                {
                    OptionsViewModel viewModel = (OptionsViewModel) this.first;
                    State selected = (State) this.second;
                    State options = (MutableState) this.third;
                    MenuScope menuScope = (MenuScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    Object emptyMarker = ComposerCompanion.EMPTY;
                    menuScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        boolean noneSelected = (String) selected.getValue() == null;
                        boolean viewModelChanged = composer2.changedInstance(viewModel);
                        Object clearAction = composer2.rememberedValue();
                        if (viewModelChanged || clearAction == emptyMarker) {
                            clearAction = new ClearOptionAction(viewModel, (byte) 8);
                            composer2.updateRememberedValue(clearAction);
                        }
                        Choices.filterChip(noneSelected, (NoArgFunction) clearAction,
                                LayoutConstants.defaultOptionLabel, null, false, null, null, null, null, composer2,
                                384, 4088);
                        // Chips follow the list's order, and each iteration's slot is matched by
                        // position. It is keyed on the view model, the selected State and the key,
                        // so a different key at that position gets a new callback.
                        for (KeyValuePair pair : (List<KeyValuePair>) options.getValue()) {
                            String key = (String) pair.key;
                            String label = (String) pair.value;
                            boolean isSelected = CommonUi.areEqual((String) selected.getValue(), key);
                            boolean itemChanged = composer2.changedInstance(viewModel) | composer2.changed(selected)
                                    | composer2.changed(key);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == emptyMarker) {
                                selectAction = new SelectOptionAction(viewModel, key, selected, (byte) 1);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Choices.filterChip(isSelected, (NoArgFunction) selectAction,
                                    ComposeHelpers.composableLambda(-520719315, new OptionLabel(label, (byte) 2),
                                            composer2),
                                    null, false, null, null, null, null, composer2, 384, 4088);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Forwards an element that was not delivered. Unless the captured element is the
            // NO_ELEMENT marker, it calls the handler's onUndelivered with the element and
            // contextRef's context; the arguments only go through casts.
            case 2:
                {
                    Object element = this.first;
                    ChannelHandler handler = (ChannelHandler) this.second;
                    ContextRef contextRef = (ContextRef) this.third;
                    Throwable error = (Throwable) o;
                    ContextElement context = (ContextElement) o3;
                    if (element != ChannelSymbols.NO_ELEMENT) {
                        RuntimeHelpers.callUndelivered(handler.onUndelivered, element, contextRef.context);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Dropdown items from key and label pairs, emitted in the iterable's order.
                    Iterable pairs = (List) this.first;
                    Function2 onSelect = (Function2) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (KeyValuePair pair : (Iterable<KeyValuePair>) pairs) {
                            String key = (String) pair.key;
                            String label = (String) pair.value;
                            ComposableLambda text = ComposeHelpers.composableLambda(-1489703419,
                                    new PairLabel(label, key, (byte) 3), composer2);
                            // Keyed on onSelect, key and label, so a renamed label at the same
                            // position rebuilds its PairSelectAction, which captures all three
                            // along with menuState.
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changed(key)
                                    | composer2.changed(label);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                selectAction = new PairSelectAction(onSelect, key, label, menuState, (byte) 2);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, null, null, false, null,
                                    null, composer2, 6, 508);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Dropdown with a fixed new-item entry first, then one entry per profile in
                    // list order.
                    MutableState selectedState = (MutableState) this.first;
                    ArrayList profiles = (ArrayList) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    Object emptyMarker = ComposerCompanion.EMPTY;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        ComposableLambda newItemLabel = ContainerMenuItems.newItemLabel;
                        // The new-item callback is rebuilt only when the selectedState object
                        // changes; NewItemAction kind 5 captures it and menuState.
                        boolean selectedChanged = composer2.changed(selectedState);
                        Object newItemAction = composer2.rememberedValue();
                        if (selectedChanged || newItemAction == emptyMarker) {
                            newItemAction = new NewItemAction(selectedState, menuState, (byte) 5);
                            composer2.updateRememberedValue(newItemAction);
                        }
                        Menus.dropdownMenuItem(newItemLabel, (NoArgFunction) newItemAction, null, null, null, false,
                                null, null, composer2, 6, 508);
                        for (ConnectionProfile profile : (ArrayList<ConnectionProfile>) profiles) {
                            ComposableLambda text = ComposeHelpers.composableLambda(-154872723,
                                    new ProfileLabel(profile, (byte) 1), composer2);
                            // Keyed on selectedState and the profile instance; ProfileSelectAction
                            // kind 0 captures the profile, selectedState and menuState.
                            boolean itemChanged = composer2.changed(selectedState) | composer2.changedInstance(profile);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == emptyMarker) {
                                selectAction = new ProfileSelectAction(profile, selectedState, menuState, (byte) 0);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, null, null, false, null,
                                    null, composer2, 6, 508);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Profile dialog save, where o is the profile, o2 its settings and o3 a
                    // boolean. Two tasks are launched on the view model's scope: one saves the
                    // profile with its settings, the other applies the boolean to the profile's
                    // id. The dialog is then hidden and the edited profile cleared.
                    ConnectionsViewModel viewModel = (ConnectionsViewModel) this.first;
                    MutableState dialogVisible = (MutableState) this.second;
                    MutableState editing = (MutableState) this.third;
                    ConnectionProfile profile = (ConnectionProfile) o;
                    ProfileSettings settings = (ProfileSettings) o2;
                    boolean booleanValue = (Boolean) o3;
                    profile.getClass();
                    ComposeHelpers.launch(ViewModelHelpers.scopeOf(viewModel), null, null,
                            new SaveProfileTask(viewModel, profile, settings, null), 3);
                    String profileId = profile.id;
                    // The id is null-checked before it is captured by the second task.
                    profileId.getClass();
                    ComposeHelpers.launch(ViewModelHelpers.scopeOf(viewModel), null, null,
                            new SetDefaultTask(viewModel, profileId, booleanValue, null, (byte) 0), 3);
                    dialogVisible.setValue(Boolean.FALSE);
                    editing.setValue(null);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Profile edit callback, where o is a name, o2 a value and o3 a flag.
                    ConnectionsViewModel viewModel = (ConnectionsViewModel) this.first;
                    ConnectionProfile profile = (ConnectionProfile) this.second;
                    MutableState editing = (MutableState) this.third;
                    String name = (String) o;
                    String value = (String) o2;
                    Boolean flag = (Boolean) o3;
                    flag.getClass();
                    value.getClass();
                    // A locked profile passes null in place of the flag; for example, locked true
                    // with flag true still passes null. The trailing 100 goes through unchanged.
                    ConnectionsViewModel.updateProfile(viewModel, profile, value, profile.locked ? null : flag, name,
                            null, null, 100);
                    editing.setValue(null);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // One dropdown entry per PackageFamily constant, in declaration order.
                    OneArgFunction onSelect = (OneArgFunction) this.first;
                    PackageSelection selection = (PackageSelection) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (PackageFamily family : (Iterable<PackageFamily>) PackageFamily.getEntries()) {
                            ComposableLambda text = ComposeHelpers.composableLambda(35673976,
                                    new FamilyLabel(family, (byte) 1), composer2);
                            // Keyed on onSelect, the selection instance and the family's ordinal;
                            // SelectItemAction kind 11 captures the family together with onSelect,
                            // selection and menuState.
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changedInstance(selection)
                                    | composer2.changed(family.ordinal());
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                SelectItemAction action = new SelectItemAction(onSelect, selection, family, menuState,
                                        (byte) 11);
                                composer2.updateRememberedValue(action);
                                selectAction = action;
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, null, null, false, null,
                                    null, composer2, 6, 508);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // One dropdown entry per ModeOption constant; the entry equal to settings.mode
                    // is marked.
                    ModeSettings settings = (ModeSettings) this.first;
                    OneArgFunction onSelect = (OneArgFunction) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (ModeOption option : (Iterable<ModeOption>) ModeOption.ENTRIES) {
                            // Only the constant identical to settings.mode gets the check icon as
                            // its leading icon; every other entry gets null.
                            ComposableLambda leadingIcon = option == settings.mode ? CommonUi.modeCheckIcon : null;
                            ComposableLambda text = ComposeHelpers.composableLambda(-649137872,
                                    new OptionText(option, (byte) 24), composer2);
                            // Keyed on onSelect, the settings instance and the option's ordinal;
                            // SelectItemAction kind 13 captures them with menuState.
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changedInstance(settings)
                                    | composer2.changed(option.ordinal());
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                SelectItemAction action = new SelectItemAction(onSelect, settings, option, menuState,
                                        (byte) 13);
                                composer2.updateRememberedValue(action);
                                selectAction = action;
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, leadingIcon, null, false,
                                    null, null, composer2, 6, 500);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // One dropdown entry per DisplayOption constant, with the check icon on the
                    // entry identical to the captured current option.
                    DisplayOption current = (DisplayOption) this.first;
                    OneArgFunction onSelect = (OneArgFunction) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (DisplayOption option : (Iterable<DisplayOption>) DisplayOption.ENTRIES) {
                            ComposableLambda leadingIcon = option == current ? CommonUi.optionCheckIcon : null;
                            ComposableLambda text = ComposeHelpers.composableLambda(-7758955,
                                    new DisplayOptionLabel(option, (byte) 1), composer2);
                            // Keyed only on onSelect and the option's ordinal, not on current.
                            // SelectOptionAction byte 20 captures menuState, onSelect and the
                            // option.
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changed(option.ordinal());
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                selectAction = new SelectOptionAction((byte) 20, menuState, onSelect, option);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, leadingIcon, null, false,
                                    null, null, composer2, 6, 500);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Same pattern over MirrorRegion: one entry per constant, the captured current
                    // region checked, and SelectOptionAction byte 21 per entry.
                    MirrorRegion current = (MirrorRegion) this.first;
                    OneArgFunction onSelect = (OneArgFunction) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (MirrorRegion region : (Iterable<MirrorRegion>) MirrorRegion.getEntries()) {
                            ComposableLambda leadingIcon = region == current ? CommonUi.regionCheckIcon : null;
                            ComposableLambda text = ComposeHelpers.composableLambda(1401155841,
                                    new RegionLabel(region, (byte) 1), composer2);
                            boolean itemChanged = composer2.changed(onSelect) | composer2.changed(region.ordinal());
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                selectAction = new SelectOptionAction((byte) 21, menuState, onSelect, region);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, leadingIcon, null, false,
                                    null, null, composer2, 6, 500);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Navigation bar body with one item per Tab constant, selected when
                    // selectedTab holds that tab.
                    TabController controller = (TabController) this.first;
                    MutableState selectedTab = (MutableState) this.second;
                    NoArgFunction onTabChange = (NoArgFunction) this.third;
                    RowScope rowScope = (RowScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    rowScope.getClass();
                    // When bits 2 and 4 of the mask are both clear, the row scope's change is
                    // folded in: 2 when changed() reports it unchanged, 4 when it changed.
                    if ((intValue & 6) == 0) {
                        intValue |= !((Composer) composer).changed(rowScope) ? 2 : changedBit;
                    }
                    // Skipping is possible only when the 0x13 bits equal 18. For example, 0x12
                    // (scope unchanged, not forced) may skip, while 0x13 or 0x14 always run.
                    boolean bitsSet = (intValue & 0x13) != 18;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        for (Tab tab : (Iterable<Tab>) Tab.ENTRIES) {
                            boolean isSelected = (Tab) selectedTab.getValue() == tab;
                            // Keyed on the controller instance, the tab's ordinal, the selectedTab
                            // State and onTabChange. SelectItemAction captures the controller, the
                            // tab, onTabChange and selectedTab.
                            boolean itemChanged = composer2.changedInstance(controller)
                                    | composer2.changed(tab.ordinal()) | composer2.changed(selectedTab)
                                    | composer2.changed(onTabChange);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == ComposerCompanion.EMPTY) {
                                selectAction = new SelectItemAction(controller, tab, onTabChange, selectedTab);
                                composer2.updateRememberedValue(selectAction);
                            }
                            // The scope's change bits, intValue & 0xe, are passed on together with
                            // fixed flags. Icon and label come from TabContent kinds 0 and 1.
                            NavigationItems.navigationBarItem(rowScope, isSelected, (NoArgFunction) selectAction,
                                    ComposeHelpers.composableLambda(-1022538136, new TabContent(tab, (byte) 0),
                                            composer2),
                                    null, false,
                                    ComposeHelpers.composableLambda(-1708907989, new TabContent(tab, (byte) 1),
                                            composer2),
                                    false, null, composer2, intValue & 0xe | 0x180c00, 472);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Three sort entries, each targeting one order and closing through menuState.
                    SortOrder current = (SortOrder) this.first;
                    OneArgFunction onSelect = (OneArgFunction) this.second;
                    MutableState menuState = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        SortMenu.sortItem(onSelect, current, menuState, 2131821764, SortOrder.MANUAL, composer2);
                        // The label resource flips with the current order. Current LABEL_DESC
                        // picks 2131821763 and any other order 2131821762, while the target stays
                        // LABEL_ASC either way. The third entry does the same with OLDEST_FIRST
                        // and NEWEST_FIRST.
                        SortMenu.sortItem(onSelect, current, menuState,
                                current == SortOrder.LABEL_DESC ? 2131821763 : 2131821762, SortOrder.LABEL_ASC,
                                composer2);
                        SortMenu.sortItem(onSelect, current, menuState,
                                current == SortOrder.OLDEST_FIRST ? 2131821766 : 2131821765, SortOrder.NEWEST_FIRST,
                                composer2);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    CertificateInfo certificate = (CertificateInfo) this.first;
                    TrustViewModel trustViewModel = (TrustViewModel) this.second;
                    State trustedKinds = (MutableState) this.third;
                    LazyListScope listScope = (LazyListScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    listScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        // True when the trusted-kinds set lacks "ca". For example, a set holding
                        // "ca" gives false and an empty set gives true.
                        boolean caUntrusted = !((Set) trustedKinds.getValue()).contains("ca");
                        boolean viewModelChanged = composer2.changedInstance(trustViewModel);
                        Object trustAction = composer2.rememberedValue();
                        if (viewModelChanged || trustAction == ComposerCompanion.EMPTY) {
                            // TrustAction kind 7 over the trust view model, rebuilt only for a new
                            // instance.
                            trustAction = new TrustAction(trustViewModel, (byte) 7);
                            composer2.updateRememberedValue(trustAction);
                        }
                        TrustComposables.certificateRow(certificate, caUntrusted, (NoArgFunction) trustAction,
                                composer2, 8);
                        MiscUi.divider(null, 0.0F, 0L, composer2, 0, 7);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    NodeSetter modifierSetter = LayoutKeys.modifierSetter;
                    NodeSetter keyHashSetter = LayoutKeys.keyHashSetter;
                    NodeSetter localMapSetter = LayoutKeys.localMapSetter;
                    NodeSetter measurePolicySetter = LayoutKeys.measurePolicySetter;
                    ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                    ProgressInfo progress = (ProgressInfo) this.first;
                    NoArgFunction onStart = (NoArgFunction) this.second;
                    MutableState menuState = (MutableState) this.third;
                    LazyListScope listScope = (LazyListScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    Object emptyMarker = ComposerCompanion.EMPTY;
                    NodeConstructor layoutNode = NodeConstructors.LAYOUT_NODE;
                    listScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        // With progress present, a padded column shows the current-of-total text
                        // and a linear indicator. Without it, a row shows the start button and a
                        // more button. A divider follows in both cases.
                        if (progress != null) {
                            composer2.startReplaceGroup(-1915171226);
                            Modifier padded = PaddingFactory.padding(SizeConvert.fillMaxWidth(modifierRoot, 1.0F),
                                    16.0F, 8.0F);
                            MeasurePolicy columnPolicy = BoxFactory.measurePolicy(LayoutConstants.arrangementTop,
                                    LayoutKeys.start, composer2, 0);
                            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                            Modifier columnModifier = ModifierMaterializer.materialize(composer2, padded);
                            UiNodeFactory.COMPANION.getClass();
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(layoutNode);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, measurePolicySetter, columnPolicy);
                            NodeUpdater.set(composer2, localMapSetter, localMap);
                            NodeUpdater.set(composer2, keyHashSetter, keyHash);
                            NodeUpdater.applyKeyHash(composer2);
                            NodeUpdater.set(composer2, modifierSetter, columnModifier);
                            // current and total are the format resource's two arguments, in that
                            // order.
                            TextComposable.text(
                                    StringResources.format(2131821927, new Object[]{progress.current, progress.total},
                                            composer2),
                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    TextStyleHolder.of(composer2, TypographyLocals.LOCAL).labelStyle, composer2, 0,
                                    0, 131070);
                            boolean progressChanged = composer2.changedInstance(progress);
                            // The indicator reads its value through ProgressFraction kind 20 over
                            // progress, rebuilt when a different progress object arrives.
                            Object fraction = composer2.rememberedValue();
                            if (progressChanged || fraction == emptyMarker) {
                                fraction = new ProgressFraction(progress, (byte) 20);
                                composer2.updateRememberedValue(fraction);
                            }
                            ProgressIndicators.linearProgress((NoArgFunction) fraction,
                                    PaddingFactory.paddingEach(SizeConvert.fillMaxWidth(modifierRoot, 1.0F), 0.0F,
                                            6.0F, 0.0F, 0.0F, 13),
                                    0L, 0L, 0, 0.0F, null, composer2, 48);
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        } else {
                            // Idle branch: a row padded by 8, with children aligned to the top.
                            composer2.startReplaceGroup(-1914582226);
                            Modifier padded = PaddingFactory.paddingHorizontal(modifierRoot, 8.0F, 0.0F, 2);
                            MeasurePolicy rowPolicy = LayoutFactory.rowMeasurePolicy(
                                    LayoutConstants.arrangementStart, LayoutKeys.top, composer2, 0);
                            int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierMaterializer.materialize(composer2, padded);
                            UiNodeFactory.COMPANION.getClass();
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(layoutNode);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, measurePolicySetter, rowPolicy);
                            NodeUpdater.set(composer2, localMapSetter, localMap);
                            NodeUpdater.set(composer2, keyHashSetter, keyHash);
                            NodeUpdater.applyKeyHash(composer2);
                            NodeUpdater.set(composer2, modifierSetter, rowModifier);
                            Buttons.textButton(onStart, null, false, null, null, null, ActionLabels.startLabel,
                                    composer2, 805306368, 510);
                            // Remembered once with no key: MenuStateAction kind 8 over menuState.
                            Object openMenu = composer2.rememberedValue();
                            if (openMenu == emptyMarker) {
                                openMenu = new MenuStateAction(menuState, (byte) 8);
                                composer2.updateRememberedValue(openMenu);
                            }
                            Buttons.textButton((NoArgFunction) openMenu, null, false, null, null, null,
                                    ActionLabels.moreLabel, composer2, 805306374, 510);
                            composer2.endNode();
                            composer2.endReplaceGroup();
                        }
                        // Emitted after either branch, outside their groups.
                        MiscUi.divider(null, 0.0F, 0L, composer2, 0, 7);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    // Terminal output callback. Under the sink's monitor the slice is written to
                    // the sink, and a copy is then posted to the handler as TerminalWriteTask kind
                    // 24 for the emulator.
                    ByteSink sink = (ByteSink) this.first;
                    Handler handler = (Handler) this.second;
                    TerminalEmulator emulator = (TerminalEmulator) this.third;
                    byte[] bytes = (byte[]) o;
                    int offset = (Integer) o2;
                    int length = (Integer) o3;
                    synchronized (sink) {
                        sink.write(offset, length, bytes);
                    }
                    // copy the chunk before handing it to the UI thread
                    byte[] chunk = ArrayHelpers.copyOfRange(bytes, offset, length + offset);
                    // Handler.post queues the task on the handler's thread, and this callback
                    // returns without waiting for it.
                    handler.post(new TerminalWriteTask(emulator, chunk, (byte) 24));
                    return Unit.INSTANCE;
                }
            // Kinds 17, 19 and 21 delegate to the private bodies above; all other cases are
            // written inline.
            case 17:
                return renderWindowRow(o, o2, o3);
            case 18:
                {
                    // Filter chips over plain string values. The first chip is selected when
                    // selected holds null and uses EntryLambda kind 3 over the view model.
                    FilterViewModel viewModel = (FilterViewModel) this.first;
                    State selected = (State) this.second;
                    State values = (MutableState) this.third;
                    MenuScope menuScope = (MenuScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    Object emptyMarker = ComposerCompanion.EMPTY;
                    menuScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        boolean noneSelected = (String) selected.getValue() == null;
                        boolean viewModelChanged = composer2.changedInstance(viewModel);
                        Object clearAction = composer2.rememberedValue();
                        if (viewModelChanged || clearAction == emptyMarker) {
                            clearAction = new EntryLambda(viewModel, (byte) 3);
                            composer2.updateRememberedValue(clearAction);
                        }
                        Choices.filterChip(noneSelected, (NoArgFunction) clearAction, MiscUi.anyOptionLabel, null,
                                false, null, null, null, null, composer2, 384, 4088);
                        // One chip per value in list order, selected when it equals the current
                        // value. SelectValueAction kind 23 is keyed on the view model, the
                        // selected State and the value.
                        for (String value : (List<String>) values.getValue()) {
                            boolean isSelected = CommonUi.areEqual((String) selected.getValue(), value);
                            boolean itemChanged = composer2.changedInstance(viewModel) | composer2.changed(selected)
                                    | composer2.changed(value);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == emptyMarker) {
                                selectAction = new SelectValueAction(viewModel, value, selected, (byte) 23);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Choices.filterChip(isSelected, (NoArgFunction) selectAction,
                                    ComposeHelpers.composableLambda(1291002199, new ValueLabel(value, (byte) 12),
                                            composer2),
                                    null, false, null, null, null, null, composer2, 384, 4088);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                return renderSettingsCards(o, o2, o3);
            case 20:
                {
                    // Device dropdown. The add-device entry comes first, with AddDeviceAction kind
                    // 0 over the view model and menuState.
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
                    MutableState menuState = (MutableState) this.second;
                    State devices = (MutableState) this.third;
                    ColumnScope columnScope = (ColumnScope) o;
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    Object emptyMarker = ComposerCompanion.EMPTY;
                    columnScope.getClass();
                    boolean bitsSet = (intValue & 0x11) != 16;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        ComposableLambda addDeviceLabel = ViewModelHelpers.addDeviceLabel;
                        boolean viewModelChanged = composer2.changedInstance(settingsViewModel);
                        Object addAction = composer2.rememberedValue();
                        if (viewModelChanged || addAction == emptyMarker) {
                            addAction = new AddDeviceAction(settingsViewModel, menuState, (byte) 0);
                            composer2.updateRememberedValue(addAction);
                        }
                        Menus.dropdownMenuItem(addDeviceLabel, (NoArgFunction) addAction, null, null, null, false,
                                null, null, composer2, 6, 508);
                        // One entry per DeviceEntry in list order, labelled by DeviceLabel kind 11
                        // and selected through SelectValueAction kind 26. It is keyed on the view
                        // model and the device instance.
                        for (DeviceEntry device : (List<DeviceEntry>) devices.getValue()) {
                            ComposableLambda text = ComposeHelpers.composableLambda(-1167866649,
                                    new DeviceLabel(device, (byte) 11), composer2);
                            boolean itemChanged = composer2.changedInstance(settingsViewModel)
                                    | composer2.changedInstance(device);
                            Object selectAction = composer2.rememberedValue();
                            if (itemChanged || selectAction == emptyMarker) {
                                selectAction = new SelectValueAction(settingsViewModel, device, menuState, (byte) 26);
                                composer2.updateRememberedValue(selectAction);
                            }
                            Menus.dropdownMenuItem(text, (NoArgFunction) selectAction, null, null, null, false, null,
                                    null, composer2, 6, 508);
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                return renderSearchField(o, o2, o3);
            case 22:
                {
                    // Line assembly. Under the assembler's monitor the chunk is fed in, the
                    // assembled buffer from 0 to its current length is written to the sink, and
                    // the listener is called only when that length is positive.
                    LineAssembler assembler = (LineAssembler) this.first;
                    ByteSink sink = (ByteSink) this.second;
                    OutputListener listener = (OutputListener) this.third;
                    byte[] bytes = (byte[]) o;
                    int offset = (Integer) o2;
                    int length = (Integer) o3;
                    bytes.getClass();
                    synchronized (assembler) {
                        assembler.feed(offset, length, bytes);
                        byte[] buffer = assembler.buffer;
                        // The length is read from the assembler after feed, so the sink gets
                        // whatever feed left there, not the size of this chunk.
                        sink.write(0, assembler.length, buffer);
                        int assembledLength = assembler.length;
                        // A length of zero still reaches the sink write above but skips the
                        // listener.
                        if (assembledLength > 0) {
                            listener.onOutput(assembledLength, assembler.buffer);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Dropdown field body for any kind not named above: a read-only outlined text
                    // field showing the TimeSetting's display text, anchored to the menu box, with
                    // a trailing arrow. The dropdown menu's items come from DropdownItems kind 6
                    // over valueState and expandedState.
                    ModeSelection selection = (ModeSelection) this.first;
                    MutableState valueState = (MutableState) this.second;
                    MutableState expandedState = (MutableState) this.third;
                    DropdownMenuBoxScope boxScope = DropdownMenuBoxScope.of(o);
                    Composer composer = (Composer) o2;
                    int intValue = (Integer) o3;
                    boxScope.getClass();
                    // When bits 2 and 4 are clear, the box scope's change is folded in. Bit 8
                    // picks changedInstance over changed, and the result sets 4 when the scope
                    // changed and 2 when it did not.
                    if ((intValue & 6) == 0) {
                        intValue |= !((intValue & 8) == 0 ? ((Composer) composer).changed(boxScope)
                                : ((Composer) composer).changedInstance(boxScope)) ? 2 : changedBit;
                    }
                    boolean bitsSet = (intValue & 0x13) != 18;
                    int skipBit = intValue & 1;
                    Composer composer2 = (Composer) composer;
                    if (composer2.shouldExecute(bitsSet, skipBit)) {
                        String text = LayoutHelpers.displayText((TimeSetting) valueState.getValue());
                        // The field is enabled only when selection is null.
                        boolean enabled = selection == null;
                        // The anchor's last argument matches enabled: selection == null gives
                        // true, and otherwise fallback, which is false.
                        Modifier anchor = boxScope.menuAnchor(SizeConvert.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F),
                                "PrimaryNotEditable", selection == null ? true : fallback);
                        Object ignoreChange = composer2.rememberedValue();
                        Object emptyMarker = ComposerCompanion.EMPTY;
                        if (ignoreChange == emptyMarker) {
                            // The field's change callback is IgnoreChange kind 20, remembered
                            // once; the shown text comes only from valueState.
                            ignoreChange = new IgnoreChange((byte) 20);
                            composer2.updateRememberedValue(ignoreChange);
                        }
                        TextFields.outlinedTextField(text, (OneArgFunction) ignoreChange, anchor, enabled, true, null,
                                MiscUi.fieldLabel, null, null,
                                ComposeHelpers.composableLambda(1633455175, new DropdownArrow(expandedState, (byte) 22),
                                        composer2),
                                null, false, null, null, null, true, 0, 0, null, null, composer2, 806903856, 12582912,
                                8256928);
                        boolean expanded = (Boolean) expandedState.getValue();
                        // DismissMenuAction kind 12 over expandedState, remembered once with no
                        // key.
                        Object dismissAction = composer2.rememberedValue();
                        if (dismissAction == emptyMarker) {
                            dismissAction = new DismissMenuAction(expandedState, (byte) 12);
                            composer2.updateRememberedValue(dismissAction);
                        }
                        // The last flags combine 6 with the mask's bits shifted left by 3 and
                        // masked to 0x70, e.g. intValue 2 gives 6 | 16 = 22.
                        boxScope.dropdownMenu(expanded, (NoArgFunction) dismissAction, null, null, false, null, 0L,
                                0.0F,
                                ComposeHelpers.composableLambda(1057802912,
                                        new DropdownItems(valueState, expandedState, (byte) 6), composer2),
                                composer2, 48, 6 | intValue << 3 & 0x70);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
