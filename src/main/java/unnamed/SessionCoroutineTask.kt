package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies chosen by [kind]. The file-backend registry's probe of Reticulum destination
 * [argument] over [subject] (a PathResolver) for an sftp-server: [getResult] gives its path on the
 * far side (on the PATH or at a usual place), or null when none is there. Kind 18: the files
 * tab's rename dialog, [subject] (an SftpViewModel) renames [target] (an SftpEntry) to [argument].
 */
class SessionCoroutineTask private constructor(
    private val subject: Any,
    private val argument: String,
    private val target: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    constructor(transport: PathResolver, destinationHash: String, completion: Continuation<*>?) :
        this(transport, destinationHash, null, PROBE_KIND)

    constructor(viewModel: SftpViewModel, newName: String, entry: SftpEntry, completion: Continuation<*>?, kind: Byte) :
        this(viewModel, newName, entry, kind)

    suspend fun getResult(): String? {
        val result = ReticulumFileSystem(subject as PathResolver, argument).runCommand(PROBE, 30_000L, true)
        return String(result.stdout).lineSequence().map { it.trim() }.firstOrNull { it.startsWith("/") }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 18) {
            (subject as SftpViewModel).renameEntry(target as SftpEntry, argument)
        } else {
            getResult()
        }
    }

    private companion object {
        const val PROBE_KIND: Byte = -1
        const val PROBE = "command -v sftp-server || for p in /usr/lib/openssh/sftp-server " +
            "/usr/libexec/openssh/sftp-server /usr/libexec/sftp-server /usr/lib/ssh/sftp-server " +
            "/usr/lib/sftp-server; do if [ -x \"\$p\" ]; then echo \"\$p\"; break; fi; done"
    }
}
