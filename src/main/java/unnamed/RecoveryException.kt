package unnamed

/** A live recovery that cannot go on (its guest exited before it attached the card). */
class RecoveryException(message: String) : Exception(message)
