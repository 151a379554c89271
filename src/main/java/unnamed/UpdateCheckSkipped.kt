package unnamed

/** The update check's outcome on installs not taken from the release page (no query is made). */
object UpdateCheckSkipped : UpdateInfo
