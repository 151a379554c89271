package unnamed

/**
 * A keystore-backed keyset that failed to load; [permanent] when its key material can no longer
 * be used, so the probe reports PERMANENT rather than TRANSIENT.
 */
class KeystoreException(message: String?, @JvmField val permanent: Boolean, cause: Throwable? = null) : Exception(message, cause)
