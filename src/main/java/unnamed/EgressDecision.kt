package unnamed

/** The user's answer to an egress prompt: refuse, allow this once, or allow for the session. */
enum class EgressDecision { DENY, ONCE, SESSION }
