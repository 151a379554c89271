package unnamed

/**
 * The Reticulum transport (start binding 46, NativeReticulumTransport) as the Reticulum session
 * manager, its port forwards, the file-backend registry and the SFTP client over it reach it:
 * [runTransport] links to the destination [name] and runs the command line [args] there, giving back
 * the command's session.
 */
interface PathResolver {
    suspend fun runTransport(name: String, args: List<*>): PacketChannel
}
