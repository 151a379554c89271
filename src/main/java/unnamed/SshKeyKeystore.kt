package unnamed

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * The SSH keys' keystore: an AES-256-GCM Tink keyset kept in the "haven_ssh_key_keyset_prefs"
 * preferences and sealed by the AndroidKeyStore master key "haven_ssh_key_master".
 */
object SshKeyKeystore {
    /** The keyset's AEAD once loaded; cleared by a storage reset. */
    @JvmField
    @Volatile
    var cachedKeyset: Aead? = null

    @Synchronized
    fun loadKeyset(context: Context): Aead {
        cachedKeyset?.let { return it }
        AeadConfig.register()
        val handle = AndroidKeysetManager.Builder()
            .withSharedPref(context.applicationContext, "haven_ssh_key_keyset", "haven_ssh_key_keyset_prefs")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://haven_ssh_key_master")
            .build()
            .keysetHandle
        val aead = handle.getPrimitive(Aead::class.java)
        cachedKeyset = aead
        return aead
    }

    /** Loads the keyset: NONE when it opens, else how the failure is classified. */
    @JvmStatic
    fun probe(context: Context): KeystoreStatus = try {
        loadKeyset(context)
        KeystoreStatus.NONE
    } catch (e: KeystoreException) {
        if (e.permanent) KeystoreStatus.PERMANENT else KeystoreStatus.TRANSIENT
    } catch (e: Throwable) {
        CertificateStore.classify(CertificateStore, e)
    }
}
