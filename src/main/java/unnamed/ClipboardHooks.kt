package unnamed

/**
 * A terminal tab's clipboard hooks, set by the terminal pane each time it composes: [onCopy] takes
 * text to put on the clipboard, [onOpen] a link to open (with the context it opens from).
 */
class ClipboardHooks {
    @JvmField var onCopy: ((Any?) -> Any?)? = null
    @JvmField var onOpen: ((Any?, Any?) -> Any?)? = null
}
