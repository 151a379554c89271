package unnamed

import kotlinx.coroutines.flow.Flow

/** A tunnel_configs row with some fields replaced (the data-class copy Kotlin callers name). */
fun TunnelConfig.copy(
    id: String = this.id,
    label: String = this.label,
    type: String = this.type,
    configText: ByteArray = this.configText,
    createdAt: Long = this.createdAt,
    ownerProfileId: String? = this.ownerProfileId,
): TunnelConfig = TunnelConfig(id, label, type, configText, createdAt, ownerProfileId)

/** kotlinx's Flow under the shrunk name the Kotlin stores use. */
typealias bs2<T> = Flow<T>
