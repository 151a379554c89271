package unnamed

/*
 * What a snapshot number state of runtime is passed as: the settings screen's sliders, the font-size
 * dialog and the conversion progress take their float states under this name and read them back as
 * runtime's MutableFloatState or as ConnectionInfo (ConnectionWrapper extends it), so a float state
 * made by mutableFloatStateOf through ConnectionInfo is one.
 */
interface CountHolder
