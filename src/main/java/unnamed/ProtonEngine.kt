package unnamed

import kotlin.coroutines.Continuation

/** The Proton engine's calls, each taking the caller's frame (ProtonMailStub answers them). */
interface ProtonEngine : MailEngine {
    fun pollMailRules(account: String, mailbox: String, since: Long, limit: Int, continuation: Continuation<Any?>): Any?
    fun loadKeyValue(account: String, session: LoginParams, continuation: Continuation<Any?>): Any?
    fun setFlag(account: String, mailbox: String, flagged: Boolean, continuation: ContinuationImpl3): Any?
    fun search(account: String, mailbox: String, query: SearchQuery, offset: Int, continuation: Continuation<Any?>): Any?
    fun delete(account: String, mailbox: String, continuation: ContinuationImpl3): Any?
    fun deleteFolder(account: String, folderName: String, continuation: Continuation<Any?>): Any?
    fun send(account: String, message: OutgoingMail, continuation: ContinuationImpl3): Any?
    fun fetchRoots(account: String, continuation: ContinuationImpl3): Any?
    fun move(account: String, mailbox: String, target: String, continuation: ContinuationImpl3): Any?
    fun label(account: String, mailbox: String, target: String, continuation: Continuation<Any?>): Any?
    fun pollRules(account: String, mailbox: String, continuation: Continuation<Any?>): Any?
    fun saveDraft(account: String, message: OutgoingMail, continuation: Continuation<Any?>): Any?
    fun sync(account: String, continuation: ContinuationImpl3): Any?
    fun markRead(account: String, mailbox: String, read: Boolean, continuation: ContinuationImpl3): Any?
    fun createScope(count: Int, start: Int, continuation: ContinuationImpl3, account: String, mailbox: String): Any?
    fun createFolder(account: String, folderName: String, continuation: Continuation<Any?>): Any?
    fun fetchMailbox(account: String, mailbox: String, continuation: ContinuationImpl3): Any?
}

/** A mail search (the criteria ImapAccounts.search takes too). */
typealias SearchQuery = MailSearchQuery

/** A failure the Proton engine reports (its API's error text). */
open class MailEngineException(message: String?, cause: Throwable? = null) : Exception(message, cause)

open class ProtocolException2(message: String?, cause: Throwable?) : MailEngineException(message, cause)

/** The API refused the call; the message is the server's error text. */
class ProtocolException(message: String?) : MailEngineException(message)

/** The account asks for its two-factor code. */
class NetworkException(message: String?) : MailEngineException(message)

/** A caught failure held as a value (as kotlin.Result holds its failure). */
class CaughtFailure(@JvmField val exception: Throwable)
