package unnamed

/** Where a recovery guest stands, from idle through booting to ready, or how it failed. */
enum class RecoveryPhase { IDLE, OPENING, LIVE, READY, TIMED_OUT, ERROR }
