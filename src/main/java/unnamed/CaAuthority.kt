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
)
