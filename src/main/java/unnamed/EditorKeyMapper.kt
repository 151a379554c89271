package unnamed

/**
 * Partial: only the constructor and [mode], all that built callers use (UsbMassStorage's
 * DEVICE_TAG, mode 17); the first commit's whole EditorKeyMapper waits in src/unbuilt.
 */
public open class EditorKeyMapper(public val mode: Byte)
