package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The profile editor the connections screen opens (FilteredGroupList.profileEditor, defined nowhere in
 * the first commit), drawn by [ProfileEditorPage] until the first commit's form builds: on the saved
 * profile being edited, or else on the new profile's template (null: an empty SSH profile), with the
 * saved [keys] and the saved tunnels (the app's tunnel store, the proxy menu's routes, as the
 * Connections page hands them). Cancel runs [onCancel]; Save hands [onSave] the built profile and false
 * (saved, not connected: the written editor offers Save only).
 */
object ConnScreenEditor62 {
    @JvmStatic
    @Composable
    fun show(editingProfile: ConnectionProfile?, newProfile: ConnectionProfile?, keys: List<*>?, onCancel: ValueProducer, onSave: BiCallback) {
        val context = LocalContext.current
        val tunnels by remember {
            val component = (context.applicationContext as HavenBaseApplication).generatedComponent() as HavenAppComponent
            (component.tunnelConfigStoreProvider.get() as TunnelConfigStore).observeConfigs()
        }.collectAsState(emptyList())
        @Suppress("UNCHECKED_CAST")
        ProfileEditorPage.render(editingProfile ?: newProfile, (keys ?: emptyList<KeyRecord>()) as List<KeyRecord>, tunnels,
            { onCancel.produce() }) { onSave.invoke(it, false) }
    }
}
