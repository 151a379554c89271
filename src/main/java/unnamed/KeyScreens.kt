package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import java.util.Date
import java.util.Locale

/*
 * Partial of the first commit's KeyScreensKt (which waits whole in src/unbuilt): only
 * KeyDetailContent, the key row VncSessionEffects draws, here in Kotlin so that it compiles to the
 * same static KeyScreensKt.KeyDetailContent(..., Composer, int, int, int) the Java caller uses.
 * Its layout follows the first commit's; the leading type icons wait on the icon holders, and the
 * row's actions menu (KeyActionsMenu, defined nowhere) is written from the arguments it is given.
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
    flagA: Boolean, flagB: Boolean, onAction4: ValueProducer, onAction5: ValueProducer,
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
                @Composable
                fun item(label: String, action: () -> Unit) =
                    DropdownMenuItem(text = { Text(label) }, onClick = { onMenuDismiss.invoke(); action() })
                item("Rename") { onRename.invoke() }
                item("Select") { onStartSelecting.invoke() }
                item(if (key.enabledForAuth) "Don't use for sign-in" else "Use for sign-in") {
                    onUseForSignIn.invoke(!key.enabledForAuth)
                }
                item("Choose for connections") { onAction1.invoke() }
                item("Show public key") { onAction3.invoke() }
                if (isLocalKey) {
                    item(if (passphraseSaved) "Forget passphrase" else "Save passphrase") {
                        onSavePassphrase.invoke(!passphraseSaved)
                    }
                    item(if (key.biometricProtected) "Remove biometric lock" else "Biometric lock") {
                        onBiometric.invoke(!key.biometricProtected)
                    }
                    if (flagB) item("Export private key") { onAction4.invoke() }
                }
                if (flagA) item("Request certificate") { onAction5.invoke() }
                item("Import certificate") { onAction6.invoke() }
                if (hasCertificate) item("Remove certificate") { onAction0.invoke() }
                item("Delete") { onAction2.invoke() }
            }
        }
    }
}
