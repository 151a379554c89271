/*
 * Runs one of two suspend jobs, chosen when the object is built: saving a remote file entry into a
 * local File, or attaching a named session to an SSH connection for the terminal. A kind byte of 0
 * sends invoke to downloadFile, and any other value sends it to openSession. Each secondary
 * constructor fills only the fields its job reads and leaves the rest null, and the job then
 * unwraps them with !!. The download picks its source from the owner's rclone, SMB and sftp flags,
 * checked in that order, while the session path publishes fullscreen, error and selection state
 * through the terminal view model.
 */
package unnamed

import android.util.Log
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Which nullable fields are filled depends on kind, so a new kind needs both a constructor and a
 * branch in invoke.
 */
class OpenRemoteSessionCoroutine private constructor(
    private val kind: Byte,
    private val viewModel: TerminalViewModel?,
    private val request: AuthProfile?,
    private val connectionKey: String,
    private val address: String,
    private val attachment: String?,
    private val target: Any?,
    private val owner: SftpViewModel?,
    private val entry: SftpEntry?) : suspend (CoroutineScope) -> Unit
{
    // Kind 1: target must be a Constants because openSession casts it, and attachment becomes the
    // tab name.
    constructor(viewModel: TerminalViewModel, connectionKey: String, request: AuthProfile, address: String, attachment: String, target: Constants)
        : this(1, viewModel, request, connectionKey, address, attachment, target, null, null)

    // Kind 0: the File travels in target and is cast back in invoke, while viewModel, request and
    // attachment stay null.
    constructor(entry: SftpEntry, owner: SftpViewModel, file: File, connectionKey: String, address: String)
        : this(0, null, null, connectionKey, address, null, file, owner, entry)

    override suspend fun invoke(scope: CoroutineScope)
    {
        // Only 0 is matched explicitly, so any other kind byte runs openSession.
        when (kind.toInt())
        {
            0 -> downloadFile(this.target as File)
            else -> openSession()
        }
    }

    private suspend fun downloadFile(file: File)
    {
        // The local file is opened for writing before any branch runs, and use closes it even when
        // a branch throws.
        file.outputStream().use { output ->
            val viewModel = owner!!
            val entry = entry!!
            val path = entry.path

            var downloaded = 0L
            val progress = viewModel.progressFlow
            // The flags are tested in the order rclone, SMB, sftp, and the first true one wins, so
            // when rclone and SMB are both true the SMB branch is never taken.
            val isRclone = viewModel.rcloneConnectedFlow.value as Boolean

            if (isRclone)
            {
                val remote = viewModel.rcloneRemoteName ?: throw IllegalStateException("Rclone not connected")

                // rclone writes by directory and file name rather than through output, so progress
                // only jumps from 0/0 to size/size with no updates in between.
                progress.value = TransferProgress(connectionKey, 0, 0, false)

                viewModel.rcloneCli.download(remote, path, file.parent!!, file.name)

                progress.value = TransferProgress(connectionKey, entry.size, entry.size, false)
            }
            else
            {
                val isSMB = viewModel.smbConnectedFlow.value as Boolean

                if (isSMB)
                {
                    val smb = viewModel.smbSource ?: throw IllegalStateException("SMB not connected")

                    // Progress on this path is reported through the UploadAction, so the local
                    // downloaded counter stays 0.
                    smb.read(path, output, UploadAction(viewModel, connectionKey, 1))
                }
                else
                {
                    val isRoot = viewModel.sftpConnectedFlow.value as Boolean

                    if (isRoot)
                    {
                        val root = viewModel.rootResolver() ?: throw IllegalStateException("Root access is disabled")

                        // Reads from offset 0 in 64 KiB chunks until read returns a negative
                        // count; a zero-length read just loops again.
                        root.createPacket(0L, path).use { input ->
                            val buffer = ByteArray(65536)

                            while (true)
                            {
                                val read = input.read(buffer)

                                if (read < 0) break

                                output.write(buffer, 0, read)

                                downloaded += read

                                // Progress is published after every chunk; for example, a
                                // 150000-byte entry reports 65536, then 131072, then 150000.
                                progress.value = TransferProgress(connectionKey, entry.size, downloaded, false)
                            }
                        }
                    }
                    else
                    {
                        // Used when no flag is set: the SSH session registered for address does
                        // the download.
                        val terminal = viewModel.sessionFor(this.address) ?: throw IllegalStateException("Not connected")

                        terminal.download(path, output, UploadAction(viewModel, connectionKey, 2))
                    }
                }
            }
        }
    }

    private suspend fun openSession()
    {
        val viewModel = viewModel!!
        val profileRepository = viewModel.profileRepository
        val errorMessageFlow = viewModel.errorMessageFlow
        val context = viewModel.context
        val sshManager = viewModel.sshManager
        val fullscreenFlow = viewModel.fullscreenFlow
        val tabName = attachment!!
        val profile = request!!
        val currentTerminal = target as Constants

        // Set before any work, and reset to false by each early return and again by the finally
        // block.
        fullscreenFlow.value = true

        val findProfile = profileRepository.findProfile(connectionKey)

        // A live session is looked up only when either the stored profile or the request has auth
        // methods; otherwise a fresh SshSession is always dialed.
        val canReuseLiveSession = findProfile?.authMethods != null || profile.authMethods != null

        val ssh = if (canReuseLiveSession) sshManager.getLiveSession(connectionKey) else null

        // A new session gets its known hosts, key store and preferences before it is registered.
        val terminal = ssh ?: SshSession().apply {
            knownHosts = viewModel.knownHosts
            keyStore = viewModel.keyStore
            preferences = SessionPreferences(context.applicationContext)
        }

        // Registration happens before connecting, so every failure path below calls removeSession
        // with the returned key.
        val originProfile = sshManager.registerSession(connectionKey, address, ssh = terminal, showOverlay = false)

        try
        {
            if (ssh != null)
            {
                Log.i("TerminalViewModel", "Reusing live SSH connection to $address to attach session '$tabName' (no new dial)")

                // Reusing a connection skips dialing and host-key confirmation and only attaches
                // the profile.
                sshManager.attachSession(profile, originProfile, connectionKey)
            }
            else
            {
                val savedProfile = profileRepository.findProfile(connectionKey)

                // With no saved profile, connect receives null credentials.
                val credentials = if (savedProfile == null) null else viewModel.credentialStore.load(savedProfile)

                var alreadyTrusted = false
                var verificationFailed: Boolean? = null

                val pending = try
                {
                    withContext(Dispatchers.IO) {
                        // connect runs on the IO dispatcher, and its callbacks set alreadyTrusted
                        // and verificationFailed, which are read after it returns or throws.
                        viewModel.connect(terminal, currentTerminal, credentials, { alreadyTrusted = true }, { verificationFailed = it })
                    }
                }
                catch (exception: ConnectionSetupException)
                {
                    terminal.disconnect()

                    sshManager.removeSession(originProfile)

                    // raw string resource ids for the two connection failure messages
                    val messageId = if (verificationFailed == true) 2131823117 else 2131823118

                    // A verificationFailed of true picks the first message id; false or null picks
                    // the second.
                    errorMessageFlow.value = context.getString(messageId, "${currentTerminal.host}:${currentTerminal.port}")

                    fullscreenFlow.value = false

                    return
                }

                // the user is only asked when the connect step did not settle it already
                if (!alreadyTrusted)
                {
                    // A null pending result counts as accepted without asking the confirmation
                    // handler.
                    val decision = if (pending == null) ConfirmationAccepted else viewModel.confirmationHandler.confirm(pending)

                    when (decision)
                    {
                        is ConfirmationAccepted -> {}
                        is ConfirmationDeclined ->
                        {
                            terminal.disconnect()

                            sshManager.removeSession(originProfile)

                            // Declining reuses the message id that the exception path shows for a
                            // non-verification failure.
                            errorMessageFlow.value = context.getString(2131823118, "${currentTerminal.host}:${currentTerminal.port}")

                            fullscreenFlow.value = false

                            return
                        }
                        is ConfirmationFailed ->
                        {
                            terminal.disconnect()

                            sshManager.removeSession(originProfile)

                            errorMessageFlow.value = context.getString(2131823117, "${currentTerminal.host}:${currentTerminal.port}")

                            fullscreenFlow.value = false

                            return
                        }
                    }
                }

                // Reached only on a new dial once trust is settled; the stored reconnect action
                // calls reconnect for the same connection key.
                sshManager.startSession(originProfile, currentTerminal, profile)

                sshManager.reconnectActions[originProfile] = { viewModel.reconnect(connectionKey) }
            }

            // Both the reuse and new-dial paths end here, tagging the session with the tab name
            // and selecting it.
            sshManager.setAttachment(originProfile, tabName)

            viewModel.selectSession(originProfile)
        }
        catch (exception: Exception)
        {
            // Falls back to the exception's class name when it has no message.
            val cause = exception.message ?: (exception::class.java).simpleName

            Log.e("TerminalViewModel", "openRemoteSession failed", exception)

            // Any other exception, including one from attachSession or startSession, unregisters
            // the session and shows the generic session error.
            sshManager.removeSession(originProfile)

            errorMessageFlow.value = context.getString(R.string.terminal_error_session, cause)
        }
        finally
        {
            // Runs on every exit, including the early returns, so fullscreen is always false when
            // this method finishes.
            fullscreenFlow.value = false
        }
    }
}
