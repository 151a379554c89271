package unnamed

/** The known_hosts DAO under the name KnownHostsExporter casts to: HostKeyStore, with its [HostKeyStore.database]. */
typealias KnownHostDaoImpl = HostKeyStore
