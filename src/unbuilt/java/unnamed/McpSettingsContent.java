package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.ColorScheme;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Holds the arguments for two different composable bodies. The mode field chooses between them,
 * and each constructor fills the same fields with differently typed values. The field names fit
 * neither mode exactly, so read each field through the casts in b, not through its name.
 */
public final class McpSettingsContent implements b03 {
    /**
     * Only the constructors assign this: 0 by the first and 1 by the second. Any value other than
     * 0 takes the default branch in b.
     */
    public final byte mode;
    public final Object agentState;
    public final Object context;
    public final String endpoint;
    public final Object logState;
    public final String token;
    public final Object errorState;
    public final String certPath;
    public final String keyPath;
    public final Object loopbackFlag;
    public final Object wireguardFlag;
    public final Object viewModelState;
    public final r25 expandedFlag;
    public final r25 copiedFlag;
    public final r25 refreshFlag;
    public final Object navController;

    /**
     * Mode 0. viewModelState holds the AccountConfig and navController holds the wz2 callback. The
     * r25 flags land in agentState, context, logState and errorState, and the two ve7 lists go
     * into loopbackFlag and wireguardFlag.
     */
    public McpSettingsContent(Function1 navController, AccountConfig account, r25 expandedFlag, r25 copiedFlag, r25 refreshFlag, r25 agentFlag, r25 contextFlag, r25 logFlag, r25 errorFlag, SnapshotStateList loopbackFlag, SnapshotStateList wireguardFlag, String endpoint, String token, String certPath, String keyPath) {
        this.mode = 0;
        this.expandedFlag = expandedFlag;
        this.endpoint = endpoint;
        this.loopbackFlag = loopbackFlag;
        this.token = token;
        this.wireguardFlag = wireguardFlag;
        this.certPath = certPath;
        this.keyPath = keyPath;
        this.copiedFlag = copiedFlag;
        this.viewModelState = account;
        this.refreshFlag = refreshFlag;
        this.agentState = agentFlag;
        this.context = contextFlag;
        this.logState = logFlag;
        this.navController = navController;
        this.errorState = errorFlag;
    }

    /**
     * Mode 1. loopbackFlag, wireguardFlag, viewModelState and navController are read back as mx7
     * states: agent-enabled, file-read, history marker and consent-required. logState and
     * errorState hold the two nm4 launchers.
     */
    public McpSettingsContent(SettingsViewModel agentState, Context context, String endpoint, nm4 logState, String token, nm4 errorState, String certPath, String keyPath, r25 loopbackFlag, r25 wireguardFlag, r25 viewModelState, r25 expandedFlag, r25 copiedFlag, r25 refreshFlag, r25 navController) {
        this.mode = 1;
        this.agentState = agentState;
        this.context = context;
        this.endpoint = endpoint;
        this.logState = logState;
        this.token = token;
        this.errorState = errorState;
        this.certPath = certPath;
        this.keyPath = keyPath;
        this.loopbackFlag = loopbackFlag;
        this.wireguardFlag = wireguardFlag;
        this.viewModelState = viewModelState;
        this.expandedFlag = expandedFlag;
        this.copiedFlag = copiedFlag;
        this.refreshFlag = refreshFlag;
        this.navController = navController;
    }

    /**
     * Casts every shared field to the type its mode stored and always returns uz8.a. A wrong
     * mode/field pairing fails as a ClassCastException inside the matching branch.
     */
    @Override
    public final Object b(Object scope, Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = uz8.a;
        ix emptySlot = ku0.a;
        Object navController = this.navController;
        Object viewModelState = this.viewModelState;
        Object wireguardFlag = this.wireguardFlag;
        Object loopbackFlag = this.loopbackFlag;
        Object errorState = this.errorState;
        Object logState = this.logState;
        Object context = this.context;
        Object agentState = this.agentState;
        // mode 0 renders the action button, mode 1 the MCP settings entries
        switch (mode) {
            case 0: {
                SnapshotStateList loopbackList = (SnapshotStateList) loopbackFlag;
                SnapshotStateList wireguardList = (SnapshotStateList) wireguardFlag;
                AccountConfig account = (AccountConfig) viewModelState;
                r25 agentFlag = (r25) agentState;
                r25 contextFlag = (r25) context;
                r25 logFlag = (r25) logState;
                Function1 callback = (Function1) navController;
                r25 errorFlag = (r25) errorState;
                // getClass on a null scope throws NullPointerException before any rendering.
                tg6 buttonScope = (tg6) scope;
                Composer composerParam = (Composer) composerArg;
                int changed = (Integer) changedArg;
                buttonScope.getClass();
                // Bits 0 and 4 of changed decide this. For example, 16 & 0x11 = 16 gives false, 17
                // & 0x11 = 17 gives true, and 0 gives true.
                boolean shouldRun = (changed & 0x11) != 16;
                Composer composer = (Composer) composerParam;
                // If U returns false, the branch calls only X and renders nothing.
                if (composer.shouldExecute(shouldRun, changed & 1)) {
                    r25 expandedFlag = this.expandedFlag;
                    boolean expandedChanged = composer.changed(expandedFlag);
                    String endpoint = this.endpoint;
                    // Non-short-circuit | runs every f and h call on each pass. Switching to ||
                    // would skip the later calls once an earlier one returns true.
                    boolean changed1 = expandedChanged | composer.changed(endpoint) | composer.changed(loopbackList);
                    String token = this.token;
                    boolean changed2 = changed1 | composer.changed(token) | composer.changed(wireguardList);
                    String certPath = this.certPath;
                    boolean changed3 = changed2 | composer.changed(certPath);
                    String keyPath = this.keyPath;
                    boolean changed4 = changed3 | composer.changed(keyPath);
                    r25 copiedFlag = this.copiedFlag;
                    boolean changed5 = changed4 | composer.changed(copiedFlag) | composer.changedInstance(account);
                    r25 refreshFlag = this.refreshFlag;
                    // errorFlag is passed to the task but is not among these checks.
                    boolean invalid = changed5 | composer.changed(refreshFlag) | composer.changed(agentFlag) | composer.changed(contextFlag) | composer.changed(logFlag) | composer.changed(callback);
                    Object onClick = composer.rememberedValue();
                    // A new task is built and handed to m0 when any check was true or P yielded
                    // emptySlot. Otherwise the object P yielded is reused as the click handler.
                    if (invalid || onClick == emptySlot) {
                        onClick = new AccountValidationTask(callback, account, expandedFlag, errorFlag, copiedFlag, refreshFlag, agentFlag, contextFlag, logFlag, loopbackList, wireguardList, endpoint, token, certPath, keyPath);
                        composer.updateRememberedValue(onClick);
                    }
                    y30.m((Function0) onClick, null, false, null, null, null, ShapeFactory.defaultShape, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SettingsViewModel viewModel = (SettingsViewModel) agentState;
                Context ctx = (Context) context;
                nm4 certLauncher = (nm4) logState;
                nm4 pkcs12Launcher = (nm4) errorState;
                State agentEnabled = (State) loopbackFlag;
                State fileReadEnabled = (State) wireguardFlag;
                State historyMarker = (State) viewModelState;
                State consentRequired = (State) navController;
                kp0 columnScope = (kp0) scope;
                Composer composerParam = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                // Same bit test as mode 0: (changed & 0x11) == 16 means false.
                boolean shouldRun = (changed & 0x11) != 16;
                int skipBit = changed & 1;
                Composer composer = (Composer) composerParam;
                if (composer.shouldExecute(shouldRun, skipBit)) {
                    ImageVector endpointIcon = z30.u();
                    String endpointTitle = bk7.J(composer, 2131822232);
                    String endpointSummary;
                    // The summary resource follows agentEnabled: 2131822231 when on, 2131822230
                    // when off.
                    if ((Boolean) agentEnabled.getValue()) {
                        endpointSummary = TypefaceCompatUtil.textWithModifier(composer, -1787540194, 2131822231, composer, false);
                    } else {
                        endpointSummary = TypefaceCompatUtil.textWithModifier(composer, -1787442947, 2131822230, composer, false);
                    }
                    boolean endpointChecked = (Boolean) agentEnabled.getValue();
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    SettingsViewModel model;
                    Object endpointToggle;
                    // The endpoint toggle is reused only when h(viewModel) is false and a stored
                    // object exists. Otherwise a ToggleReference bound to
                    // setMcpAgentEndpointEnabled is built and stored.
                    if (!viewModelChanged && remembered != emptySlot) {
                        model = viewModel;
                        endpointToggle = remembered;
                    } else {
                        endpointToggle = new ToggleReference(1, model = viewModel, SettingsViewModel.class, "setMcpAgentEndpointEnabled",
                                "setMcpAgentEndpointEnabled(Z)V", 0, (byte) 2);
                        composer.updateRememberedValue(endpointToggle);
                    }
                    ComposeNetworkUi.ShowLabeledField(endpointIcon, endpointTitle, endpointSummary, endpointChecked, (Function1) (ps3) endpointToggle, composer, 0);
                    // Every entry below, up to the reset action, appears only while agentEnabled
                    // is true. The d0 here is closed by q(false) just before the early return.
                    if ((Boolean) agentEnabled.getValue()) {
                        composer.startReplaceGroup(-1786651796);
                        ImageVector fileReadIcon = z30.u();
                        String fileReadTitle = bk7.J(composer, 2131822235);
                        int fileReadKey;
                        int fileReadRes;
                        if ((Boolean) fileReadEnabled.getValue()) {
                            fileReadKey = -1786630251;
                            fileReadRes = 2131822234;
                        } else {
                            fileReadKey = -1786524076;
                            fileReadRes = 2131822233;
                        }
                        String fileReadSummary = TypefaceCompatUtil.textWithModifier(composer, fileReadKey, fileReadRes, composer, false);
                        boolean fileReadChecked = (Boolean) fileReadEnabled.getValue();
                        // Each ToggleReference below is rebuilt when h(model) is true, so every
                        // toggle stays bound to the current SettingsViewModel. The byte tag
                        // differs per setter: 5 file read, 7 terminal queue, 8 WireGuard, 9 LAN
                        // bind, 3 HTTPS, 4 loopback trust, 6 consent.
                        boolean fileReadInvalid = composer.changedInstance(model);
                        Object fileReadToggle = composer.rememberedValue();
                        if (fileReadInvalid || fileReadToggle == emptySlot) {
                            fileReadToggle = new ToggleReference(1, model, SettingsViewModel.class, "setAgentAllowFileRead", "setAgentAllowFileRead(Z)V", 0,
                                    (byte) 5);
                            composer.updateRememberedValue(fileReadToggle);
                        }
                        ComposeNetworkUi.ShowLabeledField(fileReadIcon, fileReadTitle, fileReadSummary, fileReadChecked, (Function1) (ps3) fileReadToggle, composer, 0);
                        State terminalQueueState = jv3.i(model.resumeTransfers, composer, 0);
                        ImageVector terminalIcon = z30.u();
                        String terminalTitle = bk7.J(composer, 2131822240);
                        int terminalKey;
                        int terminalRes;
                        if ((Boolean) terminalQueueState.getValue()) {
                            terminalKey = -1785728368;
                            terminalRes = 2131822239;
                        } else {
                            terminalKey = -1785617233;
                            terminalRes = 2131822238;
                        }
                        String terminalSummary = TypefaceCompatUtil.textWithModifier(composer, terminalKey, terminalRes, composer, false);
                        boolean terminalChecked = (Boolean) terminalQueueState.getValue();
                        boolean terminalInvalid = composer.changedInstance(model);
                        Object terminalToggle = composer.rememberedValue();
                        if (terminalInvalid || terminalToggle == emptySlot) {
                            terminalToggle = new ToggleReference(1, model, SettingsViewModel.class, "setAgentAllowTerminalInputQueue",
                                    "setAgentAllowTerminalInputQueue(Z)V", 0, (byte) 7);
                            composer.updateRememberedValue(terminalToggle);
                        }
                        ComposeNetworkUi.ShowLabeledField(terminalIcon, terminalTitle, terminalSummary, terminalChecked, (Function1) (ps3) terminalToggle, composer, 0);
                        State profilesState = jv3.i(model.sessionTimeout, composer, 0);
                        State selectedProfileState = jv3.i(model.proxyAddress, composer, 0);
                        Object menuState = composer.rememberedValue();
                        // The menu state is created once with Boolean.FALSE, so the profile menu
                        // starts closed. No change check applies, so later passes keep this same
                        // r25.
                        if (menuState == emptySlot) {
                            menuState = lv3.L(Boolean.FALSE);
                            composer.updateRememberedValue(menuState);
                        }
                        r25 menuExpanded = (r25) menuState;
                        // Picks the first profile for which hp3.q(id, selected value) is true. An
                        // empty list or no match leaves candidate null, and selectedLabel then
                        // becomes null.
                        Iterator iterator = ((List) profilesState.getValue()).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!hp3.q(((ProfileEntry) candidate).id, (String) selectedProfileState.getValue()));
                        ProfileEntry selectedProfile = (ProfileEntry) candidate;
                        String selectedLabel = selectedProfile != null ? selectedProfile.label : null;
                        MeasurePolicy boxPolicy = l80.c(db2.d, false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        yy4 modifierCompanion = yy4.a;
                        Modifier boxModifier = f50.Q(composer, modifierCompanion);
                        du0.J.getClass();
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        Function0 nodeFactory = r34.X;
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        UiNodeSetter setMeasurePolicy = db2.F;
                        ci7.v(composer, setMeasurePolicy, boxPolicy);
                        UiNodeSetter setLocalMap = db2.E;
                        ci7.v(composer, setLocalMap, localMap);
                        Integer hashKey = hashCode;
                        UiNodeSetter setHash = db2.G;
                        ci7.v(composer, setHash, hashKey);
                        ci7.u(composer);
                        UiNodeSetter setModifier = db2.D;
                        ci7.v(composer, setModifier, boxModifier);
                        ImageVector profileIcon = z30.u();
                        String profileTitle = bk7.J(composer, 2131822578);
                        String profileSummary;
                        // Both branches open with d0 and close with q(false) so each path makes
                        // the same calls. A null label leaves profileSummary null, and the
                        // fallback below then applies.
                        if (selectedLabel == null) {
                            composer.startReplaceGroup(1103017957);
                            composer.endReplaceGroup();
                            profileSummary = null;
                        } else {
                            composer.startReplaceGroup(1103017958);
                            profileSummary = bk7.I(2131822576, new Object[]{selectedLabel}, composer);
                            composer.endReplaceGroup();
                        }
                        // Resource 2131822577 is the text used when no profile is selected.
                        if (profileSummary == null) {
                            profileSummary = TypefaceCompatUtil.textWithModifier(composer, -380056954, 2131822577, composer, false);
                        } else {
                            composer.startReplaceGroup(-380061418);
                            composer.endReplaceGroup();
                        }
                        Object openMenu = composer.rememberedValue();
                        if (openMenu == emptySlot) {
                            openMenu = new StateSetterAction(menuExpanded, (byte) 10);
                            composer.updateRememberedValue(openMenu);
                        }
                        ComposeNetworkUi.ShowClickableField(profileIcon, profileTitle, profileSummary, (Function0) openMenu, composer, 3072);
                        // menuExpanded is both the visibility flag passed to fj.a and the state
                        // handed to the menu content through ComposeLambda7.
                        boolean menuOpen = (Boolean) menuExpanded.getValue();
                        Object dismissMenu = composer.rememberedValue();
                        if (dismissMenu == emptySlot) {
                            dismissMenu = new StateSetterAction(menuExpanded, (byte) 13);
                            composer.updateRememberedValue(dismissMenu);
                        }
                        fj.a(menuOpen, (Function0) dismissMenu, null, 0L, null, null, null, 0L, 0.0F,
                                a30.O(1393736578, new ComposeLambda7(model, menuExpanded, profilesState, (byte) 20), composer), composer, 48, 2044);
                        composer.endNode();
                        State statusState = jv3.i(model.defaultProfile, composer, 0);
                        String statusLabel = ((NearCarrierStatus) statusState.getValue()).profileLabel;
                        // The status line is drawn only when profileLabel is non-null. active
                        // selects both the text resource (2131822574 or 2131822575) and the color
                        // (field a or s of the color scheme).
                        if (statusLabel == null) {
                            composer.startReplaceGroup(-1782726081);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1782726080);
                            String statusText;
                            if (((NearCarrierStatus) statusState.getValue()).active) {
                                composer.startReplaceGroup(-740527998);
                                statusText = bk7.I(2131822574, new Object[]{statusLabel}, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-740405920);
                                statusText = bk7.I(2131822575, new Object[]{statusLabel}, composer);
                                composer.endReplaceGroup();
                            }
                            TextStyle statusStyle = TextStyleHolder.of(composer, yw8.a).l;
                            long statusColor;
                            if (((NearCarrierStatus) statusState.getValue()).active) {
                                composer.startReplaceGroup(-740166042);
                                statusColor = ColorValue.of(composer, zo0.a).a;
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-740079459);
                                statusColor = ColorValue.of(composer, zo0.a).s;
                                composer.endReplaceGroup();
                            }
                            gj8.b(statusText, gp3.H(modifierCompanion, 24.0F, 0.0F, 24.0F, 8.0F, 2), statusColor, 0L, null, null, 0L, null, null,
                                    0L, 0, false, 0, 0, statusStyle, composer, 48, 0, 131064);
                            composer.endReplaceGroup();
                        }
                        State wireguardState = jv3.i(model.useProxy, composer, 0);
                        ImageVector wireguardIcon = z30.u();
                        String wireguardTitle = bk7.J(composer, 2131822493);
                        int wireguardKey;
                        int wireguardRes;
                        if ((Boolean) wireguardState.getValue()) {
                            wireguardKey = -1781475881;
                            wireguardRes = 2131822492;
                        } else {
                            wireguardKey = -1781371690;
                            wireguardRes = 2131822491;
                        }
                        String wireguardSummary = TypefaceCompatUtil.textWithModifier(composer, wireguardKey, wireguardRes, composer, false);
                        boolean wireguardChecked = (Boolean) wireguardState.getValue();
                        boolean wireguardInvalid = composer.changedInstance(model);
                        Object wireguardToggle = composer.rememberedValue();
                        if (wireguardInvalid || wireguardToggle == emptySlot) {
                            wireguardToggle = new ToggleReference(1, model, SettingsViewModel.class, "setMcpWireguardEnabled", "setMcpWireguardEnabled(Z)V",
                                    0, (byte) 8);
                            composer.updateRememberedValue(wireguardToggle);
                        }
                        ComposeNetworkUi.ShowLabeledField(wireguardIcon, wireguardTitle, wireguardSummary, wireguardChecked, (Function1) (ps3) wireguardToggle, composer, 0);
                        // The tunnel row appears only when syncModeState holds a value and the
                        // WireGuard toggle is on. Either condition failing sets tunnel to null,
                        // and the d0/q pair below keeps the calls balanced.
                        ConnectionStatus tunnel = (ConnectionStatus) jv3.i(model.syncModeState, composer, 0).getValue();
                        if (tunnel == null || !(Boolean) wireguardState.getValue()) {
                            tunnel = null;
                        }
                        if (tunnel == null) {
                            composer.startReplaceGroup(-1780727015);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1780727014);
                            // The row reuses the node factory and setters from the box above.
                            // Closing takes q(true) for the node and then q(false) for the d0
                            // group.
                            Modifier rowModifier = gp3.H(jb7.e(modifierCompanion, 1.0F), 24.0F, 0.0F, 24.0F, 8.0F, 2);
                            Alignment.Vertical verticalAlignment = db2.m;
                            MeasurePolicy rowPolicy = rg6.a(c26.g, verticalAlignment, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = f50.Q(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ci7.v(composer, setMeasurePolicy, rowPolicy);
                            ci7.v(composer, setLocalMap, rowLocalMap);
                            JsonBuilder.setCompoundHash(rowHash, composer, setHash, composer);
                            ci7.v(composer, setModifier, rowMaterialized);
                            ImageVector warningIcon = ei7.p();
                            ProvidableCompositionLocal colorSchemeLocal = zo0.a;
                            long warningColor = ColorValue.of(composer, colorSchemeLocal).w;
                            hg3.a(warningIcon, null, jb7.m(gp3.H(modifierCompanion, 0.0F, 2.0F, 12.0F, 0.0F, 9), 20.0F), warningColor, composer, 48, 0);
                            // The row text formats tunnel.host and tunnel.port into resource
                            // 2131822490.
                            String tunnelText = bk7.I(2131822490, new Object[]{tunnel.host, tunnel.port}, composer);
                            TextStyle tunnelStyle = TextStyleHolder.of(composer, yw8.a).l;
                            gj8.b(tunnelText, null, ColorValue.of(composer, colorSchemeLocal).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    tunnelStyle, composer, 0, 0, 131066);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        State lanBindState = jv3.i(model.proxyAuthentication, composer, 0);
                        // builds the Filled.Wifi icon once and caches it
                        ImageVector wifiIcon = lg7.c;
                        if (wifiIcon == null) {
                            ph3 iconBuilder = new ph3("Filled.Wifi", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = rn9.a;
                            dg7 fill = new dg7(po0.b);
                            uu path = new uu((byte) 3);
                            path.r(1.0F, 9.0F);
                            path.q(2.0F, 2.0F);
                            path.k(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                            path.q(2.0F, -2.0F);
                            path.j(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                            JsonBuilder.addRect(path, 9.0F, 17.0F, 3.0F, 3.0F);
                            path.q(3.0F, -3.0F);
                            path.k(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                            JsonBuilder.addRect(path, 5.0F, 13.0F, 2.0F, 2.0F);
                            path.k(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                            path.q(2.0F, -2.0F);
                            path.j(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                            path.i();
                            ph3.a(iconBuilder, path.b, fill);
                            wifiIcon = iconBuilder.b();
                            lg7.c = wifiIcon;
                        }
                        String lanBindTitle = bk7.J(composer, 2131822463);
                        int lanBindKey;
                        int lanBindRes;
                        if ((Boolean) lanBindState.getValue()) {
                            lanBindKey = -1779095267;
                            lanBindRes = 2131822462;
                        } else {
                            lanBindKey = -1778997028;
                            lanBindRes = 2131822461;
                        }
                        String lanBindSummary = TypefaceCompatUtil.textWithModifier(composer, lanBindKey, lanBindRes, composer, false);
                        boolean lanBindChecked = (Boolean) lanBindState.getValue();
                        boolean lanBindInvalid = composer.changedInstance(model);
                        Object lanBindToggle = composer.rememberedValue();
                        if (lanBindInvalid || lanBindToggle == emptySlot) {
                            ToggleReference reference = new ToggleReference(1, model, SettingsViewModel.class, "setMcpLanBindEnabled", "setMcpLanBindEnabled(Z)V",
                                    0, (byte) 9);
                            composer.updateRememberedValue(reference);
                            lanBindToggle = reference;
                        }
                        ComposeNetworkUi.ShowLabeledField(wifiIcon, lanBindTitle, lanBindSummary, lanBindChecked, (Function1) (ps3) lanBindToggle, composer, 0);
                        r25 httpsState = jv3.i(model.bandwidthLimited, composer, 0);
                        State httpsUrlState = jv3.i(model.defaultShell, composer, 0);
                        State certState = jv3.i(model.sftpDirectory, composer, 0);
                        Boolean httpsEnabled = (Boolean) httpsState.getValue();
                        // getClass throws NullPointerException if the HTTPS state holds null,
                        // before the value is used as the key below.
                        httpsEnabled.getClass();
                        // The ClientHandler is rebuilt when either the HTTPS state object or the
                        // model changes. httpsEnabled is passed together with it to g0a.n.
                        boolean httpsEffectInvalid = composer.changed(httpsState) | composer.changedInstance(model);
                        Object httpsEffect = composer.rememberedValue();
                        if (httpsEffectInvalid || httpsEffect == emptySlot) {
                            httpsEffect = new ClientHandler(model, httpsState, null, (byte) 18);
                            composer.updateRememberedValue(httpsEffect);
                        }
                        g0a.n(composer, (Function2) httpsEffect, httpsEnabled);
                        String httpsUrl = (String) httpsUrlState.getValue();
                        if (httpsUrl == null) {
                            httpsUrl = "https://127.0.0.1:8750/mcp";
                        }
                        ImageVector httpsIcon = ih7.P();
                        String httpsTitle = bk7.J(composer, 2131822460);
                        String httpsSummary;
                        if ((Boolean) httpsState.getValue()) {
                            composer.startReplaceGroup(-1777965720);
                            httpsSummary = bk7.I(2131822459, new Object[]{httpsUrl}, composer);
                            composer.endReplaceGroup();
                        } else {
                            httpsSummary = TypefaceCompatUtil.textWithModifier(composer, -1777847238, 2131822458, composer, false);
                        }
                        boolean httpsChecked = (Boolean) httpsState.getValue();
                        boolean httpsInvalid = composer.changedInstance(model);
                        Object httpsToggle = composer.rememberedValue();
                        if (httpsInvalid || httpsToggle == emptySlot) {
                            httpsToggle = new ToggleReference(1, model, SettingsViewModel.class, "setMcpHttpsEnabled", "setMcpHttpsEnabled(Z)V", 0,
                                    (byte) 3);
                            composer.updateRememberedValue(httpsToggle);
                        }
                        ComposeNetworkUi.ShowLabeledField(httpsIcon, httpsTitle, httpsSummary, httpsChecked, (Function1) (ps3) httpsToggle, composer, 0);
                        boolean httpsOn = (Boolean) httpsState.getValue();
                        String endpoint = this.endpoint;
                        // The copy-URL, fingerprint and certificate entries appear only while
                        // HTTPS is on. The d0/q pair in the else branch keeps both paths balanced.
                        if (httpsOn) {
                            composer.startReplaceGroup(-1777519227);
                            ImageVector copyUrlIcon = o30.I();
                            String copyUrlTitle = bk7.J(composer, 2131822448);
                            // The copy action captures ctx, httpsUrl and the endpoint field, so it
                            // is rebuilt when any of them changes.
                            boolean copyUrlInvalid = composer.changedInstance(ctx) | composer.changed(httpsUrl) | composer.changed(endpoint);
                            Object copyUrl = composer.rememberedValue();
                            if (copyUrlInvalid || copyUrl == emptySlot) {
                                copyUrl = new CopyToClipboardAction(ctx, httpsUrl, endpoint, (byte) 2);
                                composer.updateRememberedValue(copyUrl);
                            }
                            ComposeNetworkUi.ShowClickableField(copyUrlIcon, copyUrlTitle, httpsUrl, (Function0) copyUrl, composer, 0);
                            CertSummary certSummary = (CertSummary) certState.getValue();
                            // With no certificate summary yet, "…" is shown instead of a
                            // fingerprint.
                            String fingerprint = certSummary != null ? StringUtils.take(23, certSummary.caSha256Fingerprint) : "\u2026";
                            ImageVector fingerprintIcon = q20.z();
                            String fingerprintTitle = bk7.J(composer, 2131822450);
                            String fingerprintSummary = bk7.I(2131822449, new Object[]{fingerprint}, composer);
                            boolean launcherChanged = composer.changedInstance(certLauncher);
                            Object launch = composer.rememberedValue();
                            // The action wraps certLauncher, so it is rebuilt only when the
                            // launcher object changes.
                            if (launcherChanged || launch == emptySlot) {
                                launch = new PickerLauncher(certLauncher, (byte) 6);
                                composer.updateRememberedValue(launch);
                            }
                            ComposeNetworkUi.ShowClickableField(fingerprintIcon, fingerprintTitle, fingerprintSummary, (Function0) launch, composer, 0);
                            CertSummary currentCert = (CertSummary) certState.getValue();
                            boolean customCert;
                            // A null summary yields a null mode, so customCert is false. Only
                            // CertSource.CUSTOM_PKCS12 selects the custom icon and text.
                            if ((currentCert != null ? currentCert.mode : null) == CertSource.CUSTOM_PKCS12) {
                                customCert = true;
                            } else {
                                customCert = false;
                            }
                            ImageVector certIcon = customCert ? oz3.x() : n00.u();
                            String certTitle = bk7.J(composer, 2131822453);
                            String certSummaryText;
                            if (customCert) {
                                composer.startReplaceGroup(-1775863951);
                                CertSummary customSummary = (CertSummary) certState.getValue();
                                // The state is read again here, and an empty subject is used if
                                // that read returns null.
                                certSummaryText = bk7.I(2131822451, new Object[]{customSummary != null ? customSummary.subjectDn : ""}, composer);
                                composer.endReplaceGroup();
                            } else {
                                certSummaryText = TypefaceCompatUtil.textWithModifier(composer, -1775630397, 2131822452, composer, false);
                            }
                            // g(customCert) belongs in the check because ActionTask captures the
                            // flag. Without it, a stale task would keep the old certificate
                            // branch.
                            boolean certChanged = composer.changed(customCert) | composer.changedInstance(model) | composer.changedInstance(ctx);
                            String token = this.token;
                            boolean certInvalid = certChanged | composer.changed(token) | composer.changedInstance(pkcs12Launcher);
                            Object certAction = composer.rememberedValue();
                            if (certInvalid || certAction == emptySlot) {
                                ActionTask task = new ActionTask(customCert, model, pkcs12Launcher, ctx, token);
                                composer.updateRememberedValue(task);
                                certAction = task;
                            }
                            ComposeNetworkUi.ShowClickableField(certIcon, certTitle, certSummaryText, (Function0) certAction, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1775038886);
                            composer.endReplaceGroup();
                        }
                        State trustLoopbackState = jv3.i(model.retryOnFailure, composer, 0);
                        ImageVector trustIcon = c50.w();
                        String trustTitle = bk7.J(composer, 2131822488);
                        int trustKey;
                        int trustRes;
                        if ((Boolean) trustLoopbackState.getValue()) {
                            trustKey = -1774424590;
                            trustRes = 2131822487;
                        } else {
                            trustKey = -1774315439;
                            trustRes = 2131822486;
                        }
                        String trustSummary = TypefaceCompatUtil.textWithModifier(composer, trustKey, trustRes, composer, false);
                        boolean trustChecked = (Boolean) trustLoopbackState.getValue();
                        boolean trustInvalid = composer.changedInstance(model);
                        Object trustToggle = composer.rememberedValue();
                        if (trustInvalid || trustToggle == emptySlot) {
                            ToggleReference reference = new ToggleReference(1, model, SettingsViewModel.class, "setTrustLoopbackMcpClients",
                                    "setTrustLoopbackMcpClients(Z)V", 0, (byte) 4);
                            composer.updateRememberedValue(reference);
                            trustToggle = reference;
                        }
                        ComposeNetworkUi.ShowLabeledField(trustIcon, trustTitle, trustSummary, trustChecked, (Function1) (ps3) trustToggle, composer, 0);
                        // This config text names the loopback port 8730. That is a different port
                        // from the HTTPS default of 8750 above.
                        String clientConfig = f18.E("\n                {\n                  \"mcpServers\": {\n                    \"haven\": {\n                      \"type\": \"http\",\n                      \"url\": \"http://127.0.0.1:8730/mcp\"\n                    }\n                  }\n                }\n            ");
                        ImageVector copyEndpointIcon = o30.I();
                        String copyEndpointTitle = bk7.J(composer, 2131822445);
                        // The click copies this.endpoint, while the summary shows the fixed
                        // loopback URL. Changing one does not change the other.
                        boolean copyEndpointInvalid = composer.changedInstance(ctx) | composer.changed(endpoint);
                        Object copyEndpoint = composer.rememberedValue();
                        if (copyEndpointInvalid || copyEndpoint == emptySlot) {
                            copyEndpoint = new ClipboardAction(ctx, endpoint, (byte) 1);
                            composer.updateRememberedValue(copyEndpoint);
                        }
                        ComposeNetworkUi.ShowClickableField(copyEndpointIcon, copyEndpointTitle, "http://127.0.0.1:8730/mcp", (Function0) copyEndpoint, composer, 384);
                        ImageVector copyConfigIcon = o30.I();
                        String copyConfigTitle = bk7.J(composer, 2131822444);
                        String copyConfigSummary = bk7.J(composer, 2131822443);
                        // The copy action is rebuilt when ctx, the config text or the certPath
                        // field changes.
                        boolean configChanged = composer.changedInstance(ctx) | composer.changed(clientConfig);
                        String certPath = this.certPath;
                        boolean copyConfigInvalid = configChanged | composer.changed(certPath);
                        Object copyConfig = composer.rememberedValue();
                        if (copyConfigInvalid || copyConfig == emptySlot) {
                            copyConfig = new CopyToClipboardAction(ctx, clientConfig, certPath, (byte) 3);
                            composer.updateRememberedValue(copyConfig);
                        }
                        ComposeNetworkUi.ShowClickableField(copyConfigIcon, copyConfigTitle, copyConfigSummary, (Function0) copyConfig, composer, 0);
                        ImageVector configFileIcon = a30.A();
                        String configFileTitle = bk7.J(composer, 2131822464);
                        Object configFileAction = composer.rememberedValue();
                        // No input is captured, so the action is built once and never rebuilt.
                        if (configFileAction == emptySlot) {
                            configFileAction = new CallbackAction((byte) 4);
                            composer.updateRememberedValue(configFileAction);
                        }
                        ComposeNetworkUi.ShowClickableField(configFileIcon, configFileTitle, "~/.config/haven/mcp-servers.json", (Function0) configFileAction, composer, 3456);
                        ImageVector historyIcon = g50.K();
                        String historyTitle;
                        // When historyMarker is true, two spaces and a dot are appended to the
                        // title.
                        if ((Boolean) historyMarker.getValue()) {
                            composer.startReplaceGroup(-1165532026);
                            historyTitle = bk7.J(composer, 2131822225) + "  \u25cf";
                            composer.endReplaceGroup();
                        } else {
                            historyTitle = TypefaceCompatUtil.textWithModifier(composer, -1165528706, 2131822225, composer, false);
                        }
                        String historySummary = bk7.J(composer, 2131822224);
                        Object openHistory = composer.rememberedValue();
                        // These three actions are built only while the slot is empty. Each keeps
                        // the flag field from the instance that first stored it: expandedFlag,
                        // copiedFlag and refreshFlag respectively.
                        if (openHistory == emptySlot) {
                            openHistory = new StateSetterAction(this.expandedFlag, (byte) 14);
                            composer.updateRememberedValue(openHistory);
                        }
                        ComposeNetworkUi.ShowClickableField(historyIcon, historyTitle, historySummary, (Function0) openHistory, composer, 3072);
                        ImageVector copiedIcon = c50.w();
                        String copiedTitle = bk7.J(composer, 2131822529);
                        String copiedSummary = bk7.J(composer, 2131822528);
                        Object openCopied = composer.rememberedValue();
                        if (openCopied == emptySlot) {
                            openCopied = new StateSetterAction(this.copiedFlag, (byte) 11);
                            composer.updateRememberedValue(openCopied);
                        }
                        ComposeNetworkUi.ShowClickableField(copiedIcon, copiedTitle, copiedSummary, (Function0) openCopied, composer, 3072);
                        ImageVector tuneIcon = dh7.o();
                        String tuneTitle = bk7.J(composer, 2131822485);
                        String tuneSummary = bk7.J(composer, 2131822484);
                        Object openTune = composer.rememberedValue();
                        if (openTune == emptySlot) {
                            openTune = new StateSetterAction(this.refreshFlag, (byte) 12);
                            composer.updateRememberedValue(openTune);
                        }
                        ComposeNetworkUi.ShowClickableField(tuneIcon, tuneTitle, tuneSummary, (Function0) openTune, composer, 3072);
                        ImageVector consentIcon = h00.E();
                        String consentTitle = bk7.J(composer, 2131822229);
                        String consentSummary = bk7.J(composer, 2131822228);
                        // Only the check state varies here. Title and summary are fixed resources.
                        boolean consentChecked = (Boolean) consentRequired.getValue();
                        boolean consentInvalid = composer.changedInstance(model);
                        Object consentToggle = composer.rememberedValue();
                        if (consentInvalid || consentToggle == emptySlot) {
                            ToggleReference reference = new ToggleReference(1, model, SettingsViewModel.class, "setRequireAgentConsentForWrites",
                                    "setRequireAgentConsentForWrites(Z)V", 0, (byte) 6);
                            composer.updateRememberedValue(reference);
                            consentToggle = reference;
                        }
                        ComposeNetworkUi.ShowLabeledField(consentIcon, consentTitle, consentSummary, consentChecked, (Function1) (ps3) consentToggle, composer, 0);
                        ImageVector resetIcon = iv3.t();
                        String resetTitle = bk7.J(composer, 2131822237);
                        String resetSummary = bk7.J(composer, 2131822236);
                        // SaveAction captures model, ctx and keyPath, so a change to any of them
                        // rebuilds it.
                        boolean resetChanged = composer.changedInstance(model) | composer.changedInstance(ctx);
                        String keyPath = this.keyPath;
                        boolean resetInvalid = resetChanged | composer.changed(keyPath);
                        Object resetAction = composer.rememberedValue();
                        if (resetInvalid || resetAction == emptySlot) {
                            resetAction = new SaveAction(model, ctx, keyPath, (byte) 0);
                            composer.updateRememberedValue(resetAction);
                        }
                        ComposeNetworkUi.ShowClickableField(resetIcon, resetTitle, resetSummary, (Function0) resetAction, composer, 0);
                        // Closes the d0 opened when agentEnabled was true, then returns without
                        // running the closing pair below.
                        composer.endReplaceGroup();
                        return unit;
                    }
                    // Reached only when agentEnabled is false. This empty d0/q pair stands in for
                    // the skipped entries.
                    composer.startReplaceGroup(-1769970758);
                    composer.endReplaceGroup();
                } else {
                    // Only X runs when U returns false.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
