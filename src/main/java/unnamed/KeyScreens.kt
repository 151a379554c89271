@file:JvmName("KeysPageKt")

package unnamed

import android.text.format.DateFormat
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import java.util.Locale

/*
 * Partial of the first commit's KeyScreensKt (which waits whole in src/unbuilt): KeyDetailContent,
 * the key row VncSessionEffects draws, and the rows and dialogs MainScreen's parts call, here in
 * Kotlin so that they compile to the same statics (KeyDetailContent(..., Composer, int, int, int))
 * the Java callers use.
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
