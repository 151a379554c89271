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
}
