package unnamed

/** A saved rclone sync profile (a sync_profiles row). */
typealias SyncProfile = ProgressEvent

/** The sync profiles' store; [dao] carries the database that holds sync_profiles. */
open class SyncProfileRepository(@JvmField val dao: SyncProfileDao)
