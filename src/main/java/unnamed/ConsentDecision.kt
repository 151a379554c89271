package unnamed

/** The user's answer to a consent or pairing prompt. */
enum class ConsentDecision : SessionRequest { ALLOW, DENY }
