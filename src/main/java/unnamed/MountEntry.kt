package unnamed

/**
 * One mounted removable storage volume as UsbMountCorrelator lists it: its uuid (or directory
 * name), path, description and read-only state. Some readers call the description its label.
 */
data class MountEntry(
    @JvmField val uuid: String,
    @JvmField val path: String,
    @JvmField val description: String?,
    @JvmField val readOnly: Boolean,
) {
    @JvmField val label: String? = description
}

/** A volume matched to one session tag, and how the match was made. */
data class VolumeMatch(@JvmField val entry: MountEntry, @JvmField val reason: MatchReason)

/**
 * UsbMountCorrelator's answer for a session tag: the matched volume, how it was matched and
 * whether the app can write it (readers call these reason and writable).
 */
data class MountedVolume(
    @JvmField val label: String,
    @JvmField val entry: MountEntry,
    @JvmField val matchReason: MatchReason,
    @JvmField val isUserCheckable: Boolean,
) {
    @JvmField val reason: MatchReason = matchReason
    @JvmField val writable: Boolean = isUserCheckable
}
