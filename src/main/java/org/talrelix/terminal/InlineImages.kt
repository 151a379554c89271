package org.talrelix.terminal

/**
 * Whether a terminal shows the images programs send (kitty graphics, iTerm2's OSC 1337): [Off]
 * drops them, [On] shows them, [Ask] shows one only while [Ask.allowed] says yes.
 */
sealed class InlineImages {
    object Off : InlineImages()

    object On : InlineImages()

    class Ask(@JvmField val allowed: () -> Boolean) : InlineImages()

    /** Whether an image arriving now is shown. */
    fun shows(): Boolean = when (this) {
        Off -> false
        On -> true
        is Ask -> allowed()
    }
}
