package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The first commit's dialog helpers, as the Keys page calls them. */
object DialogHelpers {
    /** A collapsed section's header (the keys screen's KeyInfoRow): the visibility-off icon. */
    @JvmStatic
    fun A(): ImageVector = SharedHelpers2.getVisibilityOffIcon()

    /**
     * The keys read from the security key, offered for import (the Keys page's importable-keys
     * dialog, `d(List, ValueProducer, TriFunction, Composer, int)` as the Java caller has it): each
     * [DiscoveredSkCredential] with a box to choose it (all chosen at first), its display name, key
     * type and fingerprint, and a field for the name it is kept under (its display name when left
     * blank). Import, enabled while a key is chosen, hands the offered keys, the chosen ids and the
     * typed names by id to [onConfirm]; Cancel runs [onDismiss].
     */
    @JvmStatic
    @Composable
    fun d(keys: List<*>, onDismiss: ValueProducer, onConfirm: TriFunction) {
        val offered = keys.filterIsInstance<DiscoveredSkCredential>()
        var chosen by remember(offered) { mutableStateOf(offered.map { it.id }.toSet()) }
        var names by remember(offered) { mutableStateOf(emptyMap<String, String>()) }
        AlertDialog(
            onDismissRequest = { onDismiss.produce() },
            title = { Text("Import from security key") },
            text = {
                LazyColumn(Modifier.heightIn(max = 420.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(offered, key = { it.id }) { key ->
                        Row(verticalAlignment = Alignment.Top) {
                            Checkbox(key.id in chosen, { chosen = if (it) chosen + key.id else chosen - key.id })
                            Column(Modifier.fillMaxWidth()) {
                                Text(key.displayName, style = MaterialTheme.typography.bodyLarge)
                                Text(key.algorithmName, style = MaterialTheme.typography.bodySmall)
                                Text(key.fingerprint, style = MaterialTheme.typography.bodySmall, fontFamily = FontFamily.Monospace)
                                OutlinedTextField(names[key.id] ?: "", { names = names + (key.id to it) }, Modifier.fillMaxWidth(),
                                    label = { Text("Name") }, placeholder = { Text(key.displayName) }, singleLine = true)
                            }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { onConfirm.invoke(offered, chosen, names) }, enabled = chosen.isNotEmpty()) { Text("Import") }
            },
            dismissButton = { TextButton(onClick = { onDismiss.produce() }) { Text("Cancel") } },
        )
    }
}
