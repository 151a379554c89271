package unnamed

import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * The lazy list's bring-into-view spec: the one the composition provides (LocalBringIntoViewSpec,
 * [boundsInfo]), kept with the list's state lambda, layout direction and axis it was made for.
 */
class BeyondBoundsHandler(
    @JvmField val stateCallback: Lambda0,
    @JvmField val layoutDirection: LayoutDir,
    @JvmField val isVertical: Boolean,
    @JvmField val boundsInfo: BoundsInfo,
) : BringIntoViewSpec by boundsInfo
