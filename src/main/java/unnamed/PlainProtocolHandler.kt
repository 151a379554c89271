package unnamed

/** The Kotlin sources' name for the SSH client ([SshClient]). */
typealias PlainProtocolHandler = SshClient
