package unnamed

import android.content.Context
import com.google.crypto.tink.Aead

/**
 * SystemActionLauncher's kind 1: the credential vault's keyset AEAD, loaded from the app context
 * on first use (CertificateStore keeps it once loaded).
 */
object ContextProvider {
    fun provide(context: Context): Aead = CertificateStore.loadKeyset(context)
}
