package unnamed

/** The update check's outcome when the release feed could not be read. */
data class UpdateCheckFailed(@JvmField val message: String) : UpdateInfo
