/*
 * Runs two suspending workflows. The first loads every source item on the IO dispatcher, builds an
 * outgoing mail from the loaded attachments and submits it, then begins the tagged state and
 * raises its count. The second loads all entries and gives them to a list presenter, whose
 * callback reports the source back.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RecordSyncCoroutine(
    private val context: ResultTask,
    private val target: MailViewModel,
    private val store: Dispatcher,
    private val items: List<Item>,
) {
    suspend fun recordSync() {
        // Each stage reports its own failure and stops the remaining stages.
        val collected = try {
            // Items load one at a time, in source order; the first failure abandons the rest, and
            // nothing is submitted.
            context.source.map { item ->
                val loader = target.loader
                withContext(Dispatchers.IO) { loader.load(item) }
            }
        } catch (e: Exception) {
            // Stage code 0 marks a loading failure; the submit and begin stages below both record
            // code 1.
            target.record(NullFailure(e, 0))
            return
        }
        try {
            val request = OutgoingMail(
                sources = items,
                cc = ListUtils.toList(context.cc),
                bcc = ListUtils.toList(context.bcc),
                subject = context.subject,
                body = context.body,
                attachments = collected,
                null,
            )
            store.submit(request)
        } catch (e: Exception) {
            target.record(NullFailure(e, 1))
            return
        }
        try {
            target.begin(context.tag)
            // The count rises only after begin succeeds, so a failed begin leaves it unchanged.
            target.state.update { it.copy(count = it.count + 1) }
        } catch (e: Exception) {
            target.record(NullFailure(e, 1))
        }
    }
}

class EntryListCoroutine(
    private val host: ListHost,
    private val style: ListStyle,
    private val title: ListTitle,
    private val source: EntrySource,
    private val callback: ResultCallback,
) {
    suspend fun present(): Any? {
        val entries = source.entries.loadAll()
        // The lambda runs only when the presenter invokes it, and then passes the original source,
        // not the entries.
        return ListPresenter.present(host, style, title, null, null, false, null, entries) {
            callback.onResult(source)
        }
    }
}
