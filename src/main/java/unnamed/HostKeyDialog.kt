package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

/**
 * The host-key question [HostKeyPrompter.pending] holds, as a dialog over the main window: Accept
 * trusts and stores the key ([HostKeyPrompter.respond] true), Reject or dismissing refuses it.
 * Its text is what the first commit's dialog bodies show (waiting: ComposeLambda2 kind 4 for a
 * new host, ComposeLambda16 kind 13 for a changed key): the host, with the port unless it is 22,
 * then the key type and fingerprint, or the old and the new fingerprint. The composable that
 * opened those bodies is not among the first commit's files.
 */
object HostKeyDialog {
    @JvmStatic
    @Composable
    fun render(prompter: HostKeyPrompter) {
        val prompt = prompter.pending.collectAsState().value
        when (prompt) {
            is NewHostEvent -> show(prompt.entry, null, { prompter.respond(false) }, { prompter.respond(true) })
            is KeyChangedEvent -> show(prompt.entry, prompt.oldFingerprint, { prompter.respond(false) }, { prompter.respond(true) })
            else -> return
        }
    }

    /**
     * The question for [entry], a host seen the first time ([oldFingerprint] null) or one whose key changed:
     * Accept runs [onAccept], Reject or dismissing [onReject]. The connections screen opens it too
     * (`Alignment.endpointDialog`/`labeledEndpointDialog`).
     */
    @JvmStatic
    @Composable
    fun show(entry: KnownHostEntry, oldFingerprint: String?, onReject: () -> Unit, onAccept: () -> Unit) {
        val host = if (entry.port != 22) entry.hostname + ":" + entry.port else entry.hostname
        AlertDialog(
            onDismissRequest = onReject,
            title = { Text(if (oldFingerprint != null) "Host key changed" else "Unknown host") },
            text = {
                Column {
                    if (oldFingerprint != null) {
                        Text("Host: $host", color = MaterialTheme.colorScheme.tertiary)
                        Spacer(Modifier.height(12.dp))
                        Text("Old fingerprint", style = MaterialTheme.typography.labelMedium)
                        Text(oldFingerprint, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.labelMedium)
                        Spacer(Modifier.height(8.dp))
                        Text("New fingerprint", style = MaterialTheme.typography.labelMedium)
                        Text(entry.computeFingerprint(), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.labelMedium)
                    } else {
                        Text("Host: $host")
                        Spacer(Modifier.height(12.dp))
                        Text("Key type: " + entry.keyType)
                        Spacer(Modifier.height(8.dp))
                        Text("Fingerprint")
                        Spacer(Modifier.height(4.dp))
                        Text(entry.computeFingerprint(), fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall)
                        Spacer(Modifier.height(12.dp))
                        Text("Accept only a key you can check.", color = MaterialTheme.colorScheme.secondary,
                            style = MaterialTheme.typography.labelSmall)
                    }
                }
            },
            confirmButton = { TextButton(onClick = onAccept) { Text("Accept") } },
            dismissButton = { TextButton(onClick = onReject) { Text("Reject") } },
        )
    }
}
