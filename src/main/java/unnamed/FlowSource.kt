package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app's preferences data store ("haven_preferences", start binding 2) as its readers use it. */
interface FlowSource {
    fun getData(): Flow<Preferences>

    suspend fun edit(transform: suspend (MutablePreferences) -> Unit): Preferences
}
