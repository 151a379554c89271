/*
 * Adapter extensions that forward a profile's connection state to the remote file source, or run a
 * keyed migration task.
 */
package unnamed

internal suspend fun RemoteSourceAdapter.syncConfig(profileId: String, connected: Boolean) {
        (source as RemoteFileSource).onConnectionStateChanged(profileId, connected)
    }

internal suspend fun RemoteSourceAdapter.migrateRenamedProfileTask(label: String) {
        runKeyed(label, AdapterCoroutineBlock(this, null, 2), AdapterCoroutineHandler(this, null, 8))
    }
