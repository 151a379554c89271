package unnamed

import androidx.compose.runtime.MutableState

/*
 * What a snapshot number state of runtime is passed as: the settings screen's sliders, the font-size
 * dialog and the conversion progress take their float states under this name and read them back as
 * runtime's MutableFloatState or as ConnectionInfo (ConnectionWrapper extends it), so a float state
 * made by mutableFloatStateOf through ConnectionInfo is one. It is runtime's MutableState<Float>, as
 * runtime's float state is.
 */
interface CountHolder : MutableState<Float>
