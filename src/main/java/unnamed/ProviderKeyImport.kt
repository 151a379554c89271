package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Parcel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import java.security.MessageDigest
import java.util.Base64
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A key taken from an SSH authentication app: the key row it was kept as. */
typealias ProviderKey = SshKey

/** The calls KeyActionContinuation makes on the coroutine launcher. */
object KeyActionCalls {
    /** Runs [block] in [context] and gives back its result. */
    suspend fun withContext(context: CoroutineContext, block: suspend (CoroutineScope) -> Any?): Any? =
        kotlinx.coroutines.withContext(context) { block(this) }
}

/**
 * The import of an SSH authentication app's key (KeyActionContinuation variant 0): the app named by
 * [providerId] (its package, as the Keys screen's add sheet lists it) is bound through the SSH
 * authentication service action, asked to select its key, then for that key's SSH public key, which
 * is kept in the key list under the key's description (the package name when it gives none) as the
 * view model keeps a security key's public key. Gives a [Pair]: the kept key or null, and
 * whether the key was kept before. An app that needs its own screen to pick the key, or that
 * answers with an error, fails the import with a message.
 */
class ProviderKeyImport(
    private val viewModel: KeyManagerViewModel,
    private val providerId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val connection = ProviderConnection()
        val context = viewModel.appContext
        if (!context.bindService(Intent(SERVICE_ACTION).setPackage(providerId), connection, Context.BIND_AUTO_CREATE)) {
            // A refused bind still holds the connection until it is unbound.
            runCatching { context.unbindService(connection) }
            throw IllegalStateException("$providerId offers no SSH authentication service")
        }
        try {
            val binder = withTimeout(BIND_TIMEOUT_MS) { connection.binder.await() }
            val selected = execute(binder, Intent(ACTION_SELECT_KEY))
            val keyId = selected.getStringExtra(EXTRA_KEY_ID)
                ?: throw IllegalStateException("$providerId selected no key")
            val description = selected.getStringExtra(EXTRA_KEY_DESCRIPTION)
            val answer = execute(binder, Intent(ACTION_GET_SSH_PUBLIC_KEY).putExtra(EXTRA_KEY_ID, keyId))
            val publicKey = answer.getStringExtra(EXTRA_SSH_PUBLIC_KEY)
                ?: throw IllegalStateException("$providerId gave no public key")
            // The SSH public key line: its type, the Base64 key blob, perhaps a comment.
            val fields = publicKey.trim().split(Regex("\\s+"))
            require(fields.size >= 2) { "$providerId gave no SSH public key" }
            val key = PublicKeyData(fields[0], Base64.getDecoder().decode(fields[1]))
            if (viewModel.importKey(key, description ?: providerId) != null) return Pair(null, true)
            val digest = MessageDigest.getInstance("SHA-256").digest(key.blob)
            val fingerprint = "SHA256:" + Base64.getEncoder().withoutPadding().encodeToString(digest)
            return Pair(findExistingKey(fingerprint, key.type, viewModel.keyDao.dao.getAll()), false)
        } finally {
            context.unbindService(connection)
        }
    }

    /** One call of the service's execute(Intent): the request with the API version in, the answer out. */
    private fun execute(binder: IBinder, request: Intent): Intent {
        request.putExtra(EXTRA_API_VERSION, API_VERSION)
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        val result = try {
            data.writeInterfaceToken(SERVICE_ACTION)
            data.writeInt(1)
            request.writeToParcel(data, 0)
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
            if (reply.readInt() != 0) Intent.CREATOR.createFromParcel(reply) else null
        } finally {
            data.recycle()
            reply.recycle()
        }
        return when (result?.getIntExtra(EXTRA_RESULT_CODE, RESULT_CODE_ERROR)) {
            RESULT_CODE_SUCCESS -> result!!
            RESULT_CODE_USER_INTERACTION_REQUIRED ->
                throw IllegalStateException("$providerId asks to pick the key on its own screen")
            else -> throw IllegalStateException("$providerId refused the request")
        }
    }

    /** The bound service's binder once the system hands it over. */
    private inner class ProviderConnection : ServiceConnection {
        val binder = CompletableDeferred<IBinder>()

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service != null) binder.complete(service)
            else binder.completeExceptionally(IllegalStateException("$providerId gave no service"))
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder.completeExceptionally(IllegalStateException("$providerId stopped its service"))
        }

        override fun onNullBinding(name: ComponentName?) {
            binder.completeExceptionally(IllegalStateException("$providerId gave no service"))
        }
    }

    companion object {
        /** The action the SSH authentication apps' service answers (the Keys screen lists the apps by it). */
        const val SERVICE_ACTION = "org.openintents.ssh.authentication.ISshAuthenticationService"
        const val ACTION_SELECT_KEY = "org.openintents.ssh.action.SELECT_KEY"
        const val ACTION_GET_SSH_PUBLIC_KEY = "org.openintents.ssh.action.GET_SSH_PUBLIC_KEY"
        const val EXTRA_API_VERSION = "api_version"
        const val API_VERSION = 1
        const val EXTRA_RESULT_CODE = "result_code"
        const val RESULT_CODE_ERROR = 0
        const val RESULT_CODE_SUCCESS = 1
        const val RESULT_CODE_USER_INTERACTION_REQUIRED = 2
        const val EXTRA_KEY_ID = "key_id"
        const val EXTRA_KEY_DESCRIPTION = "key_description"
        const val EXTRA_SSH_PUBLIC_KEY = "ssh_public_key"
        private const val BIND_TIMEOUT_MS = 10_000L
    }
}
