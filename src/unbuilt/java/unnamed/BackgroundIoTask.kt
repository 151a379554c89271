/*
 * Runs one blocking job, chosen by mode, on the input string and returns its result from
 * invokeSuspend. The jobs are: resolving host addresses, making an identity key, creating a
 * directory, listing a directory, describing one file, parsing Markdown with front matter, reading
 * a stored identity hash, building a logout RPC message, and decoding a bitmap. create copies
 * input and mode onto a fresh instance for a new completion frame, and invoke runs that copy at
 * once with Unit as its resume value. Every branch first rethrows a failure carried by the resume
 * value, then does its work.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import network.reticulum.identity.Identity
import java.io.File
import java.io.FileNotFoundException
import java.net.InetAddress
import java.util.ArrayList

/**
 * Runs one of several blocking jobs on [input]; [mode] selects the job.
 */
class BackgroundIoTask(
    @JvmField val input: String,
    completion: CoroutineFrame,
    @JvmField val mode: Byte,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Each mode 0 to 10 is copied as is, and any other value becomes 11. Mode 11 lands in the same
     * image-reload branch of invokeSuspend that any unlisted mode would reach.
     */
    override fun create(value: Any?, completion: CoroutineFrame): CoroutineFrame {
        val mode = this.mode
        val input = this.input
        return when (mode.toInt()) {
            0 -> BackgroundIoTask(input, completion, 0)
            1 -> BackgroundIoTask(input, completion, 1)
            2 -> BackgroundIoTask(input, completion, 2)
            3 -> BackgroundIoTask(input, completion, 3)
            4 -> BackgroundIoTask(input, completion, 4)
            5 -> BackgroundIoTask(input, completion, 5)
            6 -> BackgroundIoTask(input, completion, 6)
            7 -> BackgroundIoTask(input, completion, 7)
            8 -> BackgroundIoTask(input, completion, 8)
            9 -> BackgroundIoTask(input, completion, 9)
            10 -> BackgroundIoTask(input, completion, 10)
            else -> BackgroundIoTask(input, completion, 11)
        }
    }

    /**
     * Builds a fresh copy bound to the given frame and runs it right away. Only mode 2 replaces
     * the job's return value with Unit.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val mode = this.mode
        val unit = Unit.INSTANCE
        val taskScope = scope as CoroutineScope
        val frame = completion as CoroutineFrame
        return when (mode.toInt()) {
            // directory creation always reports Unit to the caller
            2 -> {
                (create(taskScope, frame) as BackgroundIoTask).invokeSuspend(unit)
                unit
            }
            else -> (create(taskScope, frame) as BackgroundIoTask).invokeSuspend(unit)
        }
    }

    /**
     * result is the value the coroutine is resumed with. throwIfError rethrows it when it holds a
     * failure, before any I/O starts.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = null
        val input = this.input
        return when (mode.toInt()) {
            0 -> {
                CoroutineUtils.throwIfError(result)
                // getAllByName throws UnknownHostException when the name cannot be resolved.
                // Otherwise the address array is returned as a list.
                val addresses = InetAddress.getAllByName(input)
                ArrayUtils.toList(addresses)
            }
            1 -> {
                CoroutineUtils.throwIfError(result)
                // Passes the input and the Ed25519 algorithm selector to IdentityKeys.create and
                // returns its result.
                IdentityKeys.create(KeyAlgorithm.ED25519, input)
            }
            2 -> {
                CoroutineUtils.throwIfError(result)
                val file = File(input)
                // mkdirs also returns false when the directory already exists, so the isDirectory
                // check turns that case into success. For example, an existing "/data/x" gives
                // mkdirs false and isDirectory true, so the result is Unit. Only a path that is
                // still not a directory fails.
                if (!file.mkdirs() && !file.isDirectory) {
                    Failures.fail(Strings.concat("Could not create ", input))
                } else {
                    outcome = Unit.INSTANCE
                }
                outcome
            }
            3 -> {
                CoroutineUtils.throwIfError(result)
                FileIo.listFiles(File(input))
            }
            4 -> {
                CoroutineUtils.throwIfError(result)
                val file = File(input)
                // A missing path throws FileNotFoundException with the path as its message, so no
                // entry is built for it.
                if (!file.exists()) {
                    throw FileNotFoundException(input)
                }
                val name = file.name
                val absolutePath = file.absolutePath
                val isDirectory = file.isDirectory
                // Directories report size 0 rather than File.length().
                val size = if (file.isDirectory) 0L else file.length()
                // File.lastModified is in milliseconds and is cut down to whole seconds. For
                // example, 1700000000123 becomes 1700000000.
                val modifiedTime = file.lastModified() / 1000L
                // Builds a three-character owner-style permission string from what this process
                // may do. For example, a readable, writable, non-executable file gives "rw-".
                val sb = StringBuilder()
                if (file.canRead()) sb.append('r') else sb.append('-')
                if (file.canWrite()) sb.append('w') else sb.append('-')
                if (file.canExecute()) sb.append('x') else sb.append('-')
                val permissions = sb.toString()
                SftpEntry(
                    name,
                    absolutePath,
                    isDirectory,
                    size,
                    modifiedTime,
                    permissions,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    4032,
                )
            }
            5 -> {
                CoroutineUtils.throwIfError(result)
                var frontMatterBody: String? = null
                // Strips leading byte-order-mark characters and converts CRLF to LF before the
                // front matter regex runs.
                var normalized = TextReplace.replaceAll(
                    StringUtils.trimStart(input, "\ufeff"),
                    "\r\n",
                    "\n",
                )
                // When front matter matches, its group 1 is kept for later, and the text after the
                // match is what gets parsed.
                val match = RegexPattern.match(MarkdownSupport.frontMatterRegex, normalized)
                if (match != null) {
                    // drop the front matter block from the text to be parsed
                    normalized = normalized.substring(match.range().last + 1)
                }
                val config = MarkdownSupport.parserConfig
                val visitor = VisitorNode(
                    config.blockFactories,
                    config.inlineFactory,
                    config.contentFactories,
                    config.delimiterProcessors,
                    config.linkProcessors,
                    config.linkMarkers,
                )
                // index numbers the collected entries, and idx is the start offset of the line
                // being parsed.
                var index = 0
                var idx = 0
                while (true) {
                    val length = normalized.length
                    // Scans forward from idx for the next '\n' or '\r'. eol becomes -1 when the
                    // rest of the text has no line terminator.
                    var eol = idx
                    while (true) {
                        if (eol >= length) {
                            eol = -1
                            break
                        }
                        val ch = normalized[eol]
                        if (ch == '\n' || ch == '\r') {
                            break
                        }
                        eol++
                    }
                    if (eol == -1) {
                        // Parses the last, unterminated line. For "a\nb", "a" is parsed inside the
                        // loop, then idx is 2 and "b" is parsed here. For "a\n", idx equals the
                        // length, so nothing more is parsed.
                        if (normalized.isNotEmpty() && (idx == 0 || idx < normalized.length)) {
                            visitor.parseLine(idx, normalized.substring(idx))
                        }
                        // Closing every open block finishes the block structure, which must happen
                        // before inline parsing uses the collected link definitions.
                        visitor.closeBlocks(visitor.openBlocks.size)
                        val context = InlineContext(
                            visitor.contentFactories,
                            visitor.delimiterProcessors,
                            visitor.linkProcessors,
                            visitor.linkMarkers,
                            visitor.spanMode,
                            visitor.definitions,
                        )
                        val inlineParser = InlineParser(context)
                        // Inline content is parsed for every block parser only after all lines are
                        // read, so references defined later in the text still resolve.
                        for (block in visitor.allBlockParsers) {
                            block.parseInlines(inlineParser)
                        }
                        var document: MarkdownNode = visitor.documentParser.block as DocumentNode
                        // Each post-processor receives the previous one's document and may return
                        // a replacement.
                        for (postProcessor in config.postProcessors) {
                            document = postProcessor.process(document)
                        }
                        // Walks the document's top-level siblings from its first child, filters
                        // them twice, and keeps the result as a list.
                        val siblings = Iterables.generate(document.firstChild, NodeFunction(13))
                        val firstFilter = FilterSequence(siblings, false, NodeFunction(14))
                        val entrySequence = Iterables.toList(FilterSequence(firstFilter, false, NodeFunction(15)))
                        val destination = ArrayList<Any?>()
                        val collectorFunction = CollectorFunction(2)
                        // Each entry is visited with a NodeCollector that carries its position and
                        // appends into destination. A negative index means the Int counter wrapped
                        // around, and that throws.
                        for (item in entrySequence) {
                            val next = index + 1
                            if (index < 0) {
                                IndexErrors.throwOverflow()
                            }
                            (item as MarkdownNode).accept(NodeCollector(destination, collectorFunction, index))
                            index = next
                        }
                        // The front matter body is returned only when group 1 exists and is not
                        // blank. Otherwise it stays null.
                        if (match != null) {
                            val group = (match.groupValues() as GroupList).get(1) as String?
                            if (group != null && !StringUtils.isBlank(group)) {
                                frontMatterBody = group
                            }
                        }
                        // The return ends the loop. Its result holds the front matter body, the
                        // filtered entries and the collected items.
                        return ParsedMarkdown(frontMatterBody, entrySequence, destination)
                    }
                    visitor.parseLine(idx, normalized.substring(idx, eol))
                    // A lone '\r' also ends a line, and parsing resumes right after it.
                    idx = eol + 1
                    // treat "\r\n" as a single line break
                    if (idx < normalized.length && normalized[eol] == '\r' && normalized[idx] == '\n') {
                        eol += 2
                        idx = eol
                    }
                }
                outcome
            }
            6 -> {
                CoroutineUtils.throwIfError(result)
                val directory = File(input)
                val identity: Identity? = try {
                    // Looks for a file named "haven_client_identity" inside the input directory.
                    // Any throwable while loading it yields null instead of an error.
                    val absolutePath = File(directory, "haven_client_identity").absolutePath
                    Identity.fromFile(absolutePath)
                } catch (e: Throwable) {
                    null
                }
                // Returns the identity's hex hash, or null when no identity could be loaded.
                if (identity != null) identity.hexHash else outcome
            }
            7 -> {
                CoroutineUtils.throwIfError(result)
                // Builds an RPC message named "logout" whose only parameter is sessionId set to
                // the input.
                RpcMessages.message("logout", RpcMessages.paramsOf(KeyValue("sessionId", input)))
            }
            8, 9, 10 -> {
                CoroutineUtils.throwIfError(result)
                // decodeFile returns null when the file cannot be decoded. Modes 8 to 10 then
                // throw "Cannot decode result", and every other mode throws "Cannot reload image".
                val bitmap: Bitmap? = BitmapFactory.decodeFile(input)
                if (bitmap != null) {
                    outcome = bitmap
                } else {
                    Errors.illegalState("Cannot decode result")
                }
                outcome
            }
            else -> {
                CoroutineUtils.throwIfError(result)
                val bitmap: Bitmap? = BitmapFactory.decodeFile(input)
                if (bitmap != null) {
                    outcome = bitmap
                } else {
                    Errors.illegalState("Cannot reload image")
                }
                outcome
            }
        }
    }
}
