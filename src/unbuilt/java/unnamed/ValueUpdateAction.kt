/*
 * Applies a float to a target chosen by kind. Kind 0 updates a DesktopViewModel's selectedIndex,
 * and kind 1 persists it through an AppSettingsStore. Any other kind settles a SheetState's
 * draggable state, passing the float to targetFor and animateTo.
 */
package unnamed

class ValueUpdateAction(
    private val kind: Byte,
    private val target: Any,
    private val value: Float,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // The target is cast to the type its kind expects, so a mismatched pair throws
                // ClassCastException.
                val obj = this.target as DesktopViewModel
                val st = obj.selectedIndex
                st.update(this.value)
            }
            1 -> {
                val obj = this.target as AppSettingsStore
                obj.persistScaleL(this.value)
            }
            else -> {
                val obj = this.target as SheetState
                val adg = obj.anchoredDraggableState
                val previous = adg.state.value
                // The target comes from the current offset. requireOffset throws if the offset has
                // not been set yet.
                val target = adg.targetFor(adg.requireOffset(), this.value, previous)
                // Settle at the computed target, or go back to the previous value if it is rejected
                if (adg.confirmValueChange(target)) {
                    adg.animateTo(target, this.value)
                } else {
                    adg.animateTo(previous, this.value)
                }
            }
        }
    }
}
