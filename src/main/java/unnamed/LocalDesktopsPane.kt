package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import sh.haven.core.local.proot.Arch
import sh.haven.core.local.proot.Compatibility
import sh.haven.core.local.proot.DistroCatalog
import sh.haven.core.local.proot.PackageFamily

/**
 * The Desktop page's local part while no remote-desktop tab is open, until the first commit's
 * desktop tab content builds. With no rootfs installed: the first commit's setup card of the desktop, `ProotSetupScreen`
 * (its form over the view model's setup draft, seeded by kind 12; a rootfs download's progress; the desktop setup's
 * failure), each catalogue distro with a rootfs for this device and its Install (`ProotActionLambda` kind 2: the rootfs
 * fetched and unpacked), and the Import of a rootfs tarball picked from the device's documents, as which package family
 * (`DesktopViewModel.importRootfsDocument`, through `ImportRootfsContinuation`). Otherwise: the installed rootfs
 * directories of [DesktopViewModel]'s ProotManager, the active one marked and a tap making another
 * one active (the page's action `SessionActionHandler` kind 8, `setActiveDistroId`) and, for a catalogue or imported
 * one, its Delete removing it (kind 11: the desktops stopped first when it is the active one); the same distros' Install
 * and Import for another rootfs beside them; then, when the active
 * rootfs is installed, each desktop with its state from the DesktopManager and a Start or Stop
 * button (Start is kind 13, `startConnection`: the first commit's start coroutine, `DesktopStartLambda`, which opens a VNC tab
 * on the desktop once it listens; Stop is the view model's `stopDesktop`); the first commit's guest service list
 * (`SettingsScreenContent3` variant 3 over [GuestServiceActions]): the rootfs's services with their state, a stopped one's
 * Start (the default kind, `ServiceCommandCoroutine` 1), a running one's Stop and every one's Remove, the service presets
 * not added yet, each with an Install (kind 27, `SessionCoroutineTask` 3); then the first commit's list of the saved
 * app windows and the app packs, `PackListScreen`: each window with a Launch (kind 18, `AppWindowTask` 0), an Edit
 * (kind 19: the app-window editor's draft, shown below the list and saved through `MessageSubmitter`), a Delete (kind
 * 20, `OpenRemoteDesktopContinuation` 1: the saved window removed) and the list's fourth button, Add to home screen (kind 21,
 * `AppWindowTask` 1: the window pinned as a launcher shortcut that opens it), each pack (the catalogue's and the imported
 * recipes') with an Install (kind 22, `GuestAppPackTask` 2) and, for an imported one, a Remove (kind 28, the imported
 * recipe removed), and its last row (the resolution option) over the app windows' default size and scale; the last start's error and the view
 * model's last message, until the user starts an install, an import or a delete, or picks another rootfs. While a window launches, or a pack or preset installs, its list shows a spinner in place of its
 * Launch or Install (the view model's `launchingAppIds`, `installingPackIds`, `installingPresetIds`).
 */
object LocalDesktopsPane {
    @JvmStatic
    @Composable
    fun render(model: DesktopViewModel) {
        val proot = model.localSessionManager.prootManager
        val active by model.activeDistroIdFlow.collectAsState()
        val desktops by model.desktops.collectAsState()
        val launchError by model.launchError.collectAsState()
        // A finished install or import changes these: the rootfs list below is read again then.
        val installState by model.prootState.collectAsState()
        val importing by model.isImporting.collectAsState()
        // The view model's last message (a service's failed start or install).
        var message by remember { mutableStateOf<String?>(null) }
        LaunchedEffect(model) { model.messages.collect { message = it.toString() } }
        // The rootfs list is read from the disk: a deletion recomposes the pane so that it is read again.
        var deletions by remember { mutableIntStateOf(0) }
        val installed = deletions.let { proot.installedDistros }
        // Scrolled: the lists can run past the screen's height.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // A user's install, import, delete or choice of rootfs starts anew: the last message goes.
            val acted = { message = null }
            if (installed.isEmpty()) {
                Text("No rootfs installed")
                RootfsSetup(model, installState, importing, acted)
                message?.let { Text(it) }
                return@Column
            }
            Text("Rootfs", style = MaterialTheme.typography.titleMedium)
            installed.forEach { id ->
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        if (id == active) "$id (active)" else id,
                        Modifier.weight(1f).clickable { acted(); SessionActionHandler(model, 8).invoke(id) }.padding(vertical = 8.dp),
                    )
                    proot.installedDistro(id)?.let { distro ->
                        TextButton(onClick = {
                            acted()
                            SessionActionHandler(model, 11).invoke(distro)
                            deletions++
                        }) { Text("Delete") }
                    }
                }
            }
            // Another rootfs installs or imports beside the ones listed.
            RootfsSources(model, installState as? DownloadingState, importing, acted)
            if (active !in installed) {
                message?.let { Text(it) }
                return@Column
            }
            Text("Desktops", style = MaterialTheme.typography.titleMedium)
            DesktopEntry.values().forEach { desktop ->
                val instance = desktops[desktop]
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(desktop.name)
                        Text(instance?.errorMessage ?: (instance?.state ?: DesktopStatus.STOPPED).name)
                    }
                    if (instance == null) {
                        Button(onClick = { SessionActionHandler(model, 13).invoke(desktop) }) { Text("Start") }
                    } else {
                        Button(onClick = { model.stopDesktop(desktop) }) { Text("Stop") }
                    }
                }
            }
            val services by model.localSessionManager.guestServiceManager.services.collectAsState()
            val serviceRecipes = model.localSessionManager.guestRecipeRepository
            val presets = serviceRecipes.allServicePresets().filter { it.id !in services }
            val serviceActions = remember(model) { GuestServiceActions(model) }
            val installingPresets by model.installingPresetIds.collectAsState()
            // The first commit's guest service list (SettingsScreenContent3 variant 3): each service with its
            // state, a stopped one's Start, a running one's Stop and every one's Remove; each preset not added
            // yet with its Install and, for an imported one, its Remove; the list's Refresh.
            SettingsScreenContent3(
                services.values.toList(), presets, serviceActions.refresh, serviceActions.stop, serviceActions.start,
                serviceActions.remove, installingPresets, serviceActions.install,
                presets.filter { serviceRecipes.isImportedService(it.id) }.map { it.id }.toSet(), serviceActions.removeImported, 3.toByte(),
            ).invoke(this, currentComposer, 0)
            val recipes = model.localSessionManager.guestRecipeRepository
            // Read again when an import or a removal changes the imported recipes.
            val packs = model.importedManifest.collectAsState().value.let { recipes.allPacks() }
            val windows by model.desktopSessionRepository.preferences.savedDesktops.collectAsState(AppWindowDefs.EMPTY)
            val resolution by model.desktopSessionRepository.preferences.desktopResolution.collectAsState("auto")
            val scale by model.desktopSessionRepository.preferences.desktopScale.collectAsState(1.0f)
            val actions = remember(model) { PackListActions(model) }
            val launching by model.launchingAppIds.collectAsState()
            val installingPacks by model.installingPackIds.collectAsState()
            // The first commit's list of the saved app windows and the app packs (its own heading, rows and buttons).
            PackListScreen(
                windows.items, packs, resolution, scale, null, null, launching,
                actions.launch, actions.edit, actions.delete, actions.toggle, installingPacks,
                actions.install, packs.filter { recipes.isImportedPack(it.id) }.map { it.id }.toSet(), actions.remove,
                null, null, null,
            ).invoke(this, currentComposer, 0)
            model.appWindowDraftFlow.collectAsState().value?.let { AppWindowEditor(model, it) }
            launchError?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
            message?.let { Text(it) }
        }
    }

    /**
     * The Desktop page's setup while no rootfs is installed: the desktop's setup card ([ProotSetupScreen]) showing
     * its form, or the rootfs download's progress ([installState]), or the desktop state's failure; then the distros
     * to install and the rootfs import ([importing] while one runs).
     */
    @Composable
    private fun RootfsSetup(model: DesktopViewModel, installState: InstallState, importing: Boolean, acted: () -> Unit) {
        val proot = model.localSessionManager.prootManager
        val desktop = DesktopEntry.CUSTOM_X11
        LaunchedEffect(model) { if (model.setupDraftFlow.value == null) SessionActionHandler(model, 12).invoke(desktop) }
        val draft by model.setupDraftFlow.collectAsState()
        val desktopState by model.desktopState.collectAsState()
        val desktops by model.desktops.collectAsState()
        val download = installState as? DownloadingState
        val uiState = desktopState as? TextState
            ?: download?.let { SetupDownloadingState(it.progress / 100f, "Downloading ${DistroCatalog.lookup(proot.activeDistroId)?.label ?: proot.activeDistroId}") }
            ?: SetupReadyState
        draft?.let { setup ->
            val port = model.localSessionManager.desktopManager.getPortPreference(proot.activeDistroId, desktop.getId())
            val onChange = remember(model) { Callback { model.setupDraftFlow.value = it as DesktopSetupDraft } }
            ProotSetupScreen(
                uiState, desktop, Compatibility.Stable, null, setup.password, onChange, setup, desktops[desktop] != null,
                setup.portText, DistroCatalog.lookup(proot.activeDistroId)?.family ?: PackageFamily.APK, port.takeIf { it != 0 },
                setup.shellCmd, setup.addons,
            ).invoke(currentComposer, 0)
        }
        RootfsSources(model, download, importing, acted)
    }

    /**
     * The distros to install (each one's Install, `ProotActionLambda` kind 2, disabled while [download] runs) and the
     * rootfs import ([importing] while one runs); [acted] is told of each one the user starts.
     */
    @Composable
    private fun RootfsSources(model: DesktopViewModel, download: DownloadingState?, importing: Boolean, acted: () -> Unit) {
        val distros = model.availableDistros
        if (distros.isNotEmpty()) Text("Install a rootfs", style = MaterialTheme.typography.titleMedium)
        distros.forEach { distro ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(distro.label)
                    Text("About ${distro.sizeEstimateMb} MB")
                }
                Button(enabled = download == null, onClick = { acted(); ProotActionLambda(model, 2).invoke(distro, Arch.current()) }) { Text("Install") }
            }
        }
        val context = LocalContext.current
        val picked by model.rootfsImport.collectAsState()
        val importError by model.importError.collectAsState()
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                acted()
                model._rootfsImport.value = uri
            }
        }
        Button(enabled = !importing, onClick = { picker.launch(arrayOf("*/*")) }) { Text("Import rootfs") }
        (picked as? Uri)?.let { uri ->
            val name = remember(uri) { DesktopViewModel.queryDisplayName(context, uri) ?: "rootfs" }
            Text("Import $name as")
            Row {
                PackageFamily.values().forEach { family ->
                    TextButton(enabled = !importing, onClick = { model.importRootfsDocument(context, uri, name, family) }) { Text(family.name) }
                }
            }
        }
        if (importing) Text("Importing…")
        importError?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
    }

    /**
     * The app-window editor over [draft] (`DesktopViewModel.appWindowDraftFlow`, set by kind 19): its label and
     * command, saved through the first commit's save, `MessageSubmitter` (the other fields as the draft holds them: a
     * custom resolution when the draft's is one), or closed unsaved.
     */
    @Composable
    private fun AppWindowEditor(model: DesktopViewModel, draft: AppWindowDraft) {
        var label by remember(draft) { mutableStateOf(draft.label) }
        var command by remember(draft) { mutableStateOf(draft.command) }
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            Text("Edit app window", style = MaterialTheme.typography.titleMedium)
            OutlinedTextField(label, { label = it }, Modifier.fillMaxWidth(), label = { Text("Label") })
            OutlinedTextField(command, { command = it }, Modifier.fillMaxWidth(), label = { Text("Command") })
            Row {
                Button(onClick = {
                    val resolution = if (draft.customMode) draft.customRes else draft.resToken
                    MessageSubmitter(draft, model).apply(label, command, draft.fullscreen, resolution, draft.scale, draft.runAsRoot)
                }) { Text("Save") }
                TextButton(onClick = { model.appWindowDraftFlow.value = null }) { Text("Cancel") }
            }
        }
    }
}

/**
 * The page's actions that the app pack list (`PackListScreen`) hands its rows to: an app window's Launch (kind 18), Edit
 * (kind 19), Delete (kind 20) and its fourth button (kind 21, Add to home screen), a pack's Install (kind 22, the pack from `AppPackActions` kind 1) and Remove (kind 28, its id from
 * `AppPackActions` kind 0).
 */
class PackListActions(model: DesktopViewModel) {
    val launch = Callback { SessionActionHandler(model, 18).invoke(it) }
    val edit = Callback { SessionActionHandler(model, 19).invoke(it) }
    val delete = Callback { SessionActionHandler(model, 20).invoke(it) }
    val toggle = Callback { SessionActionHandler(model, 21).invoke(it) }
    val install = Callback { SessionActionHandler(model, 22).invoke(it) }
    val remove = Callback { SessionActionHandler(model, 28).invoke(it) }
}

/**
 * The guest service list's callbacks (SettingsScreenContent3 variant 3) over the page's actions:
 * start is `SessionActionHandler`'s default kind, install kind 27, an imported preset's removal kind 28;
 * stop and remove run `ServiceCommandCoroutine` (2 stops, 0 removes the named service) as start runs
 * its kind 1; Refresh reads the service entries again.
 */
class GuestServiceActions(model: DesktopViewModel) {
    /** `SessionActionHandler`'s default kind (any byte past 28). */
    val start = SessionActionHandler(model, 29)
    val stop = Callback { command(model, it as String, 2) }
    val remove = Callback { command(model, it as String, 0) }
    val install = SessionActionHandler(model, 27)
    val removeImported = SessionActionHandler(model, 28)
    val refresh = object : ValueProducer { override fun produce(): Any? = model.refreshServiceEntries() }

    private fun command(model: DesktopViewModel, id: String, label: Byte) {
        CoroutineLauncher.launch(CoroutineScopeProvider.scopeOf(model), Dispatchers2.defaultDispatcher, null, ServiceCommandCoroutine(model, id, null, label), 2)
    }
}
