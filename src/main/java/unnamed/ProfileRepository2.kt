package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ProfileRepository2(
    private val database: ConnectionProfileDao,
    private val dispatchers: DispatcherHolder,
    private val api: ItemLocalizer,
    private val context: Context
) {
    private val saveLock = Mutex()

    init {
        // Started without waiting, so reads on this instance may run before the rewrite
        // finishes; saves wait for it.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { reencryptProfiles() }
    }

    fun observeProfiles(): Flow<List<ConnectionProfile>> =
        database.observeProfiles().map { profiles -> profiles.map { decryptFields(it) } }

    /** The connection groups in their order (sortOrder, then label), again on every change (ConnectionQueryFunction kind 13). */
    fun observeGroups(): Flow<List<ConnectionGroup>> =
        CoroutineLauncher.createFlow(database.database, arrayOf("connection_groups"), ConnectionQueryFunction(13.toByte()))

    /** The saved profiles, decrypted, again on every change (the launcher shortcuts' source). */
    fun observe(): ChatQuery<List<ConnectionProfile>> = ChatQuery(observeProfiles())

    suspend fun loadAllProfiles(): List<ConnectionProfile> {
        val raw = database.getAllProfiles()
        return raw.map { decryptFields(it) }
    }

    suspend fun findProfile(id: String): ConnectionProfile? {
        return database.getProfileById(id)?.let { decryptFields(it) }
    }

    suspend fun encryptAndSave(profile: ConnectionProfile) = saveLock.withLock {
        // Transient profiles are never persisted; the call returns without writing.
        if (!profile.ephemeral) {
            var encrypted = profile
            // Every non-null secret field is encrypted here, including empty or already-encrypted
            // values, unlike in reencryptProfiles.
            for (field in ConnectionProfile.secretFields) {
                val value = field.getter(encrypted)
                if (value != null) {
                    encrypted = field.setter(encrypted, CertificateStore.encrypt(context, value))
                }
            }
            database.saveProfile(encrypted)
        }
    }

    suspend fun deleteProfile(id: String) {
        // Data tied to the profile is removed before the profile row itself.
        dispatchers.deleteForProfile(id)
        api.remove(id)
        database.deleteById(id)
    }

    /** A profile's place in the connection list (SshDatabaseOperation kind 0). */
    suspend fun updateSortOrder(id: String, sortOrder: Int) {
        performSuspending(database.database, false, true) { connection ->
            SshDatabaseOperation(id, sortOrder, 0.toByte()).invoke(RoomSqlConnection(connection))
        }
    }

    /** A group's place among the groups (SshDatabaseOperation kind 1). */
    suspend fun updateGroupSortOrder(id: String, sortOrder: Int) {
        performSuspending(database.database, false, true) { connection ->
            SshDatabaseOperation(id, sortOrder, 1.toByte()).invoke(RoomSqlConnection(connection))
        }
    }

    /** The connection_groups writes, on the profiles' database. */
    private val groups by lazy { Context2(database.database) }

    /** Writes a group's whole row (its label, colour, order, collapsed flag and identity). */
    suspend fun updateGroup(group: ConnectionGroup) = groups.update(group)

    /** Adds a group's row. */
    suspend fun insertGroup(group: ConnectionGroup) = groups.insert(group)

    /** Writes a group's collapsed flag. */
    suspend fun setGroupCollapsed(id: String, collapsed: Boolean) = groups.setCollapsed(id, collapsed)

    /** Deletes a group's row. */
    suspend fun deleteGroup(id: String) = groups.delete(id)

    suspend fun touchProfile(id: String) {
        database.touch(id, System.currentTimeMillis())
    }

    suspend fun reencryptProfiles() = saveLock.withLock {
        val profiles = database.getAllProfiles()
        // Null, empty or already-encrypted fields are left alone, so a second run saves nothing.
        for (stored in profiles) {
            // Only rewrite profiles that still hold a plaintext secret
            val needsEncryption = ConnectionProfile.secretFields.any { field ->
                val value = field.getter(stored)
                value != null && value.isNotEmpty() && !CertificateStore.isHardwareBacked(value)
            }
            // Only profiles with at least one plaintext field are written back.
            if (needsEncryption) {
                var encrypted = stored
                for (field in ConnectionProfile.secretFields) {
                    val value = field.getter(encrypted)
                    if (value != null && value.isNotEmpty() && !CertificateStore.isHardwareBacked(value)) {
                        encrypted = field.setter(encrypted, CertificateStore.encrypt(context, value))
                    }
                }
                database.saveProfile(encrypted)
            }
        }
    }

    /**
     * Each non-null field goes through decrypt; null fields stay null.
     */
    fun decryptFields(profile: ConnectionProfile): ConnectionProfile {
        var decrypted = profile
        for (field in ConnectionProfile.secretFields) {
            val value = field.getter(decrypted)
            if (value != null) {
                decrypted = field.setter(decrypted, CertificateStore.decrypt(context, value))
            }
        }
        return decrypted
    }
}
