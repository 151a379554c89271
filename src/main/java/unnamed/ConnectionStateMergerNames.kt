package unnamed

/**
 * Names [ConnectionStateMerger] kind 0 reads: a
 * profile's session on the merge's fifth and seventh sources (the connections view model hands the
 * SMB entries and the BLE links as these), and a phase map's phase.
 */
class SessionState4(@JvmField val profileId: String, @JvmField val status: ConnectionState4)

/** The merge's seventh source's session (the first commit's `SessionState12`; main's name is another class). */
class ProfileSessionState12(@JvmField val profileId: String, @JvmField val status: ConnectionState12)

enum class ConnectionState12 { CONNECTING, CONNECTED, DISCONNECTED, ERROR }

/** A profile's connect phase; the merge maps it by ordinal: connecting, connected, disconnected, error. */
enum class SessionPhase { CONNECTING, CONNECTED, DISCONNECTED, ERROR }
