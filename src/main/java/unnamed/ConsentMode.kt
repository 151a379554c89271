package unnamed

/** How often a tool asks for consent: never, once per client and tool in a session, or on every call. */
enum class ConsentMode { NEVER, ONCE_PER_SESSION, EVERY_CALL }
