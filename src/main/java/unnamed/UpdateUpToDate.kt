package unnamed

/** The update check's outcome when the release is not newer; [detail] is the installed version. */
data class UpdateUpToDate(@JvmField val detail: String) : UpdateInfo
