/*
 * Implements the ProtonEngine operations, split into two groups. Most operations throw
 * ProtocolException directly. loadKeyValue, fetchRoots, createScope, sync and fetchMailbox each
 * build an IO task object and pass it, with the caller's continuation, to a30.U. sync and
 * fetchMailbox are continuation state machines with steps 0 and 1, so a suspended call can be
 * re-entered through its own continuation object. login and listFolders connect the suspend API to
 * these continuation-passing methods, and parseApiError turns a status code and response body into
 * a MailEngineException subtype.
 */
package unnamed

import kotlin.coroutines.Continuation
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * MailEngine for Proton. loadKeyValue, fetchRoots, sync, createScope and fetchMailbox hand a task
 * to a30.U with Dispatchers.IO; the other operations throw ProtocolException.
 */
class ProtonMailStub : ProtonEngine {

    @Throws(ProtocolException::class)
    override fun pollMailRules(
        account: String,
        mailbox: String,
        since: Long,
        limit: Int,
        continuation: Continuation<Any?>
    ): Any? {
        // The exception is thrown before the continuation is used, so callers get it synchronously
        // rather than through a resume; the other throwing operations below behave the same way.
        throw ProtocolException("Proton mail-rules polling is not implemented yet")
    }

    override fun loadKeyValue(account: String, session: LoginParams, continuation: Continuation<Any?>): Any? {
        // Returns whatever a30.U returns, and login treats COROUTINE_SUSPENDED as the signal to
        // suspend.
        return a30.U(Dispatchers.IO, LoginIoTask(session, account, this, null, 29), continuation)
    }

    override fun setFlag(account: String, mailbox: String, flagged: Boolean, continuation: ContinuationImpl3): Any? {
        throw ProtocolException("Proton flag is not implemented yet")
    }

    @Throws(ProtocolException::class)
    override fun search(
        account: String,
        mailbox: String,
        query: SearchQuery,
        offset: Int,
        continuation: Continuation<Any?>
    ): Any? {
        throw ProtocolException("Proton search is not implemented yet")
    }

    override fun delete(account: String, mailbox: String, continuation: ContinuationImpl3): Any? {
        throw ProtocolException("Proton delete is not implemented yet")
    }

    @Throws(ProtocolException::class)
    override fun deleteFolder(account: String, folderName: String, continuation: Continuation<Any?>): Any? {
        throw ProtocolException("Proton folder delete is not implemented yet")
    }

    override fun send(account: String, message: OutgoingMail, continuation: ContinuationImpl3): Any? {
        throw ProtocolException("Proton send is not implemented yet")
    }

    override fun fetchRoots(account: String, continuation: ContinuationImpl3): Any? {
        // listFolders builds the same AccountIoTask itself instead of calling fetchRoots, so a
        // change to one path has to be mirrored in the other.
        return a30.U(Dispatchers.IO, AccountIoTask(account, this, null, 14), continuation)
    }

    override fun move(account: String, mailbox: String, target: String, continuation: ContinuationImpl3): Any? {
        throw ProtocolException("Proton move is not implemented yet")
    }

    override fun label(account: String, mailbox: String, target: String, continuation: Continuation<Any?>): Any? {
        throw ProtocolException("Proton label/copy is not implemented yet")
    }

    @Throws(ProtocolException::class)
    override fun pollRules(account: String, mailbox: String, continuation: Continuation<Any?>): Any? {
        throw ProtocolException("Proton mail-rules polling is not implemented yet")
    }

    @Throws(ProtocolException::class)
    override fun saveDraft(account: String, message: OutgoingMail, continuation: Continuation<Any?>): Any? {
        throw ProtocolException("Proton draft save is not implemented yet")
    }

    override fun sync(account: String, continuation: ContinuationImpl3): Any? {
        val state: ProtonSyncContinuation
        // Reuse the continuation when this call is resumed
        if (continuation is ProtonSyncContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            // A label with the Int.MIN_VALUE bit set marks this continuation as re-entering, and
            // subtracting the bit leaves the step number; for example Int.MIN_VALUE + 1 becomes 1.
            continuation.label = continuation.label - Int.MIN_VALUE
            state = continuation
        } else {
            // Any other continuation, including one of this type without the bit, is wrapped so
            // the step number and result survive suspension.
            state = ProtonSyncContinuation(this, continuation)
        }
        val result = state.result
        val label = state.label
        // Label 1 means the IO task already ran and its result only needs a failure check. Any
        // other non-zero label is a resume without a first invoke.
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val context = Dispatchers.IO
            val task = StringIoTask(account, null, 7)
            // Set before the call so that, if a30.U suspends, the resumed call takes the label 1
            // branch instead of starting the task again.
            state.label = 1
            val outcome = a30.U(context, task, state)
            val suspended = COROUTINE_SUSPENDED
            // On suspension the marker goes back up the stack. Otherwise the task's value is
            // dropped and sync completes with Unit.
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }

    override fun markRead(account: String, mailbox: String, read: Boolean, continuation: ContinuationImpl3): Any? {
        throw ProtocolException("Proton mark-read is not implemented yet")
    }

    override fun createScope(count: Int, start: Int, continuation: ContinuationImpl3, account: String, mailbox: String): Any? {
        return a30.U(Dispatchers.IO, ScopeIoTask(account, mailbox, this, start, count, null), continuation)
    }

    @Throws(ProtocolException::class)
    override fun createFolder(account: String, folderName: String, continuation: Continuation<Any?>): Any? {
        throw ProtocolException("Proton folder create is not implemented yet")
    }

    override fun fetchMailbox(account: String, mailbox: String, continuation: ContinuationImpl3): Any? {
        val state: MailboxFetchContinuation
        // Reuse the continuation when this call is resumed
        if (continuation is MailboxFetchContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            state = continuation
        } else {
            state = MailboxFetchContinuation(this, continuation)
        }
        // Unlike sync, fetchMailbox returns the task's value: directly when a30.U does not
        // suspend, or as state.result after a resume at label 1.
        var result = state.result
        val label = state.label
        if (label != 0) {
            if (label != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val context = Dispatchers.IO
            val task = MailboxIoTask(account, mailbox, this, null, 28)
            state.label = 1
            result = a30.U(context, task, state)
            val suspended = COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        return result
    }

    /** Signs the session in through the engine (loadKeyValue's task). */
    override suspend fun login(sessionId: String, params: LoginParams) {
        // If the lambda returns COROUTINE_SUSPENDED, login suspends until the task resumes it. Any
        // other value counts as an immediate result, which login discards.
        suspendCoroutineUninterceptedOrReturn<Any?> { loadKeyValue(sessionId, params, it) }
    }

    /** The account's folders as the engine lists them ({"folders": [{"id", "name", "unread"}]}). */
    override suspend fun listFolders(sessionId: String): List<MailFolder> {
        // The answer is cast to JSONObject, so a task result of any other type throws
        // ClassCastException here.
        val answer = suspendCoroutineUninterceptedOrReturn<Any?> { a30.U(Dispatchers.IO, AccountIoTask(sessionId, this, null, 14), it) } as JSONObject
        // A missing or non-array "folders" entry gives an empty list rather than an error.
        val folders = answer.optJSONArray("folders") ?: return emptyList()
        return (0 until folders.length()).map { i ->
            val folder = folders.getJSONObject(i)
            val name = folder.optString("name")
            // The role is found by comparing the folder name with MailboxRole constant names,
            // ignoring case, and falls back to NONE when nothing matches.
            val role = MailboxRole.values().firstOrNull { it.name.equals(name, true) } ?: MailboxRole.NONE
            // The id falls back to the folder name when "id" is absent, and unread defaults to 0
            // through optInt.
            MailFolder(folder.optString("id", name), name, folder.optInt("unread"), null, null, role, 88)
        }
    }

    companion object {
        @JvmStatic
        fun parseApiError(statusCode: Int, body: String): MailEngineException {
            var message = body
            val parsed: Any = try {
                JSONObject(body).optString("error")
            } catch (e: Throwable) {
                CaughtFailure(e)
            }
            // A wrapped CaughtFailure means parsing failed, so errorText stays null and message stays the
            // body.
            val failed = parsed is CaughtFailure
            var serverMessage: String? = null
            val errorText = (if (failed) null else parsed) as String?
            // Prefer the server's error text when it is present and not blank
            if (errorText != null) {
                if (!StringUtils.isBlank(errorText)) {
                    serverMessage = errorText
                }
                if (serverMessage != null) {
                    message = serverMessage
                }
            }
            // Only status 412 is checked for the two case-insensitive markers, in order, so a 412
            // message containing both "2fa" and "mailbox_password" gives the NetworkException. For
            // example, 412 with body {"error":"Need 2FA"} gives NetworkException, while 401, 440
            // and every other status give ProtocolException carrying the message.
            return if (statusCode == 412 && StringUtils.contains(message, "2fa", true))
                NetworkException("Two-factor authentication code required")
            else if (statusCode == 412 && StringUtils.contains(message, "mailbox_password", true))
                AuthException("Mailbox password required")
            else if (statusCode == 401)
                ProtocolException(message)
            else if (statusCode == 440)
                ProtocolException(message)
            else
                ProtocolException(message)
        }
    }
}
