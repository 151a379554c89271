package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The Settings page of the pager (PageContentLambda's case 7, SettingsScreen.actionPage), until the
 * first commit's settings screen builds (its list is nowhere): one scrolling column of the built
 * sections over [SettingsViewModel] from the view-model factory: [ComposeSettingsScreen] (theme,
 * terminal colours, text, font, export and import, language), the logging section
 * ([SettingsScreenContent] kind 4), the desktop section (kind 3), the keyboard and app sections
 * ([SettingsScreenContent3] variants 4 and 5) and the MCP entries
 * ([McpSettingsContent] mode 1), then the tunnel list ([SettingsScreenContent3] variant 2, over
 * [VpnProfileEditor] from the view-model factory) under a Tunnels header. The font row's picker stores the picked file's path; the MCP
 * certificate rows' pickers export the CA certificate and import a PKCS#12 bundle. The flags the
 * rows raise for their dialogs are held here; the theme and ambiguous-width rows' flags open their
 * choice dialogs (a tap stores the choice), the export and import rows' a document picker whose file
 * the settings are written to or read from, the agent activity row's the agent audit log, the
 * View connection log row's the connection log (each entry's Share sends its text); the
 * opacity, font size and columns rows' a slider and the scrollback row's a list of line counts (OK
 * stores the answer), the language row's the list of languages (a tap applies one); the terminal
 * colour scheme rows' the scheme choices (a tap stores the pick); the keyboard layout row's the key
 * bar editor (Save stores the key bar's rows and custom keys); the keyboard mode row's the four
 * modes (a tap stores the mode), the custom keyboard flags row's a switch of each IME flag, the
 * timeout row's a list of minute counts (OK stores it), the Reorder row's the window's screens, each
 * moved up or down and those that can be hidden set to Auto, Show or Hide (OK stores their order and visibility); a tunnel's Edit its form (TunnelEditForm), its Port forwards its forwards, each with its Remove,
 * and a form adding one, its Delete a confirmation that deletes it; a keystore warning's Reset wipes
 * that keystore (KeystoreTask modes 3 and 4); the others' dialogs wait with the screen. The flag and its clearing
 * action that PageContentLambda passes are not read: no code of the first commit shows what they open.
 */
object SettingsScreen {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun actionPage(flag: Boolean, clearFlag: ValueProducer?, modifier: Modifier = Modifier) {
        val vm: SettingsViewModel = viewModel()
        val context = LocalContext.current
        val picked = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) vm.viewModelScope.launch { vm.readFromUri(uri)?.let { vm.setBackupDirectory(it) } }
        }
        val picker = remember(picked) { ActionCallbacks(picked as ActivityResultLauncher<Any>) }
        // collectAsState's state is a MutableState at run time (produceState's), as the sections take it.
        val theme = vm.themeMode.collectAsState() as MutableState<Any>
        val autoSwitch = vm.terminalAutoSwitchScheme.collectAsState() as MutableState<Any>
        val palette = vm.terminalApplySchemePalette.collectAsState() as MutableState<Any>
        val fontSize = vm.fontSize.collectAsState() as MutableState<Any>
        val columns = vm.gridColumns.collectAsState() as MutableState<Any>
        val scrollback = vm.historyLength.collectAsState() as MutableState<Any>
        val light = vm.terminalLightColorScheme.collectAsState() as MutableState<Any>
        val dark = vm.terminalDarkColorScheme.collectAsState() as MutableState<Any>
        val single = vm.terminalColorScheme.collectAsState() as MutableState<Any>
        val opacity = vm.terminalOpacity.collectAsState() as MutableState<Any>
        val dialogs = remember { List(18) { mutableStateOf<Any>(false) } }
        val screen = remember(vm, picker) {
            ComposeSettingsScreen(vm, theme, dialogs[0], dialogs[1], autoSwitch, light, dialogs[2], dark, dialogs[3],
                single, dialogs[4], palette, opacity, dialogs[5], fontSize, dialogs[6], columns, dialogs[7], dialogs[8],
                scrollback, dialogs[9], picker, context, context.filesDir.path, dialogs[10], dialogs[11], dialogs[12])
        }
        // The RDP client is part of this app, so its options are offered.
        val rdpOffered = EnvironmentInfo { true }
        val logging = vm.connectionLoggingEnabled.collectAsState()
        val progressive = vm.rdpProgressiveUpgrade.collectAsState()
        val avc = vm.rdpAvcEnabled.collectAsState()
        val verbose = vm.verboseLoggingEnabled.collectAsState()
        val loggingSection = remember(vm) {
            SettingsScreenContent(vm, rdpOffered, logging, progressive, avc, dialogs[13],
                dialogs[14], verbose)
        }
        val mode = vm.connectionMode.collectAsState()
        val longPress = vm.rightClickAction.collectAsState()
        val twoFinger = vm.middleClickAction.collectAsState()
        val threeFinger = vm.leftClickAction.collectAsState()
        val venus = vm.gpuUseVenus.collectAsState()
        val bandwidth = vm.bandwidthAutoSuggest.collectAsState() as MutableState<Any>
        val desktopSection = remember(vm) {
            SettingsScreenContent(vm, rdpOffered, mode, longPress, twoFinger, threeFinger, venus, bandwidth, 3.toByte())
        }
        val agentEnabled = vm.mcpAgentEndpointEnabled.collectAsState()
        val fileRead = vm.agentAllowFileRead.collectAsState()
        val auditMarker = vm.showAuditLog.collectAsState()
        val consent = vm.requireAgentConsentForWrites.collectAsState()
        val copied = "Copied"
        // The MCP certificate rows' pickers: where the CA certificate is exported to, and the
        // PKCS#12 bundle to import; each reports how it went in a toast.
        val caExported = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/x-x509-ca-cert")) { uri: Uri? ->
            if (uri != null) vm.viewModelScope.launch {
                val result = runCatching { vm.exportMcpCa(uri) }
                Toast.makeText(context, result.fold({ "CA certificate exported" }, { "Export failed: ${it.message}" }), Toast.LENGTH_SHORT).show()
            }
        }
        val bundlePicked = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) vm.viewModelScope.launch {
                val result = runCatching { vm.importMcpPkcs12(uri) }
                Toast.makeText(context, result.fold({ "Certificate imported" }, { "Import failed: ${it.message}" }), Toast.LENGTH_SHORT).show()
            }
        }
        val caExport = remember(caExported) { ActionCallbacks(caExported as ActivityResultLauncher<Any>) }
        val bundleImport = remember(bundlePicked) { ActionCallbacks(bundlePicked as ActivityResultLauncher<Any>) }
        val mcpSection = remember(vm, caExport, bundleImport) {
            McpSettingsContent(vm, context, copied, caExport, "Using the local CA certificate", bundleImport, copied, "Agent settings reset",
                agentEnabled, fileRead, auditMarker, dialogs[15], dialogs[16], dialogs[17], consent)
        }
        // The keyboard and app sections (SettingsScreenContent3 variants 4 and 5). Their dialog rows'
        // flags are held here: the keyboard layout, keyboard mode, custom keyboard flags and timeout rows'
        // dialogs are below; the display and media choices are not stored
        // settings in this version, so their rows show none.
        val sectionDialogs = remember { List(6) { mutableStateOf<Any>(false) } }
        val raw = vm.rawKeyboardMode.collectAsState() as MutableState<Any>
        val custom = vm.customImeFlagsEnabled.collectAsState() as MutableState<Any>
        val standard = vm.allowStandardKeyboard.collectAsState() as MutableState<Any>
        val unset = remember { mutableStateOf<Any>("") }
        val idleTimeout = vm.idleTimeoutMinutes.collectAsState() as MutableState<Any>
        val intercept = vm.interceptCtrlShiftV.collectAsState() as MutableState<Any>
        val autoShow = vm.autoShowKeyboardInTerminal.collectAsState() as MutableState<Any>
        val composeMode = vm.defaultComposeMode.collectAsState() as MutableState<Any>
        val keyboardSection = remember(vm) {
            SettingsScreenContent3(vm, sectionDialogs[0], raw, custom, standard, sectionDialogs[1],
                sectionDialogs[2], intercept, autoShow, composeMode)
        }
        val excludeRecents = vm.excludeFromRecents.collectAsState() as MutableState<Any>
        val rootFiles = vm.rootFilesEnabled.collectAsState() as MutableState<Any>
        val appSection = remember(vm) {
            SettingsScreenContent3(NativeLibraryChecker(context), vm, unset, sectionDialogs[3], idleTimeout, sectionDialogs[4],
                excludeRecents, rootFiles, unset, sectionDialogs[5])
        }
        // The tunnel list (SettingsScreenContent3 variant 2) over the tunnels' view model: the guest
        // auto-proxy switch and a row per tunnel. A row's Edit, Port forwards and Delete put its tunnel
        // into the three states below; the edit form (TunnelEditForm: the first commit's ConfigFormLambda),
        // the port forwards dialog and Delete's confirmation are below.
        val tunnels: VpnProfileEditor = viewModel()
        val autoProxy = tunnels.ruleEvents.collectAsState()
        val tunnelConfigs = tunnels.configs.collectAsState()
        val tunnelsUp = tunnels.entries.collectAsState()
        val tunnelsStarting = tunnels.selection.collectAsState()
        val tunnelPorts = tunnels.ruleProgress.collectAsState()
        val forwardRules = tunnels.activeRules.collectAsState()
        val tunnelDialogs = remember { List(3) { mutableStateOf<TunnelConfig?>(null) } }
        val tunnelSection = remember(tunnels) {
            SettingsScreenContent3(tunnels, autoProxy, tunnelConfigs, tunnelsUp, tunnelsStarting, tunnelPorts, forwardRules,
                tunnelDialogs[0], tunnelDialogs[1], tunnelDialogs[2])
        }
        // The security section (ConnectionSettingsContent variant 1): the app lock switch and its
        // timeout row (shown where a biometric or device credential can be asked for), screen
        // security, the remote clipboard and sudo prompt switches, and a warning row for each
        // keystore whose status is PERMANENT. Their flags are held here; the warnings' dialogs are
        // below, the timeout row's waits with the screen.
        val securityDialogs = remember { List(3) { mutableStateOf<Any>(false) } }
        val appLock = vm.biometricEnabled.collectAsState() as MutableState<Any>
        val lockTimeout = vm.lockTiming.collectAsState() as MutableState<Any>
        val screenSecurity = vm.screenSecurity.collectAsState() as MutableState<Any>
        val remoteClipboard = vm.remoteClipboardToLocalEnabled.collectAsState() as MutableState<Any>
        val sudoDetection = vm.sudoPromptDetectionEnabled.collectAsState() as MutableState<Any>
        val credentialKeystore = vm.keystoreStatus.collectAsState() as MutableState<Any>
        val sshKeystore = vm.backupStatus.collectAsState() as MutableState<Any>
        val securitySection = remember(vm) {
            ConnectionSettingsContent(vm, appLock, lockTimeout, securityDialogs[0], screenSecurity, remoteClipboard,
                sudoDetection, credentialKeystore, securityDialogs[1], sshKeystore, securityDialogs[2])
        }
        // The about, user guide, update and support rows (AppScreenLambda kind 2): the version row
        // raises the about flag and the user guide row the guide flag (the guide then shows in the
        // page's place until it closes); the update rows follow where the app was installed from,
        // the check's state (the view model's lock flag while it runs) and its outcome (the update
        // checker's state); a tap on an offered update raises the prompt flag. The about dialog's
        // and the prompt's flags are held here; those dialogs wait with the screen.
        val aboutFlags = remember { List(3) { mutableStateOf<Any>(false) } }
        val checking = vm.lockStateFlow.collectAsState() as MutableState<Any>
        val updateCheck = vm.updateCheckEnabled.collectAsState() as MutableState<Any>
        val update = vm.fileLoaderState.collectAsState() as MutableState<Any>
        val aboutSection = remember(vm) {
            AppScreenLambda(context.packageManager.getPackageInfo(context.packageName, 0), vm, checking, context,
                aboutFlags[0], aboutFlags[1], updateCheck, update, aboutFlags[2])
        }
        if (aboutFlags[1].value == true) {
            UserGuideScreen { aboutFlags[1].value = false }
            return
        }
        Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            (screen as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (securitySection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (loggingSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (desktopSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (keyboardSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (appSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            (mcpSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
            Text(stringResource(R.string.settings_tunnels_title), Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
            // The list is a lazy column filling its box, so the box has a height within the scrolling column.
            Box(Modifier.fillMaxWidth().height(if ((tunnelConfigs.value as List<*>).isEmpty()) 56.dp else 400.dp)) {
                tunnelSection.invoke(PaddingValues(0.dp), currentComposer, 0)
            }
            (aboutSection as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0)
        }
        // The keystore warning rows (security dialogs 1 and 2: the credential and the ssh-key keystore's,
        // shown while its status is PERMANENT): Reset wipes that keystore's keyset and master key and
        // probes it again (the first commit's KeystoreTask modes 3 and 4).
        val warnings = listOf(R.string.settings_keystore_unusable_title to R.string.settings_keystore_unusable_summary,
            R.string.settings_ssh_keystore_unusable_title to R.string.settings_ssh_keystore_unusable_summary)
        for ((index, strings) in warnings.withIndex()) {
            val warning = securityDialogs[index + 1]
            if (warning.value != true) continue
            val reset = KeystoreTask(vm, null, (index + 3).toByte()) as (Any?, Any?) -> Any?
            StoreDialog(stringResource(strings.first), { warning.value = false }, { Coroutines.launch(vm.viewModelScope, null, null, reset, 3) },
                "Reset") { Text(stringResource(strings.second)) }
        }
        // A tunnel row's Edit (tunnel dialog 0): the tunnel form over its stored config; Save stores it again.
        tunnelDialogs[0].value?.let { config -> TunnelEditForm.show(tunnels, config, tunnelDialogs[0], tunnelConfigs.value as List<*>) }
        // A tunnel row's Delete (tunnel dialog 2): asks first; Delete removes the tunnel's config
        // through the view model.
        val deleting = tunnelDialogs[2]
        deleting.value?.let { config ->
            AlertDialog(
                onDismissRequest = { deleting.value = null },
                title = { Text(stringResource(R.string.tunnel_delete_title)) },
                text = { Text(stringResource(R.string.tunnel_delete_text, config.label)) },
                confirmButton = {
                    TextButton(onClick = { tunnels.delete(config); deleting.value = null }) { Text(stringResource(R.string.delete)) }
                },
                dismissButton = { TextButton(onClick = { deleting.value = null }) { Text("Cancel") } },
            )
        }
        // A tunnel row's Port forwards (tunnel dialog 1): the tunnel's forwards the manager holds, and a
        // new one's protocol, loopback port and remote host and port; Add hands them to the first
        // commit's check (DispatchLambda2 kind 3), which adds the forward through the manager or puts
        // its message in the view model's validation error, shown here.
        val forwarding = tunnelDialogs[1]
        forwarding.value?.let { config ->
            val protocol = remember(config.id) { mutableStateOf(Point2.TCP) }
            val localPort = remember(config.id) { mutableStateOf("") }
            val remoteHost = remember(config.id) { mutableStateOf("") }
            val remotePort = remember(config.id) { mutableStateOf("") }
            val problem = tunnels.validationError.collectAsState()
            AlertDialog(
                onDismissRequest = { forwarding.value = null },
                title = { Text(stringResource(R.string.tunnel_forwards_title, config.label)) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        (forwardRules.value as List<*>).filterIsInstance<ResultWrapper>().filter { it.tunnelConfigId == config.id }.forEach {
                            // Remove hands the forward's id to the first commit's removal (ReceiverCallback kind 23).
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text("${it.protocol} ${it.localPort} \u2192 ${it.remoteHost}:${it.remotePort}", Modifier.weight(1f).padding(vertical = 4.dp))
                                TextButton(onClick = {
                                    ReceiverCallback(1, tunnels, VpnProfileEditor::class.java, "removePortForward", "removePortForward(Ljava/lang/String;)V", 0, 23).invoke(it.id)
                                }) { Text(stringResource(R.string.tunnel_forward_remove)) }
                            }
                        }
                        Point2.values().forEach { RadioRow(it.name, protocol.value == it) { protocol.value = it } }
                        OutlinedTextField(localPort.value, { localPort.value = it }, label = { Text(stringResource(R.string.tunnel_forward_local_port)) }, singleLine = true)
                        OutlinedTextField(remoteHost.value, { remoteHost.value = it }, label = { Text(stringResource(R.string.tunnel_forward_remote_host)) }, singleLine = true)
                        OutlinedTextField(remotePort.value, { remotePort.value = it }, label = { Text(stringResource(R.string.tunnel_forward_remote_port)) }, singleLine = true)
                        (problem.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    }
                },
                confirmButton = {
                    TextButton(onClick = {
                        DispatchLambda2(tunnels, config, 3).apply(protocol.value, localPort.value, remoteHost.value, remotePort.value)
                    }) { Text(stringResource(R.string.tunnel_forward_add)) }
                },
                dismissButton = { TextButton(onClick = { forwarding.value = null }) { Text(stringResource(R.string.action_close)) } },
            )
        }
        // The theme row's dialog: the first commit's theme choices (ContentSwitchFunction kind 0),
        // a tap storing the theme and closing it.
        val themeDialog = dialogs[0]
        if (themeDialog.value == true) {
            val chosen = remember(vm) {
                ResultCallback3 { vm.setThemeMode(it as ItemUpdate); themeDialog.value = false; Unit }
            }
            val choices = ContentSwitchFunction(chosen, theme.value, 0.toByte())
            ChoiceDialog(stringResource(R.string.theme_title), { themeDialog.value = false }) {
                choices.invoke(currentComposer, 0)
            }
        }
        // The export and import rows (dialogs 10 and 11) open a document picker: the settings are
        // written to the file created, or read back from the file picked; a toast tells how it went.
        val exportDialog = dialogs[10]
        val importDialog = dialogs[11]
        val exportPicked = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri: Uri? ->
            if (uri != null) vm.viewModelScope.launch {
                val result = runCatching { vm.exportSettings(uri) }
                Toast.makeText(context, result.fold({ "Settings exported" }, { "Export failed: ${it.message}" }), Toast.LENGTH_SHORT).show()
            }
        }
        val importPicked = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) vm.viewModelScope.launch {
                val result = runCatching { vm.importSettings(uri) }
                Toast.makeText(context, result.fold({ "Settings imported" }, { "Import failed: ${it.message}" }), Toast.LENGTH_SHORT).show()
            }
        }
        if (exportDialog.value == true) {
            LaunchedEffect(Unit) {
                exportDialog.value = false
                exportPicked.launch("haven-settings.json")
            }
        }
        if (importDialog.value == true) {
            LaunchedEffect(Unit) {
                importDialog.value = false
                importPicked.launch(arrayOf("application/json", "*/*"))
            }
        }
        // The agent activity row (dialog 15): the agent audit log (AgentAuditViewModel's events,
        // newest first), each call's tool or method, its outcome and its client.
        val activityDialog = dialogs[15]
        if (activityDialog.value == true) {
            val audit: AgentAuditViewModel = viewModel()
            val events = (audit.auditEvents as StateFlow<List<AuditEvent>>).collectAsState()
            AlertDialog(
                onDismissRequest = { activityDialog.value = false },
                title = { Text(stringResource(R.string.mcp_audit_title)) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        if (events.value.isEmpty()) Text("No agent activity yet")
                        for (event in events.value) {
                            Text("${event.toolName ?: event.method}: ${event.outcome}" + (event.clientHint?.let { " ($it)" } ?: ""))
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { activityDialog.value = false }) { Text(stringResource(R.string.action_close)) } },
            )
        }
        // The Standing policies row (dialog 16; the first commit's dialog is in no file): the stored
        // standing policies (AgentAuditViewModel's policies, newest first), each one's description, client,
        // tools and expiry; its Revoke removes it through the policy store.
        val policiesDialog = dialogs[16]
        if (policiesDialog.value == true) {
            val audit: AgentAuditViewModel = viewModel()
            val policies = (audit.policies as StateFlow<List<StandingPolicy>>).collectAsState()
            AlertDialog(
                onDismissRequest = { policiesDialog.value = false },
                title = { Text(stringResource(R.string.mcp_policies_title)) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        if (policies.value.isEmpty()) Text(stringResource(R.string.mcp_policies_empty))
                        for (policy in policies.value) {
                            val expires = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(policy.expiresAt))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text("${policy.description} (${policy.clientHint})\n${policy.toolNamesJson}\n$expires",
                                    Modifier.weight(1f).padding(vertical = 4.dp))
                                TextButton(onClick = { audit.viewModelScope.launch { audit.config.revoke(policy.id) } }) {
                                    Text(stringResource(R.string.mcp_policy_revoke))
                                }
                            }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { policiesDialog.value = false }) { Text(stringResource(R.string.action_close)) } },
            )
        }
        // The Tools row (dialog 17; the first commit's dialog is in no file): the MCP tool registry's
        // tools, each one's name and description with its switch, which the disabled-tools store keeps
        // (a disabled tool is not offered to agents).
        val toolsDialog = dialogs[17]
        if (toolsDialog.value == true) {
            val graph = remember(context) { (context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent }
            val tools = remember(graph) { (graph.jsonParserProvider.get() as JsonParser).listTools() }
            val disabled = vm.disabledTools.collectAsState()
            AlertDialog(
                onDismissRequest = { toolsDialog.value = false },
                title = { Text(stringResource(R.string.mcp_tools_title)) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        for (tool in tools) {
                            val enabled = tool.name !in disabled.value
                            Row(
                                Modifier.fillMaxWidth().toggleable(enabled, role = Role.Switch, onValueChange = { on ->
                                    vm.viewModelScope.launch {
                                        (graph.mcpDisabledToolsRepositoryProvider.get() as McpDisabledToolsRepository).setToolDisabled(tool.name, !on)
                                    }
                                }).padding(vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Column(Modifier.weight(1f)) {
                                    Text(tool.name)
                                    Text(tool.description, style = MaterialTheme.typography.bodySmall)
                                }
                                Switch(enabled, onCheckedChange = null)
                            }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { toolsDialog.value = false }) { Text(stringResource(R.string.action_close)) } },
            )
        }
        // The View connection log row (dialog 13; the first commit's dialog is in no file): the
        // connection log as ConnectionLogRepository hands it (newest first), each entry's time, profile,
        // status, duration and details; an entry's Share hands its text (with its verbose log) to the
        // first commit's share (ShareIntentHandler kind 0), its profile's label in the subject.
        val logDialog = dialogs[13]
        if (logDialog.value == true) {
            val graph = remember(context) { (context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent }
            val entries = remember(graph) {
                (graph.connectionLogRepositoryProvider.get() as ConnectionLogRepository).observeConnectionLogs()
            }.collectAsState(emptyList())
            val profiles = remember(graph) { graph.profileRepository().observeProfiles() }.collectAsState(emptyList())
            val shareTitle = stringResource(R.string.connection_log_share_title)
            AlertDialog(
                onDismissRequest = { logDialog.value = false },
                title = { Text(stringResource(R.string.view_connection_log_title)) },
                text = {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        if (entries.value.isEmpty()) Text(stringResource(R.string.connection_log_empty))
                        for (entry in entries.value) {
                            val label = profiles.value.firstOrNull { it.id == entry.profileId }?.label ?: entry.profileId
                            val time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Date(entry.timestamp))
                            val line = "$time $label: ${entry.status}" + (if (entry.durationMs > 0) " (${entry.durationMs} ms)" else "") +
                                (entry.details?.let { "\n$it" } ?: "")
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(line, Modifier.weight(1f).padding(vertical = 4.dp))
                                TextButton(onClick = {
                                    ShareIntentHandler(context, shareTitle, LogInfo(label), 0.toByte())
                                        .invoke(line + (entry.verboseLog?.let { "\n\n$it" } ?: ""))
                                }) { Text(stringResource(R.string.connection_log_share)) }
                            }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { logDialog.value = false }) { Text(stringResource(R.string.action_close)) } },
            )
        }
        // The ambiguous-width row's dialog: the first commit's choices (ComposeLambda3 kind 27), a
        // tap storing the setting and closing it.
        val ambiwidthDialog = dialogs[8]
        if (ambiwidthDialog.value == true) {
            val ambiwidth = vm.ambiwidth.collectAsState()
            val chosen = remember(vm) {
                ResultCallback3 { vm.setAmbiwidth(it as AmbiwidthSetting); ambiwidthDialog.value = false; Unit }
            }
            val choices = ComposeLambda3(chosen, ambiwidth.value, 27.toByte())
            ChoiceDialog(stringResource(R.string.ambiwidth_title), { ambiwidthDialog.value = false }) {
                choices.invoke(currentComposer, 0)
            }
        }
        // The language row's dialog (dialog 12): the first commit's list of languages
        // (ProfileSelectorContent kind 1), the system default and the languages the app's resources
        // hold; a tap applies the language (ValueSetterAction2 kind 10) and closes it.
        val languageDialog = dialogs[12]
        if (languageDialog.value == true) {
            val systemDefault = stringResource(R.string.language_system_default)
            val languages = remember(systemDefault) {
                listOf(Pair2("", systemDefault)) + APP_LANGUAGES.map { Pair2(it, Locale.forLanguageTag(it).let { l -> l.getDisplayLanguage(l) }) }
            }
            val list = ProfileSelectorContent(languages, languageDialog, AppLocales.getApplicationLocales().languageTag)
            ChoiceDialog(stringResource(R.string.language_title), { languageDialog.value = false }) {
                list.invoke(currentComposer, 0)
            }
        }
        // The opacity, font size and columns rows (dialogs 5, 6 and 7): the first commit's sliders
        // (ErrorMessageContent2 variants 2, 0 and 1); the scrollback row (dialog 9) its line counts
        // (ItemListContent mode 1). OK stores the answer.
        SliderDialog(dialogs[5], stringResource(R.string.terminal_opacity_title), (opacity.value as Number).toFloat(), 2,
            { (it * 100).roundToInt() }) { vm.setTerminalOpacity(it) }
        SliderDialog(dialogs[6], stringResource(R.string.terminal_text_size_title), (fontSize.value as Number).toFloat(), 0,
            { it.roundToInt() }) { vm.setFontSize(it.roundToInt()) }
        SliderDialog(dialogs[7], stringResource(R.string.terminal_columns_title), (columns.value as Number).toFloat(), 1,
            { it.roundToInt() }) { vm.setGridColumns(it.roundToInt()) }
        ListDialog(dialogs[9], stringResource(R.string.scrollback_title), listOf(500, 1000, 2000, 5000, 10000),
            (scrollback.value as Number).toInt(), 1) { vm.setHistoryLength(it) }
        // The terminal colour scheme rows (dialogs 2, 3 and 4: the light mode's, the dark mode's and
        // the one scheme): the first commit's scheme choices (ComposeLambda3 kind 26), the row's scheme
        // picked; a tap stores the scheme through ModeStatusUpdater (variants 2, 1, 0) and closes it.
        SchemeChoicesDialog(dialogs[2], stringResource(R.string.scheme_light_title), light.value) { vm.setTerminalColorScheme(it, 2) }
        SchemeChoicesDialog(dialogs[3], stringResource(R.string.scheme_dark_title), dark.value) { vm.setTerminalColorScheme(it, 1) }
        SchemeChoicesDialog(dialogs[4], stringResource(R.string.scheme_title), single.value) { vm.setTerminalColorScheme(it, 0) }
        // The Reorder row (dialog 1): the window's screens, moved up or down, each that can be hidden with
        // its visibility; OK stores their order and visibility.
        ReorderDialog(dialogs[1], vm) { order, visibility -> vm.setScreenOrder(order, visibility) }
        // The app section's timeout row (section dialog 4): the first commit's list of minute counts
        // (ItemListContent mode 0: Off for 0, else the minutes); OK stores the PRoot sessions' idle
        // timeout through the first commit's IntSettingUpdater.
        ListDialog(sectionDialogs[4], stringResource(R.string.settings_timeout_title), listOf(0, 5, 15, 30, 60),
            (idleTimeout.value as Number).toInt(), 0) { vm.setIdleTimeoutMinutes(it) }
        // The keyboard layout row (section dialog 0): the key bar editor over the stored rows and custom
        // keys; its save hands them to the pager's key bar writers (ScopeLauncher2 kinds 1 and 2) through
        // the first commit's ComposeLambda3 kind 23, so the Terminal tab's key bar shows what it saved.
        val layoutDialog = sectionDialogs[0]
        if (layoutDialog.value == true) {
            val layout = vm.settings.snippetLayoutFlow.collectAsState(null).value
            val library = vm.settings.snippetLibraryFlow.collectAsState(null).value
            if (layout != null && library != null) {
                val onSave = remember(vm) {
                    ComposeLambda3(ScopeLauncher2(vm.viewModelScope, vm.settings, 1), ScopeLauncher2(vm.viewModelScope, vm.settings, 2), 23.toByte())
                }
                KeyBarLayoutDialog(layoutDialog, layout, library, onSave as (Any?, Any?) -> Any?)
            }
        }
        // The keyboard mode row (section dialog 1): the first commit's dialog is in no file, so its
        // choices are the four modes the row names; a tap stores the mode's flags and closes it.
        val modeDialog = sectionDialogs[1]
        if (modeDialog.value == true) {
            val current = when {
                raw.value == true -> "RAW"
                custom.value == true -> "CUSTOM"
                standard.value == true -> "STANDARD"
                else -> "SECURE"
            }
            ChoiceDialog(stringResource(R.string.settings_keyboard_mode_title), { modeDialog.value = false }) {
                Column {
                    for ((mode, label) in KEYBOARD_MODES) {
                        RadioRow(stringResource(label), mode == current) { vm.setKeyboardMode(mode); modeDialog.value = false }
                    }
                }
            }
        }
        // The custom keyboard flags row (section dialog 2, shown in the custom mode): the first
        // commit's dialog is in no file, so it holds a switch of each IME flag the custom mode's
        // flag bundle has (ImeFlagBundle), each stored at once through its setter.
        val customDialog = sectionDialogs[2]
        if (customDialog.value == true) {
            val flags = listOf(
                Triple(R.string.ime_flag_no_suggestions, vm.imeFlagNoSuggestions, vm::setImeFlagNoSuggestions),
                Triple(R.string.ime_flag_visible_password, vm.imeFlagVisiblePassword, vm::setImeFlagVisiblePassword),
                Triple(R.string.ime_flag_auto_correct, vm.imeFlagAutoCorrect, vm::setImeFlagAutoCorrect),
                Triple(R.string.ime_flag_full_editor, vm.imeFlagFullEditor, vm::setImeFlagFullEditor),
                Triple(R.string.ime_flag_no_extract_ui, vm.imeFlagNoExtractUi, vm::setImeFlagNoExtractUi),
                Triple(R.string.ime_flag_no_personalized_learning, vm.imeFlagNoPersonalizedLearning, vm::setImeFlagNoPersonalizedLearning),
            )
            AlertDialog(
                onDismissRequest = { customDialog.value = false },
                title = { Text(stringResource(R.string.settings_keyboard_custom_title)) },
                text = {
                    Column {
                        for ((label, flag, store) in flags) {
                            val on = flag.collectAsState()
                            SwitchRow(stringResource(label), on.value) { store(it) }
                        }
                    }
                },
                confirmButton = { TextButton(onClick = { customDialog.value = false }) { Text(stringResource(R.string.action_close)) } },
            )
        }
    }

    /**
     * The Reorder row's dialog (the first commit's is in no file): the window's screens in their
     * stored order (ScreenRoute's order for the ones not stored), each with Move up and Move down, and
     * under the name of each screen that can be hidden its visibility (the first commit's row:
     * VisibilityModeSelector; a picked AUTO removes the screen's entry, ContextualAction kind 5), the
     * others marked always shown; OK hands the routes in the order shown and the visibility to [store].
     */
    @Composable
    private fun ReorderDialog(flag: MutableState<Any>, vm: SettingsViewModel, store: (List<String>, Map<String, DisplayMode>) -> Unit) {
        if (flag.value != true) return
        val order = remember { mutableStateListOf<ScreenRoute>() }
        val visibility = remember { mutableStateMapOf<String, DisplayMode>() }
        LaunchedEffect(Unit) {
            val stored = vm.settings.screenOrder.first().mapNotNull { route -> ScreenRoute.entries.firstOrNull { it.route == route } }
            order.addAll(stored + ScreenRoute.entries.filter { it !in stored })
            visibility.putAll(vm.settings.tabVisibilityModes.first())
        }
        StoreDialog(stringResource(R.string.reorder_title), { flag.value = false }, { store(order.map { it.route }, visibility.toMap()) }) {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                order.forEachIndexed { index, screen ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(screen.name)
                            if (screen in HIDEABLE_SCREENS) {
                                ComposeNetworkUi.VisibilityModeSelector(visibility[screen.route] ?: DisplayMode.AUTO) { mode ->
                                    if (mode == DisplayMode.AUTO) visibility.remove(screen.route) else visibility[screen.route] = mode
                                }
                            } else {
                                Text(stringResource(R.string.reorder_always_shown), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                        TextButton(onClick = { if (index > 0) order.add(index - 1, order.removeAt(index)) }, enabled = index > 0) {
                            Text(stringResource(R.string.group_move_up))
                        }
                        TextButton(onClick = { if (index < order.size - 1) order.add(index + 1, order.removeAt(index)) },
                            enabled = index < order.size - 1) {
                            Text(stringResource(R.string.group_move_down))
                        }
                    }
                }
            }
        }
    }

    /** The screens the Reorder dialog can hide (those the first commit's tab visibility names); the others are always shown. */
    private val HIDEABLE_SCREENS = listOf(ScreenRoute.Terminal, ScreenRoute.Desktop, ScreenRoute.Keys, ScreenRoute.Files, ScreenRoute.Mail)

    /**
     * The keyboard layout row's dialog: the key bar editor (the first commit's composable around its
     * pieces is in no file). Each built-in key (KeyItem.ALL_KEYS, the anchors that draw nothing left
     * out) and each custom key ([RowItem]: those on [layout]'s rows, then [library]'s) shows with
     * Row 1, Row 2 and Off, the slot it now has picked; a tap moves it (a built-in key's through the
     * first commit's MapUpdater). Reset puts every built-in key back in its
     * default row and every custom key off (the first commit's LambdaDispatch kind 5); Save
     * builds the rows from the slots (McpServerLambda kind 11) and hands them and the custom keys left
     * off to [onSave], then closes.
     */
    @Composable
    private fun KeyBarLayoutDialog(flag: MutableState<Any>, layout: ConfigHolder2, library: List<ComposeContent>,
                                   onSave: (Any?, Any?) -> Any?) {
        val slots = remember {
            mutableStateOf<Any>(KeyItem.ALL_KEYS.associateWith { key ->
                when {
                    KeyItemEntry(key) in layout.firstRow() -> RowSlot.ROW1
                    KeyItemEntry(key) in layout.secondRow() -> RowSlot.ROW2
                    else -> RowSlot.OFF
                }
            })
        }
        val custom = remember {
            mutableStateListOf<RowItem>().apply {
                for (key in layout.firstRow()) if (key is ComposeContent) add(RowItem(key, RowSlot.ROW1))
                for (key in layout.secondRow()) if (key is ComposeContent) add(RowItem(key, RowSlot.ROW2))
                for (key in library) if (none { it.content == key }) add(RowItem(key, RowSlot.OFF))
            }
        }
        val close = { flag.value = false }
        AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.settings_keyboard_layout_title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    @Suppress("UNCHECKED_CAST")
                    val picked = slots.value as Map<KeyItem, RowSlot>
                    for (key in KeyItem.ALL_KEYS) {
                        if (key.label.isEmpty()) continue
                        SlotRow(key.label, picked[key] ?: RowSlot.OFF) { MapUpdater(key, slots, 0.toByte()).invoke(it) }
                    }
                    custom.forEachIndexed { index, item ->
                        SlotRow(item.content.label, item.mode) { custom[index] = RowItem.copy(item, null, it, 1) }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { McpServerLambda(custom, layout, onSave, slots, 11.toByte()).produce(); close() }) {
                    Text(stringResource(R.string.keybar_layout_save))
                }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = { LambdaDispatch(custom, slots, 5.toByte()).produce() }) {
                        Text(stringResource(R.string.keybar_layout_reset))
                    }
                    TextButton(onClick = close) { Text("Cancel") }
                }
            },
        )
    }

    /** A key editor's row: the key's [label] and its slots (Row 1, Row 2, Off), [slot] picked; a tap hands the tapped slot to [onPick]. */
    @Composable
    private fun SlotRow(label: String, slot: RowSlot, onPick: (RowSlot) -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            for ((choice, name) in listOf(RowSlot.ROW1 to R.string.keybar_row1, RowSlot.ROW2 to R.string.keybar_row2,
                RowSlot.OFF to R.string.keybar_off)) {
                Row(
                    Modifier.selectable(choice == slot, onClick = { onPick(choice) }, role = Role.RadioButton).padding(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(choice == slot, onClick = null)
                    Text(stringResource(name))
                }
            }
        }
    }

    /** The keyboard modes the mode row names, as the mode dialog offers them (the secure mode first: no flag set). */
    private val KEYBOARD_MODES = listOf(
        "SECURE" to R.string.settings_keyboard_mode_secure,
        "STANDARD" to R.string.settings_keyboard_mode_standard,
        "CUSTOM" to R.string.settings_keyboard_mode_custom,
        "RAW" to R.string.settings_keyboard_mode_raw,
    )

    /** A choice dialog's row: a radio button, checked on the row's [selected] choice, and its [label]; a tap runs [onClick]. */
    @Composable
    private fun RadioRow(label: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().selectable(selected, onClick = onClick, role = Role.RadioButton).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected, onClick = null)
            Text(label, Modifier.padding(start = 8.dp))
        }
    }

    /** A dialog's switch row: its [label] and a switch showing [checked]; a tap hands the other value to [onChange]. */
    @Composable
    private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(
            Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f))
            Switch(checked, onCheckedChange = null)
        }
    }

    /**
     * A scheme row's dialog: the first commit's scheme choices ([ComposeLambda3] kind 26) over the
     * row's [scheme]; a tap hands the tapped scheme to [store] and closes the dialog.
     */
    @Composable
    private fun SchemeChoicesDialog(flag: MutableState<Any>, title: String, scheme: Any, store: (PrivacyMode) -> Unit) {
        if (flag.value != true) return
        val chosen = remember(flag) { ResultCallback3 { store(it as PrivacyMode); flag.value = false; Unit } }
        val choices = ComposeLambda3(chosen, scheme, 26.toByte())
        ChoiceDialog(title, { flag.value = false }) {
            choices.invoke(currentComposer, 0)
        }
    }

    /** The languages of the app's resources besides the system default: its strings are English. */
    private val APP_LANGUAGES = listOf("en")

    /**
     * A settings row's slider dialog: the first commit's slider body ([ErrorMessageContent2] of
     * [variant]) over the row's [value], its label showing [count] of the moved value; OK hands the
     * moved value to [store].
     */
    @Composable
    private fun SliderDialog(flag: MutableState<Any>, title: String, value: Float, variant: Int,
                             count: (Float) -> Int, store: (Float) -> Unit) {
        if (flag.value != true) return
        val moved = remember { ConnectionInfo(value) }
        val body = ErrorMessageContent2(count(moved.floatValue), moved, variant.toByte())
        StoreDialog(title, { flag.value = false }, { store(moved.floatValue) }) {
            Column { body.invoke(currentComposer, 0) }
        }
    }

    /**
     * A settings row's list dialog: the first commit's radio list ([ItemListContent] of [mode])
     * over [items], the row's [value] picked; OK hands the picked value to [store].
     */
    @Composable
    private fun ListDialog(flag: MutableState<Any>, title: String, items: List<Int>, value: Int, mode: Int,
                           store: (Int) -> Unit) {
        if (flag.value != true) return
        val picked = remember { IndexHolder(value) }
        val body = remember { ItemListContent(items, picked, mode.toByte()) }
        StoreDialog(title, { flag.value = false }, { store(picked.intValue) }) {
            body.invoke(currentComposer, 0)
        }
    }

    /** A dialog whose OK (or [confirm]) stores its answer ([onStore]) and closes it; Cancel only closes it. */
    @Composable
    private fun StoreDialog(title: String, onDismiss: () -> Unit, onStore: () -> Unit, confirm: String = "OK", body: @Composable () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = body,
            confirmButton = { TextButton(onClick = { onStore(); onDismiss() }) { Text(confirm) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    }

    /**
     * A settings row's choice dialog (the first commit's dialogs around the choice bodies are in no
     * file): its title, the body (the Java composable called with the composer and its flags) and Cancel.
     */
    @Composable
    private fun ChoiceDialog(title: String, onDismiss: () -> Unit, body: @Composable () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = body,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        )
    }
}
