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
    // The columns under the names the authority editor (SharedHelpers2.ShowTunnelEditor) seeds its
    // fields from. Those names were given by a tool and miss: the editor's fields take the columns in
    // their order (ServerSettingsContent's, as updateFormState fills them and ScaffoldContent saves
    // them), so the name read first after the URL is the Issuer field's, and so on down to the
    // Default principals; the Authorization endpoint field reads oidcAuthUrl itself.
    @JvmField val url: String = caUrl
    @JvmField val rootFingerprint: String = oidcIssuer
    @JvmField val clientId: String = oidcTokenUrl
    @JvmField val clientSecret: String = oidcClientId
    @JvmField val issuer: String? = oidcClientSecret
    @JvmField val authorizationEndpoint: String = provisioner
    @JvmField val tokenEndpoint: String = defaultPrincipals
    @JvmField val certificatePem: String = rootCertPem
    @JvmField val caLabel: String = name
    @JvmField val keyPem: String? = sshHostCaPublicKey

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
