package unnamed

/**
 * The Reticulum transport (start binding 46, NativeReticulumTransport) as the Reticulum session
 * manager, its port forwards, the file-backend registry and the SFTP client over it reach it:
 * [runTransport] runs [name] with [args] on the transport and gives back what it opened.
 */
interface PathResolver {
    suspend fun runTransport(name: String, args: List<*>): Any?
}
