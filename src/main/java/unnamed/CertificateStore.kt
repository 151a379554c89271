package unnamed

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * The credential vault's encryption: an AES-256-GCM Tink keyset kept in the
 * "haven_credential_keyset_prefs" preferences and sealed by the AndroidKeyStore master key
 * "haven_credential_master". Stored secrets (passwords, TOTP secrets, age identities) carry
 * [PREFIX]; values without it were stored before encryption and read back as they are.
 */
object CertificateStore {
    const val PREFIX = "ks1:"

    private val associatedData = "haven-credential".toByteArray(Charsets.UTF_8)

    /** The keyset's AEAD once loaded; cleared by a storage reset. */
    @JvmField
    @Volatile
    var cachedKeyset: Aead? = null

    @Synchronized
    fun loadKeyset(context: Context): Aead {
        cachedKeyset?.let { return it }
        AeadConfig.register()
        val handle = AndroidKeysetManager.Builder()
            .withSharedPref(context.applicationContext, "haven_credential_keyset", "haven_credential_keyset_prefs")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://haven_credential_master")
            .build()
            .keysetHandle
        val aead = handle.getPrimitive(Aead::class.java)
        cachedKeyset = aead
        return aead
    }

    /** True when the stored value is sealed by the keystore-backed keyset. */
    fun isHardwareBacked(value: String): Boolean = value.startsWith(PREFIX)

    fun encrypt(context: Context, plain: String): String {
        val sealed = loadKeyset(context).encrypt(plain.toByteArray(Charsets.UTF_8), associatedData)
        return PREFIX + Base64.encodeToString(sealed, Base64.NO_WRAP)
    }

    /** Opens a sealed value; a value stored before encryption comes back unchanged. Throws on a bad value. */
    fun decrypt(context: Context, value: String): String {
        if (!isHardwareBacked(value)) return value
        val sealed = Base64.decode(value.substring(PREFIX.length), Base64.NO_WRAP)
        return String(loadKeyset(context).decrypt(sealed, associatedData), Charsets.UTF_8)
    }

    /** This store, as the keyset providers pass it to [classify]. */
    @JvmField
    val policy: CertificateStore = this

    /**
     * Whether a keyset failure means the stored key material can no longer be used (the keystore
     * master key was invalidated or lost, or the keyset no longer opens with it): PERMANENT, so
     * the caller drops both and starts over; anything else is TRANSIENT.
     */
    @JvmStatic
    fun classify(store: CertificateStore, error: Throwable): KeystoreStatus {
        var cause: Throwable? = error
        while (cause != null) {
            if (cause is android.security.keystore.KeyPermanentlyInvalidatedException ||
                cause is java.security.UnrecoverableKeyException ||
                cause is javax.crypto.AEADBadTagException
            ) return KeystoreStatus.PERMANENT
            cause = cause.cause
        }
        return KeystoreStatus.TRANSIENT
    }

    /** [classify] under the name the keystore probe calls it by. */
    @JvmStatic
    fun statusFor(store: CertificateStore, error: Throwable): KeystoreStatus = classify(store, error)
}
