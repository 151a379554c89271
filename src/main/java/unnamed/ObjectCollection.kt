package unnamed

import kotlin.sequences.constrainOnce
import kotlin.sequences.Sequence as KSequence

/** kotlin's once-only sequence (constrainOnce) under the code's name; hands on to the real one. */
class ObjectCollection(source: KSequence<Any?>) : KSequence<Any?> by source.constrainOnce()
