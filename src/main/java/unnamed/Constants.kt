package unnamed

/**
 * A live session's connection as the Terminal tab hands it on: what it was signed in over
 * ([connection]) and its [label]. [LiveClientRegistry.findConnection] gives it.
 */
class Constants(@JvmField val connection: ConnectionUri, @JvmField val label: String)
