package unnamed;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Mode 1 (the settings screen's MCP entries in a column: the agent endpoint switch
 * and, while it is on, the file-read, terminal-queue, WireGuard, LAN, HTTPS, loopback-trust and
 * write-consent switches, the copy entries and the entries that open the audit log, standing
 * policies and tools dialogs through their flags), and mode 0 (the mail rule editor's Save). The
 * carrier profile entry opens its menu of SSH profiles (the choice is stored as the MCP tunnel's
 * carrier), the reset entry sets the agent switches and carrier back. The near carrier's status line is in,
 * over SettingsViewModel.mcpNearCarrier, the WireGuard collision line over mcpWireguardCollision,
 * and the local shell's config-file entry.
 * While HTTPS is on, its entries follow the switch: copy the HTTPS URL, the
 * CA fingerprint (a tap exports the CA through logState's picker) and the certificate (a tap
 * imports a PKCS#12 bundle through errorState's picker, or, with one imported, goes back to the
 * local CA and shows token).
 */
public final class McpSettingsContent implements TernaryFunction {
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
    public final MutableState expandedFlag;
    public final MutableState copiedFlag;
    public final MutableState refreshFlag;
    public final Object navController;

    /**
     * Mode 1. loopbackFlag, wireguardFlag, viewModelState and navController are read back as
     * states: agent-enabled, file-read, history marker and consent-required. endpoint and certPath
     * are the toasts shown after the endpoint and the client config are copied.
     */
    public McpSettingsContent(SettingsViewModel agentState, Context context, String endpoint, ActivityResultLauncher logState, String token, ActivityResultLauncher errorState, String certPath, String keyPath, State loopbackFlag, State wireguardFlag, State viewModelState, MutableState expandedFlag, MutableState copiedFlag, MutableState refreshFlag, State navController) {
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
     * Mode 0 (the mail rule editor's Save, a top bar action): viewModelState holds the rule edited
     * (null: a new one) and navController the callback handed the rule to store. The editor's
     * states land in expandedFlag (the name), errorState (the error shown), copiedFlag, refreshFlag,
     * agentState, context and logState (the combinator, account, folder, stop and notify flags);
     * loopbackFlag and wireguardFlag hold the condition and action rows, endpoint, token, certPath
     * and keyPath the four error texts.
     */
    public McpSettingsContent(Function1 navController, AccountConfig account, MutableState expandedFlag, MutableState copiedFlag, MutableState refreshFlag, MutableState agentFlag, MutableState contextFlag, MutableState logFlag, MutableState errorFlag, SnapshotStateList loopbackFlag, SnapshotStateList wireguardFlag, String endpoint, String token, String certPath, String keyPath) {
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

    @Override
    public final Object b(Object scope, Object composerArg, Object changedArg) {
        if (this.mode == 0) {
            return saveButton(scope, composerArg, changedArg);
        }
        Unit unit = Unit.INSTANCE;
        Object emptySlot = Composer.Companion.getEmpty();
        SettingsViewModel viewModel = (SettingsViewModel) this.agentState;
        Context ctx = (Context) this.context;
        State agentEnabled = (State) this.loopbackFlag;
        State fileReadEnabled = (State) this.wireguardFlag;
        State historyMarker = (State) this.viewModelState;
        State consentRequired = (State) this.navController;
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        boolean shouldRun = (changed & 0x11) != 16;
        if (!composer.shouldExecute(shouldRun, changed & 1)) {
            composer.skipToGroupEnd();
            return unit;
        }
        ImageVector endpointIcon = SettingsIcons.settings();
        String endpointTitle = StringResourceCalls.stringResource(composer, 2131822232);
        // The summary resource follows agentEnabled: 2131822231 when on, 2131822230 when off.
        String endpointSummary = StringResourceCalls.stringResource(composer, (Boolean) agentEnabled.getValue() ? 2131822231 : 2131822230);
        boolean endpointChecked = (Boolean) agentEnabled.getValue();
        Object endpointToggle = composer.rememberedValue();
        if (composer.changedInstance(viewModel) || endpointToggle == emptySlot) {
            endpointToggle = new ToggleReference(1, viewModel, SettingsViewModel.class, "setMcpAgentEndpointEnabled",
                    "setMcpAgentEndpointEnabled(Z)V", 0, (byte) 2);
            composer.updateRememberedValue(endpointToggle);
        }
        ComposeNetworkUi.ShowLabeledField(endpointIcon, endpointTitle, endpointSummary, endpointChecked, (Function1) (KFunction) endpointToggle, composer, 0);
        // Every entry below appears only while agentEnabled is true.
        if (!(Boolean) agentEnabled.getValue()) {
            composer.startReplaceGroup(-1769970758);
            composer.endReplaceGroup();
            return unit;
        }
        composer.startReplaceGroup(-1786651796);
        boolean fileRead = (Boolean) fileReadEnabled.getValue();
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822235, fileRead ? 2131822234 : 2131822233, fileRead, 5);
        boolean terminalQueue = (Boolean) FlowStates.collectAsState((StateFlow) viewModel.getAgentAllowTerminalInputQueue(), composer, 0).getValue();
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822240, terminalQueue ? 2131822239 : 2131822238, terminalQueue, 7);
        // The carrier profile entry: the chosen SSH profile (or none); a tap opens the menu of the SSH
        // profiles (ComposeLambda7 kind 20), whose tap stores the choice. The menu starts closed.
        State profilesState = FlowStates.collectAsState((StateFlow) viewModel.getMcpCarrierProfiles(), composer, 0);
        State selectedProfileState = FlowStates.collectAsState((StateFlow) viewModel.getMcpCarrierProfileId(), composer, 0);
        Object menuState = composer.rememberedValue();
        if (menuState == emptySlot) {
            menuState = MutableStates.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(menuState);
        }
        MutableState menuExpanded = (MutableState) menuState;
        // The first profile whose id is the chosen one; none leaves the label null.
        ConnectionProfile selectedProfile = null;
        for (Object candidate : (List) profilesState.getValue()) {
            if (Objects.equals(((ConnectionProfile) candidate).id, selectedProfileState.getValue())) {
                selectedProfile = (ConnectionProfile) candidate;
                break;
            }
        }
        String selectedLabel = selectedProfile != null ? selectedProfile.label : null;
        // Resource 2131822577 is the text used when no profile is selected.
        String profileSummary = selectedLabel != null ? StringResourceCalls.stringResource(2131822576, new Object[]{selectedLabel}, composer) : StringResourceCalls.stringResource(composer, 2131822577);
        Object openMenu = composer.rememberedValue();
        if (openMenu == emptySlot) {
            openMenu = new StateSetterAction(menuExpanded, (byte) 10);
            composer.updateRememberedValue(openMenu);
        }
        Object dismissMenu = composer.rememberedValue();
        if (dismissMenu == emptySlot) {
            dismissMenu = new StateSetterAction(menuExpanded, (byte) 13);
            composer.updateRememberedValue(dismissMenu);
        }
        McpSettingsRows.carrierMenu(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822578), profileSummary, (Function0) openMenu,
                (Boolean) menuExpanded.getValue(), (Function0) dismissMenu, new ComposeLambda7(viewModel, menuExpanded, profilesState, (byte) 20),
                composer, 0);
        // The near carrier's status line (the profile whose session carries the server): drawn only when
        // it names a profile, its text and colour following active.
        NearCarrierStatus near = (NearCarrierStatus) FlowStates.collectAsState((StateFlow) viewModel.getMcpNearCarrier(), composer, 0).getValue();
        if (near.profileLabel == null) {
            composer.startReplaceGroup(-1782726081);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1782726080);
            McpSettingsRows.statusLine(StringResourceCalls.stringResource(near.active ? 2131822574 : 2131822575, new Object[]{near.profileLabel}, composer), near.active, composer, 0);
            composer.endReplaceGroup();
        }
        boolean wireguard = (Boolean) FlowStates.collectAsState((StateFlow) viewModel.getMcpWireguardEnabled(), composer, 0).getValue();
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822493, wireguard ? 2131822492 : 2131822491, wireguard, 8);
        // The WireGuard collision line shows only while the WireGuard switch is on and the server's
        // registry holds a collision: its two parts, in the error colour under a warning icon.
        WireguardCollision tunnel = (WireguardCollision) FlowStates.collectAsState((StateFlow) viewModel.getMcpWireguardCollision(), composer, 0).getValue();
        if (tunnel == null || !wireguard) {
            composer.startReplaceGroup(-1780727015);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1780727014);
            McpSettingsRows.warningLine(StringResourceCalls.stringResource(2131822490, new Object[]{tunnel.label, tunnel.detail}, composer), composer, 0);
            composer.endReplaceGroup();
        }
        boolean lanBind = (Boolean) FlowStates.collectAsState((StateFlow) viewModel.getMcpLanBindEnabled(), composer, 0).getValue();
        switchRow(composer, viewModel, McpSettingsIcons.wifi(), 2131822463, lanBind ? 2131822462 : 2131822461, lanBind, 9);
        boolean https = (Boolean) FlowStates.collectAsState((StateFlow) viewModel.getMcpHttpsEnabled(), composer, 0).getValue();
        State httpsUrlState = FlowStates.collectAsState((StateFlow) viewModel.getMcpHttpsUrl(), composer, 0);
        State certState = FlowStates.collectAsState((StateFlow) viewModel.getMcpCertSummary(), composer, 0);
        // Keyed on the switch: turning HTTPS on loads the certificate and the endpoint.
        EffectHelpers.launchEffect(https, viewModel, (Function2) viewModel.mcpTlsEffect(https), composer);
        String httpsUrl = (String) httpsUrlState.getValue();
        if (httpsUrl == null) {
            httpsUrl = "https://127.0.0.1:8750/mcp";
        }
        String httpsSummary = https ? StringResourceCalls.stringResource(2131822459, new Object[]{httpsUrl}, composer) : StringResourceCalls.stringResource(composer, 2131822458);
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822460, httpsSummary, https, 3);
        // The copy-URL, fingerprint and certificate entries appear only while HTTPS is on.
        if (https) {
            composer.startReplaceGroup(-1777519227);
            // The copy toast is the endpoint field, as for the plain endpoint.
            Object copyUrl = composer.rememberedValue();
            if (composer.changedInstance(ctx) | composer.changed(httpsUrl) | composer.changed(this.endpoint) || copyUrl == emptySlot) {
                copyUrl = new CopyToClipboardAction(ctx, httpsUrl, this.endpoint, (byte) 2);
                composer.updateRememberedValue(copyUrl);
            }
            ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822448), httpsUrl, (Function0) copyUrl, composer, 0);
            CertSummary certSummary = (CertSummary) certState.getValue();
            // With no certificate summary yet, "\u2026" is shown instead of a fingerprint.
            String fingerprint = certSummary != null ? StringUtils.take(23, certSummary.caSha256Fingerprint) : "\u2026";
            // The fingerprint entry exports the CA through the create-document picker (logState).
            ActionCallbacks certLauncher = (ActionCallbacks) this.logState;
            Object export = composer.rememberedValue();
            if (composer.changedInstance(certLauncher) || export == emptySlot) {
                export = new PickerLauncher(certLauncher, (byte) 6);
                composer.updateRememberedValue(export);
            }
            ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822450),
                    StringResourceCalls.stringResource(2131822449, new Object[]{fingerprint}, composer), (Function0) export, composer, 0);
            // Only CertSource.CUSTOM_PKCS12 selects the imported certificate's text (and the revert).
            boolean customCert = (certSummary != null ? certSummary.mode : null) == CertSource.CUSTOM_PKCS12;
            String certText = customCert ? StringResourceCalls.stringResource(2131822451, new Object[]{certSummary.subjectDn}, composer) : StringResourceCalls.stringResource(composer, 2131822452);
            // The certificate entry imports through the PKCS#12 picker (errorState); token is the revert's toast.
            ActionCallbacks pkcs12Launcher = (ActionCallbacks) this.errorState;
            Object certAction = composer.rememberedValue();
            if (composer.changed(customCert) | composer.changedInstance(viewModel) | composer.changedInstance(ctx)
                    | composer.changed(this.token) | composer.changedInstance(pkcs12Launcher) || certAction == emptySlot) {
                certAction = new ActionTask(customCert, viewModel, pkcs12Launcher, ctx, this.token);
                composer.updateRememberedValue(certAction);
            }
            ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822453), certText, (Function0) certAction, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1775038886);
            composer.endReplaceGroup();
        }
        boolean trustLoopback = (Boolean) FlowStates.collectAsState((StateFlow) viewModel.getTrustLoopbackMcpClients(), composer, 0).getValue();
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822488, trustLoopback ? 2131822487 : 2131822486, trustLoopback, 4);
        // This config text names the loopback port 8730, as the copied endpoint does.
        String clientConfig = "{\n  \"mcpServers\": {\n    \"haven\": {\n      \"type\": \"http\",\n      \"url\": \"http://127.0.0.1:8730/mcp\"\n    }\n  }\n}";
        Object copyEndpoint = composer.rememberedValue();
        if (composer.changedInstance(ctx) | composer.changed(this.endpoint) || copyEndpoint == emptySlot) {
            copyEndpoint = new ClipboardAction(ctx, this.endpoint, (byte) 1);
            composer.updateRememberedValue(copyEndpoint);
        }
        ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822445), "http://127.0.0.1:8730/mcp", (Function0) copyEndpoint, composer, 384);
        String copiedToast = this.certPath;
        Object copyConfig = composer.rememberedValue();
        if (composer.changedInstance(ctx) | composer.changed(copiedToast) || copyConfig == emptySlot) {
            copyConfig = new CopyToClipboardAction(ctx, clientConfig, copiedToast, (byte) 3);
            composer.updateRememberedValue(copyConfig);
        }
        ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822444), StringResourceCalls.stringResource(composer, 2131822443), (Function0) copyConfig, composer, 0);
        // The config file the server's endpoint is written to in the local PRoot shell when MCP is
        // turned on (McpLifecycleContinuation.advertiseToProot), as the shell's home sees it. The
        // first commit's click (CallbackAction kind 4) captures nothing and its body is in no file,
        // so a tap does nothing.
        Object configFileAction = composer.rememberedValue();
        if (configFileAction == emptySlot) {
            configFileAction = (Function0<Unit>) () -> Unit.INSTANCE;
            composer.updateRememberedValue(configFileAction);
        }
        ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822464), "~/.config/haven/mcp-servers.json", (Function0) configFileAction, composer, 3456);
        // When historyMarker is true, two spaces and a dot are appended to the title.
        String historyTitle = (Boolean) historyMarker.getValue() ? StringResourceCalls.stringResource(composer, 2131822225) + "  \u25cf" : StringResourceCalls.stringResource(composer, 2131822225);
        flagRow(composer, SettingsIcons.history(), historyTitle, StringResourceCalls.stringResource(composer, 2131822224), this.expandedFlag, 14);
        flagRow(composer, SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822529), StringResourceCalls.stringResource(composer, 2131822528), this.copiedFlag, 11);
        flagRow(composer, SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822485), StringResourceCalls.stringResource(composer, 2131822484), this.refreshFlag, 12);
        boolean consent = (Boolean) consentRequired.getValue();
        switchRow(composer, viewModel, SettingsIcons.settings(), 2131822229, StringResourceCalls.stringResource(composer, 2131822228), consent, 6);
        // The reset entry (SaveAction kind 0): the section's agent switches and carrier back to their
        // defaults, then keyPath's toast.
        String keyPath = this.keyPath;
        Object resetAction = composer.rememberedValue();
        if (composer.changedInstance(viewModel) | composer.changedInstance(ctx) | composer.changed(keyPath) || resetAction == emptySlot) {
            resetAction = new SaveAction(viewModel, ctx, keyPath, (byte) 0);
            composer.updateRememberedValue(resetAction);
        }
        ComposeNetworkUi.showTitledSection(SettingsIcons.settings(), StringResourceCalls.stringResource(composer, 2131822237), StringResourceCalls.stringResource(composer, 2131822236), (Function0) resetAction, composer, 0);
        composer.endReplaceGroup();
        return unit;
    }

    private static void switchRow(Composer composer, SettingsViewModel model, ImageVector icon, int title, int summary, boolean checked, int setter) {
        switchRow(composer, model, icon, title, StringResourceCalls.stringResource(composer, summary), checked, setter);
    }

    /** A switch row whose flip goes to the view model's setter of tag setter (ToggleReference's kinds). */
    private static void switchRow(Composer composer, SettingsViewModel model, ImageVector icon, int title, String summary, boolean checked, int setter) {
        Object toggle = composer.rememberedValue();
        if (composer.changedInstance(model) || toggle == Composer.Companion.getEmpty()) {
            String name = SETTERS[setter - 3];
            toggle = new ToggleReference(1, model, SettingsViewModel.class, name, name + "(Z)V", 0, (byte) setter);
            composer.updateRememberedValue(toggle);
        }
        ComposeNetworkUi.ShowLabeledField(icon, StringResourceCalls.stringResource(composer, title), summary, checked, (Function1) (KFunction) toggle, composer, 0);
    }

    /** The setters of ToggleReference's kinds 3 to 9, in kind order. */
    private static final String[] SETTERS = {"setMcpHttpsEnabled", "setTrustLoopbackMcpClients", "setAgentAllowFileRead",
            "setRequireAgentConsentForWrites", "setAgentAllowTerminalInputQueue", "setMcpWireguardEnabled", "setMcpLanBindEnabled"};

    /** An entry that raises flag (its dialog's) through StateSetterAction of kind; the action is built once, on the flag it first got. */
    private static void flagRow(Composer composer, ImageVector icon, String title, String summary, MutableState flag, int kind) {
        Object open = composer.rememberedValue();
        if (open == Composer.Companion.getEmpty()) {
            open = new StateSetterAction(flag, (byte) kind);
            composer.updateRememberedValue(open);
        }
        ComposeNetworkUi.showTitledSection(icon, title, summary, (Function0) open, composer, 3072);
    }

    /** Mode 0: the rule editor's Save button, whose click checks and builds the rule (AccountValidationTask state 0). */
    private Object saveButton(Object scope, Object composerArg, Object changedArg) {
        Object navController = this.navController;
        Object viewModelState = this.viewModelState;
        Object wireguardFlag = this.wireguardFlag;
        Object loopbackFlag = this.loopbackFlag;
        Object errorState = this.errorState;
        Object logState = this.logState;
        Object context = this.context;
        Object agentState = this.agentState;
        Unit unit = Unit.INSTANCE;
        Object emptySlot = Composer.Companion.getEmpty();
        SnapshotStateList loopbackList = (SnapshotStateList) loopbackFlag;
        SnapshotStateList wireguardList = (SnapshotStateList) wireguardFlag;
        AccountConfig account = (AccountConfig) viewModelState;
        MutableState agentFlag = (MutableState) agentState;
        MutableState contextFlag = (MutableState) context;
        MutableState logFlag = (MutableState) logState;
        Function1 callback = (Function1) navController;
        MutableState errorFlag = (MutableState) errorState;
        // getClass on a null scope throws NullPointerException before any rendering.
        RowScope buttonScope = (RowScope) scope;
        Composer composerParam = (Composer) composerArg;
        int changed = (Integer) changedArg;
        buttonScope.getClass();
        // Bits 0 and 4 of changed decide this. For example, 16 & 0x11 = 16 gives false, 17
        // & 0x11 = 17 gives true, and 0 gives true.
        boolean shouldRun = (changed & 0x11) != 16;
        Composer composer = (Composer) composerParam;
        // If U returns false, the branch calls only X and renders nothing.
        if (composer.shouldExecute(shouldRun, changed & 1)) {
            MutableState expandedFlag = this.expandedFlag;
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
            MutableState copiedFlag = this.copiedFlag;
            boolean changed5 = changed4 | composer.changed(copiedFlag) | composer.changedInstance(account);
            MutableState refreshFlag = this.refreshFlag;
            // errorFlag is passed to the task but is not among these checks.
            boolean invalid = changed5 | composer.changed(refreshFlag) | composer.changed(agentFlag) | composer.changed(contextFlag) | composer.changed(logFlag) | composer.changed(callback);
            Object onClick = composer.rememberedValue();
            // A new task is built and handed to m0 when any check was true or P yielded
            // emptySlot. Otherwise the object P yielded is reused as the click handler.
            if (invalid || onClick == emptySlot) {
                onClick = new AccountValidationTask(callback, account, expandedFlag, errorFlag, copiedFlag, refreshFlag, agentFlag, contextFlag, logFlag, loopbackList, wireguardList, endpoint, token, certPath, keyPath);
                composer.updateRememberedValue(onClick);
            }
            ContextsKt.Surface((Function0) onClick, null, false, null, null, null, MailRulesScreens.saveLabel, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
