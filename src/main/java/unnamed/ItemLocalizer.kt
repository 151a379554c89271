/*
 * Decodes conversations and messages with TextCodec as they are read, and encodes them before they
 * are written, across two label stores. Every database action goes through
 * CommonUtils.runInTransaction with an action object chosen by a byte. Reads pass the flags true,
 * false and writes pass false, true. Methods that touch both stores make one call on the secondary
 * store first, then one on the primary.
 */
package unnamed

import android.content.Context
import unnamed.room.CommonUtils

class ItemLocalizer(
    val primaryStore: PrimaryLabelSource,
    val secondaryStore: SecondaryLabelSource,
    val context: Context
) {

    /**
     * The stored title is decoded with the app context, and a null decode result is replaced by an
     * empty string.
     */
    fun localizeItem(conversation: ChatConversation): ChatConversation {
        val title = TextCodec.decode(context, conversation.title)
        return ChatConversation.withTitle(conversation, title ?: "")
    }


    /** Removes the chat history the profile owns, as ProfileRepository2 asks before the profile goes. */
    suspend fun remove(profileId: String) = renameItem(profileId)

    // The byte given to DbActionFunction selects which statement it runs.
    suspend fun renameItem(newName: String){
        // Each store gets its own runInTransaction call, the secondary store first, so the two
        // changes are not made in one shared call.
        CommonUtils.runInTransaction(DbActionFunction(newName, 8.toByte()), secondaryStore.database, false, true)
        CommonUtils.runInTransaction(DbActionFunction(newName, 4.toByte()), primaryStore.database, false, true)
    }

    suspend fun relabelItem(newLabel: String){
        CommonUtils.runInTransaction(DbActionFunction(newLabel, 9.toByte()), secondaryStore.database, false, true)
        CommonUtils.runInTransaction(DbActionFunction(newLabel, 6.toByte()), primaryStore.database, false, true)
    }

    suspend fun loadLocalizedItems(): List<ChatConversation> {
        // The result is cast without a check to Iterable, then each conversation is decoded
        // through localizeItem.
        val items = CommonUtils.runInTransaction(TypedLambda(22.toByte()), primaryStore.database, true, false) as Iterable<ChatConversation>
        return items.map { conversation ->
            localizeItem(conversation)
        }
    }

    suspend fun findLocalizedItem(itemId: String): ChatConversation? {
        // If the lookup finds nothing, decoding is skipped and null is returned.
        return (CommonUtils.runInTransaction(DbActionFunction(itemId, 5.toByte()), primaryStore.database, true, false) as ChatConversation?)?.let { localizeItem(it) }
    }


    /**
     * Content that decodes to null becomes an empty string. Attachments are decoded only when
     * present, and otherwise stay null.
     */
    suspend fun findLocalizedItems(itemId: String): List<ChatMessage2> {
        val items = CommonUtils.runInTransaction(DbActionFunction(itemId, 7.toByte()), secondaryStore.database, true, false) as Iterable<ChatMessage2>
        return items.map { entry ->
            ChatMessage2.withContent(
                entry,
                TextCodec.decode(context, entry.content) ?: "",
                entry.attachments?.let { prop -> TextCodec.decode(context, prop) }

            )
        }

    }

    /**
     * Only the title is encoded. The callback is built with the primary store and runs on that
     * store's database.
     */
    suspend fun updateItemTitle(chatConversation : ChatConversation){
        CommonUtils.runInTransaction(DispatchingCallback(primaryStore, ChatConversation.withTitle(chatConversation, TextCodec.encode(context, chatConversation.title)), 17.toByte()), primaryStore.database, false, true)
    }

    /**
     * Content is encoded always, and attachments only when non-null, before the write to the
     * secondary store.
     */
    suspend fun updateLocalizedEntry(messageEntry : ChatMessage2){
        CommonUtils.runInTransaction(DispatchingCallback(secondaryStore, ChatMessage2.withContent(messageEntry, TextCodec.encode(
            context,
            messageEntry.content
        ), messageEntry.attachments?.let { prop -> TextCodec.encode(context, prop) }), 18.toByte()), secondaryStore.database, false, true)
    }

}
