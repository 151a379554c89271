package unnamed

/** The Kotlin sources' other name for the SSH client ([PlainProtocolHandler], the Java sources' name). */
typealias SshClient = PlainProtocolHandler
