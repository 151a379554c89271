/*
 * Runs one profile-keyed action on the desktop view model, chosen by the variant byte fixed at
 * construction, with the profile id string as its argument. Variant 3 looks up the profile and
 * then branches on its protocol. For the tunnelled cases it first finds a tunnel address in the
 * session repository, then calls the matching connect or open method. Other variants persist a
 * setting, load rootfs state, resolve a tunnel channel, remove an imported recipe or report a
 * disconnect.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The variant selects which profile action runs for the given profile id.
class OpenRemoteDesktopContinuation(
    private val viewModel: DesktopViewModel,
    private val profileId: String,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** As the code builds it: the completion slot is unused (the launch supplies its own). */
    constructor(viewModel: DesktopViewModel, profileId: String, completion: Continuation<*>?, variant: Byte) :
        this(viewModel, profileId, variant)

    /**
     * The scope argument is never read. Each branch works through the view model, and the SPICE
     * and GLKVM branches use its viewModelScope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0.toByte() -> {
                viewModel.connectionStatusReporter.reportStatus(profileId, ConnectionState.DISCONNECTED, message = "GLKVM snapshot stream ended")
            }
            1.toByte() -> {
                viewModel.settings.persistMailFontF(profileId)
            }
            2.toByte() -> {
                viewModel.rootfsLoader.load(profileId)
                // The refresh runs only after the suspending load returns, so it sees the loaded
                // rootfs.
                viewModel.refreshRootfsState()
            }
            3.toByte() -> {
                val p = viewModel.sessionRepository
                val profile = viewModel.profileRepository.findProfile(profileId)
                // An unknown profile id is only logged, and no connection is attempted.
                if (profile == null) {
                    Log.e("DesktopViewModel", "OpenRemoteDesktop: profile $profileId not found")
                    return
                }
                if (profile.isVnc()) {
                    // Address of the first connected tunnel with the configured name, if any.
                    val tunnelAddr = if (profile.vncUseTunnel) {
                        // A null tunnel name yields a null address even when vncUseTunnel is true,
                        // and that flag is still passed on unchanged.
                        profile.vncTunnelName?.let { name ->
                            p.tunnelsFor(name).firstOrNull { it.state.name == "CONNECTED" }?.address
                        }
                    } else {
                        null
                    }
                    // A VNC profile without a port falls back to 5900.
                    val port = profile.vncPort ?: 5900
                    viewModel.connectDesktop(port, profile.host, profile.vncUsername, profile.vncPassword, tunnelAddr, profile.id, profile.vncViewOnly, profile.vncUseTunnel)
                } else if (profile.isRdp()) {
                    val tunnelAddr = if (profile.rdpUseTunnel) {
                        profile.rdpTunnelName?.let { name ->
                            p.tunnelsFor(name).firstOrNull { it.state.name == "CONNECTED" }?.address
                        }
                    } else {
                        null
                    }
                    val port = profile.rdpPort
                    // Missing RDP credentials and domain are passed as empty strings rather than
                    // null.
                    val user = profile.rdpUsername ?: ""
                    val password = profile.rdpPassword ?: ""
                    val domain = profile.rdpDomain ?: ""
                    viewModel.connectTunnel(profile.host, port, user, password, domain, profile.rdpUseTunnel, tunnelAddr, profile.id, profile.rdpWidth, profile.rdpHeight, profile.keyboardLayout, profile.rdpClipboard, profile.rdpAudio, profile.rdpSharedFolderUri, profile.rdpDrives, profile.rdpSecurity, profile.rdpGateway)
                } else if (profile.isSpice()) {
                    val tunnelName = if (profile.spiceUseTunnel) {
                        profile.spiceTunnelName
                    } else {
                        null
                    }
                    // The address is null when tunnelling is off, when no name is set, or when no
                    // tunnel with that name has the state name "CONNECTED".
                    val tunnelAddr = if (tunnelName != null) {
                        p.tunnelsFor(tunnelName).firstOrNull { it.state.name == "CONNECTED" }?.address
                    } else {
                        null
                    }
                    val port = profile.spicePort ?: 5900
                    // The launch returns at once, so invoke finishes before openSpice runs, and
                    // failures surface in that job rather than here.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.openSpice(profile.id, profile.host, port, profile.spiceUseTunnel, tunnelAddr, profile.keyboardLayout, profile.spicePassword)
                    }
                } else if (profile.isGlkvm()) {
                    val tunnelName = if (profile.glkvmUseTunnel) {
                        profile.glkvmTunnelName
                    } else {
                        null
                    }
                    val tunnelAddr = if (tunnelName != null) {
                        p.tunnelsFor(tunnelName).firstOrNull { it.state.name == "CONNECTED" }?.address
                    } else {
                        null
                    }
                    // A GLKVM profile without a port falls back to 443.
                    val port = profile.glkvmPort ?: 443
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.openGlkvm(profile.id, profile.host, port, profile.glkvmUseTunnel, tunnelAddr, profile.glkvmToken, profile.username, profile.glkvmPassword)
                    }
                } else {
                    // Any other protocol only produces a warning log.
                    Log.w("DesktopViewModel", "OpenRemoteDesktop: ${profile.name} is ${profile.protocol}, not VNC/RDP/SPICE/GLKVM")
                }
            }
            4.toByte() -> {
                val tunnelResolverBackend = viewModel.tunnelResolver.backend
                tunnelResolverBackend.resolveTunnelChannel(profileId)
            }
            5.toByte() -> {
                val removed = viewModel.localSessionManager.guestRecipeRepository.removeImported(profileId)
                if (removed) {
                    // A message is emitted only when removeImported returns true.
                    viewModel.errorFlow.emit("Removed imported recipe '$profileId'")
                }
            }
            6.toByte() -> {
                viewModel.settings.persistAmbiwidthP(profileId)
            }
            else -> {
                // Any variant byte other than 0 to 6, including negative values, ends up here.
                viewModel.settings.persistSessionName(profileId)
            }
        }
    }
}
