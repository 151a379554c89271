package unnamed

import androidx.compose.runtime.Composable

/** The inline controls row's cursor toggle (DeviceSettingsContent). */
@Composable
fun DeviceListToggle(checked: Boolean, onToggle: ValueProducer) = DesktopControlIcons.cursorToggle(checked, onToggle)
