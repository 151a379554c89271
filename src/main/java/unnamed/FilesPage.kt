package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.FloatingActionButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Files page of the pager (PageContentLambda's case 4), until the first commit's Files screen
 * builds (SourceLink.sftpPage is defined nowhere): the source chips and the up button of [RuleListContent], the open
 * source's path, then the first commit's list content [LazyFileListContent] over the listing of [SftpViewModel]: a
 * parent row except at "/" (its ParentItemLambda), the empty placeholder (its ActionRunner2.emptyListContent) when
 * the listing is empty and not loading, one row per entry ([LazyFileListItems], keyed by the open session, the index
 * and the path) with its size or item count (counted after the listing by [FileCountScan]), its time and its
 * permissions (FileDetailsContent kind 1: a "chmod" link opening the permissions dialog, [SftpActions] kind 0, whose OK
 * sets the typed mode through [MultiStepJob] kind 1). A tap on the parent row opens it, a tap on an entry runs the first commit's tap rule [UriOpenAction] (a folder opens; a file
 * opens in the editor, plays, goes to another app or to "open with"; while a target folder is chosen only folders
 * open); a long press selects an entry. While a source is open the first commit's floating action column
 * (SettingsScreenContent3 variant 6, opened by "Actions") offers "New folder" (a name asked, then made through
 * [SftpFileAction]), "Upload" (a picked document put into the open folder under its name,
 * [SftpViewModel.uploadLocalFile]) and the rest its kind of source shows; a toolbar offers with a selection "Rename" (one entry; the first commit's rename confirm),
 * "Download" (each selected file into the device's Downloads, [SftpActions] kind 9), "Copy" and "Cut" (the selected
 * entries onto the view model's clipboard), "Delete" (the selected entries in one batch, [ActionDispatcher10] id 12) and
 * "Clear selection" ([ActionDispatcher10] id 17); while the clipboard holds entries, the first commit's clipboard bar
 * ([ContentSwitchFunction] kind 8: what is held, and "Clear", id 18) shows with "Paste" into the open folder
 * ([ActionDispatcher10] id 5) beside it. An "open with" fetch ([SftpLoadJob]) shows the progress line; its cached copy
 * then goes to the chooser (a view of its FileProvider URI), its failure to the error line. A row's menu ([entryMenu])
 * runs the entry actions no other control runs; their results show in dialogs ([entryResults]), an export's document is
 * asked for and written, a share's copy goes to the chooser. While the view model holds
 * an opened text file, the editor
 * ([EditorScreen]) shows in the page's place until its Close.
 */
object FilesPage {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * The Files page as the pager calls it (PageContentLambda case 4; the first commit's SourceLink.sftpPage, defined
     * nowhere): the page over the Files view model with the saved profiles, in the pager's modifier. The profile
     * the Connections page left for it (with its path, its root when none) is opened once; with none, and no source
     * open yet, the device's own files ("local") open at their root. The three dialog setters and the three callbacks
     * are not read.
     */
    @JvmStatic
    @Composable
    fun sftpPage(
        profileId: String?, path: String?, setFirst: ValueProducer?, setSecond: ValueProducer?, setThird: ValueProducer?,
        modifier: Modifier, onFirst: ValueProducer?, onSecond: ValueProducer?, onConfirm: ValueProducer?, model: SftpViewModel,
    ) {
        val profiles by viewModel<ConnectionsViewModel>().profiles.collectAsState()
        LaunchedEffect(profileId) {
            if (profileId != null) model.openProfile(profileId, path)
            else if (model.activeSession.value == null) model.openProfile("local", null)
        }
        render(model, profiles, modifier)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun render(viewModel: SftpViewModel, profiles: List<ConnectionProfile>, modifier: Modifier = Modifier) {
        // A text file the view model opened shows in the editor until it is closed.
        val opened by viewModel.openedFile.collectAsState()
        opened?.let {
            EditorScreen.render(viewModel, it, modifier)
            return
        }
        val path by viewModel.currentPath.collectAsState()
        val entries by viewModel.entries.collectAsState()
        val loading by viewModel.isLoading.collectAsState()
        val error by viewModel.errorMessage.collectAsState()
        val loadState by viewModel.loadState.collectAsState()
        val session by viewModel.activeSession.collectAsState()
        val selected by viewModel.selectedNamesState.collectAsState()
        val sessionState = remember { mutableStateOf<String?>(null) }
        sessionState.value = session
        val remoteTarget by viewModel.remoteTarget.collectAsState()
        val clip by viewModel.clipboardState.collectAsState()
        val paste = remember(viewModel) { ActionDispatcher10(viewModel, 5) }
        val clearSelection = remember(viewModel) { ActionDispatcher10(viewModel, 17) }
        val deleteSelection = remember(viewModel) { ActionDispatcher10(viewModel, 12) }
        val mediaExtensions by viewModel.excludedHosts.collectAsState()
        val context = LocalContext.current
        // The floating action column's pickers: "Upload", a picked document into the open folder under its own name;
        // "Upload files", several; "Upload folder", a picked folder's files into a folder of its name.
        val uploadPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) upload(context, viewModel, viewModel.currentPath.value, listOf(uri))
        }
        val uploadManyPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris: List<Uri> ->
            upload(context, viewModel, viewModel.currentPath.value, uris)
        }
        val uploadFolderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { tree: Uri? ->
            if (tree != null) {
                val (name, files) = treeFiles(context, tree)
                val dir = viewModel.currentPath.value.trimEnd('/') + "/" + name
                viewModel.viewModelScope.launch {
                    SftpFileAction(0, viewModel, dir, name).run()
                    upload(context, viewModel, dir, files)
                }
            }
        }
        val scope = rememberCoroutineScope()
        val snackbar = remember { DispatcherHolder2() }
        // The view model's status line (Downloaded, Exported, Path copied, ...) in the page's snackbar.
        val status by viewModel.statusMessage.collectAsState()
        LaunchedEffect(status) { status?.let { snackbar.hostState.showSnackbar(it) } }
        // The tap rule's screen switches (every tap to the editor, media files playing), whose controls are nowhere.
        val editAll = remember { mutableStateOf(false) }
        val playMedia = remember { mutableStateOf(false) }
        // The toolbar's dialogs: the new folder's name (null while closed), the entry being renamed and its new name.
        val newFolderOpen = remember { mutableStateOf(false) }
        val newFolderName = remember { mutableStateOf("") }
        val renameTarget = remember { mutableStateOf<SftpEntry?>(null) }
        val renameName = remember { mutableStateOf("") }
        // The permissions dialog (SftpActions kind 0 opens it from a row's permissions text): the entry and its mode.
        val permissions by viewModel.permissionsDialog.collectAsState()
        // The SFTP toolbar's states: the filter prompt shown, the sort menu open, the SAF profile whose access is asked.
        val sortOrder by viewModel.sortOrderState.collectAsState()
        val showHidden by viewModel.showHidden.collectAsState()
        val filterPrompt = remember { mutableStateOf(false) }
        val sortMenuOpen = remember { mutableStateOf(false) }
        val accessTarget = remember { mutableStateOf<ConnectionProfile?>(null) }
        // "open with" (SftpActions kind 5, SftpLoadJob): the fetched copy goes to the chooser, a failure to the page's
        // error line; either way the load is over and its entry no longer pending.
        LaunchedEffect(loadState) {
            when (val state = loadState) {
                is FetchedFile -> openWith(context, state)
                is FetchFailed -> viewModel.errorMessage.value = state.message
                else -> return@LaunchedEffect
            }
            viewModel.pendingEntry = null
            viewModel.loadState.value = null
        }
        // A row menu's Export asks for a document to save the entry into; its Share fetches a copy for other apps.
        val exportRequest by viewModel.exportRequest.collectAsState()
        val exportTarget = remember { mutableStateOf<SftpEntry?>(null) }
        val exportPicker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
            val entry = exportTarget.value
            exportTarget.value = null
            if (uri != null && entry != null) viewModel.exportTo(entry, uri)
        }
        // The request is cleared once handled: cleared before, its change of key would cancel a share still fetching.
        LaunchedEffect(exportRequest) {
            val request = exportRequest ?: return@LaunchedEffect
            if (request.share) {
                viewModel.shareCopy(request.entry)?.let { share(context, request.entry, it) }
            } else {
                exportTarget.value = request.entry
                exportPicker.launch(request.entry.name)
            }
            viewModel.exportRequest.value = null
        }
        // The floating action column's states: open, the source's kind (SFTP when no other kind is set), a sync running.
        val fabOpen = remember { mutableStateOf(false) }
        val localFlag by viewModel.localFlag.collectAsState()
        val rootFlag by viewModel.rootFlag.collectAsState()
        val smbFlag by viewModel.smbFlag.collectAsState()
        val safFlag by viewModel.safFlag.collectAsState()
        val rcloneSource = viewModel.rcloneFlag.collectAsState()
        val sftpSource = remember { mutableStateOf(false) }
        sftpSource.value = session != null && session != "local" && !(localFlag || rootFlag || smbFlag || safFlag || rcloneSource.value)
        val syncRunning = viewModel.syncRunning.collectAsState()
        val goUp = object : ValueProducer {
            override fun produce(): Any? = viewModel.navigateTo(path.substringBeforeLast('/', "").ifEmpty { "/" })
        }
        Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                @Suppress("UNCHECKED_CAST")
                val chips = RuleListContent(ValueHolder5 { profiles }, viewModel, sessionState) as (Any?, Any?) -> Any?
                chips(currentComposer, 0)
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                @Suppress("UNCHECKED_CAST")
                val up = RuleListContent(viewModel, ValueHolder5 { path }, sessionState) as (Any?, Any?) -> Any?
                up(currentComposer, 0)
                Text(path, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                // The first commit's SFTP toolbar (ConnectionSettingsContent kind 2): filter, hidden files (its label
                // from the view model's showHidden, which ActionDispatcher10 id 16 flips), the sort menu, clear
                // selection and, on a SAF source, its folder access. The filter's prompt is defined nowhere, so its
                // states stay off (and with them id 15's clear, SftpViewModel.applyFilter(null)).
                @Suppress("UNCHECKED_CAST")
                val toolbar = ConnectionSettingsContent(
                    viewModel, filterPrompt, ValueHolder5 { profiles }, sessionState, ValueHolder5 { false },
                    ValueHolder5 { false }, ValueHolder5 { "" }, ValueHolder5 { showHidden }, sortMenuOpen,
                    ValueHolder5 { sortOrder }, accessTarget,
                ) as (Any?, Any?, Any?) -> Any?
                toolbar(this, currentComposer, 0)
            }
            if (session != null) {
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (selected.size == 1) {
                        TextButton(onClick = {
                            val entry = viewModel.selectedItems().firstOrNull()
                            if (entry != null) {
                                renameName.value = entry.name
                                renameTarget.value = entry
                            }
                            viewModel.clearSelection()
                        }) { Text("Rename") }
                    }
                    if (selected.isNotEmpty()) {
                        TextButton(onClick = {
                            viewModel.selectedItems().filter { !it.isDirectory }.forEach { SftpActions(viewModel, it, 9).produce() }
                            viewModel.clearSelection()
                        }) { Text("Download") }
                        TextButton(onClick = { viewModel.setClipboard(viewModel.selectedItems(), false); viewModel.clearSelection() }) {
                            Text("Copy")
                        }
                        TextButton(onClick = { viewModel.setClipboard(viewModel.selectedItems(), true); viewModel.clearSelection() }) {
                            Text("Cut")
                        }
                        TextButton(onClick = { deleteSelection.produce() }) { Text("Delete") }
                        TextButton(onClick = { clearSelection.produce() }) { Text("Clear selection") }
                    }
                }
                clip?.let { held ->
                    // The first commit's clipboard bar (ContentSwitchFunction kind 8): what is held and a button that
                    // empties the clipboard (ActionDispatcher10 id 18); beside it the paste into the open folder (id 5).
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) { clipboardBar(held, viewModel) }
                        TextButton(onClick = { paste.produce() }) { Text("Paste") }
                    }
                }
            }
            if (loading || loadState is LoadingState) LinearProgressIndicator(Modifier.fillMaxWidth())
            error?.let { Text(it, Modifier.padding(8.dp), color = MaterialTheme.colorScheme.error) }
            val content = LazyFileListContent(
                ValueHolder5 { path }, viewModel, ValueHolder5 { entries }, ValueHolder5 { loading }, sessionState, goUp,
                editAll, false, remoteTarget != null, ValueHolder5 { playMedia.value }, ValueHolder5 { mediaExtensions },
                context, scope, null, null, ValueHolder5 { selected }, null, null, null, null, snackbar, null, null,
            )
            LazyColumn(Modifier.fillMaxSize()) { content.invoke(this) }
        }
        SnackbarHost(snackbar.hostState, Modifier.align(Alignment.BottomCenter))
        if (session != null) {
            // The first commit's floating action column (SettingsScreenContent3 variant 6), opened by the button
            // under it: New folder; Upload; on a source other than "local", Upload files and Upload folder; on an
            // SFTP source, Refresh; on an rclone source, Reset stats and the sync's start or stop. Each closes it.
            Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.End) {
                AnimatedVisibility(fabOpen.value) {
                    SettingsScreenContent3(
                        remember(uploadPicker) { pickerOf(uploadPicker) }, remember(uploadManyPicker) { pickerOf(uploadManyPicker) },
                        remember(uploadFolderPicker) { pickerOf(uploadFolderPicker) }, viewModel, fabOpen, newFolderOpen, sessionState,
                        sftpSource, rcloneSource, syncRunning,
                    ).invoke(this, currentComposer, 0)
                }
                FloatingActionButton(onClick = { fabOpen.value = !fabOpen.value }) { Text(if (fabOpen.value) "Close" else "Actions") }
            }
        }
        }
        entryResults(viewModel)
        if (newFolderOpen.value) {
            val name = newFolderName.value
            AlertDialog(
                onDismissRequest = { newFolderOpen.value = false },
                title = { Text("New folder") },
                text = { OutlinedTextField(name, { newFolderName.value = it }, label = { Text("Name") }, singleLine = true) },
                confirmButton = {
                    TextButton(onClick = {
                        newFolderOpen.value = false
                        newFolderName.value = ""
                        if (name.isNotBlank()) viewModel.createFolder(name.trim())
                    }) { Text("Create") }
                },
                dismissButton = { TextButton(onClick = { newFolderOpen.value = false }) { Text("Cancel") } },
            )
        }
        renameTarget.value?.let { target ->
            AlertDialog(
                onDismissRequest = { renameTarget.value = null },
                title = { Text("Rename") },
                text = { OutlinedTextField(renameName.value, { renameName.value = it }, label = { Text("Name") }, singleLine = true) },
                confirmButton = {
                    // The first commit's rename confirm (McpServerLambda kind 13): the dialog closes, the
                    // rename runs while a session is open.
                    TextButton(onClick = { McpServerLambda(viewModel, target, renameTarget, renameName, 13.toByte()).produce() }) {
                        Text("OK")
                    }
                },
                dismissButton = { TextButton(onClick = { renameTarget.value = null }) { Text("Cancel") } },
            )
        }
        permissions?.let { state ->
            val mode = remember(state) { mutableStateOf(Integer.toOctalString(state.mode)) }
            AlertDialog(
                onDismissRequest = { viewModel.permissionsDialog.value = null },
                title = { Text("Permissions") },
                text = { OutlinedTextField(mode.value, { mode.value = it }, label = { Text("Mode") }, singleLine = true) },
                confirmButton = {
                    // The mode (octal, or as a listing writes it) goes to the entry through the first commit's
                    // permissions job (MultiStepJob kind 1): its outcome on the status or error line, the list refreshed.
                    TextButton(onClick = {
                        viewModel.permissionsDialog.value = null
                        ModeParser.parse(mode.value)?.let { bits ->
                            viewModel.viewModelScope.launch { MultiStepJob(1, sftp = viewModel, sftpList = listOf(state.entry), count = bits)() }
                        }
                    }) { Text("OK") }
                },
                dismissButton = { TextButton(onClick = { viewModel.permissionsDialog.value = null }) { Text("Cancel") } },
            )
        }
    }

    /** The clipboard bar, ContentSwitchFunction kind 8, over [held] and the view model. */
    @Composable
    private fun clipboardBar(held: ClipboardContent, viewModel: SftpViewModel) {
        @Suppress("UNCHECKED_CAST")
        val bar = ContentSwitchFunction(held, viewModel, 8.toByte()) as (Any?, Any?) -> Any?
        bar(currentComposer, 0)
    }

    /**
     * One entry's row (LazyFileListItems): its name, then its details; marked while selected, a tap running [onTap]
     * (the tap rule), a long press selecting it.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun fileRow(entry: SftpEntry, selected: Boolean, onTap: ValueProducer, viewModel: SftpViewModel) {
        val context = LocalContext.current
        val showHidden by viewModel.showHidden.collectAsState()
        ListItem(
            headlineContent = { Text(entry.name) },
            supportingContent = { Text(details(entry, showHidden, context, LocalContentColor.current) { SftpActions(viewModel, entry, 0).produce() }) },
            trailingContent = { entryMenu(entry, viewModel) },
            colors = if (selected) {
                ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            } else {
                ListItemDefaults.colors()
            },
            modifier = Modifier.combinedClickable(
                onClick = { onTap.produce() },
                onLongClick = { viewModel.toggleSelection(entry) },
            ),
        )
    }

    /**
     * A row's menu (the one LazyFileListItems is handed a menu state for), opened by its "More actions" button: the
     * first commit's entry actions ([SftpActions]) that no other control runs. A folder: Folder size (kind 2) and
     * Details (17); a file: Preview for an image, video or audio file (8), Share (14), Export (15) and Details (17).
     */
    @Composable
    private fun entryMenu(entry: SftpEntry, viewModel: SftpViewModel) {
        val open = remember { mutableStateOf(false) }
        Box {
            IconButton(onClick = { open.value = true }) {
                Icon(ExtraKeysIcons.placeholder("MoreVert"), stringResource(R.string.listing_more))
            }
            DropdownMenu(open.value, { open.value = false }) {
                val item = @Composable { label: String, kind: Int ->
                    DropdownMenuItem(text = { Text(label) }, onClick = { open.value = false; SftpActions(viewModel, entry, kind.toByte()).produce() })
                }
                if (entry.isDirectory) {
                    item("Folder size", 2)
                } else {
                    if (SftpViewModel.isPreviewable(SftpViewModel.resolveMimeType(entry.name, entry.mimeType))) item("Preview", 8)
                    item("Share", 14)
                    item("Export", 15)
                }
                item("Details", 17)
            }
        }
    }

    /**
     * The row menu's results: the folder size (while it is summed, then "name: size (n files)"), the details of
     * [SftpViewModel.detailsEntry], and the media preview of [SftpViewModel.previewState] (its type, then the link
     * the player reads it from; Play hands it to a player app, [SftpEntryJob] kind 2), each in a dialog whose
     * button closes it.
     */
    @Composable
    private fun entryResults(viewModel: SftpViewModel) {
        val context = LocalContext.current
        val sizing by viewModel.folderSizeLoading.collectAsState()
        val size by viewModel.folderSizeResult.collectAsState()
        if (sizing || size != null) {
            AlertDialog(
                onDismissRequest = { viewModel.folderSizeResult.value = null },
                title = { Text("Folder size") },
                text = { Text(size ?: "Calculating…") },
                confirmButton = { TextButton(onClick = { viewModel.folderSizeResult.value = null }) { Text("OK") } },
            )
        }
        viewModel.detailsEntry.collectAsState().value?.let { entry ->
            val lines = listOfNotNull(
                "Path: ${entry.path}",
                "Type: " + if (entry.isDirectory) "Folder" else SftpViewModel.resolveMimeType(entry.name, entry.mimeType),
                if (entry.isDirectory) null else "Size: ${Formatter.formatFileSize(context, entry.size)} (${entry.size} bytes)",
                "Modified: ${dateFormat.format(Date(entry.modifiedTime * 1000L))}",
                entry.permissions.ifEmpty { null }?.let { "Permissions: $it" },
                entry.owner.ifEmpty { null }?.let { "Owner: $it" },
                entry.group.ifEmpty { null }?.let { "Group: $it" },
                if (entry.isSymlink) "Symbolic link" else null,
            )
            AlertDialog(
                onDismissRequest = { viewModel.detailsEntry.value = null },
                title = { Text(entry.name) },
                text = { Column { lines.forEach { Text(it) } } },
                confirmButton = { TextButton(onClick = { viewModel.detailsEntry.value = null }) { Text("Close") } },
            )
        }
        val preview by viewModel.previewState.collectAsState()
        preview?.takeIf { it.file != null }?.let { state ->
            val file = state.file!!
            val type = SftpViewModel.resolveMimeType(file.name, file.mimeType)
            AlertDialog(
                onDismissRequest = { viewModel.previewState.value = null },
                title = { Text(file.name) },
                text = { Column { Text(type); Text(state.link ?: "Loading…") } },
                confirmButton = {
                    TextButton(enabled = state.link != null, onClick = {
                        viewModel.previewState.value = null
                        viewModel.viewModelScope.launch { SftpEntryJob(viewModel, file, 2.toByte())(this) }
                    }) { Text("Play") }
                },
                dismissButton = { TextButton(onClick = { viewModel.previewState.value = null }) { Text("Close") } },
            )
        }
    }

    /** Hands [copy], [entry]'s fetched copy, to other apps: the chooser over a send of its FileProvider URI. */
    private fun share(context: android.content.Context, entry: SftpEntry, copy: java.io.File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", copy)
        val send = Intent(Intent.ACTION_SEND)
            .setType(SftpViewModel.resolveMimeType(entry.name, entry.mimeType))
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, entry.name))
    }

    /** Offers [fetched]'s cached copy to other apps: the chooser over a view of its FileProvider URI, typed by its name. */
    private fun openWith(context: android.content.Context, fetched: FetchedFile) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", fetched.file)
        val view = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, SftpViewModel.resolveMimeType(fetched.entry.name, fetched.entry.mimeType))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(view, context.getString(R.string.open_with)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun pickerOf(launcher: ActivityResultLauncher<*>): ActionCallbacks = ActionCallbacks(launcher as ActivityResultLauncher<Any>)

    /** Uploads each picked document into [dir] under its own name. */
    private fun upload(context: android.content.Context, viewModel: SftpViewModel, dir: String, uris: List<Uri>) {
        viewModel.viewModelScope.launch {
            for (uri in uris) {
                val (name, size) = pickedFile(context, uri)
                viewModel.uploadLocalFile(uri, dir.trimEnd('/') + "/" + name, name, size)
            }
        }
    }

    /** A picked folder's name and its files (not its subfolders). */
    private fun treeFiles(context: android.content.Context, tree: Uri): Pair<String, List<Uri>> {
        val treeId = DocumentsContract.getTreeDocumentId(tree)
        val name = context.contentResolver.query(DocumentsContract.buildDocumentUriUsingTree(tree, treeId),
            arrayOf(DocumentsContract.Document.COLUMN_DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: treeId.substringAfterLast('/').substringAfterLast(':')
        val files = mutableListOf<Uri>()
        context.contentResolver.query(DocumentsContract.buildChildDocumentsUriUsingTree(tree, treeId),
            arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_MIME_TYPE), null, null, null)?.use {
            while (it.moveToNext()) {
                if (it.getString(1) != DocumentsContract.Document.MIME_TYPE_DIR) files += DocumentsContract.buildDocumentUriUsingTree(tree, it.getString(0))
            }
        }
        return name to files
    }

    /** A picked document's name and size as its provider tells them; a file URI's own name and length otherwise. */
    private fun pickedFile(context: android.content.Context, uri: Uri): Pair<String, Long> {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { c ->
            if (c.moveToFirst() && !c.isNull(0)) return c.getString(0) to (if (c.isNull(1)) -1L else c.getLong(1))
        }
        val name = uri.lastPathSegment?.substringAfterLast('/')?.ifEmpty { null } ?: "upload"
        return name to (if (uri.scheme == "file") java.io.File(uri.path ?: "").length() else -1L)
    }

    /**
     * A folder's item count (when known; while hidden files are not shown, the count of its entries not named with a
     * dot, as FileDetailsContent picks it) or a file's size, its time, and its permissions, two spaces apart; the
     * permissions (FileDetailsContent kind 1) a "chmod" link in [color]'s monospace that runs [onPermissions].
     */
    private fun details(
        entry: SftpEntry, showHidden: Boolean, context: android.content.Context, color: Color, onPermissions: () -> Unit,
    ): AnnotatedString {
        val size = if (entry.isDirectory) {
            (if (showHidden) entry.childCount else entry.visibleChildCount ?: entry.childCount)?.let {
                context.getString(if (it == 1) R.string.item_count_one else R.string.item_count_other, it)
            }
        } else {
            Formatter.formatFileSize(context, entry.size)
        }
        val time = dateFormat.format(Date(entry.modifiedTime * 1000L))
        val line = listOfNotNull(size, time).joinToString("  ")
        val permissions = entry.permissions.ifEmpty { return AnnotatedString(line) }
        return buildAnnotatedString {
            append("$line  ")
            withLink(LinkAnnotation.Clickable("chmod", TextLinkStyles(SpanStyle(color, fontFamily = FontFamily.Monospace))) { onPermissions() }) {
                append(permissions)
            }
        }
    }
}
