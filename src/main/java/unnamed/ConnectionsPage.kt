package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ListItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The Connections page of the pager (PageContentLambda's case 0), until the first commit's
 * connections screen (ConnectionScreenKt.connectionsScreen, its list body FilteredGroupList and its
 * rows WorkspaceSections) builds: the saved profiles of [ConnectionsViewModel] and its groups in the
 * order that list body builds (the ungrouped profiles, then each group's "group-" key followed by its
 * members), a collapsed group's members left out (ConnectionScreenKt.filterCollapsedGroups). A group's
 * key is the first commit's group row (EditorScreenContent kind 1, as WorkspaceSections builds it:
 * its place among the groups, its member count, the bulk connect's progress, the saved identities its
 * identity pick offers); a profile's is one row
 * whose headline is the row's own label lambda (ComposeLambda17, tag 4), a tap going through the
 * screen's tap rule (ConnectionScreenKt.openConnection, with the profile's connect state and the saved
 * keys: it connects, reopens a connected profile's view, or opens the editor), and an Edit that opens
 * the profile editor ([ProfileEditorPage]) on it, as the screen's new-connection action opens it on a
 * new profile. The views a tap reopens are the pager's pages (the terminal, the desktop for the remote
 * and desktop views, the files), selected through [ConnectionsViewModel2]; a live session the tap
 * asks to show again ([ConnectionsViewModel.openSessionRequest]) selects the terminal. With neither
 * profiles nor groups, the list's empty state.
 */
object ConnectionsPage {
    @JvmStatic
    @Composable
    fun render() {
        val model: ConnectionsViewModel = viewModel()
        val profiles by model.profiles.collectAsState()
        val groups by model.groups.collectAsState()
        val progress = model.bulkConnectProgress.collectAsState()
        // The saved identities, the group row's identity pick (as the screen collects viewModel.identities).
        val identities = model.identities.collectAsState()
        // The order shown, and the order a group move left (kept until the stored order catches up).
        val shown = remember { SnapshotStateList<String>() }
        val manualOrder: MutableState<List<String>?> = remember { mutableStateOf(null) }
        // The profile editor (ProfileEditorPage): the screen's new-profile action opens it empty, a
        // row's Edit with that profile; a save goes through the view model's repository and closes it.
        val editorOpen = remember { mutableStateOf(false) }
        val editedProfile: MutableState<ConnectionProfile?> = remember { mutableStateOf(null) }
        if (editorOpen.value) {
            val keys by model.sshKeys.collectAsState()
            ProfileEditorPage.render(editedProfile.value, keys, { editorOpen.value = false; editedProfile.value = null }) {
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
            passwordForm(profile, storedKeys, { model.passwordPrompt.value = null }) { login, save ->
                model.passwordPrompt.value = null
                if (save) model.saveProfile(login)
                model.connect(login, login.sshPassword)
            }
            return
        }
        // A keyboard-interactive question the sign-in waits on (VmPromptHandler): the challenge
        // dialog (ScaffoldBase); Submit answers it, Cancel answers null and the sign-in fails.
        val challenge by model.pendingChallenge.collectAsState()
        challenge?.let { request ->
            ScaffoldBase(
                request.challenge,
                object : ResultCallback3 {
                    override fun invoke(obj: Any?): Any? = request.response.complete((obj as List<*>).map { it as String })
                },
                object : ValueProducer {
                    override fun produce(): Any? = request.response.complete(null)
                },
                request.label, request.firstFlag, request.secondFlag,
            )
            return
        }
        val screens: ConnectionsViewModel2 = viewModel()
        val states by model.connectionStates.collectAsState()
        val keys by model.sshKeys.collectAsState()
        val sessionRequest by model.openSessionRequest.collectAsState()
        LaunchedEffect(sessionRequest) {
            if (sessionRequest != null) {
                screens.selectScreen(ScreenRoute.Terminal)
                model.openSessionRequest.value = null
            }
        }
        val openPage = { route: ScreenRoute -> { _: Any? -> screens.selectScreen(route) } }
        val onTap = { profile: ConnectionProfile ->
            ConnectionScreenKt.openConnection(
                profile, states[profile.id] ?: ConnectionState.DISCONNECTED, keys, false, model,
                openPage(ScreenRoute.Desktop), openPage(ScreenRoute.Desktop), openPage(ScreenRoute.Terminal), openPage(ScreenRoute.Files),
                object : ValueProducer {
                    override fun produce(): Any? {
                        editedProfile.value = profile
                        editorOpen.value = true
                        return Unit
                    }
                },
            )
        }
        Box(Modifier.fillMaxSize()) {
            list(model, profiles, groups, shown, manualOrder, progress, identities, onTap) { editedProfile.value = it; editorOpen.value = true }
            ExtendedFloatingActionButton(
                onClick = { editedProfile.value = null; editorOpen.value = true },
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            ) { Text("New connection") }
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
        val submit = { onSubmit(withLogin(profile, username.value.trim(), password.value), save.value) }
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

    /** [profile] with [username] and [password] as its SSH login; every other field kept (copy's mask1 bits 4 and 5 cleared). */
    private fun withLogin(profile: ConnectionProfile, username: String, password: String): ConnectionProfile =
        ConnectionProfile.copy(profile, null, null, null, 0, username, password, null, null, null, false, false, 0, null, 0,
            null, null, null, 0, null, null, null, null, null, false, null, null, null, false, false, 0, 0, null, null, null,
            false, null, false, 0, false, null, null, false, false, false, null, null, false, null, null, null, null, null, false,
            null, 0, null, null, null, false, null, null, null, 0, null, null, null, null, null, false, null, null, null, null,
            null, 0, 0, false, null, null, null, null, null, null, null, null, false, null, false, null, false, null, null, null,
            null, false, null, null, null, null, null, null, false, null, false, null, null, null, null, null, false, 0, false,
            false, false, null, 0, null, false, null, false, null, null, null, 0, (16 or 32).inv(), -1, -1, -1)

    @Composable
    private fun list(
        model: ConnectionsViewModel,
        profiles: List<ConnectionProfile>,
        groups: List<ConnectionGroup>,
        shown: SnapshotStateList<String>,
        manualOrder: MutableState<List<String>?>,
        progress: State<BulkConnectProgress?>,
        identities: State<List<SshIdentity>>,
        onTap: (ConnectionProfile) -> Unit,
        onEdit: (ConnectionProfile) -> Unit,
    ) {
        if (profiles.isEmpty() && groups.isEmpty()) {
            ConnectionScreenKt.emptyState(currentComposer, 0)
            return
        }
        val members = profiles.filter { it.groupId != null }.groupBy { it.groupId }
        val order = ArrayList<String>()
        profiles.filter { it.groupId == null }.forEach { order.add(it.id) }
        for (group in groups) {
            order.add("group-" + group.id)
            members[group.id]?.forEach { order.add(it.id) }
        }
        // FilteredGroupList's rule: the computed order replaces the shown one unless a move's order
        // holds the same entries.
        val manual = manualOrder.value
        if (manual == null) {
            if (shown.toList() != order) {
                shown.clear()
                shown.addAll(order)
            }
        } else if (manual == order) {
            manualOrder.value = null
        } else if (manual.toSet() != order.toSet()) {
            manualOrder.value = null
            shown.clear()
            shown.addAll(order)
        }
        val groupsById = groups.associateBy { it.id }
        val profilesById = profiles.associateBy { it.id }
        val collapsed = groups.filter { it.collapsed }.map { it.id }.toSet()
        val visible = ConnectionScreenKt.filterCollapsedGroups(shown, collapsed, null)
        val groupKeys = ArrayList(shown.filter { it.startsWith("group-") })
        val profileList = ArrayList(profiles)
        LazyColumn(Modifier.fillMaxSize()) {
            for (key in visible) {
                key as String
                if (key.startsWith("group-")) {
                    val groupId = key.removePrefix("group-")
                    val group = groupsById[groupId] ?: continue
                    val row = EditorScreenContent(false, groupKeys.indexOf(key), model, profileList, groupId, groupKeys,
                        group, members[groupId]?.size ?: 0, shown, manualOrder, ValueHolder5 { progress.value },
                        ValueHolder5 { identities.value })
                    item(key) { row.invoke(this, currentComposer, 0) }
                } else {
                    val profile = profilesById[key] ?: continue
                    item(key) {
                        @Suppress("UNCHECKED_CAST")
                        val label = ComposeLambda17(profile, 4) as (Composer, Int) -> Any?
                        ListItem(
                            headlineContent = { label(currentComposer, 0) },
                            trailingContent = { TextButton(onClick = { onEdit(profile) }) { Text("Edit") } },
                            modifier = Modifier.clickable { onTap(profile) },
                        )
                    }
                }
            }
        }
    }
}
