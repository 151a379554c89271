package unnamed

/** Matches a profile with the remote sessions its session manager keeps. */
object ConnectionEditorHelper {
    /** The session named after [profile]'s label, when [options] hold one. */
    @JvmStatic
    fun findMatchingOption(profile: ConnectionProfile, options: List<String>): String? =
        sessionName(profile.label).let { name -> options.firstOrNull { it == name } }

    /** [label] as a session name, with "-2", "-3", ... added until it is not among [options]. */
    @JvmStatic
    fun suggestName(label: String, options: List<String>): String {
        val base = sessionName(label)
        return generateSequence(1) { it + 1 }.map { if (it == 1) base else "$base-$it" }.first { it !in options }
    }

    /** Letters, digits, '-' and '_' kept, anything else made '-'; "session" for an empty label. */
    private fun sessionName(label: String): String =
        label.trim().replace(Regex("[^A-Za-z0-9_-]"), "-").ifEmpty { "session" }
}
