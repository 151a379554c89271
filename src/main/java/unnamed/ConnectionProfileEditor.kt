package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

/**
 * The profile editor the connections screen opens (FilteredGroupList.profileEditor, defined nowhere in
 * the first commit), drawn by [ProfileEditorPage] until the first commit's form builds: on the saved
 * profile being edited, or else on the new profile's template (null: an empty SSH profile), with the
 * saved [keys] and the saved tunnels (the app's tunnel store, the proxy menu's routes, as the
 * Connections page hands them). Cancel runs [onCancel]; Save hands [onSave] the built profile and false
 * (saved, not connected: the written editor offers Save only). Above the form, the new-profile editor's
 * Import opens the screen's document pick ([onImport]) and the saved profile's Export hands it to [onExport].
 */
object ConnectionProfileEditor {
    @JvmStatic
    @Composable
    fun show(
        editingProfile: ConnectionProfile?, newProfile: ConnectionProfile?, keys: List<*>?, onCancel: ValueProducer, onSave: BiCallback,
        onImport: ValueProducer?, onExport: ((Any?) -> Any?)?,
    ) {
        val context = LocalContext.current
        val tunnels by remember {
            val component = (context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent
            (component.tunnelConfigStoreProvider.get() as TunnelConfigStore).observeConfigs()
        }.collectAsState(emptyList())
        Column {
            Row {
                if (editingProfile == null && onImport != null) {
                    TextButton(onClick = { onImport.produce() }) { Text(stringResource(R.string.connections_import)) }
                }
                if (editingProfile != null && onExport != null) {
                    TextButton(onClick = { onExport(editingProfile) }) { Text(stringResource(R.string.connections_export)) }
                }
            }
            Box(Modifier.weight(1f)) {
                @Suppress("UNCHECKED_CAST")
                ProfileEditorPage.render(editingProfile ?: newProfile, (keys ?: emptyList<KeyRecord>()) as List<KeyRecord>, tunnels,
                    { onCancel.produce() }) { onSave.invoke(it, false) }
            }
        }
    }
}
