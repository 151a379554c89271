/*
 * Resolves an owner value for a remote path over an SSH session; kind 2 parses `ls -ld` output
 * into "owner:group", while any other kind runs the path itself as a command and returns that
 * result.
 */
package unnamed

internal class OwnerNameLookup(private val session: SshSession, private val path: String, private val kind: Byte) {
    suspend fun resolveOwnerName(): Any? {
        return when (kind) {
            // Reads the owner and group columns of `ls -ld` for the path
            2.toByte() -> try {
                val res = session.execute("LC_ALL=C ls -ld -- ${shellQuote(path)}", null)
                if (res.exitCode != 0) null else {
                    val parts = res.output.trim().split(Regex("\\s+"))
                    // For "drwxr-xr-x 2 root wheel 64 ...", parts[2] and parts[3] give
                    // "root:wheel"; output with fewer than four fields gives null.
                    if (parts.size >= 4) "${parts[2]}:${parts[3]}" else null
                }
            } catch (e: Exception) {
                logFailure("resolveOwnerName failed for ", path, ": ", e.message, "SftpViewModel")
                null
            }

            else -> session.execute(path, null)
        }
    }

}
