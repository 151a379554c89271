package unnamed

/** A row of step_ca_configs: a step-ca certificate authority and the OIDC sign-in that issues from it. */
data class CaAuthority(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val caUrl: String,
    @JvmField val oidcIssuer: String,
    @JvmField val oidcAuthUrl: String,
    @JvmField val oidcTokenUrl: String,
    @JvmField val oidcClientId: String,
    @JvmField val oidcClientSecret: String?,
    @JvmField val provisioner: String,
    @JvmField val defaultPrincipals: String,
    @JvmField val rootCertPem: String,
    @JvmField val sshHostCaPublicKey: String?,
    @JvmField val createdAt: Long,
) {
    // The same columns under the names the authority editor reads them by.
    @JvmField val url: String = caUrl
    @JvmField val issuer: String = oidcIssuer
    @JvmField val authorizationEndpoint: String = oidcAuthUrl
    @JvmField val tokenEndpoint: String = oidcTokenUrl
    @JvmField val clientId: String = oidcClientId
    @JvmField val clientSecret: String? = oidcClientSecret
    @JvmField val certificatePem: String = rootCertPem
    @JvmField val caLabel: String = name
    // The editor's key field is the SSH host CA's public key; its fingerprint field is the root
    // certificate's (as fingerprintOf reads it), which no column stores.
    @JvmField val keyPem: String? = sshHostCaPublicKey
    @JvmField val rootFingerprint: String? = fingerprintOf(rootCertPem)

    /**
     * The defaults constructor callers use with mask 6273: a new id, no client secret, no SSH host
     * CA key, created now.
     */
    constructor(
        name: String, caUrl: String, oidcIssuer: String, oidcAuthUrl: String, oidcTokenUrl: String,
        oidcClientId: String, provisioner: String, defaultPrincipals: String, rootCertPem: String,
        marker: ConstructorTag?, mask: Int,
    ) : this(
        StringFormatter.generateId(), name, caUrl, oidcIssuer, oidcAuthUrl, oidcTokenUrl, oidcClientId, null,
        provisioner, defaultPrincipals, rootCertPem, null, System.currentTimeMillis(),
    )

    companion object {
        /** The SHA-256 fingerprint (lower-case hex) of a PEM text's first certificate, as step-ca names roots; null when none reads. */
        @JvmStatic
        fun fingerprintOf(pem: String): String? = try {
            val certificate = java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(pem.trim().byteInputStream())
            java.security.MessageDigest.getInstance("SHA-256").digest(certificate.encoded)
                .joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
