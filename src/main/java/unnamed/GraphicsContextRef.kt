package unnamed

import androidx.compose.ui.graphics.GraphicsContext

/** ui's GraphicsContext (LocalGraphicsContext's value) under the name the lazy list reads it as; it hands every call on. */
class GraphicsContextRef(@JvmField val context: GraphicsContext) : GraphicsContext by context
