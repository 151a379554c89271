package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.text.DateFormat
import java.util.Date

/**
 * The mail tab's screens (the first commit's MailScreensKt, whose own functions no file holds), as the
 * first commit's waiting parts call them: the page (MailScreensKt.labelPage) is its top bar (RenderLambda3
 * kind 22: the selection bar, or the title with the account chips, the back button and the actions) over
 * its pane (SwitchableComposeContent variant 2: the folders, a folder's messages or the opened message);
 * a draft shows the message editor ([composeBody]) and the top bar's menu opens the mail rules
 * ([MailRulesScreens]). The parts below are the pieces those call under the holder names they use
 * (Paddings.folderList, messageList, messageView, errorText; PaddingFactory.ConfirmDialog, folderList).
 */
object MailScreens {
    /** An icon with no art of its own: a plain square under its name. */
    @JvmStatic
    fun icon(name: String): ImageVector = ExtraKeysIcons.placeholder(name)

    /**
     * The page: [account] is the profile the Connections tab asks to open (its folders load and its
     * inbox opens); [given] a view model handed in, else the tab's own over the app's mail sessions.
     * The flag and its clearing action that PageContentLambda also passes are not read: no code of the
     * first commit shows what they open.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun labelPage(account: String?, flag: Boolean, clearFlag: ValueProducer?, modifier: Modifier, given: MailViewModel?) {
        val app = LocalContext.current.applicationContext as HavenBaseApplication
        val model = given ?: viewModel<MailViewModel>(factory = viewModelFactory { initializer { create(app) } })
        val state = model.uiStateFlow.collectAsState()
        val uiState = state as MutableState<UiState>
        LaunchedEffect(account) { if (account != null && account != uiState.value.activeAccountId) model.selectFolder(account) }
        // The rules screen's open flag (the top bar menu's Mail rules, ResetStateAction kind 25).
        val rulesOpen = remember { mutableStateOf(false) }
        val ui = uiState.value
        val draft = ui.draft
        when {
            rulesOpen.value -> MailRulesScreens.rulesScreen(app) { rulesOpen.value = false }
            draft != null -> composeBody(model, draft, ui.accounts)
            else -> {
                // Back leaves the opened message, then the folder, as the top bar's back does (ActionDispatcher7 kind 10).
                BackHandler(ui.paneMode() != MailPaneMode.FOLDERS) { ActionDispatcher7(model, uiState, 10.toByte()).produce() }
                val baseFontSize = model.unreadCountState.collectAsState()
                val fontScale = model.zoomLevel.collectAsState()
                // The attachment a tap on the opened message's list staged (ActionLambda kind 2) until its
                // document is picked: the picked Uri takes it (cleared even when the pick is cancelled)
                // and it is written there, as the first commit's picked-Uri callback (StateActionLambda kind 1) does.
                val staged = remember { mutableStateOf<Any?>(null) }
                val saveLauncher = rememberLauncherForActivityResult(CreateDocumentContract("application/octet-stream")) { uri: Uri? ->
                    val info = staged.value as MailAttachmentInfo?
                    staged.value = null
                    if (uri != null && info != null) model.saveAttachment(info, uri)
                }
                val actionCallbacks = remember(saveLauncher) { ActionCallbacks(saveLauncher as ActivityResultLauncher<Any>) }
                val title = ui.activeFolder?.name ?: ""
                Scaffold(
                    modifier,
                    topBar = {
                        (RenderLambda3(model, uiState, title, rulesOpen, 21.toByte()) as (Any?, Any?) -> Any?).invoke(currentComposer, 0)
                    },
                ) { padding ->
                    (SwitchableComposeContent(model, uiState, MutableStateHolder.of(baseFontSize as MutableState<Any?>),
                        MutableStateHolder.of(fontScale as MutableState<Any?>), actionCallbacks, staged) as (Any?, Any?, Any?) -> Any?)
                        .invoke(padding, currentComposer, 0)
                }
            }
        }
    }

    /** The view model over the app's mail sessions (binding 68), settings (1) and notifier (162); no view-model key of the start graph names it. */
    private fun create(app: HavenBaseApplication): MailViewModel {
        val graph = app.generatedComponent() as HavenAppComponent
        val sessions = graph.scoped(68).get() as MailSessionManager
        return MailViewModel(MailEnvironment(sessions, MailListConfig(50)), sessions, graph.scoped(1).get() as AppSettingsStore,
            graph.scoped(162).get() as Channel2)
    }

    /** The active account's folders; a tap opens one. */
    @JvmStatic
    @Composable
    fun folderList(folders: List<*>, onOpen: (Any?) -> Any?) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(folders.filterIsInstance<MailFolder>()) { folder ->
                ListItem(
                    headlineContent = { Text(folder.name) },
                    trailingContent = { if (folder.unreadCount > 0) Text(folder.unreadCount.toString()) },
                    modifier = Modifier.combinedClickable(onClick = { onOpen(folder) }),
                )
            }
        }
    }

    /**
     * A folder's messages, newest first, the sender and subject in [fontSize] sp (unread ones bold):
     * a tap opens one, or in selection mode ([selecting]) selects or unselects it; a long press starts
     * the selection with it. Pinching zooms the list ([onZoom] by the gesture's factor, [onCommitZoom]
     * when it ends); the end of the list asks for older mail ([onLoadOlder]).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun messageList(
        messages: List<*>, loading: Boolean, fontSize: Float, searching: Boolean, loadingMore: Boolean, selecting: Boolean,
        selectedIds: Set<*>, onZoom: (Any?) -> Any?, onCommitZoom: () -> Any?, onLoadOlder: () -> Any?,
        onOpen: (Any?) -> Any?, onToggle: (Any?) -> Any?, onStartSelection: (Any?) -> Any?,
    ) {
        val zoom = rememberTransformableState { factor, _, _ -> onZoom(factor) }
        LaunchedEffect(zoom.isTransformInProgress) { if (!zoom.isTransformInProgress) onCommitZoom() }
        Box(Modifier.fillMaxSize().transformable(zoom)) {
            val mails = messages.filterIsInstance<MailMessage>()
            if ((loading || searching) && mails.isEmpty()) {
                CircularProgressIndicator(Modifier.padding(24.dp))
            } else if (mails.isEmpty()) {
                Text("No messages", Modifier.padding(16.dp))
            }
            LazyColumn(Modifier.fillMaxSize()) {
                items(mails, key = { it.id }) { mail ->
                    val weight = if (mail.seen) FontWeight.Normal else FontWeight.Bold
                    ListItem(
                        headlineContent = { Text(mail.subject, fontSize = fontSize.sp, fontWeight = weight, maxLines = 1) },
                        supportingContent = { Text(mail.from, fontSize = (fontSize * 0.85f).sp, maxLines = 1) },
                        trailingContent = { Text(DateFormat.getDateInstance(DateFormat.SHORT).format(Date(mail.date))) },
                        leadingContent = if (selecting) {
                            { Text(if (mail.id in selectedIds) "\u2611" else "\u2610") }
                        } else null,
                        modifier = Modifier.combinedClickable(
                            onClick = { if (selecting) onToggle(mail.id) else onOpen(mail) },
                            onLongClick = { onStartSelection(mail.id) },
                        ),
                    )
                }
                if (mails.isNotEmpty()) {
                    item {
                        LaunchedEffect(mails.size) { onLoadOlder() }
                        if (loadingMore) CircularProgressIndicator(Modifier.padding(16.dp))
                    }
                }
            }
        }
    }

    /**
     * The opened message: its subject, sender, recipients, date, text body and its attachments (name
     * and size); a tap on one hands it to [onAttachment] (ActionDispatcher7 kind 9).
     */
    @JvmStatic
    @Composable
    fun messageView(message: MailMessage, onAttachment: (Any?) -> Any?) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(message.subject, style = MaterialTheme.typography.titleMedium)
            Text(message.from, style = MaterialTheme.typography.bodySmall)
            if (message.recipients.isNotEmpty()) Text("To: " + message.recipients.joinToString(", "), style = MaterialTheme.typography.bodySmall)
            if (message.date > 0) Text(DateFormat.getDateTimeInstance().format(Date(message.date)), style = MaterialTheme.typography.bodySmall)
            Text(message.body, Modifier.padding(top = 12.dp))
            for (attachment in message.attachments) {
                ListItem(
                    headlineContent = { Text(attachment.filename) },
                    supportingContent = { Text(LayoutHelpers.formatFileSize(attachment.size)) },
                    leadingContent = { Icon(MailDraftParts.attachmentIcon(), null) },
                    modifier = Modifier.combinedClickable(onClick = { ActionDispatcher7(onAttachment, attachment, 9.toByte()).produce() }),
                )
            }
        }
    }

    /** A failure in place of the pane. */
    @JvmStatic
    @Composable
    fun errorText(text: String?) {
        Text(text ?: "", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
    }

    /** The signed-in accounts as chips, the active one selected; a tap switches to another (its profile id). */
    @JvmStatic
    @Composable
    fun accountChips(accounts: List<*>, selected: MailSession?, onSelect: (Any?) -> Any?) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (session in accounts.filterIsInstance<MailSession>()) {
                FilterChip(session.profileId == selected?.profileId, { onSelect(session.profileId) }, { Text(session.label) })
            }
        }
    }

    /** The top bar while messages are selected: their count of [total], and clear, select all and delete. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun selectionBar(count: Int, total: Int, onClear: () -> Any?, onSelectAll: () -> Any?, onDelete: () -> Any?) {
        TopAppBar(
            title = { Text("$count of $total selected") },
            navigationIcon = { IconButton({ onClear() }) { Icon(icon("Close"), "Clear selection") } },
            actions = {
                IconButton({ onSelectAll() }) { Icon(icon("SelectAll"), "Select all") }
                IconButton({ onDelete() }) { Icon(icon("Delete"), "Delete") }
            },
        )
    }

    /**
     * The message editor over the view model's draft: the first commit's draft form
     * (SettingsScreenContent3 variant 1: the account it goes from, To with its Cc/Bcc button and the
     * send error under it, Cc and Bcc while the draft's Cc/Bcc flag is on, subject, text and the
     * attachments with their Remove); Attach file adds a picked document to them; Send sends it ([MailViewModel.sendDraft]), Save draft keeps it
     * in the account's Drafts folder ([MailViewModel.saveDraft]), Close drops it (TaggedDispatcher
     * kind 20). While it goes a progress indicator stands in for the buttons.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun composeBody(model: MailViewModel, draft: ComposeDraft, accounts: List<MailSession>) {
        val close = remember(model) { TaggedDispatcher(0, model, MailViewModel::class.java, "closeCompose", "closeCompose()V", 0, 20.toByte()) }
        // The To field as the first commit's editor hands it on (ActionDispatcher kind 28).
        val onTo = remember(model) { ActionDispatcher(1, model, MailViewModel::class.java, "updateTo", "updateTo(Ljava/lang/String;)V", 0, 28.toByte()) }
        val sending = model.sendInProgress.collectAsState()
        // Attach file: a picked document joins the draft's attachments (ActionLambda kind 1 over the view model).
        val context = LocalContext.current
        val onPicked = remember(model) { ActionLambda(context, SessionHandler(model::addAttachment), 1.toByte()) }
        val attachPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), onPicked as (Uri?) -> Unit)
        BackHandler { close.invoke() }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(if (draft.saved) "Saved to Drafts" else "New message") },
                    navigationIcon = { IconButton({ close.invoke() }) { Icon(icon("Close"), "Close") } },
                    actions = {
                        if (sending.value) {
                            CircularProgressIndicator(Modifier.padding(12.dp))
                        } else {
                            IconButton({ attachPicker.launch("*/*") }) { Icon(MailDraftParts.attachmentIcon(), "Attach file") }
                            TextButton({ model.saveDraft() }) { Text("Save draft") }
                            Button({ model.sendDraft() }, enabled = draft.to.isNotBlank()) { Text("Send") }
                        }
                    },
                )
            },
        ) { padding ->
            val form = remember(model, draft, accounts, onTo) {
                SettingsScreenContent3(accounts, draft, DraftEdit(model, 0), onTo, DraftEdit(model, 2), DraftEdit(model, 3),
                    DraftEdit(model, 4), DraftEdit(model, 5), DraftEdit(model, 7), DraftEdit(model, 6), 1.toByte())
            }
            (form as (androidx.compose.foundation.layout.PaddingValues, Composer, Int) -> Any?)(padding, currentComposer, 0)
        }
    }
}
