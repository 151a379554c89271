package unnamed

import androidx.compose.foundation.layout.Arrangement

/**
 * A row's horizontal arrangement (foundation-layout's Arrangement.Horizontal) under the type name the
 * host authentication form declares for ColorScheme.colorGroup; it hands on to the arrangement given.
 */
class ColorGroup(arrangement: Arrangement.Horizontal) : Arrangement.Horizontal by arrangement
