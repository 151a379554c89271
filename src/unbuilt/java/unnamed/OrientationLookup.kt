/*
 * Holds several independent services that share no state: an e-mail scanner working outward from
 * an '@' position, a SQLite session factory, editor variable names, enum lookups with fallbacks, a
 * process launcher, a package signature reader, a forward setup over a bound server socket, and a
 * runner for dispatched tasks.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.pm.Signature
import io.ktor.network.selector.SelectorManager
import java.io.File
import java.net.InetSocketAddress
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class OrientationLookup : EditorVariableProvider, ConnectionFactory, NamedService, TextLayoutFactory, SessionFactory {
    /**
     * Treats start as the '@' position, whose character is never read, and end as the lowest index
     * the local part may reach. Returns a match from the first local-part character to one past
     * the last domain character, or null.
     */
    override fun findEmailAddress(
        start: Int,
        end: Int,
        cs: CharSequence
    ): EmailMatch? {
        var idx = start
        var emailStart = -1
        var dot = true
        var preAt = true
        // walk backwards from the '@' over the local part
        var i = idx - 1; while(i >= end) { val c = cs[i]; when {
            if((c in 'A'..'Z') || (c in 'a'..'z') || (c in '0' .. '9') || c.code >= 0x80) true
            else when(c) {
                '!', '#', '$', '%', '&', '\'', '/', '=', '?', '^', '_', '`', '+', '-', '*', '{', '|', '}', '~' -> true
                else -> false
            } -> {
                dot = false
                preAt = false
                emailStart = i
            }
            c == '.' && !dot -> dot = true
            else -> break
        }; i-- }
        if(emailStart != -1) {
            idx++
            var atIndex = -1
            var emailEnd = -1
            var postAt = true
            // walk forwards over the domain, which needs at least one dot
            var i = idx; while(i < cs.length) { val c = cs[i]; when {
                postAt -> {
                    if (c.code >= 0x80 || (c in 'A'..'Z') || (c in 'a'..'z') || (c in '0'..'9')) emailEnd = i
                    else break
                    preAt = true
                    postAt = false
                }
                c == '.' && preAt -> {
                    postAt = true
                    if(atIndex == -1) {
                        atIndex = i
                    }
                }
                c == '-' -> preAt = false
                c.code >= 0x80 || (c in 'A'..'Z') || (c in 'a'..'z') || (c in '0'..'9') -> {
                    emailEnd = i
                    preAt = true
                }
                else -> break
            }; i++ }
            if(atIndex == -1 || atIndex > emailEnd) {
                emailEnd = -1
            }
            if(emailEnd != -1) {
                return EmailMatch(TextLinkType.EMAIL, emailStart, emailEnd + 1)
            }
        }
        return null
    }


    override fun createSession(config: SessionConfig): SqliteDatabase {
        val session = SessionImpl(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery)
        return session
    }

    companion object {
        /**
         * Any code that no entry has falls back to Landscape.
         */
        @JvmStatic
        fun findOrientation(n: Int) =  Orientation.entries.find { it.code == n } ?: Orientation.Landscape

        /**
         * Returns d when no entry's key equals n.
         */
        @JvmStatic
        fun findByName(n: String, d: TextTheme): TextTheme = TextTheme.entries.find { it.key == n } ?: d

        /**
         * Appends the no-backup directory's absolute path as the last argument and sets
         * LD_LIBRARY_PATH to extraEnvVars, replacing any inherited value. The recorded time is
         * taken just after the process starts.
         */
        @JvmStatic
        fun startProcess(noBackupFilesDir: File, extraArgs: List<String>, extraEnvVars: String, onExit: Function1<Any?, Any?>): ProcessHandle2 {
            val args = extraArgs.plus(AndroidHelpers.singletonList(noBackupFilesDir.absolutePath))

            val processBuilder = ProcessBuilder(args)
            val environment = processBuilder.environment()

            environment["LD_LIBRARY_PATH"] = extraEnvVars

            val process = processBuilder.start()

            return ProcessHandle2(requireNotNull(process), System.currentTimeMillis(), onExit)
        }
    }

    override val editorVariableNames: Array<String>
        get() = arrayOf(
            "TM_CURRENT_LINE",
            "TM_LINE_INDEX",
            "TM_LINE_NUMBER",
            "CURSOR_INDEX",
            "CURSOR_NUMBER",
            "TM_CURRENT_WORD",
            "SELECTION",
            "TM_SELECTED_TEXT",
        )

    /**
     * Throws NameNotFoundException when no package is named s. The returned array may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, s: String): Array<Signature>? {
        val packageInfo = manager.getPackageInfo(s, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    suspend fun connectAsync(scope: CoroutineScope, conn: SshConnection, address: InetSocketAddress): Socks5ForwardHandler {
        val selector = Alignment.socketBuilder(SelectorManager(CoroutineDefaults)).tcp()

        val server = UsbHandle.bind(selector, address.hostString,address.port) as AcceptorChannel

        // The handler gets the bound address rather than the requested one, so a requested port 0
        // becomes the port actually assigned.
        val boundAddress = server.localEndpoint().toSocketAddress() as InetSocketAddress
        val tracker = ChannelTracker()
        val handler = Socks5ForwardHandler(
            scope,
            conn,
            tracker,
            server,
            Objects.requireNonNull(boundAddress.hostString),
            boundAddress.port
        )
        // The accept job is launched in the caller's scope, and its Job is stored on the handler
        // before the handler is returned.
        val job = Coroutines.launch(scope, null, null, AppBackgroundJob(handler, null, 7.toByte()), 3)
        handler.waiter = job
        return handler
    }

    suspend fun dispatchAll(args: List<Function1<Any?, Any?>>, dispatcher: ContinuationDispatcher) {
        val tasks = ArrayList<suspend () -> Unit>()
        dispatcher.execute(TaskContinuation(args, tasks, null, 3.toByte()))
        // This holder for the first throwable starts empty.
        val failure = Deferred()
        // run every task; the first error is rethrown with later ones attached as suppressed
        for (task in tasks) {
            try {
                task()
            } catch (e: Throwable) {
                val first = failure.value
                if (first == null) failure.value = e else CommonUtils.addSuppressed(first as Throwable, e)
            }
        }
        (failure.value as Throwable?)?.let { throw it }
    }
}
