package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/** The file-backend registry under the name the attachment uploader gives it. */
typealias BackendRegistry = TransportSelector

/** A file picked to attach: its display [name], where to read it ([uri]) and its [size] in bytes. */
data class AttachmentFile(val name: String, val uri: Uri, val size: Long)

/** The shell quoting the attachment uploader puts around each uploaded path it hands back; the text editor search row's texts. */
object CharUtils {
    /** The text editor's search row's placeholder, Previous and Next (SwitchableComposeContent variant 5). */
    @JvmField
    val searchPlaceholder: @Composable () -> Unit = EditorSearchLabels.placeholder

    @JvmField
    val previousButtonContent: @Composable RowScope.() -> Unit = EditorSearchLabels.previous

    @JvmField
    val nextButtonContent: @Composable RowScope.() -> Unit = EditorSearchLabels.next

    @JvmStatic
    fun quote(text: String): String = ShellQuote.quote(text)

    /**
     * The function calls among a Gemini candidate's [parts] (`{"functionCall":{"name":…,"args":{…}}}`),
     * each with an id from [ids]; parts without one are skipped.
     */
    @JvmStatic
    fun parseToolCallsArray(parts: JSONArray?, ids: ValueProducer): List<ChatToolCall> {
        if (parts == null) return emptyList()
        val calls = ArrayList<ChatToolCall>()
        for (i in 0 until parts.length()) {
            val call = parts.optJSONObject(i)?.optJSONObject("functionCall") ?: continue
            calls.add(ChatToolCall(ids.produce() as String, call.optString("name"), (call.optJSONObject("args") ?: JSONObject()).toString()))
        }
        return calls
    }

    /**
     * The tool calls of an Ollama chat [message] (`{"tool_calls":[{"function":{"name":…,"arguments":{…}}}]}`),
     * each with an id from [ids]; arguments given as text are kept as they are.
     */
    @JvmStatic
    fun parseToolCallsObject(message: JSONObject?, ids: ValueProducer): List<ChatToolCall> {
        val array = message?.optJSONArray("tool_calls") ?: return emptyList()
        val calls = ArrayList<ChatToolCall>()
        for (i in 0 until array.length()) {
            val function = array.optJSONObject(i)?.optJSONObject("function") ?: continue
            val arguments = when (val value = function.opt("arguments")) {
                is JSONObject -> value.toString()
                is String -> value
                else -> "{}"
            }
            calls.add(ChatToolCall(ids.produce() as String, function.optString("name"), arguments))
        }
        return calls
    }
}

/**
 * An attach request as the uploader builds it, waiting on [waiter]: the chooser's answer, put on the
 * request's deferred, goes on to the waiter (a failure as null, no destination).
 */
fun AttachRequest(files: List<AttachmentFile>, initialProfileId: String?, waiter: CodeWaiter<DestinationChoice?>): AttachRequest {
    val deferred = FailableDeferred()
    deferred.invokeOnCompletion { cause ->
        waiter.complete(if (cause == null) deferred.getCompleted() as DestinationChoice? else null)
    }
    return AttachRequest(files, initialProfileId, deferred)
}

/** [backend]'s upload of a stream with progress (bytes sent, total), as the attachment uploader sends a file. */
class TransportUploader(private val backend: Backend) {
    suspend fun upload(input: InputStream, size: Long, remotePath: String, onProgress: (Long, Long) -> Unit) {
        when (backend) {
            is RemoteFileSystem -> backend.upload(input, size, remotePath, onProgress)
            is FileSession -> backend.upload(input, size, remotePath) { sent, total -> onProgress(sent as Long, total as Long) }
            else -> {
                backend.writeFile(remotePath, input.readBytes())
                onProgress(size, size)
            }
        }
    }
}
