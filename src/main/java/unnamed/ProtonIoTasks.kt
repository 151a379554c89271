package unnamed

import kotlin.coroutines.Continuation
import org.json.JSONObject
import sh.haven.rclone.binding.mailbridge.Mailbridge

/**
 * One Proton engine call through the mailbridge (the Go engine; stubs/ stands in for it), run as
 * a block on the dispatcher the engine hands it to: status 200 answers the output JSON, any other
 * status throws the engine's error for it (ProtonMailStub.parseApiError).
 */
open class ProtonCall(@JvmField val command: String, @JvmField val args: JSONObject) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val result = Mailbridge.mbRPC(command, args.toString())
        val output = result.output ?: ""
        if (result.status != 200L) throw ProtonMailStub.parseApiError(result.status.toInt(), output)
        return JSONObject(output)
    }
}

/** Kind 29: sign the account in with its parameters. */
class LoginIoTask(params: LoginParams, account: String, engine: ProtonMailStub, completion: Continuation<*>?, kind: Int) :
    ProtonCall("login", JSONObject().put("account", account).put("params", params.toString()))

/** Kind 28: fetch a mailbox. */
class MailboxIoTask(account: String, mailbox: String, engine: ProtonMailStub, completion: Continuation<*>?, kind: Int) :
    ProtonCall("fetchMailbox", JSONObject().put("account", account).put("mailbox", mailbox))

/** Kind 14: list the account's folders. */
class AccountIoTask(account: String, engine: ProtonMailStub, completion: Continuation<*>?, kind: Int) :
    ProtonCall("listFolders", JSONObject().put("account", account))

/** Kind 7: sync the account. */
class StringIoTask(account: String, completion: Continuation<*>?, kind: Int) :
    ProtonCall("sync", JSONObject().put("account", account))

/** A page of a mailbox's messages: count messages from start. */
class ScopeIoTask(account: String, mailbox: String, engine: ProtonMailStub, start: Int, count: Int, completion: Continuation<*>?) :
    ProtonCall("listMessages", JSONObject().put("account", account).put("mailbox", mailbox).put("start", start).put("count", count))
