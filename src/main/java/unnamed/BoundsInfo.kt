package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec

/** foundation's BringIntoViewSpec (LocalBringIntoViewSpec's value) under the name the lazy list reads it as. */
class BoundsInfo(@JvmField val spec: BringIntoViewSpec) : BringIntoViewSpec by spec
