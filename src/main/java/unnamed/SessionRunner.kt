package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource

/**
 * The code's name for Compose foundation's MutableInteractionSource (a scroll state's own source,
 * the interaction source of toggles, surfaces and buttons): every call hands on to source.
 */
class SessionRunner(@JvmField val source: MutableInteractionSource) : MutableInteractionSource by source {
    constructor() : this(MutableInteractionSource())
}
