package unnamed

/** The RDP connect code's name for the pointer-position handler (a Pair2 pushed to a state flow). */
typealias ResizeUpdater = PairConsumerFunction
