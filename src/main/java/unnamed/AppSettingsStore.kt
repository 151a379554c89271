package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings, kept in the "haven_preferences" DataStore (also named PreferencesRepository
 * and DatabaseHolder by HavenApp and HavenBaseApplication).
 */
class AppSettingsStore(
    val context: Context,
    private val store: DataStore<Preferences>,
) {
    /** Whether connection events are written to the connection log; on until turned off. */
    val connectionLoggingEnabled: Flow<Boolean> =
        store.data.map { it[CONNECTION_LOGGING_ENABLED] ?: true }

    /** Whether the root file browser is offered; off until turned on. */
    val rootFilesEnabled: Flow<Boolean> =
        store.data.map { it[ROOT_FILES_ENABLED] ?: false }

    suspend fun persistRootFiles(enabled: Boolean) {
        store.edit { it[ROOT_FILES_ENABLED] = enabled }
    }

    companion object {
        private val CONNECTION_LOGGING_ENABLED = booleanPreferencesKey("connection_logging_enabled")
        private val ROOT_FILES_ENABLED = booleanPreferencesKey("root_files_enabled")
    }
}
