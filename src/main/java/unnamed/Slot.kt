package unnamed

import androidx.compose.ui.semantics.Role

/**
 * foundation's semantics [Role] under the name a clickable row builds it by from Java, where the value
 * class's constructor cannot be called: `Slot(3)` is [Role.RadioButton]. [ClickableModifiers] hands
 * [role] to the library; [ClickableParams] is the same Role under the name the scheme choices build it by.
 */
open class Slot(@JvmField val value: Int) {
    val role: Role?
        get() = ROLES.getOrNull(value)

    private companion object {
        // Role's values in the library's order (Button is 0, ..., DropdownList 6).
        val ROLES = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
            Role.DropdownList)
    }
}
