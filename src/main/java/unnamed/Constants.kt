package unnamed

/**
 * A live session's connection as the Terminal tab hands it on: what it was signed in over
 * ([connection]) and its [label]. [LiveClientRegistry.findConnection] gives it. [config] is its
 * ssh_config directives (key to value, as [AndroidHelpers.parseCookieHeader] reads a profile's
 * sshOptions); the SSH engine is picked from them (SshDataFunction type 22).
 */
class Constants(
    @JvmField val connection: ConnectionUri,
    @JvmField val label: String,
    @JvmField val config: Map<String, String> = emptyMap(),
) {
    /** Whether and how a dropped session over [connection] is reconnected (none set: never automatically). */
    @JvmField val reconnectPolicy: ReconnectPolicy = connection.retry ?: ReconnectPolicy(5, false, false)

    companion object {
        /** What separates an ssh_config directive's key from its value (blanks and '='). */
        @JvmField val pattern = TextPattern("[ \\t=]+")

        /** The same separator under the name another caller reads. */
        @JvmField val regex: RegexPattern = pattern
    }
}
