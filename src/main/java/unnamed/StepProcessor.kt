package unnamed

/**
 * The singleton of start binding 150, built over the file-backend registry ([transports]). The start
 * builds it and nothing reads it yet.
 */
class StepProcessor(@JvmField val transports: TransportSelector)
