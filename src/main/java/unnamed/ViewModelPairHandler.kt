package unnamed

/**
 * The desktop screen's ([ResultsScreens]) two-argument slots over [DesktopViewModel] past
 * [ProotActionLambda]'s kinds: kind 0 is the tab list's reorder (the tab at the first index moved to
 * the second, [moveTab]), kind 1 a GL-KVM tab's pointer move to (x, y), as kinds 14, 19 and 24 are the
 * other tabs'.
 */
class ViewModelPairHandler(@JvmField val viewModel: DesktopViewModel, @JvmField val kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind.toInt()) {
            0 -> viewModel.moveTab((first as Number).toInt(), (second as Number).toInt())
            else -> viewModel.sendMove((first as Number).toInt(), (second as Number).toInt())
        }
        return UnitHolder.INSTANCE
    }
}

/**
 * Moves the tab at [from] to [to] (indices out of range do nothing); the selected tab stays selected.
 */
fun DesktopViewModel.moveTab(from: Int, to: Int) {
    val tabs = _tabs.value
    if (from !in tabs.indices || to !in tabs.indices || from == to) return
    val selected = tabs.getOrNull(_selectedTabIndex.value)
    val moved = tabs.toMutableList().apply { add(to, removeAt(from)) }
    _tabs.value = moved
    if (selected != null) _selectedTabIndex.value = moved.indexOf(selected)
}
