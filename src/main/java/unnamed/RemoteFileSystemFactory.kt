package unnamed

import java.io.IOException

/**
 * The SFTP client of Reticulum profile [interfaceId]'s connected session, running the sftp-server
 * found at [icObjHash] on the far side; looked up in [interfaceConfig] (the Reticulum sessions)
 * for each operation, so the client lives with the session.
 */
class RemoteFileSystemFactory(
    private val interfaceConfig: ConnectionRegistry,
    private val interfaceId: String,
    private val icObjHash: String,
) {
    fun create(): SftpClient2 = interfaceConfig.findSftpEndpoint(interfaceId, icObjHash)
        ?: throw IOException("No connected Reticulum session for $interfaceId")
}
