/*
 * Starts an RDP connection for a saved profile, either directly or through an SSH tunnel, by
 * publishing an RdpNavigation value on the view model. connectRdp reads and writes several
 * observable holders on vm. It may store a pending request and raise an SSH host prompt instead of
 * connecting. While a tunnel opens, it holds the profile id in connectingProfileId and clears it
 * whether or not the attempt succeeds.
 */
package unnamed

import android.util.Log

/**
 * Partial: only [connectRdp] (an RDP profile's connect from the Connections tab); the first commit's whole
 * TunnelSessionCoroutine waits in src/unbuilt.
 */
class TunnelSessionCoroutine(private val vm: ConnectionsViewModel) {
    suspend fun connectRdp(
        launchExternal: Boolean?,
        profile: ConnectionProfile,
        displayLabel: String,
        shortLabel: String,
        inputPort: Int,
        compositionKey: String,
        inputHost: String
    ) {
        val rdpNavigationEvent = vm.rdpNavigation
        val repository = vm.repository
        val state = vm.connectingProfileId
        // displayLabel is written into cachedPassword only when all three hold: launchExternal is
        // exactly true (null counts as false), the profile is not temporary, and the value is not
        // blank. Temporary profiles are therefore never updated in the repository here.
        if (launchExternal == true && !profile.isTemporary && !StringUtils.isBlank(displayLabel)) {
            val updatedProfile = profile.copy(cachedPassword = displayLabel)
            repository.updateProfile(updatedProfile)
        }
        val profileId = profile.id
        repository.markUsed(profileId)
        val hostName = profile.sshHostId
        // A profile that asks for a tunnel but has no sshHostId also takes this direct path.
        // useSshTunnel is still passed through as true, with a null tunnel argument.
        if (!profile.useSshTunnel || hostName == null) {
            val navArgs = RdpNavigation(
                shortLabel,
                inputPort,
                compositionKey,
                displayLabel,
                inputHost,
                profile.useSshTunnel,
                null,
                profile.id,
                profile.rdpConsoleMode,
                profile.rdpColorDepth,
                profile.rdpResolution,
                profile.rdpScalePercent,
                profile.keyboardLayout,
                profile.rdpGatewayEnabled,
                profile.rdpGatewayHost,
                profile.rdpGatewayUser,
                profile.rdpRedirectClipboard,
                profile.rdpRedirectAudio,
                profile.rdpRedirectStorage
            )
            rdpNavigationEvent.value = navArgs
            return
        }
        // The tunnel host still needs input; hand the pending RDP request over to the prompt
        val sshProfile = vm.sshHostNeedingPrompt(hostName)
        // The pending profile, label and launch flag are filled before sshHostPrompt is set, so
        // whatever reacts to the prompt can already read them. Nothing is navigated in this case.
        if (sshProfile != null) {
            val viewModel = vm
            viewModel.pendingRdpProfile.value = profile
            val rdpDisplayHolder = viewModel.pendingRdpDisplayLabel
            rdpDisplayHolder.value = displayLabel
            viewModel.pendingRdpLaunchExternal.value = launchExternal
            val sshPromptHolder = viewModel.sshHostPrompt
            sshPromptHolder.value = sshProfile
            return
        }
        try {
            state.value = profile.id
            val tunnelResult = vm.openSshTunnel(hostName, "", profile.id)
            // The cast throws if first is not a String, and that ClassCastException is caught
            // below like any tunnel failure.
            val params = tunnelResult.first as String
            val externalLauncher = RdpNavigation(
                shortLabel,
                inputPort,
                compositionKey,
                displayLabel,
                inputHost,
                true,
                params,
                profile.id,
                profile.rdpConsoleMode,
                profile.rdpColorDepth,
                profile.rdpResolution,
                profile.rdpScalePercent,
                profile.keyboardLayout,
                profile.rdpGatewayEnabled,
                profile.rdpGatewayHost,
                profile.rdpGatewayUser,
                profile.rdpRedirectClipboard,
                profile.rdpRedirectAudio,
                profile.rdpRedirectStorage
            )
            rdpNavigationEvent.value = externalLauncher
        } catch (rdpError: Exception) {
            Log.e("ConnectionsVM", "Failed to connect SSH tunnel host for RDP", rdpError)
            vm.onTunnelFailed(rdpError, profile, hostName, displayLabel, launchExternal)
        } finally {
            state.value = null
        }
    }
}
