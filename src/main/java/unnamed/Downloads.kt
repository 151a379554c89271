package unnamed

/** The version rule the update check (SuspendTask kind 15) applies to a release's tag. */
object Downloads {
    /** "1.5.0" -> [1, 5, 0]; each dot-part counts by its leading digits, none giving 0. */
    @JvmStatic
    fun versionParts(version: String): List<Int> =
        version.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }

}
