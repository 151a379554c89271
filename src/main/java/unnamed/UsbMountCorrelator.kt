/*
 * Matches a session tag to one mounted removable storage volume on Android 11 and later, and
 * returns nothing on older versions. listVolumes lists mounted, readable, non-primary volumes.
 * recordAttach stores the volume ids present when a drive attaches. findVolume picks a single
 * candidate, either by difference from that stored set or, on the first attempt, by excluding ids
 * claimed elsewhere. It records the match in mountedUuids so that other tags exclude it.
 * waitForVolume repeats findVolume every 500 ms until it finds a match or the deadline passes.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsbMountCorrelator(private val context: Context) {
    /**
     * Tag to volume id of each earlier match; a tag's own entry is ignored when that tag searches
     * again, and its new match overwrites it.
     */
    private val mountedUuids = HashMap<String, String>()
    private val claimedVolumes = HashMap<String, Set<String>>()
    @JvmField var claimedUuids: Set<String> = emptySet()

    /**
     * The deadline is checked only after a lookup, so a timeoutMs of 0 still makes one attempt and
     * 2000 gives about five.
     */
    suspend fun waitForVolume(sessionTag: String, attempt: Int, timeoutMs: Long): MountedVolume? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return null
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            val mounted = withContext(Dispatchers.IO) {
                findVolume(attempt, sessionTag)
            }
            if (mounted != null) return mounted
            if (System.currentTimeMillis() >= deadline) return null
            kotlinx.coroutines.delay(500)
        }
    }

    /**
     * Records the volumes mounted now under [sessionTag] (a drive that has just attached): the one
     * volume mounted beside them later is that drive's (MatchReason.ATTACH_DIFF).
     */
    fun recordAttach(sessionTag: String) {
        claimedVolumes[sessionTag] = listVolumes().mapTo(HashSet()) { it.uuid }
    }

    fun findVolume(attempt: Int, sessionTag: String): MountedVolume? {
        val currentMounts = listVolumes()
        val ownedPaths = LinkedHashMap<String, String>()
        mountedUuids.forEach { (tag, uuid) ->
            if (tag != sessionTag) ownedPaths[tag] = uuid
        }
        val ownedUuids = ownedPaths.values.toSet()
        fun findMatch(sessionTag: String, attempt: Int): VolumeMatch? {
            val current = currentMounts
            val attachedUuids = claimedVolumes[sessionTag]
            return if (attachedUuids != null) {
                // Example: ids A and B recorded at attach, with A, B and C mounted now, gives C.
                // If D has also appeared, two candidates remain and no match is made.
                val newlyMounted = current.filter { it.uuid !in attachedUuids }.filter { it.uuid !in ownedUuids }
                if (newlyMounted.size == 1) VolumeMatch(newlyMounted.first(), MatchReason.ATTACH_DIFF) else null
            } else if (attempt == 1) {
                val unowned = current.filter { it.uuid !in ownedUuids }
                val unclaimed = unowned.filter { it.uuid !in claimedUuids }
                if (unclaimed.size == 1) VolumeMatch(unclaimed.first(), MatchReason.UNCLAIMED_VOLUME) else null
            } else null
        }
        val match = findMatch(sessionTag, attempt) ?: return null
        val entry = match.entry
        mountedUuids[sessionTag] = entry.uuid
        return MountedVolume(
            label = sessionTag,
            entry = entry,
            matchReason = match.reason,
            isUserCheckable = !entry.readOnly && Environment.isExternalStorageManager()
        )
    }

    fun listVolumes(): List<MountEntry> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        val sm = context.getSystemService(StorageManager::class.java) ?: return emptyList()
        val primaryPath = Environment.getExternalStorageDirectory().absolutePath
        return sm.storageVolumes.mapNotNull { vol ->
            try {
                if (vol.isPrimary) return@mapNotNull null
                val state = vol.state
                if (state != Environment.MEDIA_MOUNTED && state != Environment.MEDIA_MOUNTED_READ_ONLY) return@mapNotNull null
                val dir: File = vol.directory ?: return@mapNotNull null
                if (dir.absolutePath == primaryPath || !dir.canRead()) return@mapNotNull null
                // Volumes without a uuid are keyed by their directory name; a volume whose fields
                // throw is skipped without failing the whole list.
                MountEntry(vol.uuid ?: dir.name, dir.absolutePath, vol.getDescription(context), state == Environment.MEDIA_MOUNTED_READ_ONLY)
            } catch (e: Exception) {
                android.util.Log.v("UsbMountCorrelator", "Skipping storage volume: ${e.message}")
                null
            }
        }
    }

}
