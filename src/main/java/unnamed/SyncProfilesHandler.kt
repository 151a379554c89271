package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handler that builds the sync profiles JSON snapshot.
 */
internal class SyncProfilesHandler(private val syncService: SerialBridgeManager) {

    /**
     * Takes the first result of the sync_profiles query.
     * Builds the JSON object with profiles array and count.
     */
    suspend fun buildProfilesJson(): JSONObject {
        val query = syncService.profileStore
        val sqlPart: SyncProfileDao = (query as SyncProfileRepository).dao
        // The query is tied to the sync_profiles table, but only its first result is used.
        val wrapper = Coroutines.createQueryFlow(
            sqlPart.database,
            arrayOf("sync_profiles"),
            ProfileSyncQuery(9)
        )
        // A null first result makes this cast throw. An empty list gives count 0 and an empty
        // array.
        val profiles: List<SyncProfile> = wrapper.firstOrNull() as List<SyncProfile>

        val profilesArray = JSONArray()
        for (profile in profiles) {
            profilesArray.put(SerialBridgeManager.profileToJson(profile))
        }

        val rootJson = JSONObject()
        rootJson.put("count", profiles.size)
        rootJson.put("profiles", profilesArray)
        return rootJson
    }

    /**
     * Runs [buildProfilesJson] on the background dispatcher.
     */
    suspend fun run(): JSONObject {
        // Moves the database wait onto the io dispatcher.
        return withContext(CoroutineDefaults.io) {
            buildProfilesJson()
        }
    }
}
