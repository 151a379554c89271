/*
 * Implements the settings screen's switch cards, the mail top bar actions, the MCP carrier profile
 * menu, a connection row's supporting text and two menu open/close callbacks, all as one function
 * object. The byte kind and the three Object slots are fixed when the object is built. invoke(a,
 * b, c) reads kind to pick one of three composable bodies, which take a scope, a Composer and an
 * Integer changed mask and cast first, second and third to the types they need. invoke(composer,
 * changed) draws the supporting text from the four-argument constructor's layout, and invoke()
 * writes a MutableState. getArity reports which call shape the instance was built for, so the
 * constructor used and the invoke form called must match.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * Partial: kind 19 (the settings screen's cards and guest-exposure switches, a column's
 * content) and kind 15 (the mail tab's top bar actions: refresh, new message and the menu over a
 * folder; reply, reply all, forward and delete over an opened message). The first commit's full class, with its other kinds, waits in src/unbuilt; its kinds
 * join this one when they come in. The four-argument form's kind 4 (the connections row's
 * supporting text) is written for the row.
 */
public final class ComposeLambda7 implements Function3, Function0, Function2, FunctionBase {
    /**
     * Selects the body. In invoke(a, b, c), 15 and 20 have their own branches and every other
     * value, 19 included, falls to the settings cards. invoke() only tests it against 7, and
     * invoke(composer, changed) never reads it.
     */
    public final byte kind;
    /**
     * Payload slots whose types depend on kind and constructor. For example, the settings body
     * casts first to SettingsViewModel and second and third to State, while the supporting-text
     * form holds a boxed Integer session count in first. Nothing checks the fit when the object is
     * built, so a mismatch only shows up as a ClassCastException once invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** 3 for the three-argument form, 0 for the menu callbacks; Kotlin's function-type casts read it. */
    private final int arity;

    /** kind picks the branch in invoke (here only 19). */
    public ComposeLambda7(Object first, Object second, Object third, byte kind) {
        // Gives arity 3, matching invoke(a, b, c), whose bodies cast all three slots to non-null
        // types they expect.
        this(first, second, third, kind, 3);
    }

    /**
     * Every public constructor funnels here, so each instance's arity matches the call shape its
     * constructor serves: 3, 0 or 2.
     */
    private ComposeLambda7(Object first, Object second, Object third, byte kind, int arity) {
        this.arity = arity;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The open (kind 7) and close (kind 8) callbacks of NetworkUtils.ProxyDialog's menu: invoke()
     * sets the menu's expanded state. This form is called with no arguments, so its kinds are its
     * own, apart from the three-argument kinds above.
     */
    public ComposeLambda7(MutableState expandedState, byte kind) {
        // Only first is filled and second and third stay null. Such an instance is only meaningful
        // through invoke(), which reads nothing but first and kind.
        this(expandedState, null, null, kind, 0);
    }

    /**
     * The connections row's supporting text (kind 4): the profile's address with the search
     * query's matches marked, and its open session count. Drawn as a two-argument composable.
     */
    public ComposeLambda7(byte kind, int sessionCount, Object profile, Object query) {
        // The int is boxed into first, the profile goes to second and the query to third.
        // invoke(composer, changed) casts them back in that layout, so swapping these positions
        // would make its casts throw.
        this(sessionCount, profile, query, kind, 2);
    }


    /**
     * Top bar body emitted in a row. It picks a set of icon buttons by the ordinal of the current
     * UiState's status(): ordinals 0 and 1 give the folder actions, 2 gives the opened-message
     * actions, and any other value draws nothing. Each case sits in a replace group with its own
     * key, so moving between cases replaces the whole group and its remembered slots instead of
     * misreading another case's slots.
     */
    private final Object renderSyncStatus(Object o, Object o2, Object o3) {
        MailViewModel viewModel = (MailViewModel) this.first;
        MutableState uiState = (MutableState) this.second;
        MutableState dialogState = (MutableState) this.third;
        RowScope rowScope = (RowScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // Throws NullPointerException at once if no scope was passed; the scope is otherwise not
        // used.
        rowScope.getClass();
        // Only the 0x11 bits count. The result is false only when 0x10 is set and 0x01 is clear,
        // e.g. 16 or 18 give false while 0, 1 or 17 give true. shouldExecute combines it with the
        // low bit and returns false when the composer may skip this body.
        boolean changed = (intValue & 0x11) != 16;
        int skipBit = intValue & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(changed, skipBit)) {
            // Reading uiState here makes this body recompose when the state changes. Each branch
            // below rereads it rather than keeping this first read in a variable.
            int ordinal = ((UiState) uiState.getValue()).status().ordinal();
            Object emptyMarker = ComposerCompanion.EMPTY;
            // Worked case: ordinal 0 or 1 takes the else branch with the folder actions, ordinal 2
            // takes the opened-message actions, and 3 or higher only opens and closes an empty
            // group.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    // The empty group still has its own key, so moving to or from this case swaps
                    // whole groups rather than mismatching remembered slots.
                    composer2.startReplaceGroup(2082989600);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2081236612);
                    // openedMessage may be null. The text then stays empty, and the two text-keyed
                    // callbacks below capture the empty string.
                    MailMessage status = ((UiState) uiState.getValue()).openedMessage;
                    String statusText = "";
                    if (status != null) {
                        composer2.startReplaceGroup(2081309865);
                        Number lastConnectedAt = status.date;
                        // A null date leaves the date part empty. A non-null one is widened to
                        // long and formatted as a java.util.Date, which takes milliseconds since
                        // the epoch, with the shared SimpleDateFormat.
                        if (lastConnectedAt != null) {
                            long epochMs = lastConnectedAt.longValue();
                            statusText = ((SimpleDateFormat) Formatters.get().dateFormat).format(new Date(epochMs));
                            statusText.getClass();
                        }
                        // Replaces the date text with the formatted resource string, with the date
                        // text as the first argument and the message's from field as the second. A
                        // message with no date therefore yields the resource with an empty first
                        // argument.
                        statusText = StringResources.format(2131821905, new Object[]{statusText, status.from},
                                composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(2081618656);
                        composer2.endReplaceGroup();
                    }
                    // Read on every pass of this branch; it keys the third button's callback just
                    // as statusText keys the first two.
                    String details = StringResources.get(composer2, 2131821893);
                    // Each of the four buttons remembers its callback in its own slot, rebuilt
                    // when the view model instance or the captured text changes, so a tap never
                    // acts on older text. Slots are matched by call order, so these four blocks
                    // must keep their order and must not become conditional without a group of
                    // their own.
                    boolean copyChanged = composer2.changedInstance(viewModel) | composer2.changed(statusText);
                    Object copyAction = composer2.rememberedValue();
                    if (copyChanged || copyAction == emptyMarker) {
                        // The trailing byte tells the StatusTextAction instances apart: 0 with the
                        // copy icon here, 1 with share and 2 with info below.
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
                    // Keyed only on the view model, so text changes keep the same clear callback.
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
                // The refresh button needs a non-null account(); without one, an empty group with
                // its own key takes the button's place.
                if (((UiState) uiState.getValue()).account() != null) {
                    composer2.startReplaceGroup(2078784667);
                    boolean refreshChanged = composer2.changedInstance(viewModel);
                    Object refreshRef = composer2.rememberedValue();
                    if (refreshChanged || refreshRef == emptyMarker) {
                        // A bound reference to viewModel.refresh() with arity 0 and its JVM
                        // signature. It stays in the slot until a different view model arrives, so
                        // each pass hands iconButton the same instance.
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
                // The compose button depends on composeTarget, not on account(), so it can appear
                // without refresh or the menu, and the reverse.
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
                // The overflow menu also needs an account. The more button and the dropdown are
                // emitted inside one box layout node that is built by hand below.
                if (((UiState) uiState.getValue()).account() != null) {
                    composer2.startReplaceGroup(2079459413);
                    // Remembered with no key. The expanded flag starts false the first time this
                    // group is composed and keeps its value until the group leaves, e.g. when
                    // account() turns null and the empty group replaces it.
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
                    // The key hash, composition locals and materialized modifier are taken before
                    // the node opens. createNode builds a new layout node while the composer is
                    // inserting, and useNode reuses the existing node on later passes.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer2.useNode();
                    }
                    // The setters run between entering the node and emitting its children: measure
                    // policy, locals, key hash followed by applyKeyHash, and the modifier last.
                    NodeUpdater.set(composer2, LayoutKeys.measurePolicySetter, measurePolicy);
                    NodeUpdater.set(composer2, LayoutKeys.localMapSetter, localMap);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(composer2, LayoutKeys.keyHashSetter, keyHashValue);
                    NodeUpdater.applyKeyHash(composer2);
                    NodeUpdater.set(composer2, LayoutKeys.modifierSetter, modifier);
                    Object openAction = composer2.rememberedValue();
                    if (openAction == emptyMarker) {
                        // The MenuStateAction bytes tell the two uses apart: 15 for the more
                        // button's tap and 20 for the dropdown's dismiss request. Both capture the
                        // same menuExpanded, so button and menu share one flag. Neither callback
                        // is keyed, since menuExpanded itself is fixed for the life of this group.
                        openAction = new MenuStateAction(menuExpanded, (byte) 15);
                        composer2.updateRememberedValue(openAction);
                    }
                    Composables.iconButton((NoArgFunction) openAction, null, false, null, null, MailIcons.moreIcon,
                            composer2, 1572870, 62);
                    // Read during composition, so any write to menuExpanded recomposes this group
                    // and dropdownMenu receives the new value.
                    boolean expanded = (Boolean) menuExpanded.getValue();
                    Object dismissAction = composer2.rememberedValue();
                    if (dismissAction == emptyMarker) {
                        dismissAction = new MenuStateAction(menuExpanded, (byte) 20);
                        composer2.updateRememberedValue(dismissAction);
                    }
                    // The menu entries come from a composable lambda with a fixed integer, backed
                    // by ComposeSlotHost kind 12, which captures the view model, the UI state, the
                    // menu flag and dialogState.
                    Menus.dropdownMenu(expanded, (NoArgFunction) dismissAction, null, 0L, null, null, null, 0L, 0.0F,
                            ComposeHelpers.composableLambda(-1990397622,
                                    new ComposeSlotHost(viewModel, uiState, menuExpanded, dialogState, (byte) 12),
                                    composer2),
                            composer2, 48, 2044);
                    // Pairs with startReusableNode above; a missing or extra endNode would put the
                    // node tree and the group structure out of step.
                    composer2.endNode();
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(2081101762);
                    composer2.endReplaceGroup();
                }
                composer2.endReplaceGroup();
            }
        } else {
            // Taken when shouldExecute returns false: the composer jumps past this group and keeps
            // what the last pass emitted.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Body for every kind but 15 and 20, emitted in a column: seven switch rows in fixed order.
     * Each row gets an icon, a title and a subtitle from string resources, the current boolean,
     * and a one-argument callback bound to a SettingsViewModel setter. The first two rows read the
     * States held in second and third; the other five turn view-model flows into State with
     * collectAsState here. Every remember and collect call runs unconditionally, so each pass uses
     * the same slots in the same order.
     */
    private final Object renderSettingsCards(Object o, Object o2, Object o3) {
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
        State showDesktopsState = (State) this.second;
        State showLinuxVmState = (State) this.third;
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o2;
        int bits = (Integer) o3;
        columnScope.getClass();
        boolean bitsSet = (bits & 0x11) != 16;
        int skipBit = bits & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(bitsSet, skipBit)) {
            ImageVector desktopIcon = DesktopIcons.desktop();
            String desktopsStr = StringResources.get(composer2, 2131822619);
            String desktopsShowStr = StringResources.get(composer2, 2131822618);
            // Reading the State during composition makes a change to it recompose this body with
            // the new switch value.
            boolean showDesktopsCurrent = (Boolean) showDesktopsState.getValue();
            boolean desktopsChanged = composer2.changedInstance(settingsViewModel);
            Object desktopCallback = composer2.rememberedValue();
            Object emptyMarker = ComposerCompanion.EMPTY;
            // Rebuilt only when a different SettingsViewModel instance arrives; otherwise the
            // slot's reference is reused. The seven rows use trailing bytes 19 to 25 in row order.
            if (desktopsChanged || desktopCallback == emptyMarker) {
                // Arity 1 and the signature (Z)V describe setShowDesktopsCard(boolean), so the
                // switch's new value goes straight to that setter.
                BooleanFunctionReference desktopsRef = new BooleanFunctionReference(1, settingsViewModel,
                        SettingsViewModel.class, "setShowDesktopsCard", "setShowDesktopsCard(Z)V", 0, (byte) 19);
                composer2.updateRememberedValue(desktopsRef);
                desktopCallback = desktopsRef;
            }
            SettingsRows.switchRow(desktopIcon, desktopsStr, desktopsShowStr, showDesktopsCurrent,
                    (OneArgFunction) (ReflectFunction) desktopCallback, composer2, 0);
            // Static cache: the first pass that finds null builds the icon, and every later pass
            // reuses the stored ImageVector and skips the path work.
            ImageVector vmIcon = LaptopIconCache.cached;
            if (vmIcon == null) {
                // All four size arguments are 24, matching the 0 to 24 range of the coordinates
                // below.
                ImageVectorBuilder vmBuilder = new ImageVectorBuilder("Filled.Laptop", 24.0F, 24.0F, 24.0F, 24.0F, 0L,
                        0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColorBrush vmBrush = new SolidColorBrush(Colors.BLACK);
                // Outer subpath traced from (20, 18): round the rounded screen through (22, 6),
                // (4, 4) and (2, 16) to (4, 18), out to (0, 18), down to (0, 20), across to (24,
                // 20), up to (24, 18) and back to (20, 18). The second subpath, from (4, 6), is
                // the 16 by 10 rectangle with its far corner at (20, 16).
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
                ImageVectorBuilder.addPath(vmBuilder, screenPath.getNodes(), vmBrush);
                vmIcon = vmBuilder.build();
                // Stored only once build() has returned, so later passes find a finished
                // ImageVector.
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
            // Turns the view model's flow into a State that is read below, so each new value
            // recomposes this body with the updated switch.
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
            // Same lazy cache for the pin. The outer subpath runs from (12, 2) down to the point
            // at (12, 22) and back up through (19, 9). The inner subpath, from (12, 11.5), traces
            // a circle of radius 2.5 around (12, 9).
            ImageVector gpsIcon = LocationIconCache.cached;
            if (gpsIcon == null) {
                ImageVectorBuilder gpsBuilder = new ImageVectorBuilder("Filled.LocationOn", 24.0F, 24.0F, 24.0F, 24.0F,
                        0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColorBrush gpsBrush = new SolidColorBrush(Colors.BLACK);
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
                ImageVectorBuilder.addPath(gpsBuilder, pinPath.getNodes(), gpsBrush);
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
            // Bell icon, cached the same way. The first subpath is the clapper, starting at (12,
            // 22), rising to y 20 and closing, 4 units wide. The second runs from (18, 16) up to
            // the top at (12, 2.5), down the left side to (6, 16), and along the base from (4, 19)
            // to (20, 19).
            ImageVector notifyIcon = NotificationsIconCache.cached;
            if (notifyIcon == null) {
                ImageVectorBuilder notifyBuilder = new ImageVectorBuilder("Filled.Notifications", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidColorBrush notifyBrush = new SolidColorBrush(Colors.BLACK);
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
                ImageVectorBuilder.addPath(notifyBuilder, bellPath.getNodes(), notifyBrush);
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
            // Collected like the other flows; this row's icon comes from NetworkIcons and its
            // setter reference uses byte 24.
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
            if (audioChanged || audioCallback == emptyMarker) {
                // Assigned straight to the slot variable, with the same rebuild rule as the rows
                // above.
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
     * Kind 20: the MCP settings' carrier profile menu (McpSettingsContent), a column's content: the
     * no-carrier entry first, then one entry per SSH profile; a tap stores the choice and closes the menu.
     */
    private final Object renderCarrierMenu(Object o, Object o2, Object o3) {
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.first;
        MutableState menuState = (MutableState) this.second;
        State devices = (State) this.third;
        ColumnScope columnScope = (ColumnScope) o;
        Composer composer = (Composer) o2;
        int intValue = (Integer) o3;
        // The runtime's own empty marker, which rememberedValue() returns for a slot that has not
        // been written yet.
        Object emptyMarker = Composer.Companion.getEmpty();
        columnScope.getClass();
        boolean bitsSet = (intValue & 0x11) != 16;
        int skipBit = intValue & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(bitsSet, skipBit)) {
            // The no-carrier entry always comes first, ahead of one entry per profile.
            Function2 addDeviceLabel = McpSettingsRows.noCarrierLabel;
            // The no-carrier entry's callback depends only on the view model, so it is rebuilt
            // only when a different instance arrives.
            boolean viewModelChanged = composer2.changedInstance(settingsViewModel);
            Object addAction = composer2.rememberedValue();
            if (viewModelChanged || addAction == emptyMarker) {
                addAction = new CarrierChoice(settingsViewModel, null, menuState);
                composer2.updateRememberedValue(addAction);
            }
            ComposeWidgets.dropdownMenuItem(addDeviceLabel, (Function0) addAction, null, null, null, false,
                    null, null, composer2, 6, 508);
            // The profile list is read from State during composition, so a new list recomposes the
            // menu. Entries are emitted in list order, and each position has its own remembered
            // slot.
            for (Object entry : (java.util.List) devices.getValue()) {
                ConnectionProfile device = (ConnectionProfile) entry;
                Function2 text = HostAuthFields.label(device.label);
                // Also keyed on the profile instance, so when a different profile lands at the
                // same position, its entry gets a new CarrierChoice rather than the previous one.
                boolean itemChanged = composer2.changedInstance(settingsViewModel)
                        | composer2.changedInstance(device);
                Object selectAction = composer2.rememberedValue();
                if (itemChanged || selectAction == emptyMarker) {
                    selectAction = new CarrierChoice(settingsViewModel, device, menuState);
                    composer2.updateRememberedValue(selectAction);
                }
                ComposeWidgets.dropdownMenuItem(text, (Function0) selectAction, null, null, null, false, null,
                        null, composer2, 6, 508);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** A carrier menu entry's tap: stores its profile (null: none) as the MCP carrier and closes the menu. */
    private static final class CarrierChoice implements Function0 {
        private final SettingsViewModel model;
        private final ConnectionProfile profile;
        private final MutableState menuState;

        CarrierChoice(SettingsViewModel model, ConnectionProfile profile, MutableState menuState) {
            this.model = model;
            this.profile = profile;
            this.menuState = menuState;
        }

        @Override
        public Object invoke() {
            // profile.id is read at tap time, so it reflects the profile object at that moment; a
            // null profile passes null without reading any id.
            model.setMcpCarrierProfile(profile != null ? profile.id : null);
            // The setter runs before the menu flag is set to false, so the choice reaches the view
            // model within the same tap that closes the menu.
            menuState.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }

    /**
     * Dispatch by kind: 15 and 20 have their own bodies, and any other value draws the settings
     * cards, so an unknown kind never throws here.
     */
    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (this.kind) {
            case 15:
                return renderSyncStatus(o, o2, o3);
            case 20:
                return renderCarrierMenu(o, o2, o3);
            default:
                return renderSettingsCards(o, o2, o3);
        }
    }

    /** The supporting-text form's body (kind 4). */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits count here. The result is false only for 2, e.g. changed 2 lets
        // the composer skip, while 0, 1 or 3 run the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The argument order differs from the field order: profile from second, session count
            // from first, query from third.
            ConnectionRowPartsKt.connectionSupportingText((ConnectionProfile) this.second, (Integer) this.first, (String) this.third, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** The menu callbacks of the two-argument form: kind 7 opens the menu, any other closes it. */
    @Override
    public final Object invoke() {
        ((MutableState) this.first).setValue(this.kind == 7 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Returns the constructor's value unchanged, so a three-argument instance reports 3 even
     * though it also implements Function0 and Function2.
     */
    @Override
    public int getArity() {
        return arity;
    }
}
