@file:JvmName("KeysPageKt")

package unnamed

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import java.util.Locale

/*
 * Partial of the first commit's KeyScreensKt (which waits whole in src/unbuilt): KeyDetailContent,
 * the key row VncSessionEffects draws, and keysPage, the Keys tab's page (PageContentLambda case 3),
 * here in Kotlin so that they compile to the same statics (KeyDetailContent(..., Composer, int, int,
 * int), keysPage(KeyManagerViewModel, Composer, int)) the Java callers use.
 * Its layout follows the first commit's; the leading type icons wait on the icon holders, and the
 * row's actions menu is KeyActionsMenu (KeyActionsMenu.kt), built from the arguments the row is given.
 */

private fun shortDate(millis: Long): String =
    SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMd"), Locale.getDefault())
        .format(Date(millis))

/**
 * A key's row: name, type, fingerprint, creation date and badges; a long press opens its actions
 * menu, a tap runs [onClick] (or, while selecting, [onSelectToggle]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun KeyDetailContent(
    key: SshKey, entry: PasswordEntry?, hasCertificate: Boolean,
    passphraseSaved: Boolean, menuOpen: Boolean, onLongPress: ValueProducer, onMenuDismiss: ValueProducer,
    onClick: ValueProducer, onRename: ValueProducer, onAction6: ValueProducer, onAction7: ValueProducer,
    onUseForSignIn: ResultCallback3, onBiometric: ResultCallback3, onSavePassphrase: ResultCallback3,
    onCertificate: ResultCallback3, onAction0: ValueProducer,
    onAction1: ValueProducer, onAction2: ValueProducer, onAction3: ValueProducer,
    canMoveUp: Boolean, canMoveDown: Boolean, onMoveUp: ValueProducer, onMoveDown: ValueProducer,
    selected: Boolean?, onStartSelecting: ValueProducer, onSelectToggle: ValueProducer,
) {
    val externalRef = key.hardwareAlias
    val keyType = key.keyType
    // A null entry gives an empty protection set, so the key shows no level badges.
    val protections = entry?.protectionLevels ?: emptySet()
    val hasExternalRef = externalRef != null
    val background = if (selected == true) Modifier.background(MaterialTheme.colorScheme.secondaryContainer) else Modifier
    Box(
        Modifier.fillMaxWidth().then(background).combinedClickable(
            onLongClick = if (selected != null) null else ({ onLongPress.invoke() }),
            onClick = { if (selected != null) onSelectToggle.invoke() else onClick.invoke() },
        ),
    ) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (selected != null) {
                    Checkbox(selected, null, Modifier.padding(end = 12.dp))
                }
                Column(Modifier.weight(1f)) {
                    Text(key.label, style = MaterialTheme.typography.titleMedium)
                    Text(keyType, style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Text(key.fingerprintSha256, style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant, fontFamily = FontFamily.Monospace)
                }
                Column(horizontalAlignment = Alignment.End) {
                    Text(shortDate(key.createdAt), style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The badge row shows when there is a protection level, a certificate or an
                    // external reference.
                    if (protections.isNotEmpty() || hasCertificate || hasExternalRef) {
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            for (level in protections.sortedBy { it.ordinal }) {
                                Text(level.name, style = MaterialTheme.typography.labelSmall)
                            }
                            if (hasExternalRef) Text("Hardware", style = MaterialTheme.typography.labelSmall)
                            if (hasCertificate) {
                                val issued = key.certIssuedAt
                                Text(if (issued != null && key.caConfigId != null) "Certificate ${shortDate(issued)}"
                                    else "Certificate", style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
            }
            val isOpenKeychain = keyType == "openkeychain"
            // A key counts as local only when its type lacks the "sk-" prefix, is not an
            // OpenKeychain key and has no external reference.
            val isLocalKey = !keyType.startsWith("sk-") && !isOpenKeychain && !hasExternalRef
            DropdownMenu(menuOpen, { onMenuDismiss.invoke() }) {
                keyActionsMenuItems(KeyActionsMenu(onClick, onMenuDismiss, onRename, onStartSelecting, canMoveUp,
                    onMoveUp, canMoveDown, onMoveDown, isOpenKeychain, hasExternalRef, onUseForSignIn, protections,
                    onBiometric, key, onSavePassphrase, onCertificate, passphraseSaved, hasCertificate, onAction2,
                    onAction1, onAction0, isLocalKey, onAction6, onAction3, onAction7))
            }
        }
    }
}

internal val keyTypeLabels = mapOf(
    KeyType.ED25519 to "Ed25519",
    KeyType.RSA_4096 to "RSA 4096",
    KeyType.ECDSA_384 to "ECDSA P-384",
)

/**
 * The Keys tab (keysPage, the waiting MainScreen's entry shape: a null view model is resolved from
 * the nearest ViewModelStoreOwner): the stored keys, each a VncSessionEffects row, over a scaffold
 * whose button opens the new-key dialog; the view model's messages show in its snackbar and are
 * cleared once shown, and a row's rename opens the rename dialog.
 */
@Composable
fun keysPage(viewModel: KeyManagerViewModel?) {
    val model = viewModel ?: viewModel<KeyManagerViewModel>()
    val context = LocalContext.current
    val keysState = model.keys.collectAsState()
    val keys by keysState
    // collectAsState's states are MutableStates (their produceState's own), which the message
    // effects below read and ClearStateCoroutine takes.
    @Suppress("UNCHECKED_CAST")
    val messageState = model.error.collectAsState() as MutableState<Any?>
    val message by messageState
    // The page's snackbar queue (the first commit's DispatcherHolder2, which its effects deliver to).
    val dispatcher = remember { DispatcherHolder2() }
    val snackbar = dispatcher.hostState
    val newKeyDialog = remember { mutableStateOf(false) }
    val menuKeyId = remember { mutableStateOf<String?>(null) }
    val renameTarget = remember { mutableStateOf<Any?>(null) }
    val sessionFlag = remember { mutableStateOf<Any?>(null) }
    val selectedIds = remember { mutableStateOf<Set<String>?>(null) }
    // The selected keys put up for removal by the selection bar's Remove (its confirmation shows).
    val removalIds = remember { mutableStateOf<Set<String>?>(null) }
    val itemsSheet = remember { mutableStateOf(false) }
    // The dialogs the add sheet's rows open (the first commit's MainScreen states): the new age
    // identity's name, the security-key choice (ActionButtons) and its PIN dialog
    // (CreatePasswordDialog), the SSH identity editor (SignatureSection) and the importable keys'
    // list (DialogHelpers.d, confirmed by ActionButtonsLambda kind 1).
    val ageIdentityDialog = remember { mutableStateOf(false) }
    val importListDialog = remember { mutableStateOf(false) }
    val passwordChoiceDialog = remember { mutableStateOf(false) }
    val pinDialog = remember { mutableStateOf(false) }
    val identityEditor = remember { mutableStateOf<Any?>(null) }
    // The vault entry a passwords row shows in its dialog (ConnectionReaderTask kind 3 sets it).
    val shownEntry = remember { mutableStateOf<PasswordEntry?>(null) }
    // The TOTP secret a row's Rename puts up for renaming (ConnectionReaderTask kind 4 sets it).
    val totpRename = remember { mutableStateOf<TotpEntry?>(null) }
    // The keys offered for import: the resident keys last read from the security key.
    val importableKeys by model.discoveredKeys.collectAsState()
    // The first commit's key-file import launcher: OpenDocument, the picked Uri handed to
    // UriImportHandler kind 0 (KeyImportTask reads the file, ImportKeyFileCoroutine keeps the key).
    val importHandler = remember(model, context) { UriImportHandler(model, context, 0.toByte()) }
    val importLauncher = DispatcherKey.rememberLauncher(ActionOptions(1.toByte()), importHandler, currentComposer, 0)
    // The first commit's second import launcher: an image picked (GetContent, ActionOptions tag 0) is
    // handed to UriImportHandler kind 1, so KeyImportTask reads its TOTP QR code and keeps the secret.
    val qrHandler = remember(model, context) { UriImportHandler(model, context, 1.toByte()) }
    val qrLauncher = DispatcherKey.rememberLauncher(ActionOptions(0.toByte()), qrHandler, currentComposer, 0)
    // The first commit's export launchers: a row's Export private key / Export certificate leaves the
    // key's id pending in the view model (importState / deleteState); ExportHandler then opens the
    // create-document picker (PEM, or binary for the certificate) under the key's file name, and
    // UriPickHandler kind 0 / 1 clears the pending id and has KeyExportAction write the picked document.
    val pemExport by model.importState.collectAsState()
    val pemExportState = remember(model) { PendingIdState(model.importState) }
    val pemHandler = remember(model, context) { UriPickHandler(model, context, pemExportState, 0.toByte()) }
    val pemExportLauncher = DispatcherKey.rememberLauncher(CreateDocumentContract("application/x-pem-file"), pemHandler, currentComposer, 0)
    LaunchedEffect(pemExport, pemExportLauncher) { ExportHandler(pemExportState, pemExportLauncher, model, null, 0.toByte()).invoke(this) }
    val binaryExport by model.deleteState.collectAsState()
    val binaryExportState = remember(model) { PendingIdState(model.deleteState) }
    val binaryHandler = remember(model, context) { UriPickHandler(model, context, binaryExportState, 1.toByte()) }
    val binaryExportLauncher = DispatcherKey.rememberLauncher(CreateDocumentContract("application/octet-stream"), binaryHandler, currentComposer, 0)
    LaunchedEffect(binaryExport, binaryExportLauncher) { ExportHandler(binaryExportState, binaryExportLauncher, model, null, 1.toByte()).invoke(this) }
    // A row's Import certificate leaves the key's id in uriState: the open-document picker opens
    // (ClientHandler kind 0) and UriPickHandler kind 2 attaches the picked file (SuspendTaskLambda 11).
    val pickerRequest by model.uriState.collectAsState()
    val pickerRequestState = remember(model) { PendingIdState(model.uriState) }
    val pickerHandler = remember(model, context) { UriPickHandler(model, context, pickerRequestState, 2.toByte()) }
    val pickerLauncher = DispatcherKey.rememberLauncher(ActionOptions(1.toByte()), pickerHandler, currentComposer, 0)
    LaunchedEffect(pickerRequest, pickerLauncher) {
        (ClientHandler(pickerRequestState, pickerLauncher, null, 0.toByte()) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
    // The step-CA authorities, from the CaDiscoveryRepository view model MainScreen looks up beside
    // the key manager.
    val caRepository = viewModel<CaDiscoveryRepository>()
    // The vault list's collapsed sections by name (VaultSectionsContent's hidden-sections state).
    val hiddenSections = model.hiddenSections
    // The view model's messages (errorState: an export written, a certificate imported) and its
    // failures (selectedState: an import or export that failed) show in the snackbar and are cleared
    // once shown, through the first commit's two ClearStateCoroutine effects (variants 1 and 0).
    LaunchedEffect(message) { ClearStateCoroutine(messageState, dispatcher, model, 1.toByte()).invoke(this) }
    @Suppress("UNCHECKED_CAST")
    val failureState = model.selected.collectAsState() as MutableState<Any?>
    val failure by failureState
    LaunchedEffect(failure) { ClearStateCoroutine(failureState, dispatcher, model, 0.toByte()).invoke(this) }
    // The view model's notices (a key registered on the security key, none found on it) show the
    // same way; only text values are notices.
    val notice by model.confirm.collectAsState()
    LaunchedEffect(notice) {
        val shown = notice as? String ?: return@LaunchedEffect
        snackbar.showSnackbar(shown)
        model.confirmState.value = null
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbar) },
        // The first commit's button opens the add sheet (ItemsScreen), whose rows generate, import
        // or paste a key, scan a QR image and so on.
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { itemsSheet.value = true }) { Text("Add") }
        },
    ) { padding ->
        // The first commit's scaffold content (MainContent) lays out the vault list (VaultSectionsContent):
        // the step-CA section, the empty state when there is nothing else to show, the SSH keys in the
        // picked order, the drive keys (the keys labelled "USB drive VM (ephemeral)", under their own
        // header), the passwords, the TOTP secrets, the age identities and the SSH identities, each
        // under its header only when it has rows (a collapsed section keeps its header only).
        val (driveKeys, regularKeys) = keys.partition { it.label == "USB drive VM (ephemeral)" }
        val hidden = hiddenSections.value
        MainContent(model, caRepository, hiddenSections, keysState as MutableState<*>, regularKeys, "ssh" !in hidden,
            model.p.collectAsState() as MutableState<*>, driveKeys, "drive" !in hidden,
            model.w.collectAsState() as MutableState<*>, model.T.collectAsState() as MutableState<*>,
            model.n.collectAsState() as MutableState<*>, model.o.collectAsState() as MutableState<*>,
            caRepository.c.collectAsState() as MutableState<*>, model.y.collectAsState() as MutableState<*>, context,
            model.v.collectAsState() as MutableState<*>, model.t.collectAsState() as MutableState<*>, menuKeyId, renameTarget, sessionFlag, selectedIds,
            removalIds, shownEntry, totpRename, identityEditor).invoke(padding, currentComposer, 0)
    }
    if (itemsSheet.value) {
        // The add sheet's rows, as the first commit's MainScreen hands them to ItemsScreen: each row
        // closes the sheet, then opens its dialog or runs its picker or paste.
        // One row per installed SSH authentication app, read once each time the sheet opens; a pick
        // imports the app's key (ProfileLambda2 kind 21).
        val providers = remember { sshAuthenticationApps(context) }
        val emptyClipboard = stringResource(R.string.keys_sheet_clipboard_empty)
        val notAKey = stringResource(R.string.keys_sheet_clipboard_not_key)
        ItemsScreen(
            importableKeys.size,
            remember { ResetStateAction(itemsSheet, newKeyDialog, 18.toByte()) },
            remember { ResetStateAction(itemsSheet, importListDialog, 19.toByte()) },
            remember(importLauncher) { ClickLambda2(importLauncher, itemsSheet, 1.toByte()) },
            remember { ResetStateAction(itemsSheet, passwordChoiceDialog, 20.toByte()) },
            providers,
            remember(model) { ProfileLambda2(model, itemsSheet, 21.toByte()) },
            remember(model, context, emptyClipboard, notAKey) { ConsentUiTask(context, model, emptyClipboard, notAKey, itemsSheet, 11.toByte()) },
            remember(model, context, emptyClipboard) { ActionTask2(context, model, emptyClipboard, itemsSheet, 27.toByte()) },
            remember(qrLauncher) { ClickLambda2(qrLauncher, itemsSheet, 2.toByte()) },
            remember { ResetStateAction(itemsSheet, ageIdentityDialog, 21.toByte()) },
            remember { ResetStateAction(itemsSheet, identityEditor, 22.toByte()) },
            remember {
                object : ValueProducer {
                    override fun produce(): Any {
                        itemsSheet.value = false
                        return Unit
                    }
                }
            },
        )
    }
    if (ageIdentityDialog.value) AgeIdentityDialog(model, ageIdentityDialog)
    // The keys read from the security key, offered for import: shown while the sheet's row has opened
    // it and there are keys to offer (the first commit's MainScreen asks for both).
    if (importListDialog.value && importableKeys.isNotEmpty()) {
        val dismissImport = remember {
            object : ValueProducer {
                override fun produce(): Any {
                    importListDialog.value = false
                    return Unit
                }
            }
        }
        val confirmImport = remember(model) { ActionButtonsLambda(model, importListDialog, 1) }
        DialogHelpers.d(importableKeys, dismissImport, confirmImport)
    }
    // The security key's question while an operation waits on it (a PIN, a touch), as the first
    // commit's MainScreen shows it (CommonUtils.f, the waiting CommonUtils.kt's EntryRoute, over J;
    // dismissed through ClickLambda kind 4).
    val securityKeyPrompt by model.J.collectAsState()
    securityKeyPrompt?.let { prompt ->
        val dismissPrompt = remember(model) { ClickLambda(model, 4.toByte()) }
        EntryRoute(prompt) { dismissPrompt.invoke() }
    }
    if (passwordChoiceDialog.value) SecurityKeyChoiceDialog(model, passwordChoiceDialog, pinDialog)
    if (pinDialog.value) SecurityKeyPinDialog(model, pinDialog)
    val entry = shownEntry.value
    if (entry != null) VaultEntryDialog(model, entry, shownEntry)
    val removing = removalIds.value
    if (removing != null) RemoveKeysDialog(model, keys.filter { it.id in removing }, removalIds, selectedIds)
    val renamingTotp = totpRename.value
    if (renamingTotp != null) RenameTotpDialog(model, renamingTotp, totpRename)
    val editing = identityEditor.value as? SshIdentity
    if (editing != null) {
        val save = remember(model, editing) { ProfileToolLambda(model, editing, identityEditor) }
        SshIdentityEditor(editing, keys, save) { identityEditor.value = null }
    }
    if (newKeyDialog.value) NewKeyDialog(model, newKeyDialog)
    val renaming = renameTarget.value as? SshKey
    if (renaming != null) RenameKeyDialog(model, renaming, renameTarget)
    // A row's Save passphrase leaves its key here (the first commit's MainScreen shows its
    // ConfirmDialog while this state holds a key).
    val passphraseKey = sessionFlag.value as? SshKey
    if (passphraseKey != null) SavePassphraseDialog(model, passphraseKey, sessionFlag)
}

/**
 * The passphrase dialog a row's Save passphrase opens (the first commit's ConfirmDialog over the key
 * InputChangeHandler left in the state): Save hands the typed passphrase to InputChangeHandler kind 0,
 * which clears the state and has ContinuationJob 10 check it against the key and store it.
 */
@Composable
private fun SavePassphraseDialog(model: KeyManagerViewModel, key: SshKey, target: MutableState<Any?>) {
    var passphrase by remember(key.id) { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { target.value = null },
        title = { Text("Save passphrase") },
        text = {
            Column {
                Text(key.label)
                OutlinedTextField(passphrase, { passphrase = it }, Modifier.fillMaxWidth(), label = { Text("Passphrase") },
                    singleLine = true, visualTransformation = PasswordVisualTransformation())
            }
        },
        confirmButton = {
            TextButton(onClick = { InputChangeHandler(model, key, target, 0.toByte()).invoke(passphrase) }, enabled = passphrase.isNotEmpty()) {
                Text("Save")
            }
        },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Cancel") } },
    )
}

/**
 * The installed apps whose service answers the SSH authentication action, each by its package and
 * its label (the package name when the label cannot be read), as the first commit's MainScreen
 * lists them.
 */
private fun sshAuthenticationApps(context: Context): List<MenuEntry> {
    val packageManager = context.packageManager
    return packageManager.queryIntentServices(Intent(ProviderKeyImport.SERVICE_ACTION), 0).map { info ->
        val packageName = info.serviceInfo.packageName
        val label = runCatching { packageManager.getApplicationLabel(info.serviceInfo.applicationInfo).toString() }
            .getOrDefault(packageName)
        MenuEntry(packageName, label)
    }
}

/** The new-key dialog: a name and a key type (Ed25519 first); Generate hands them to ActionButtonsLambda kind 0. */
@Composable
private fun NewKeyDialog(model: KeyManagerViewModel, open: MutableState<Boolean>) {
    var name by remember { mutableStateOf("") }
    var type by remember { mutableStateOf(KeyType.ED25519) }
    val confirm = remember(model) { ActionButtonsLambda(model, open, 0) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("New key") },
        text = {
            Column {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
                for (option in KeyType.entries) {
                    Row(
                        Modifier.fillMaxWidth().selectable(option == type, role = Role.RadioButton) { type = option },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(option == type, null)
                        Text(keyTypeLabels.getValue(option), Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { confirm.invoke(name.trim(), type, false) }, enabled = name.isNotBlank()) { Text("Generate") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancel") } },
    )
}

/** The rename dialog a row's Rename opens: Save stores the name through InputChangeHandler kind 1. */
@Composable
private fun RenameKeyDialog(model: KeyManagerViewModel, key: SshKey, target: MutableState<Any?>) {
    val name = remember(key.id) { mutableStateOf<Any?>(key.label) }
    val rename = remember(model, key) { InputChangeHandler(model, key, target, 1.toByte()) }
    AlertDialog(
        onDismissRequest = { target.value = null },
        title = { Text("Rename key") },
        text = { OutlinedTextField(name.value as String, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true) },
        // The first commit's rename dialog's (ErrorText's) confirm button (RenderHelper kind 4).
        confirmButton = { RenameConfirmButton(rename, name) },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Cancel") } },
    )
}

/** A saved password's row (the first commit's KeyScreensKt.DetailCard, its PasswordForm): the entry's name and its kind; a tap opens its dialog. */
@Composable
fun DetailCard(entry: PasswordEntry, onClick: ValueProducer) {
    ListItem(
        headlineContent = { Text(entry.label) },
        supportingContent = { Text(entry.keyType) },
        modifier = Modifier.clickable { onClick.produce() },
    )
}

/**
 * A vault entry's dialog (the first commit's shown-entry dialog): its name and kind; Delete runs
 * ItemAction (the shown entry deleted from its vault section), Cancel closes it.
 */
@Composable
private fun VaultEntryDialog(model: KeyManagerViewModel, entry: PasswordEntry, shown: MutableState<PasswordEntry?>) {
    val delete = remember(model) { ItemAction(shown, model) }
    AlertDialog(
        onDismissRequest = { shown.value = null },
        title = { Text(entry.label) },
        text = { Text("Delete the saved password (${entry.keyType})?") },
        confirmButton = { TextButton(onClick = { delete.produce() }) { Text("Delete") } },
        dismissButton = { TextButton(onClick = { shown.value = null }) { Text("Cancel") } },
    )
}

/**
 * The security-key choice (the first commit's ActionButtons, the add sheet's fourth row): a new key
 * made on the security key with a PIN (ResetStateAction kind 23 opens the PIN dialog), or the
 * key's resident SSH keys read (ItemLambda); Cancel closes it.
 */
@Composable
private fun SecurityKeyChoiceDialog(model: KeyManagerViewModel, open: MutableState<Boolean>, pinDialog: MutableState<Boolean>) {
    val onNewKey = remember { ResetStateAction(open, pinDialog, 23.toByte()) }
    val onReadKeys = remember(model) { ItemLambda(model, open) }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("Security key") },
        text = { SecurityKeyChoices(onNewKey, onReadKeys) },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancel") } },
    )
}

/**
 * The PIN dialog (the first commit's CreatePasswordDialog): the key's name, the user-verification
 * switch (on at first), the PIN and its confirmation; a confirmation that differs is said once it is
 * typed, and Register (or the PIN field's Done) is enabled only for a PIN of at least four characters
 * that matches it, handing name, switch and PIN to ActionButtonsLambda kind 2.
 */
@Composable
private fun SecurityKeyPinDialog(model: KeyManagerViewModel, open: MutableState<Boolean>) {
    var name by remember { mutableStateOf("") }
    var verify by remember { mutableStateOf(true) }
    var pin by remember { mutableStateOf("") }
    var confirmation by remember { mutableStateOf("") }
    val confirm = remember(model) { ActionButtonsLambda(model, open, 2) }
    val mismatch = confirmation.isNotEmpty() && pin != confirmation
    val valid = pin.length >= 4 && pin == confirmation
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("New security key") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true)
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text("Require user verification", Modifier.weight(1f))
                    androidx.compose.material3.Switch(verify, { verify = it })
                }
                OutlinedTextField(pin, { pin = it }, Modifier.fillMaxWidth(), label = { Text("PIN") }, singleLine = true,
                    visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation())
                OutlinedTextField(confirmation, { confirmation = it }, Modifier.fillMaxWidth(), label = { Text("Confirm PIN") },
                    singleLine = true, isError = mismatch,
                    visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation(),
                    keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(imeAction = androidx.compose.ui.text.input.ImeAction.Done),
                    keyboardActions = androidx.compose.foundation.text.KeyboardActions(onDone = { if (valid) confirm.invoke(name, verify, pin) }))
                Text(if (mismatch) "The PINs do not match" else "At least 4 characters",
                    style = MaterialTheme.typography.bodySmall,
                    color = if (mismatch) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        },
        confirmButton = { TextButton(onClick = { confirm.invoke(name, verify, pin) }, enabled = valid) { Text("Register") } },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancel") } },
    )
}

/**
 * An age identity's row (the first commit's InfoDialog, which the vault list's ItemContentLambda
 * kind 0 draws): its name and recipient, drawn by ScreenContentLambda (tag 0 the title, tag 1 the
 * subtitle); a tap copies the recipient to the clipboard and says so in a toast (the first commit's
 * ActionTask2 kind 25), Delete runs [onDelete].
 */
@Composable
fun InfoDialog(identity: AgeIdentity, onDelete: ValueProducer) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    ListItem(
        headlineContent = { ScreenContentLambda(identity, 0.toByte()).invoke(currentComposer, 0) },
        supportingContent = { ScreenContentLambda(identity, 1.toByte()).invoke(currentComposer, 0) },
        trailingContent = { TextButton(onClick = { onDelete.produce() }) { Text("Delete") } },
        modifier = Modifier.clickable {
            clipboard.setText(AnnotatedString(identity.publicKey))
            Toast.makeText(context, "Recipient copied", Toast.LENGTH_SHORT).show()
        },
    )
}

/**
 * An SSH identity's row (the first commit's IdentityComponents.identityRow): name, user and the key it
 * signs in with; a tap opens its editor, Delete removes it.
 */
object IdentityComponents {
    @JvmStatic
    @Composable
    fun identityRow(identity: SshIdentity, keyName: String?, onEdit: ValueProducer, onDelete: ValueProducer) {
        ListItem(
            headlineContent = { Text(identity.name) },
            supportingContent = { Text(if (keyName != null) "${identity.username} · $keyName" else identity.username) },
            trailingContent = { TextButton(onClick = { onDelete.produce() }) { Text("Delete") } },
            modifier = Modifier.clickable { onEdit.produce() },
        )
    }
}

/**
 * The SSH identity editor (the first commit's SignatureSection, a dialog): its title says whether the
 * identity is new (no name yet); name, user name and password (an identity with a saved password
 * offers to clear it, and a blank password keeps it), and the key it signs in with picked from the
 * stored keys (or none). Save hands them to [onSave] (ProfileToolLambda).
 */
@Composable
private fun SshIdentityEditor(identity: SshIdentity, keys: List<SshKeyEntity>, onSave: FourArgFunction, onDismiss: () -> Unit) {
    // The editor's states (the first commit's SignatureSection: SignatureLambda 0 and 1, ActionRunnerLambda
    // 11 and 12, SignatureLambda 2) and its key menu's flag.
    val name = remember(identity.id) { SignatureLambda(identity, 0.toByte()).invoke() as MutableState<Any?> }
    val username = remember(identity.id) { SignatureLambda(identity, 1.toByte()).invoke() as MutableState<Any?> }
    val password = remember(identity.id) { ActionRunnerLambda(11.toByte()).invoke() as MutableState<Any?> }
    val clearPassword = remember(identity.id) { ActionRunnerLambda(12.toByte()).invoke() as MutableState<Any?> }
    val keyId = remember(identity.id) { SignatureLambda(identity, 2.toByte()).invoke() as MutableState<Any?> }
    val keyMenu = remember { mutableStateOf<Any?>(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { IdentityEditorTitle(identity.name.isNotEmpty()) },
        text = { IdentityEditorForm(name, username, password, clearPassword, identity.password != null, keys, keyId, keyMenu) },
        confirmButton = { IdentityEditorSave(password, clearPassword, onSave, name, username, keyId) },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** A view model's pending id as the Compose state the key screens' launchers and effects read and clear. */
private class PendingIdState<T>(private val flow: MutableStateFlow<T>) : MutableState<T> {
    override var value: T
        get() = flow.value
        set(value) {
            flow.value = value
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}

/** Writes a key screen's toggle held in a state (StateSetter variant 16 turns it on). */
fun setToggleValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The Keys screen's add sheet (the first commit's ItemsScreen, a dialog): the rows are the first
 * commit's DesktopScreenContent (generate; the keys offered for import, tappable only when there are
 * some; import a key file; add a password; one row per SSH authentication app listed; paste a key; paste a
 * TOTP code; scan a QR image; new age identity; new SSH identity) and Cancel closes it. Compiles to
 * ItemsScreen(int, ValueProducer x4, List, ResultCallback3, ValueProducer x6, Composer, int), the
 * waiting Java caller's shape.
 */
@Composable
fun ItemsScreen(
    itemCount: Int, onImportClick: ValueProducer, onGenerateClick: ValueProducer, onFilterClick: ValueProducer,
    headerText: ValueProducer, subtitle: List<*>, emptyText: ResultCallback3?, onItemClick: ValueProducer,
    onDeleteItem: ValueProducer, onMoveToDisk: ValueProducer, onToggleAutoStart: ValueProducer,
    labelRes: ValueProducer, onFileManagerClick: ValueProducer,
) {
    // DesktopScreenContent takes onMoveToDisk before onDeleteItem, the reverse of this function's
    // parameter order, as the first commit's ItemsScreen hands them on.
    val content = DesktopScreenContent(onImportClick, itemCount, onGenerateClick, onFilterClick, headerText, subtitle,
        onItemClick, onMoveToDisk, onDeleteItem, onToggleAutoStart, labelRes, emptyText)
    AlertDialog(
        onDismissRequest = { onFileManagerClick.invoke() },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { onFileManagerClick.invoke() }) { Text("Cancel") } },
        title = { Text("Add") },
        text = { content.invoke(currentComposer, 0) },
    )
}

/**
 * The new age identity dialog (the add sheet's row): a name; Generate closes the dialog and has
 * KeyActionContinuation variant 7 generate the identity (as the first commit's ActionDispatcher6
 * kind 4 does).
 */
@Composable
private fun AgeIdentityDialog(model: KeyManagerViewModel, open: MutableState<Boolean>) {
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { open.value = false },
        title = { Text("New age identity") },
        text = { OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = {
                open.value = false
                val entered = name
                model.viewModelScope.launch { KeyActionContinuation(model, entered, null, 7).invoke() }
            }) { Text("Generate") }
        },
        dismissButton = { TextButton(onClick = { open.value = false }) { Text("Cancel") } },
    )
}

/**
 * A TOTP secret's row (the first commit's FingerprintRow): its name, issuer and account, and the
 * current code (dots until the first one is made), made again at each period's end; an algorithm
 * name that is not known falls back to SHA1. A tap copies the code and says so; its two buttons
 * rename the secret (the first commit's list puts the entry into its rename state) and delete it.
 * Compiles to FingerprintRow(TotpEntry, ValueProducer, ValueProducer, Composer, int), the waiting
 * Java callers' shape.
 */
@Composable
fun FingerprintRow(entry: TotpEntry, onRename: ValueProducer, onDelete: ValueProducer) {
    val algorithm = remember(entry.algorithm) {
        runCatching { HashAlgorithm.valueOf(entry.algorithm) }.getOrDefault(HashAlgorithm.SHA1)
    }
    // The code, recomputed at each period's start (the first commit's CodeProducer kind 12 over its
    // produceState, keyed by the entry's id).
    val producer = remember(entry, algorithm) { CodeProducer(entry, algorithm, null, 12.toByte()) }
    val code = ProducedStates.E("\u2022".repeat(entry.digits), entry.id, producer.body).value as String
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val subtitle = listOfNotNull(entry.issuer, entry.accountName).joinToString(" \u00b7 ")
    ListItem(
        headlineContent = { RowHeadline(entry.label) },
        supportingContent = {
            Column {
                if (subtitle.isNotEmpty()) Text(subtitle)
                Text(code, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.titleMedium)
            }
        },
        trailingContent = { TotpRowButtons(onRename, onDelete) },
        modifier = Modifier.clickable {
            clipboard.setText(AnnotatedString(code))
            Toast.makeText(context, "Code copied", Toast.LENGTH_SHORT).show()
        },
    )
}

/**
 * The selection bar's Remove confirmation: the selected keys by name; Remove deletes each
 * (KeyActionContinuation variant 2) and ends selecting, Cancel keeps the selection.
 */
@Composable
private fun RemoveKeysDialog(model: KeyManagerViewModel, selected: List<SshKey>, removal: MutableState<Set<String>?>, selection: MutableState<Set<String>?>) {
    AlertDialog(
        onDismissRequest = { removal.value = null },
        title = { Text(stringResource(R.string.key_selection_remove_title)) },
        text = { Text(selected.joinToString("\n") { it.label }) },
        confirmButton = {
            TextButton(onClick = {
                removal.value = null
                selection.value = null
                model.viewModelScope.launch { for (key in selected) KeyActionContinuation(model, key.id, null, 2).invoke() }
            }) { Text(stringResource(R.string.key_selection_remove)) }
        },
        dismissButton = { TextButton(onClick = { removal.value = null }) { Text("Cancel") } },
    )
}

/** A TOTP secret's rename dialog (the first commit's list opens it from the row): Save stores the name through ProfileLambda3 kind 29. */
@Composable
private fun RenameTotpDialog(model: KeyManagerViewModel, entry: TotpEntry, target: MutableState<TotpEntry?>) {
    var name by remember(entry.id) { mutableStateOf(entry.label) }
    AlertDialog(
        onDismissRequest = { target.value = null },
        title = { Text("Rename") },
        text = { OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Name") }, singleLine = true) },
        confirmButton = {
            TextButton(onClick = { ProfileLambda3(model, entry, target, 29.toByte()).invoke(name) }, enabled = name.isNotBlank()) {
                Text("Save")
            }
        },
        dismissButton = { TextButton(onClick = { target.value = null }) { Text("Cancel") } },
    )
}

/**
 * A vault section's header (the first commit's KeyInfoRow): the whole row toggles the section; the
 * visibility icon says whether it is expanded ("Collapse ..." / "Expand ..."), then the title and an
 * optional trailing slot. Compiles to KeyInfoRow(String, boolean, ValueProducer, Function2, Composer,
 * int, int), the waiting Java callers' shape.
 */
@Composable
fun KeyInfoRow(title: String, expanded: Boolean, onClick: ValueProducer, trailing: (@Composable () -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().clickable { onClick.produce() }, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            if (expanded) TerminalUtils2.getVisibilityIcon() else SharedHelpers2.getVisibilityOffIcon(),
            stringResource(if (expanded) R.string.section_collapse else R.string.section_expand, title),
            Modifier.padding(start = 16.dp),
        )
        Text(title, Modifier.weight(1f).padding(horizontal = 8.dp, vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
        trailing?.invoke()
    }
}
