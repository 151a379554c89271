/*
 * Routes values from an upstream flow into the state held by a ConnectionsViewModel. The byte
 * variant, fixed at construction, decides how each emitted value is cast and where it goes.
 * Variant 0 dispatches terminal events that connect, run actions, send input or publish requests.
 * The other variants reload connections, refresh a profile's link state, publish server info,
 * toggle scanning or store discovered destinations. All work goes through the shared viewModel
 * reference.
 */
package unnamed

import android.util.Log

/**
 * Flow collector for [ConnectionsViewModel]; [variant] selects which kind of upstream value is handled.
 */
class ConnectionsCollector(@JvmField val viewModel: ConnectionsViewModel, @JvmField val variant: Byte) : Emitter {
    /**
     * The cast follows the variant, not the value, so a value of another type fails at its cast.
     * Every variant outside 0 to 4, negatives included, falls to the list branch.
     */
    override suspend fun emit(value: Any?) {
        when (this.variant.toInt()) {
            0 -> onEvent(value as TerminalEvent?)
            // Each emission, whatever its contents, triggers one reload of the view model's
            // connections.
            1 -> {
                val maps = value as Array<Map<*, *>>
                this.viewModel.reloadConnections()
            }
            2 -> updateLinkState(value as ConnectionProfile?)
            3 -> {
                val info = value as ServerInfo?
                val serverState = this.viewModel.serverInfoState
                // A null ServerInfo publishes null, clearing any earlier model rather than keeping
                // it.
                val uiModel = if (info != null) ServerInfoUiModel(info.name, info.id, info.host, info.version, info.status, info.details) else null
                val state = serverState.state
                state.set(uiModel)
            }
            4 -> {
                val booleanValue = value as Boolean
                this.viewModel.scanSettings.enabled = booleanValue
            }
            else -> {
                val list = value as List<*>
                this.viewModel.discoveredDestinations.set(list)
                // The list is stored even when empty, so an empty emission clears the
                // destinations; only the log line is skipped.
                if (list.isNotEmpty()) {
                    Log.d("ConnectionsVM", "scanReticulum: ${list.size} destination(s) discovered so far")
                }
            }
        }
    }

    /**
     * Event types are tested in turn and at most one branch runs; a null event or any other type
     * does nothing.
     */
    suspend fun onEvent(event: TerminalEvent?) {
        val repository = this.viewModel.profileRepository
        if (event is ConnectProfileEvent) {
            val keys = repository.findProfile(event.profileId)
            if (keys != null) {
                ConnectionsViewModel.connectProfile(this.viewModel, keys, "", null, null, event.option, null, 92)
            } else {
                ReturnValues.discard(Log.w("ConnectionsVM", "ConnectProfile: profile ${event.profileId} not found"))
            }
        } else {
            if (event is ProfileActionEvent) {
                this.viewModel.performAction(event.target, event.action, event.argument)
                return
            }
            if (event is SessionInputEvent) {
                // Input that arrives while no session is active is dropped without a log.
                if (this.viewModel.activeSession.value != null) {
                    this.viewModel.sendSessionInput(event.sessionId, event.input)
                }
                return
            }
            if (event is DeepLinkConnectEvent) {
                val profile = repository.findProfile(event.profileId)
                if (profile != null) {
                    this.viewModel.deepLinkConnectRequests.updateState(null, DeepLinkConnectRequest(profile, event.linkTarget, event.linkOptions))
                } else {
                    ReturnValues.discard(Log.w("ConnectionsVM", "ConnectFromDeepLink: profile ${event.profileId} not found"))
                }
                return
            }
            if (event is UiEffectEvent) {
                val effects = this.viewModel.uiEffects
                effects.updateState(null, event)
            }
        }
    }

    /**
     * A null profile clears the state, and a profile without remoteKey is published as unavailable
     * at once. Otherwise the registry record decides, and a missing record or a null available
     * flag both count as false. For example, a record with available null yields
     * ProfileLinkState(id, name, false).
     */
    suspend fun updateLinkState(profile: ConnectionProfile?) {
        val linkState = this.viewModel.profileLinkState
        if (profile == null) {
            linkState.state.set(null)
            return
        }
        val remoteKey = profile.remoteKey
        val available = if (remoteKey == null) {
            linkState.state.set(ProfileLinkState(profile.id, profile.name, false))
            return
        } else {
            var record = this.viewModel.remoteRegistry.store.findByKey(remoteKey)
            if (record != null) {
                record.available ?: false
            } else {
                false
            }
        }
        linkState.state.set(ProfileLinkState(profile.id, profile.name, available))
    }
}
