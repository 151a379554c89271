package unnamed

/** The connected SSH client whose exec channel runs shell commands (ScpTransport's shell). */
typealias CredentialStore = SshClient

/** Runs [command] on [this] client; a null [timeoutMs] waits a minute, as [execute] does. */
suspend fun SshClient.exec(command: String, timeoutMs: Long?): ExecResult = execute(command, timeoutMs)

/** A command's exit code and its output as text, in that order: `val (code, out) = shell.exec(command, null)`. */
operator fun ExecResult.component1(): Int = exitCode

operator fun ExecResult.component2(): String = content
