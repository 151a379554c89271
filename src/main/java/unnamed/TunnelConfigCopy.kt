package unnamed

/** A tunnel_configs row with some fields replaced (the data-class copy Kotlin callers name). */
fun TunnelConfig.copy(
    id: String = this.id,
    label: String = this.label,
    type: String = this.type,
    configText: ByteArray = this.configText,
    createdAt: Long = this.createdAt,
    ownerProfileId: String? = this.ownerProfileId,
): TunnelConfig = TunnelConfig(id, label, type, configText, createdAt, ownerProfileId)
