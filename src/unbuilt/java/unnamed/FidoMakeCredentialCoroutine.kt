/*
 * Coroutine helpers for connection setup and FIDO2 authenticator calls. connectAndMark sets the
 * caller's BooleanRef only after connect returns, so an exception leaves it unchanged.
 * fidoMakeCredential clears pending, holds host in lastError while the device call runs, and on
 * failure leaves a message in pending before rethrowing.
 */
package unnamed

import android.nfc.TagLostException
import android.util.Log
import java.io.IOException
import kotlin.jvm.internal.Ref

suspend fun ConnectionManager.connectAndMark(session: ConnectionSession, host: String, user: String, flag: Boolean, connected: Ref.BooleanRef) {
        connect(session, null, host, user, flag)
        connected.element = true
    }

/**
 * Uses the fixed "ssh:" application prefix and the USB transport, and forwards each status update
 * to reportStatus with the given channel.
 */
suspend fun FidoAuthenticator.authenticateOverUsb(channel: AuthChannel, host: String, pin: String?, verifyRequired: Boolean, userId: String?) =
        authenticate("ssh:", host, pin, verifyRequired, userId, FidoTransport.USB) { reportStatus(channel, it) }

suspend fun FidoAuthenticator.fidoMakeCredential(host: String, verifyRequired: Boolean, pin: String?, clientDataHash: String?, userId: String?): RegisteredCredential? {
        pending = null
        // lastError holds host only for the duration of this call, because the finally block
        // resets it to null on both success and failure.
        lastError = host
        Log.d("FidoAuthenticator", "FIDO2 makeCredential requested: app=ssh:, verifyRequired=$verifyRequired")
        return try {
            connect { device -> doMakeCredential(pin, clientDataHash, verifyRequired, userId, device) }
        } catch (e: Exception) {
            Log.e("FidoAuthenticator", "makeCredential failed: ${e.javaClass.simpleName}: ${e.message}")
            // A lost NFC tag, or any message containing "out of date" in any letter case, is
            // rethrown as an IOException that carries a user-facing hint and the original cause.
            if (e is TagLostException || e.message?.contains("out of date", ignoreCase = true) == true) {
                val msg = "NFC tap was lost before registration finished — hold " +
                    "the key flat on the phone's back until it completes (it takes a " +
                    "moment), or plug it in over USB."
                pending = msg
                throw IOException(msg, e)
            }
            // Other errors keep a pending message set earlier, for example by a status callback,
            // and otherwise take the exception's message.
            if (pending == null) pending = e.message
            throw e
        } finally {
            lastError = null
        }
    }
