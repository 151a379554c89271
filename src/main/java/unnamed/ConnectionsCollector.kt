package unnamed

import android.util.Log

/**
 * Flow collector for [ConnectionsViewModel]; [variant] selects which kind of upstream value is handled.
 * Partial: variant 0 (the UI bus's events) with its connect request, which the view model collects;
 * its other variants and events wait with the first commit's whole class in src/unbuilt.
 */
class ConnectionsCollector(@JvmField val viewModel: ConnectionsViewModel, @JvmField val variant: Byte) : CustomCollector {
    override suspend fun emit(value: Any?) {
        when (this.variant.toInt()) {
            0 -> onEvent(value as TerminalEvent?)
            else -> throw IllegalStateException("ConnectionsCollector variant $variant is not in the build")
        }
    }

    suspend fun onEvent(event: TerminalEvent?) {
        val repository = this.viewModel.profileRepository
        // A profile that cannot be found is logged and dropped. Nothing is connected.
        if (event is ConnectProfileEvent) {
            val keys = repository.findProfile(event.profileId)
            if (keys != null) {
                ConnectionsViewModel.connectProfile(this.viewModel, keys, "", null, null, event.option, null, 92)
            } else {
                ReturnValues.discard(Log.w("ConnectionsVM", "ConnectProfile: profile ${event.profileId} not found"))
            }
        }
    }
}
