/*
 * Maps RemoteFileSystem operations onto an SFTP session that each method fetches from
 * client.produce(). Ownership changes are the exception: they run a chown command on the optional
 * SSH shell client, and they throw when there is none. listDirectory works in two passes, first
 * collecting every entry and then stat-ing the symlinks among them to find which ones point at
 * directories. deleteRecursive walks the tree depth-first and removes each directory only after
 * its children are gone, because a directory must be empty before it can be removed.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * [RemoteFileSystem] implementation for SFTP connections.
 *
 * Delegates file operations to [SftpSession]; chown runs through the shell channel.
 */
class SftpFileSystem (
    private val client: ChannelHolder2,
    private val shellChannel: SshClient? = null
) : RemoteFileSystem {
    override val label: String = "SFTP"

    /** The SSH session this file system's shell commands run on; null when it has none. */
    val shell: SshClient? get() = shellChannel

    override suspend fun rename(from: String, to: String) {
        client.produce().rename(from, to)
    }

    public override suspend fun getFileAttributes(path: String): SftpEntry {
        val attrs = client.produce().stat(path)
        return SftpEntry(
            name = attrs.filename,
            path = path,
            isDirectory = attrs.isDirectory,
            size = attrs.size,
            modifiedTime = attrs.modifiedTimeSeconds,
            permissions = attrs.permissions,
            isSymlink = attrs.isSymlink,
        )
    }

    override suspend fun chmod(mode: Long, path: String) {
        client.produce().chmod(mode, path)
    }

    override suspend fun setPermissions(path: String, permissions: Int) {
        client.produce().setPermissions(path, permissions)
    }

    override suspend fun upload(input: InputStream, size: Long, remotePath: String, onProgress: (Long, Long) -> Unit) {
        client.produce().upload(input, size, remotePath, WriteMode.OVERWRITE, onProgress)
    }

    override suspend fun createDirectory(path: String) {
        val session = client.produce()
        // Both callbacks use the same session, so each level of the path is checked and created on
        // one connection.
        createDirectories(path, { dir -> session.exists(dir) }, { dir -> session.mkdir(dir) })
    }

    override suspend fun delete(path: String, recursive: Boolean) {
        val session = client.produce()
        if (recursive) {
            deleteRecursive(session, path)
        } else {
            session.delete(path)
        }
    }

    override suspend fun chown(path: String, owner: String) {
        val channel = shellChannel
        if (channel == null) {
            throw UnsupportedOperationException("chown requires a shell channel — not available on this session")
        }
        // Quote the operands to defeat shell metacharacters.
        val result = channel.execute("chown ${ShellQuote.quote(owner)} -- ${ShellQuote.quote(path)}", null)
        // Any non-zero exit status becomes an IOException that carries the command's trimmed
        // stderr.
        if (result.exitCode == 0) return
        throw IOException("chown failed: ${result.stderr.trim()}")
    }

    override suspend fun download(path: String, outputStream: OutputStream, size: Long, onProgress: (Long, Long) -> Unit) {
        client.produce().download(path, outputStream, onProgress)
    }

    /** [path]'s entries, as [listDirectory]. */
    suspend fun list(path: String): List<SftpEntry> = listDirectory(path)

    override suspend fun listDirectory(path: String): List<SftpEntry> {
        val session = client.produce()
        val entries = ArrayList<SftpEntry>()
        val symlinkIndices = ArrayList<Int>()
        session.list(path) { attrs ->
            if (attrs.isSymlink) symlinkIndices.add(entries.size)
            entries.add(
                SftpEntry(
                    name = attrs.filename,
                    path = "${path.trimEnd('/')}/${attrs.filename}",
                    isDirectory = attrs.isDirectory,
                    size = attrs.size,
                    modifiedTime = attrs.modifiedTimeSeconds,
                    permissions = attrs.permissions,
                    isSymlink = attrs.isSymlink,
                )
            )
        }
        // Symlinks whose target is a directory are listed as directories.
        for (index in symlinkIndices) {
            try {
                // Each symlink costs one extra stat; only a directory result changes the entry,
                // and copy keeps every other field as listed.
                if (session.stat(entries[index].path).isDirectory) {
                    entries[index] = entries[index].copy(isDirectory = true)
                }
            } catch (e: Exception) {
                // The entry stays unchanged when its target can't be read.
            }
        }
        return entries
    }

    suspend fun deleteRecursive(session: SftpSession, path: String) {
        val children = ArrayList<SftpFileAttributes>()
        session.list(path) { children.add(it) }
        val dir = path.trimEnd('/')
        for (child in children) {
            val name = child.filename
            // Skipping these entries keeps the recursion from descending into the directory itself
            // or into its parent.
            if (name == "." || name == "..") continue
            // For path "/" the trimmed dir is empty, so a child named "a" becomes "/a" rather than
            // "a".
            val childPath = if (dir.isEmpty()) "/$name"
                else "$dir/$name"
            // Symlinks go through session.delete even when they point at directories, so the walk
            // never descends through a link.
            if (child.isDirectory && !child.isSymlink) {
                deleteRecursive(session, childPath)
            } else {
                session.delete(childPath)
            }
        }
        // This uses the untrimmed path, once all children have been deleted.
        session.removeDirectory(path)
    }
}
