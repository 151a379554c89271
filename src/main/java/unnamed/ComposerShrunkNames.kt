package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

// Compose's Composer members under the shrunk names the first commit's VncIconsAndUtils.kt
// (waiting) calls them by: each hands on to the real composer.

/** startRestartGroup(key). */
fun Composer.e0(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(): the scope a restart block is registered on, null when nothing was read. */
fun Composer.u(): ScopeUpdateScope? = endRestartGroup()

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
/** shouldExecute, its arguments in the code's order (the changed flags' low bit, then whether to run). */
fun Composer.U(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** skipToGroupEnd(). */
fun Composer.X() = skipToGroupEnd()

/** startDefaults(). */
fun Composer.Z() = startDefaults()

/** defaultsInvalid. */
fun Composer.B(): Boolean = defaultsInvalid

/** endDefaults(). */
fun Composer.r() = endDefaults()

/** startReplaceGroup(key). */
fun Composer.d0(key: Int) = startReplaceGroup(key)

/** end(isNode): a node's end, or the replace group's. */
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue(). */
fun Composer.P(): Any? = rememberedValue()

/** updateRememberedValue(value). */
fun Composer.m0(value: Any?) = updateRememberedValue(value)

/** changed(value). */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(value), the overload the code reaches for a key. */
fun Composer.e(value: Any?): Boolean = changed(value)

/** changedInstance(value). */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
