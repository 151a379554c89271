package unnamed

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The AI chat's view model (the chat screen's ChatContext). [send] shows the user's message and
 * an empty assistant reply at once, asks the selected profile's model through [sessions] with the
 * conversation so far, then fills the reply in; both are kept in [store] under one conversation.
 * Images staged by [stageImage] (or [attachUri]) go with the next message. The callers that say
 * ChatContext for other screens (the Reticulum chat's refresh/peers) are other view models.
 */
class ChatContext(
    @JvmField val store: ItemLocalizer,
    @JvmField val sessions: ChatRepository,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(ChatUiState())
    @JvmField val state = uiState
    @JvmField var job: Job? = null

    /** The conversation the next message joins: the one [send] started or the one loaded (ContinuationJob kind 1). */
    @JvmField var currentConversationId: String? = null

    /** The AI profile and model the next message goes to. */
    fun selectModel(provider: ConnectionProfile, model: String) {
        // A conversation is stored under one profile: another profile's messages start a new one.
        if (uiState.value.sessionId != provider.id) currentConversationId = null
        uiState.update {
            it.copy(provider = provider, sessionId = provider.id, modelName = model,
                models = if (it.provider?.id == provider.id) it.models else sessions.modelsFor(provider.id))
        }
    }

    /**
     * Lists the selected profile's models: the endpoint's list fills [ChatUiState.models]; a failed
     * request leaves the list as it was and shows the error.
     */
    fun refreshModels() {
        val provider = uiState.value.provider ?: return
        viewModelScope.launch {
            val listed = runCatching { sessions.refreshModels(provider) }
            uiState.update {
                if (it.provider?.id != provider.id) it
                else listed.fold({ list -> it.copy(models = list, errorMessage = null) }, { e -> it.copy(errorMessage = e.message) })
            }
        }
    }

    /** The message the screen submits: sent as [send] sends it. */
    fun submit(message: String) = send(message)

    /** The model the model selector picked, for the selected profile. */
    fun toggleModelFlavour(model: String) {
        uiState.update { it.copy(modelName = model) }
    }

    /** An image the user confirmed: staged as [stageImage] stages it. */
    fun attachUri(uri: Uri) = stageImage(uri)

    /**
     * Reads the image at [uri], encodes it as the chat sends images (at most 1280 px, JPEG unless a
     * shrunk PNG has alpha) and stages it for the next message; an unreadable one shows an error.
     */
    fun stageImage(uri: Uri) {
        val resolver = store.context.contentResolver
        viewModelScope.launch {
            val read = runCatching {
                withContext(Dispatchers.IO) {
                    val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        ?: error("Not an image: $uri")
                    val image = ComposeKeys.encodeBitmap(bitmap, resolver.getType(uri))
                    StagedImage(StringFormatter.generateId(), image, ComposeKeys.decodeBitmap(image.base64))
                }
            }
            uiState.update { s ->
                read.fold({ s.copy(pendingAttachments = s.pendingAttachments + it, errorMessage = null) }, { s.copy(errorMessage = it.message) })
            }
        }
    }

    /** Drops the staged image [id]. */
    fun removeStaged(id: String) {
        uiState.update { s -> s.copy(pendingAttachments = s.pendingAttachments.filter { it.id != id }) }
    }

    fun send(message: String) {
        val snapshot = uiState.value
        val provider = snapshot.provider ?: return
        val model = snapshot.modelName ?: return
        val text = message.trim()
        val images = snapshot.pendingAttachments.map { it.image as EncodedImage }
        if ((text.isEmpty() && images.isEmpty()) || snapshot.isStreaming) return
        val history = snapshot.messages.filter { !it.pending }
            .mapTo(ArrayList()) { ChatMessage(it.role, it.text, it.images, null, null, null, 0x38) }
        val replyId = StringFormatter.generateId()
        uiState.update {
            it.copy(
                messages = it.messages + ChatUiMessage(StringFormatter.generateId(), "user", text, false, null, images) +
                    ChatUiMessage(replyId, "assistant", "", true, model, emptyList<Any>()),
                isStreaming = true, errorMessage = null, pendingAttachments = emptyList(),
            )
        }
        job = viewModelScope.launch {
            val conversationId = currentConversationId ?: StringFormatter.generateId().also { id ->
                currentConversationId = id
                val now = System.currentTimeMillis()
                store.updateItemTitle(ChatConversation(id, provider.id, text.take(60), now, now, now))
            }
            // The images are stored as the loaded conversation reads them: [{mimeType, base64}].
            val attachments = if (images.isEmpty()) null else JSONArray().apply {
                images.forEach { put(JSONObject().put("mimeType", it.mimeType).put("base64", it.base64)) }
            }.toString()
            store.updateLocalizedEntry(ChatMessage2(conversationId, "user", 0x10, text, null, attachments))
            val answer = sessions.send(provider, model, history, text, images, emptyList()) { call -> "Unknown tool: ${call.name}" }
            if (answer.error == null) {
                store.updateLocalizedEntry(ChatMessage2(conversationId, "assistant", 0x20, answer.content, model, null))
            }
            // A failed request drops the pending reply and shows the error instead.
            uiState.update {
                it.copy(
                    messages = it.messages.mapNotNull { m ->
                        when {
                            m.id != replyId -> m
                            answer.error != null -> null
                            else -> ChatUiMessage(replyId, "assistant", answer.content, false, model, m.images)
                        }
                    },
                    isStreaming = false, errorMessage = answer.error, conversationId = conversationId,
                )
            }
        }
    }
}

/**
 * What the chat screen shows: the selected profile ([sessionId] is its id, the key its conversations
 * are stored under) and model, the messages, whether a reply is awaited, whether a stored
 * conversation was loaded, the reply text received so far, the images staged for the next message
 * (each with its id and preview),
 * and the models the selected profile's endpoint listed.
 */
data class ChatUiState @JvmOverloads constructor(
    @JvmField val provider: ConnectionProfile? = null,
    @JvmField val modelName: String? = null,
    @JvmField val messages: List<ChatUiMessage> = emptyList(),
    @JvmField val isStreaming: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val conversationId: String? = null,
    @JvmField val models: List<ModelInfo> = emptyList(),
    @JvmField val sessionId: String? = null,
    @JvmField val isLoaded: Boolean = false,
    @JvmField val streamingText: String? = null,
    @JvmField val pendingImage: EncodedImage? = null,
    @JvmField val pendingAttachments: List<StagedImage> = emptyList(),
) {
    companion object {
        /**
         * copy as the Java callers make it: a set bit of mask keeps the state's value. The callers
         * give their fields from bit 3 on: bit 4 is the messages, 5 whether a reply is awaited, 7 the
         * reply text received so far (the stop path keeps it) and 12 the error shown; the other
         * arguments have no field here and are not read.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copy(
            s: ChatUiState, a0: Any?, messages: List<*>?, isStreaming: Boolean, a3: Boolean, streamingText: Any?, a5: Any?,
            a6: Any?, a7: Any?, a8: Any?, errorMessage: String?, mask: Int,
        ): ChatUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return s.copy(
                messages = if (keep(4)) s.messages else messages as List<ChatUiMessage>,
                isStreaming = if (keep(5)) s.isStreaming else isStreaming,
                streamingText = if (keep(7)) s.streamingText else streamingText as String?,
                errorMessage = if (keep(12)) s.errorMessage else errorMessage,
            )
        }
    }
}
