package unnamed

import kotlinx.coroutines.flow.SharingStarted

/** The code's name for SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis). */
class SubscribedSharing(stopTimeoutMillis: Long, replayExpirationMillis: Long) :
    SharingStarted by SharingStarted.WhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
