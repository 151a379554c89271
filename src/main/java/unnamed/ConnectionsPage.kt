package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf

/**
 * The Connections page of the pager (PageContentLambda's case 0), until the first commit's
 * connections screen (ConnectionScreenKt.connectionsScreen) builds: its scaffold (ScreenScaffold) with
 * its top bar (New group, Settings), its floating New connection button and its list body,
 * the first commit's FilteredGroupList (see [list]), over [ConnectionsViewModel]'s profiles and
 * groups: the quick-connect and filter fields, then the rows WorkspaceSections draws: each group's row
 * (EditorScreenContent kind 1: collapse, rename, identity, delete, move, bulk connect) and each
 * profile's row (ServerRow: ProxyRenderer, ItemRow for a profile nested under the one it goes
 * through), whose tap runs the screen's tap rule (ChainedStep kind 0: ConnectionScreenKt.openConnection
 * with the profile's connect state and the saved keys: it connects, reopens a connected profile's view,
 * or asks for the editor) and whose menu (a long press) connects, edits, renames, duplicates, browses
 * an rclone remote or deletes (RouteTask). The editor is [ProfileEditorPage], as the page's New
 * connection opens it on a new profile. The views a tap reopens are the pager's pages (the terminal,
 * the desktop for the remote and desktop views, the files), selected through [ConnectionsViewModel2];
 * a profile's session asked for ([ConnectionsViewModel.openSessionRequest]: a connect completed, or a
 * connected profile tapped) opens or selects its tab on the terminal, which it selects. A connect's
 * failure and a refused quick-connect text show in the screen's snackbar.
 */
object ConnectionsPage {
    @JvmStatic
    @Composable
    fun render(openFilesWith: ((Any?) -> Any?)?, onOpenMail: ((Any?) -> Any?)?) {
        val model: ConnectionsViewModel = viewModel()
        // A mail account just signed in ([ConnectionsViewModel.activeProfile]) opens on the Mail page
        // ([onOpenMail], the pager's open callback for it), once.
        val mailRequest by model.activeProfile.collectAsState()
        LaunchedEffect(mailRequest) {
            mailRequest?.let {
                onOpenMail?.invoke(it)
                model.activeProfile.value = null
            }
        }
        val profiles by model.profiles.collectAsState()
        // The profile editor (ProfileEditorPage): the screen's new-profile action opens it empty, a
        // row's Edit with that profile; a save goes through the view model's repository and closes it.
        val editorOpen = remember { mutableStateOf(false) }
        val editedProfile: MutableState<ConnectionProfile?> = remember { mutableStateOf(null) }
        if (editorOpen.value) {
            val keys by model.sshKeys.collectAsState()
            // The saved tunnels, which the editor's proxy menu offers as routes.
            val tunnels by remember(model) { model.tools?.tunnelStore?.observeConfigs() ?: flowOf(emptyList()) }
                .collectAsState(emptyList())
            ProfileEditorPage.render(editedProfile.value, keys, tunnels, { editorOpen.value = false; editedProfile.value = null }) {
                model.saveProfile(it)
                editorOpen.value = false
                editedProfile.value = null
            }
            return
        }
        // The password the tap rule asks for (ConnectionScreenKt.openConnection's promptForKey), in the
        // first commit's form (HostAuthScreenContent kind 0); Connect signs in with what it holds.
        val prompted by model.passwordPrompt.collectAsState()
        prompted?.let { profile ->
            val storedKeys by model.sshKeys.collectAsState()
            // Connect goes through the screen's submit for this prompt (PasswordSubmitCallback kind 4).
            val onSubmit = remember(model) { PasswordSubmitCallback(model, 4.toByte()) }
            passwordForm(profile, storedKeys, { model.passwordPrompt.value = null }) { login, save -> onSubmit.invoke(login, save) }
            return
        }
        // A keyboard-interactive question the sign-in waits on (VmPromptHandler): the challenge
        // dialog (ScaffoldBase); Submit answers it through the screen's sheet callback (ViewModelCallback
        // kind 6), Cancel answers null and the sign-in fails.
        val challenge by model.pendingChallenge.collectAsState()
        challenge?.let { request ->
            val onAnswer = remember(model) { ViewModelCallback(model, 6.toByte()) }
            ScaffoldBase(
                request.challenge,
                onAnswer,
                object : ValueProducer {
                    override fun produce(): Any? = request.response.complete(null)
                },
                request.label, request.firstFlag, request.secondFlag,
            )
            return
        }
        val screens: ConnectionsViewModel2 = viewModel()
        // The Terminal tab's view model, made with the page so that it hears the UI bus from the start.
        val terminals: TerminalViewModel = viewModel()
        // A profile's session asked for (a connect completed, or a connected profile tapped) opens or
        // selects its tab on the Terminal tab ([TerminalViewModel.openProfileSession]) and selects the
        // terminal, once (the screen's NavigationRequestEffect kind 0 over the collected request, as
        // Compose's collectAsState gives it: a MutableState).
        @Suppress("UNCHECKED_CAST")
        val sessionRequest = model.openSessionRequest.collectAsState() as MutableState<Any?>
        val onSessionRequest = remember(model, screens, terminals) {
            NavigationRequestEffect(sessionRequest, { id: Any? ->
                terminals.viewModelScope.launch { terminals.openProfileSession(id as String) }
                screens.selectScreen(ScreenRoute.Terminal)
            }, model, null, 0.toByte())
        }
        LaunchedEffect(sessionRequest.value) { onSessionRequest.invoke(this) }
        // A connect's failure (the alert) and a refused quick-connect text (the info) show once in the
        // screen's snackbar (SnackbarEffect kinds 1 and 0), drawn by its snackbar slot (SnackbarHostContent).
        val snackbar = remember { DispatcherHolder2() }
        @Suppress("UNCHECKED_CAST")
        val alert = model.alertMessage.collectAsState() as MutableState<Any?>
        val onAlert = remember(model, snackbar) { SnackbarEffect(alert, snackbar, model, null, 1.toByte()) }
        LaunchedEffect(alert.value) { onAlert.invoke(this) }
        @Suppress("UNCHECKED_CAST")
        val info = model.infoMessage.collectAsState() as MutableState<Any?>
        val onInfo = remember(model, snackbar) { SnackbarEffect(info, snackbar, model, null, 0.toByte()) }
        LaunchedEffect(info.value) { onInfo.invoke(this) }
        val openPage = { route: ScreenRoute -> { _: Any? -> screens.selectScreen(route) } }
        // A profile's files open on the Files page through the page's open callback (TabSelectLambda kind 2,
        // the profile's id in the Files page's holder), else the page is only selected.
        val openFiles: (Any?) -> Unit = { id -> openFilesWith?.invoke(id) ?: screens.selectScreen(ScreenRoute.Files) }
        openConnected(model, screens, openFiles)
        // The row's Edit (ValueAssigner kind 1) writes the profile's id, the tap rule's edit request
        // (ValueAssigner kind 9) and the quick connect (TextChangeLambda kind 3) the profile: either
        // opens the editor on it.
        val editingId: MutableState<Any?> = remember { mutableStateOf(null) }
        val editRequest: MutableState<Any?> = remember { mutableStateOf(null) }
        (editRequest.value as? ConnectionProfile ?: profiles.firstOrNull { it.id == editingId.value })?.let {
            editingId.value = null
            editRequest.value = null
            editedProfile.value = it
            editorOpen.value = true
        }
        // The first commit's new-group dialog (ConnectionScreenKt.newGroupDialog) over its saveable
        // open flag (ComposeLambda3 kind 16), opened from the screen's top bar (ComposeBlockLambda4
        // kind 0, whose Settings selects the Settings page); Cancel closes it (ComposeLambda10 kind
        // 23), Create stores the group (NewGroupCallback kind 24).
        @Suppress("UNCHECKED_CAST")
        val newGroupOpen = ComposableEmpty.rememberSaveable(arrayOf(), ComposeLambda3(16.toByte()), currentComposer, 48) as MutableState<Any?>
        if (newGroupOpen.value == true) {
            val onDismiss = remember(newGroupOpen) { ComposeLambda10(newGroupOpen, 23.toByte()) }
            val onCreate = remember(model, newGroupOpen) { NewGroupCallback(model, newGroupOpen, 24.toByte()) }
            ConnectionScreenKt.newGroupDialog(0, currentComposer, onDismiss, onCreate)
        }
        val topBar = remember(screens, newGroupOpen) {
            ComposeBlockLambda4(object : ValueProducer {
                override fun produce(): Any? {
                    screens.selectScreen(ScreenRoute.Settings)
                    return Unit
                }
            }, newGroupOpen, 0.toByte())
        }
        // The screen's scaffold (ScreenScaffold, material3's): the top bar, the floating New
        // connection button (ComposeLambda12 kind 9: it opens the editor; no profile is being edited
        // then, the editor's close clears it) and the list as content (the first commit's
        // ConnectionsContent is FilteredGroupList); its snackbar host (SnackbarHostContent) waits with the
        // effects that post to it.
        val newButton = remember(editorOpen) { ComposeLambda12(editorOpen, 9.toByte()) }
        val content: @Composable (PaddingValues) -> Unit = { padding ->
            list(model, editingId, editRequest, openPage(ScreenRoute.Desktop), openPage(ScreenRoute.Terminal), openFiles, padding)
        }
        ScreenScaffold.show(
            topBar = topBar,
            snackbarHost = remember(snackbar) { SnackbarHostContent(snackbar, 0.toByte()) },
            floatingActionButton = newButton,
            containerColor = Color.Transparent.value.toLong(),
            content = content,
        )
    }

    /**
     * What a connect has made ready to show on another page, each taken once: a VNC desktop (the first
     * commit's desktop connect, ScopeLauncher4: a VNC tab of the desktop view model, then the Desktop page),
     * an RDP desktop or a GLKVM device (a tab of the desktop view model, then the Desktop page), a saved
     * SPICE profile opening (the Desktop page), an SMB share or rclone remote ([openFiles] with the profile's id).
     */
    @Composable
    private fun openConnected(model: ConnectionsViewModel, screens: ConnectionsViewModel2, openFiles: (Any?) -> Unit) {
        val desktops: DesktopViewModel = viewModel()
        val pager = rememberCoroutineScope()
        val vnc by model._navState.collectAsState()
        LaunchedEffect(vnc) {
            val nav = vnc ?: return@LaunchedEffect
            model._navState.value = null
            ScopeLauncher4(desktops, pager, screens)
                .invoke(nav.host, nav.port, nav.password, nav.username, nav.sshSessionId, nav.profileId, nav.colorDepth)
        }
        val rdp by model.rdpNavigation.collectAsState()
        LaunchedEffect(rdp) {
            val nav = rdp ?: return@LaunchedEffect
            model.rdpNavigation.value = null
            desktops.connectTunnel(nav.host, nav.port, nav.username, nav.password, nav.domain, nav.sshForward, nav.sshSessionId,
                nav.profileId, nav.useNla, nav.colorDepth, nav.keyboardLayout, nav.enableClipboard, nav.audioMode,
                nav.sharedFolderUri, nav.enableLocation, nav.enableCamera, nav.enableMicrophone)
            screens.selectScreen(ScreenRoute.Desktop)
        }
        val kvm by model.glkvmLaunch.collectAsState()
        LaunchedEffect(kvm) {
            val launch = kvm ?: return@LaunchedEffect
            model.glkvmLaunch.value = null
            desktops.connectGlkvm(launch.host ?: "", launch.port, launch.username, launch.password, launch.profileId,
                launch.sshForward, launch.tunnelHostId, launch.targetLayout)
            screens.selectScreen(ScreenRoute.Desktop)
        }
        val spice by model.desktopRequest.collectAsState()
        LaunchedEffect(spice) {
            if (spice == null) return@LaunchedEffect
            model.desktopRequest.value = null
            screens.selectScreen(ScreenRoute.Desktop)
        }
        val files by model.connectedProfileId.collectAsState()
        LaunchedEffect(files) {
            val id = files ?: return@LaunchedEffect
            model.connectedProfileId.value = null
            openFiles(id)
        }
    }

    /**
     * The password form for [profile]: the first commit's form body (HostAuthScreenContent kind 0) in
     * the prompt mode the connections screen picks for it (ConnectionScreenKt: an assigned encrypted
     * key asks for its passphrase, an assigned key offers password or that key, stored keys with none
     * assigned password or any key, else password only; only SSH profiles use keys), then Cancel
     * ([onDismiss]) and Connect. A profile without a username asks for one too. Connect, or the
     * field's IME action, hands [onSubmit] the profile with the entered username and password, and
     * whether the form's save option is ticked.
     */
    @Composable
    private fun passwordForm(profile: ConnectionProfile, keys: List<KeyRecord>, onDismiss: () -> Unit,
                             onSubmit: (ConnectionProfile, Boolean) -> Unit) {
        val keyCapable = profile.isSshType
        val assigned = profile.keyId?.takeIf { keyCapable }?.let { id -> keys.firstOrNull { it.id == id } }
        val mode = when {
            !keyCapable -> AuthPromptMode.PASSWORD_ONLY
            assigned != null && assigned.isEncrypted -> AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE
            assigned != null -> AuthPromptMode.PASSWORD_OR_ASSIGNED_KEY
            keys.isNotEmpty() -> AuthPromptMode.PASSWORD_OR_UNASSIGNED_KEY
            else -> AuthPromptMode.PASSWORD_ONLY
        }
        val askUser = profile.username.isBlank()
        val username = remember(profile.id) { mutableStateOf(profile.username) }
        val password = remember(profile.id) { mutableStateOf("") }
        val save = remember(profile.id) { mutableStateOf(false) }
        val submit = { onSubmit(ListItems.withLogin(profile, username.value.trim(), password.value), save.value) }
        val onAction = object : ValueProducer {
            override fun produce(): Any? {
                submit()
                return Unit
            }
        }
        val label = if (mode == AuthPromptMode.ASSIGNED_ENCRYPTED_KEY_PASSPHRASE) "Passphrase" else "Password"
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            HostAuthScreenContent(false, profile, askUser, mode, assigned?.label, label, onAction, username, password, save)
                .invoke(currentComposer, 0)
            Row {
                TextButton(onClick = onDismiss) { Text("Cancel") }
                TextButton(onClick = submit) { Text("Connect") }
            }
        }
    }

    /**
     * The list body of the first commit's connections screen (FilteredGroupList): the quick-connect
     * field (user@host[:port], connected through ConnectionScreenKt.quickConnect), the filter field,
     * a step-CA certificate renewal's banner (the renewer's status), and the profiles ordered by group
     * (a profile reached through another, its jump host or the SSH host of its VNC, RDP or SMB forward,
     * drawn under that one), drawn by its rows (WorkspaceSections: the group rows, ProxyRenderer's and
     * ItemRow's ServerRow), or the list's empty state. Its arguments are the screen's states as
     * ConnectionScreenKt hands them to it.
     */
    @Composable
    private fun list(
        model: ConnectionsViewModel,
        editingId: MutableState<Any?>,
        editRequest: MutableState<Any?>,
        openDesktop: (Any?) -> Unit,
        openTerminal: (Any?) -> Unit,
        openFiles: (Any?) -> Unit,
        padding: PaddingValues,
    ) {
        val profiles = model.profiles.collectAsState()
        val groups = model.groups.collectAsState()
        val keys = model.sshKeys.collectAsState()
        val progress = model.bulkConnectProgress.collectAsState()
        val identities = model.identities.collectAsState()
        val statuses = model.connectionStates.collectAsState()
        val sessions = model.activeSessions.collectAsState()
        val highlighted: MutableState<String?> = remember { mutableStateOf(null) }
        highlighted.value = model.focusProfileId.collectAsState().value
        val context = LocalContext.current
        val renewer = remember {
            ((context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent)
                .certRenewerProvider.get() as CertRenewer
        }
        val renewal = renewer.renewalStatus.collectAsState()
        val query = remember { mutableStateOf("") }
        val filter = remember { mutableStateOf("") }
        val noDetails = remember { mutableStateOf(emptyMap<String, Any>()) }
        val unusedFourth: MutableState<Any?> = remember { mutableStateOf(null) }
        val unusedSixth: MutableState<Any?> = remember { mutableStateOf(null) }
        val header = remember { composableLambdaInstance(-1, false) { _: Composer?, _: Int -> } }
        FilteredGroupList(model, query, keys, filter, header, openDesktop, openDesktop, openTerminal, openFiles, progress,
            identities, statuses, sessions, noDetails, emptyMap<String, Any>(), highlighted, editingId, renewal, editRequest,
            profiles, groups, unusedFourth, unusedSixth).invoke(padding, currentComposer, 0)
    }
}
