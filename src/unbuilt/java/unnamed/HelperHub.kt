/*
 * Implements several small interfaces in one class, with the constructor's kind byte choosing the
 * behaviour of install logging, event matching and toString. The instance methods log install
 * results, pick a typeface for a font weight, negotiate an SFTP version and register a remote port
 * forward. The companion holds stateless helpers: SFTP status and NAME buffer parsers, HTTP
 * protocol string mapping, session-list output parsing, typeface creation and file-name cleanup.
 * SFTP negotiation sends INIT, reads and parses VERSION, then starts the dispatcher and channel
 * jobs before wrapping the pipeline in FileSystemOps. The buffer parsers read through duplicates,
 * so the caller's buffer position does not move.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Shared implementation of several small interfaces; [kind] selects the behaviour of some members.
class HelperHub(
    val kind: Byte
) : DiagnosticSink,
    TypefaceLoader,
    Configurable, Identifiable, NamedService, Matchable, ScrollListener, ItemPredicate
{
    override fun logDiagnostic() {
        // A kind of 3 turns this sink silent; every other kind logs.
        if (kind == 3.toByte()) return
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun logInstallResult(code: Int, error: Any?) {
        if (kind == 3.toByte()) return
        // Codes outside the listed set, such as 0 or 9, map to an empty message and still reach
        // the debug log below.
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the not-found, IO and parse codes log at error level with the throwable attached.
        if (code == 6 ||
            code == 7 ||
            code == 8
        ) {
            // For these codes, error must be null or a Throwable, because the cast throws
            // ClassCastException on any other object.
            Log.e("ProfileInstaller", message, error as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    // Kinds 26, 27 and 28 each accept one event type; any other kind accepts only
    // LocalCommandRequest.
    override fun test(event: Event): Boolean = when (kind) {
        26.toByte() -> event is WriteFileRequest
        27.toByte() -> event is ReadDirTool
        28.toByte() -> event is StatusEvent
        else -> event is LocalCommandRequest
    }

    override fun createTypefaceWithVariation(
        fontFamily: FontFamilySpec,
        weight: FontWeight,
        style: Int,
    ): Typeface {
        var family: String = fontFamily.name
        // Integer division buckets the weight, so 350 gives level 3 and 999 gives level 9.
        val level: Int = weight.weight / 100
        // Levels 0–1 (weights 0–199) get the thin suffix.
        if (level in 0..<2) {
            family += "-thin"
        } else if (2 <= level && level < 4) {
            family += "-light"
        } else if (level == 4) {
        } else if (level == 5) {
            // For example, weight 500 gives level 5, so a family "Roboto" becomes "Roboto-medium".
            family += "-medium"
        } else if (6 <= level && level < 8) {
        } else if (8 <= level && level < 11) {
            family += "-black"
        }

        // An empty name with no suffix skips the suffixed lookup and goes straight to the
        // plain-name fallback.
        var resultWithWeight: Typeface? = if (family.isEmpty()) null else createTypeface(family, weight, style)
        // A suffixed result equal to the default typeface in the same style counts as not found.
        if (resultWithWeight != null &&
            resultWithWeight != Typeface.create(Typeface.DEFAULT, PaddingFactory.computeSharingRole(weight, style))
        ) {
            val resultWithFontFamilyAndAxis: Typeface = createTypeface(null, weight, style)
            // The suffixed typeface is used only when it also differs from the family-less default
            // for this weight and style; otherwise the unsuffixed family is created instead.
            if (resultWithWeight != resultWithFontFamilyAndAxis) {
                return resultWithWeight
            }
        }

        return createTypeface(fontFamily.name, weight, style)
    }

    override fun createTypeface(weight: FontWeight, style: Int): Typeface = createTypeface(null, weight, style)

    override fun getGeneratorNames(): Array<String> = arrayOf(
        "RANDOM",
        "RANDOM_HEX",
        "UUID"
    )

    override fun onScrollLimit(deviceId: Int, source: Int, axis: Int, isStart: Boolean) {}

    override fun onScrollProgress(deviceId: Int, source: Int, axis: Int, deltaPixels: Int) {}

    fun getDisplayBounds(view: View, out: Rect) {
        val metrics = view.resources.displayMetrics
        // The bounds always start at 0,0 and span the whole display from the view's resources, not
        // the view's own position or size.
        out.set(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

    private fun handleEvent(state: Int, data: Any?) {}

    private fun clearState() {}

    fun handleCallback(callback: AttachedView, state: Int, data: Int) {}

    suspend fun negotiateSftpVersion(
        env: EnvRequest,
        dispatcher: Dispatcher,
        scope: CoroutineScope,
        limit: Long
    ): FileResult? {
        val lpReader: ExclusiveRunner = ExclusiveRunner()
        val filePipeline: SftpChannel = SftpChannel(dispatcher, lpReader)
        // The INIT payload is a single 4-byte big-endian integer holding the client version 3.
        val initPacket: ByteBuffer = ByteBuffer.allocate(4).apply {
            putInt(3)
        }
        // The INIT request must be admitted to the reader before the packet is sent; a refusal
        // ends negotiation with a protocol error.
        val admitted: Boolean = lpReader.admit(
            InitRequest(InitPayload(2, null, 5))
        )
        if (!admitted) {
            return ProtocolErrorResult("Failed to admit SFTP INIT")
        }

        // Packet type 1 is SSH_FXP_INIT in the SFTP protocol.
        val initResult: FileResult = filePipeline.sendPacket(1, initPacket.array())
        if (initResult !is SuccessResult) {
            // Server, protocol and IO failures are passed through unchanged; any other non-success
            // result is reported and yields null.
            return when (initResult) {
                is ServerErrorState -> initResult
                is ProtocolErrorResult -> initResult
                is IoError -> initResult
                else -> {
                    Logger3.report()
                    null
                }
            }
        }

        return when (val versionResult: FileResult = filePipeline.receivePacket()) {
            is SuccessResult -> {
                val versionPacket: SftpPacket = versionResult.value as SftpPacket
                if (versionPacket.type != 2) {
                    return ProtocolErrorResult("Expected SSH_FXP_VERSION (2), got ${versionPacket.type}")
                }
                val version: Int
                val version1: Version
                try {
                    version1 = Version(ByteSource(versionPacket.payload()), 2)
                    // The parser is set as its own context before parse() reads the payload.
                    version1.context = version1
                    version1.parse()
                } catch (releaseResources: Exception) {
                    // Only exceptions that ErrorFilter matches become a malformed-payload error;
                    // all others propagate to the caller.
                    if (ErrorFilter.match(releaseResources) != null) {
                        return ProtocolErrorResult("Malformed SSH_FXP_VERSION payload")
                    }
                    throw releaseResources
                }
                // The version used is the lower of 3 and the server's value, so a server offering
                // 6 gives 3 and one offering 2 gives 2.
                version = min(3L, version1.length).toInt()
                FileSystemOps.log.info("SFTP version negotiated: {} (server: {})", version, version1.length)
                val extensions: ArrayList<ExtensionEntry> = version1.payload
                val extensionNames: ArrayList<String> = arrayListOf<String>()
                val extensionEntrys: Iterator<ExtensionEntry> = extensions.iterator()
                while (extensionEntrys.hasNext()) {
                    // Extension names arrive as raw bytes and are decoded as UTF-8.
                    val extensionName = extensionEntrys.next().name.bytes
                    val string = String(extensionName, StandardCharsets.UTF_8)
                    extensionNames.add(string)
                }
                // Converting to a set collapses duplicate names before logging, and nothing is
                // logged when the server sends no extensions.
                val extensionNames1 = extensionNames.toSet()
                if (extensionNames1.isNotEmpty()) {
                    FileSystemOps.log.infoArg(extensionNames1, "SFTP server extensions: {}")
                }
                // Both background jobs may only be started once per dispatcher
                val channelDispatcher: Dispatcher = filePipeline.dispatcher
                // check throws IllegalStateException if the dispatcher already has a job, so a
                // second negotiation on the same dispatcher fails here, after the handshake
                // packets were exchanged.
                check(channelDispatcher.job == null)
                // The dispatcher job is launched and stored before the channel job, and both run
                // in the caller's scope.
                channelDispatcher.job = launchJob(scope, block = DispatchTask(channelDispatcher, null, 16))
                filePipeline.job = launchJob(scope, block = ChannelTask(filePipeline, null, 17))
                val result = FileSystemOps(env, filePipeline, lpReader, limit)
                SuccessResult(result)
            }
            is ServerErrorState -> versionResult
            is ProtocolErrorResult -> versionResult
            is IoError -> versionResult
            else -> {
                Logger3.report()
                null
            }
        }
    }

    override fun toString(): String =
        when (kind) {
            // The key's hash code is printed in hexadecimal, followed by the qualified name of the
            // type the key stands for.
            19.toByte() -> "CreationExtras.Key@${hashCode().toString(16)}<${SavedStateHost::class.qualifiedName}>"
            20.toByte() -> "CreationExtras.Key@${hashCode().toString(16)}<${ModelHandle::class.qualifiedName}>"
            21.toByte() -> "CreationExtras.Key@${hashCode().toString(16)}<${Bundle::class.qualifiedName}>"
            else -> super.toString()
        }

    suspend fun startDeferredJob(
        scope: CoroutineScope,
        connection: SshConnection,
        hostName: String,
        localPort: Int,
        channelId: String?,
        channelType: Int
    ): RemoteForwarder? {
        // A null from requestForward ends the call with null, and no forwarder or job is created.
        val def = connection.requestForward(localPort, hostName) ?: return null
        val resolvedPort: Int = def
        // The resolved port returned by the connection, which may differ from localPort, is used
        // for both host/port pairs.
        val forwarder = RemoteForwarder(scope, connection, channelId, channelType, hostName, resolvedPort, hostName, resolvedPort)
        // The key combines host and resolved port, for example "example.org:8080".
        val forwardKey = "$hostName:$resolvedPort"
        val requestJob = SessionStartJob(forwarder, null)
        val context = connection.sessionScope.context
        val parentJob = context.get(JobKeys.parentKey)
        // The new scope is a child of the session's parent job, so cancelling the session scope
        // also cancels this forward's scope.
        val jobScope = Collector.createScope(context.plus(ChildJob(parentJob)))
        // A previous forward under the same key is cancelled
        connection.forwards.put(
            forwardKey,
            ScopedJob(
                job = jobScope,
                handle = requestJob
            )
        )?.let {
            // put returns the entry it replaced, and only that earlier scope is cancelled; the new
            // forwarder is returned either way.
            Collector.cancelScope(it.job, null)
        }
        return forwarder
    }

    companion object {
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            // The shared DEFAULT typeface is returned only for style 0, normal weight and no
            // family name.
            if (style == 0 && weight == FontWeight.Normal && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            }
            return if (family != null && family.isNotEmpty()) {
                Typeface.create(family, PaddingFactory.computeSharingRole(weight, style))
            } else {
                Typeface.defaultFromStyle(PaddingFactory.computeSharingRole(weight, style))
            }
        }

        fun parseStatusCode(buffer: ByteBuffer): StatusCode {
            // With fewer than 4 bytes left, the result is FAILURE without reading anything.
            if (buffer.remaining() < 4) return StatusCode.FAILURE
            return StatusCodeTable.fromCode(buffer.duplicate().getInt())
        }

        fun parseStatusResponse(buffer: ByteBuffer): ServerErrorState {
            val bufferDup = buffer.duplicate()
            // A truncated buffer falls back to code 4 instead of reading a status.
            val statusInt = if (bufferDup.remaining() >= 4) bufferDup.getInt() else 4
            val statusCode = StatusCodeTable.fromCode(statusInt)

            // The message is read only if at least 4 bytes remain for the string's length prefix;
            // otherwise the status code's name stands in as the message.
            val message = if (bufferDup.remaining() >= 4) {
                String(readSftpString("SFTP string", bufferDup), StandardCharsets.UTF_8)
            } else {
                statusCode.name
            }

            return ServerErrorState(statusCode, message)
        }

        fun parseProtocol(str: String): HttpProtocol? {
            return when (str) {
                "http/1.0" -> HttpProtocol.HTTP_1_0
                "http/1.1" -> HttpProtocol.HTTP_1_1
                "h2_prior_knowledge" -> HttpProtocol.H2_PRIOR_KNOWLEDGE
                "h2" -> HttpProtocol.HTTP_2
                "spdy/3.1" -> HttpProtocol.SPDY_3
                "quic" -> HttpProtocol.QUIC
                else -> {
                    // Any string starting with "h3", such as "h3-29", maps to HTTP_3; other
                    // unknown strings are logged as a warning and give null.
                    if (str.startsWith("h3")) {
                        HttpProtocol.HTTP_3
                    } else {
                        Logger3.logWarning("Unexpected protocol: $str")
                        null
                    }
                }
            }
        }

        fun parseNameEntries(buffer: ByteBuffer): ArrayList<SftpDirectoryEntry> {
            val bufferDup = buffer.duplicate()
            // The entry count is read first and also sizes the list.
            val count = readBoundedInt(12, "NAME entry count", bufferDup)

            val entries = ArrayList<SftpDirectoryEntry>(count)
            for (i in 0 until count) {
                // Each entry is read in fixed order: file name, long name, then attributes, so one
                // short field shifts every later read.
                val filename = String(readSftpString("SFTP string", bufferDup), StandardCharsets.UTF_8)
                val longName = String(readSftpString("SFTP string", bufferDup), StandardCharsets.UTF_8)
                val attrs = bufferDup.readFileAttributes()
                entries.add(SftpDirectoryEntry(filename, longName, attrs))
            }

            return entries
        }

        fun parseListOutput(method: AuthMethod, output: String): List<String>? {
            // Text matching the cleanup pattern is removed first, and blank output gives an empty
            // list whatever the method, unknown ordinals included.
            val cleaned = AuthMethod.cleanupPattern.replace(output, "")
            if (cleaned.isBlank()) {
                return emptyList()
            }

            return when (method.ordinal) {
                1 -> {
                    // Ordinal 1 keeps every non-blank line as it stands.
                    splitLines(cleaned).filter { it.isNotBlank() }
                }
                2 -> {
                    // Keeps the first whitespace-separated token of each line, dropping lines
                    // containing "EXITED" and lines starting with "No ".
                    splitLines(cleaned)
                        .filter { it.isNotBlank() && !containsText(it, "EXITED", ign = false) && !it.trimText().startsWith("No ") }
                        .map { TextPattern("\\s+").split(0, it.trimText()).first() }
                        .filter { it.isNotBlank() && !it.startsWith("No ") }
                }
                // Ordinal 3 keeps trimmed lines that contain a dot and either "Detached" or
                // "Attached", then takes the text after the last dot of the first token, so
                // "1234.work (Detached)" gives "work".
                3 -> {
                    splitLines(cleaned)
                        .map { it.trimText() }
                        .filter { containsText(it, ".", ign = false) && (containsText(it, "Detached", ign = false) || containsText(it, "Attached", ign = false)) }
                        .mapNotNull { TextPattern("\\s+").split(0, it).firstOrNull()?.let { elem -> val lastDot = findLastIndex(elem, '.'); if (lastDot >= 0) elem.substring(startIndex = lastDot + 1) else null } }
                }
                5 -> {
                    // Ordinal 5 expects a JSON object with a "sessions" array; unparsable output
                    // returns an empty list.
                    val jsonArray = try {
                        JSONObject(cleaned).getJSONArray("sessions")
                    } catch (e: Exception) {
                        return emptyList()
                    }
                    val names = AndroidHelpers.createDefaultPool()
                    for (i in 0 until jsonArray.length()) {
                        val name = jsonArray.optJSONObject(i)?.optString("name") ?: continue
                        // Names that are empty or longer than 64 characters are skipped.
                        if (name.isEmpty() || name.length > 64) continue
                        var valid = true
                        for (ch in name) {
                            // The bounds '[', '{' and ':' are the characters just past 'Z', 'z'
                            // and '9', so only ASCII letters, digits and "._-" pass; "my.app_1" is
                            // kept and "my app" is dropped.
                            if (('A' <= ch && ch < '[') || ('a' <= ch && ch < '{')
                                || ('0' <= ch && ch < ':') || containsChar("._-", ch)) {
                                continue
                            }
                            valid = false
                            break
                        }
                        if (valid) names.add(name)
                    }
                    AndroidHelpers.buildPool(names)
                }
                // Ordinals 4, 6 and 7 share the non-blank-line rule of ordinal 1.
                4, 6, 7 -> {
                    splitLines(cleaned).filter { it.isNotBlank() }
                }
                0 -> {
                    emptyList()
                }
                else -> {
                    // An unhandled ordinal is reported and gives null, unlike ordinal 0, which
                    // gives an empty list.
                    Logger3.report()
                    null
                }
            }
        }

        fun sanitizeFileName(name: String): String {
            // Every character outside ASCII letters, digits, underscore and hyphen becomes a
            // hyphen, so "my session.1" becomes "my-session-1"; the length is unchanged.
            val pattern = Pattern.compile("[^A-Za-z0-9_-]")
            return pattern.matcher(name).replaceAll("-")
        }
    }
}
